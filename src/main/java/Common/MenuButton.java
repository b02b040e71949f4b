/*
 * Screen buttons that register themselves in the static gameMenuButtons list when constructed.
 * Each draw method paints a filled shape and a label, records the drawn position and marks the
 * button visible. getClickButtonsID then hit-tests a touch point against every registered button.
 * Buttons are never removed from the list, so the list grows with each one created.
 */
package Common;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Graphics;

public class MenuButton {
	public static final int BUTTON_NORMAL = 0;
	public static final int BUTTON_PRESSING = 1;
	public static final int BUTTON_PRESSED = 2;
	public static final int BUTTON_UNENABLED = 3;
	public int btnXPos;
	public int btnYPos;
	public int width;
	public int height;
	public int rectWidth;
	public int rectHeight;
	public int btnAlphaValue;
	public int frameIndex;
	public static List<MenuButton> gameMenuButtons = new ArrayList<MenuButton>();
	public int stateIndex;
	public String buttonStr;
	public static int btnTotalCount=0;
	public int btnIndex;
    public long lastClickTime=0,showButtonTime=0;
    public boolean isVisible=false;
    public static final int BUTTON_CLICK_DELAY=350;
	public int totalFrames;

	public MenuButton(String ButtonString,int width,int height,int rectWidth,int rectHeight) {
		this.buttonStr = ButtonString;
		this.width = width;
		this.height = height;
		this.rectWidth = rectWidth;
		this.rectHeight = rectHeight;
		this.totalFrames = 1;
		btnAlphaValue = 255;
		btnTotalCount++;
		// The counter is incremented before assignment, so the first button gets index 1 and 0 is
		// free to mean "no button hit".
		btnIndex=btnTotalCount;
		initButton();
	}
	
	/**
	 * Each call appends this button again, so calling it twice puts a duplicate entry in the list.
	 */
	public void initButton(){
		gameMenuButtons.add(this);
		isVisible=false;
	}
	
	//绘制矩形按钮
	public void drawMenuButton(Graphics g,int bgColor,int strColor,int xPos,int yPos,int strXXPos,int strYYPos,int anchor)
	{
		showButtonTime=System.currentTimeMillis();
		btnXPos=xPos;
		btnYPos=yPos;
		g.setColor(bgColor);
		g.fillRect(xPos, yPos, width, height);
		g.setColor(strColor);
		// The label is drawn with anchor 0 at an offset from the button's corner; the anchor
		// parameter is not read.
		g.drawString(buttonStr, strXXPos+xPos, strYYPos+yPos,  0);
		isVisible=true;
	}
	
	//绘制半透明矩形按钮
	public void drawMenuAlphaButton(Graphics g,int bgColor,int strColor,int xPos,int yPos,int strXXPos,int strYYPos,int anchor,int alphaValue)
	{
		showButtonTime=System.currentTimeMillis();
		btnXPos=xPos;
		btnYPos=yPos;
		// The paint alpha covers both the fill and the label, and it is restored to 255 so later
		// drawing is opaque.
		g.paint.setAlpha(alphaValue);
		g.setColor(bgColor);
		g.fillRect(xPos, yPos, width, height);
		g.setColor(strColor);
		g.drawString(buttonStr, strXXPos+xPos, strYYPos+yPos,  0);
		g.paint.setAlpha(255);
		isVisible=true;
	}
	
	//绘制圆角按钮
	public void drawMenuRoundButton(Graphics g,int bgColor,int strColor,int arcWidth,int arcHeight,int xPos,int yPos,int strXXPos,int strYYPos,int anchor)
	{
		showButtonTime=System.currentTimeMillis();
		btnXPos=xPos;
		btnYPos=yPos;
		g.setColor(bgColor);
		// The shape uses rectWidth×rectHeight, but getClickButtonsID tests width and height, so
		// the clickable area is whatever those two fields hold.
		g.fillRoundRect(xPos,yPos,rectWidth,rectHeight, arcWidth, arcHeight);
		g.setColor(strColor);
		g.drawString(buttonStr, strXXPos+xPos, strYYPos+yPos,  0);
		isVisible=true;
	}
	
	
	//绘制半透明圆角按钮
	public void drawMenuAlphaRoundButton(Graphics g,int bgColor,int strColor,int arcWidth,int arcHeight,int xPos,int yPos,int strXXPos,int strYYPos,int anchor,int alphaValue)
	{
		showButtonTime=System.currentTimeMillis();
		btnXPos=xPos;
		btnYPos=yPos;
		g.setColor(bgColor);
		g.fillAlphaRoundRect(xPos,yPos,rectWidth,rectHeight, arcWidth, arcHeight,alphaValue);
		g.paint.setAlpha(alphaValue);
		g.setColor(strColor);
		g.drawString(buttonStr, strXXPos+xPos, strYYPos+yPos,  0);
		g.paint.setAlpha(255);
		isVisible=true;
	}
	
	/**
	 * Edges are inclusive: a button at (10,20) sized 100×40 accepts (110,60). The first visible
	 * match in registration order wins, and 0 means no hit. Only initButton sets isVisible to
	 * false here, so a button stays hittable at its last drawn position.
	 */
	public static int getClickButtonsID(int xPos,int yPos){
		for(int i=0;i<gameMenuButtons.size();i++){
		    if(xPos>=gameMenuButtons.get(i).btnXPos&&
		    		xPos<=gameMenuButtons.get(i).btnXPos+gameMenuButtons.get(i).width&&
		       yPos>=gameMenuButtons.get(i).btnYPos&&
		       yPos<=gameMenuButtons.get(i).btnYPos+gameMenuButtons.get(i).height&&
		       gameMenuButtons.get(i).isVisible){
		    	return gameMenuButtons.get(i).btnIndex;
		    }
		}
		return 0;
	}
	
}
