/*
 * Tracks touch buttons drawn from a horizontal strip of equal-sized frames, with one frame per
 * state. Each constructed button registers itself in the shared gameButtons list with an id
 * counting up from 1. The draw methods record where the button was last painted and mark it
 * visible. getClickButtonsID then hit-tests a touch point against those recorded rectangles. A
 * pressed look set through setTouch or setStayTouch lasts only until a draw call runs at least
 * BUTTON_CLICK_DELAY ms after lastClickTime, and every draw clips to one frame before restoring
 * the full-screen clip from Data.
 */
package Common;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AnimateButton {

    static public final int BUTTON_NORMAL = 0;
    static public final int BUTTON_PRESSING = 1;
    static public final int BUTTON_PRESSED = 2;
    static public final int BUTTON_UNENABLED = 3;
    public int stateIndex;
    public int frameIndex;
    public int totalFrames;
    public int btnXPos, btnYPos;
    public int width, height;
    public Image buttonImg, initImg;
    public int btnIndex;
    public static int btnTotalCount = 0;
    static public List<AnimateButton> gameButtons = new ArrayList<AnimateButton>();
    static public final int BUTTON_CLICK_DELAY = 350;
    public long lastClickTime = 0, showButtonTime = 0;
    public boolean isVisible = false;

    public AnimateButton(Image image, int srcWidth, int srcHeight) {

        width = srcWidth;
        height = srcHeight;
        buttonImg = image;
        initImg = image;
        // Frame count is the image area divided by one frame's area. For example, a 300x100 strip
        // with 100x100 frames gives 3; for a single-row strip this equals image width over frame
        // width.
        totalFrames = (buttonImg.getHeight() * buttonImg.getWidth()) / (srcWidth * srcHeight);

        // The counter is bumped before it is read, so the first button gets id 1 and 0 stays free
        // as the "nothing hit" result of getClickButtonsID.
        btnTotalCount++;
        btnIndex = btnTotalCount;
        setState(BUTTON_NORMAL);
        initButton();
    }

    public void initButton() {
        gameButtons.add(this);
        isVisible = false;
        // Off screen until first drawn, where paint also puts a button it stops drawing.
        btnXPos = -300;
    }

    public void setState(int state) {

        // A 3-frame strip has no separate pressed frame, so PRESSED shows the pressing frame (1).
        if (totalFrames == 3 && state == BUTTON_PRESSED) {
            stateIndex = BUTTON_PRESSING;
            frameIndex = BUTTON_PRESSING;
        } else {
            // Other states are clamped to the last frame: with 2 frames, BUTTON_UNENABLED (3)
            // becomes 1, and with 1 frame every state becomes 0.
            if (state >= totalFrames - 1) {
                state = totalFrames - 1;
            }
            stateIndex = state;
            frameIndex = state;
        }

    }

    /**
     * 描画ボタン
     */
    public void drawButtonFrame(Graphics g, int destX, int destY, int Anchors) {

        showButtonTime = System.currentTimeMillis();
        // Checked on every draw: once at least 350 ms have passed since lastClickTime, any pressed
        // look reverts to frame 0, so a press shows only briefly while drawing continues.
        if (showButtonTime - lastClickTime >= BUTTON_CLICK_DELAY) {
            setNormal();
        }
        btnXPos = destX;
        btnYPos = destY;
        g.setClip(btnXPos, btnYPos, width, height);
        // The whole strip is drawn shifted left by frameIndex * width, and the clip lets only that
        // frame show. For example, frame 2 of 100-wide frames at x=50 draws the strip at x=-150.
        g.drawImage(buttonImg, btnXPos - (frameIndex * width), btnYPos, Graphics.TOP | Graphics.LEFT);
        // Restores the full-screen clip so later drawing is not confined to this button.
        g.setClip(0, 0, Data.SW, Data.SH);
        isVisible = true;
    }

    /**
     * 描画アルファブレンディングボタン
     */
    public void drawButtonFrameAlpha(Graphics g, int destX, int destY, int Anchors, int alpha) {

        showButtonTime = System.currentTimeMillis();
        if (showButtonTime - lastClickTime >= BUTTON_CLICK_DELAY) {
            setNormal();
        }
        btnXPos = destX;
        btnYPos = destY;
        g.setClip(btnXPos, btnYPos, width, height);
        // Alpha set on the shared paint applies to everything drawn until it is reset, hence the
        // return to opaque 255 right after.
        g.paint.setAlpha(alpha);
        g.drawImage(buttonImg, btnXPos - (frameIndex * width), btnYPos, Graphics.TOP | Graphics.LEFT);
        g.paint.setAlpha(255);
        g.setClip(0, 0, Data.SW, Data.SH);
        isVisible = true;
    }

    /**
     * 描画グレーボタン
     */
    public void drawGrayButtonFrame(Graphics g, int destX, int destY, int Anchors) {

        showButtonTime = System.currentTimeMillis();
        if (showButtonTime - lastClickTime >= BUTTON_CLICK_DELAY) {
            setNormal();
        }
        btnXPos = destX;
        btnYPos = destY;
        g.setClip(btnXPos, btnYPos, width, height);
        g.drawGrayImage(buttonImg, btnXPos - (frameIndex * width), btnYPos, Graphics.TOP | Graphics.LEFT);
        g.setClip(0, 0, Data.SW, Data.SH);
        isVisible = true;
    }

    /**
     * 描画アルファブレンディンググレーボタン
     */
    public void drawGrayButtonFrameAlpha(Graphics g, int destX, int destY, int Anchors, int alpha) {

        showButtonTime = System.currentTimeMillis();
        if (showButtonTime - lastClickTime >= BUTTON_CLICK_DELAY) {
            setNormal();
        }
        btnXPos = destX;
        btnYPos = destY;
        g.setClip(btnXPos, btnYPos, width, height);
        g.paint.setAlpha(alpha);
        g.drawGrayImage(buttonImg, btnXPos - (frameIndex * width), btnYPos, Graphics.TOP | Graphics.LEFT);
        g.paint.setAlpha(255);
        g.setClip(0, 0, Data.SW, Data.SH);
        isVisible = true;
    }

    /**
     * 描画ボタン（フレーム指定） フレームインデックスは0より始まる
     */
    public void drawButtonFrameEX(Graphics g, int destX, int destY, int FrameID, int Anchors) {

        showButtonTime = System.currentTimeMillis();
        if (showButtonTime - lastClickTime >= BUTTON_CLICK_DELAY) {
            setNormal();
        }
        btnXPos = destX;
        btnYPos = destY;
        g.setClip(btnXPos, btnYPos, width, height);
        // The frame comes from FrameID (0-based) instead of frameIndex, though the state reset
        // above still runs.
        g.drawImage(buttonImg, btnXPos - width * FrameID, btnYPos, Graphics.TOP | Graphics.LEFT);
        g.setClip(0, 0, Data.SW, Data.SH);
        isVisible = true;
    }

    public Image getButtonImg() {
        return buttonImg;
    }

    public int getStateIndex() {
        return stateIndex;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public void setNormal() {
        setState(BUTTON_NORMAL);
    }

    public void setStayTouch() {
        setState(BUTTON_PRESSING);
    }

    public void setTouch() {
        setState(BUTTON_PRESSED);
    }

    public void setUnenabledTouch() {
        setState(BUTTON_UNENABLED);
    }

    public int getButtonID() {
        return btnIndex;
    }

    public void zoomButton(int multiple, int srcHeight) {
    }

    /**
     * Returns the id of the first visible button, in registration order, whose rectangle holds the
     * point. Edges are inclusive, so x == btnXPos + width still hits, and 0 means no button was
     * hit.
     */
    static public int getClickButtonsID(int x, int y) {
        for (int i = 0; i < gameButtons.size(); i++) {
            if (x >= gameButtons.get(i).btnXPos && x <= gameButtons.get(i).btnXPos + gameButtons.get(i).width
                    && y >= gameButtons.get(i).btnYPos && y <= gameButtons.get(i).btnYPos + gameButtons.get(i).height
                    && gameButtons.get(i).isVisible) {
                return gameButtons.get(i).btnIndex;
            }
        }
        return 0;
    }
}
