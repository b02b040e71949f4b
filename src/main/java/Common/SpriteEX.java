/*
 * Plays an animation from a sprite sheet cut into equal frames laid out row by row. The
 * constructor derives the column, row and frame counts and a default play order 0 to
 * totalFrames-1. The timed drawFrame and drawFrameAlpha overloads step through seqAry once
 * sleepTime milliseconds have passed since the last step. Each draw clips to one frame cell and
 * shifts the whole image so that cell lands at (x, y). It then restores the clip to Data.SW by
 * Data.SH and records posX and posY.
 */
package Common;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 精灵类
 */
public class SpriteEX {
	public int posX;
	public int posY;
	public int width;
	public int height;

	public int collisionX;
	public int collisionY;
	public int collisionWidth;
	public int collisionHeight;

	Image spriteImg; // 精灵图片

	/**
	 * Starts at 0, so the first timed draw after construction advances at once for any
	 * non-negative sleepTime.
	 */
	private long lastRecordTime;
	public long sleepTime = 0; // 睡眠时间(毫秒)
	public int frameIndex; // 当前Frame索引值
	public int colNum; // 列数
	public int rowNum; // 行数
	public int totalFrames; // 总Frames数
	public boolean isLoop = false; // 是否循环

	public int[] seqAry; // 播放序列索引
	public int seqAryFrameIndex; // 播放序列帧索引

	public boolean isLoopSprite = false; // 是否循环播放精灵Frame
	/**
	 * Set true on the draw that wraps the sequence back to its start, and false again on the next
	 * advance.
	 */
	public boolean isFinishOneLoop = false; // 是否循环播放完成一次精灵帧精灵

	/**
	 * 构造方法
	 * 
	 * @param img
	 *            图片
	 * @param frameWidth
	 *            宽度
	 * @param frameHeight
	 *            高度
	 * @param speedTime
	 *            时间
	 * @param isLooping
	 *            是否循环
	 */
	public SpriteEX(Image img, int frameWidth, int frameHeight, int speedTime, boolean isLooping) {
		// 初始化所有参数
		this.width = frameWidth;
		this.height = frameHeight;
		this.sleepTime = speedTime;
		this.spriteImg = img;
		this.isLoopSprite = isLooping;

		// 默认从0帧开始循环
		frameIndex = 0;
		lastRecordTime = 0;

		// 算出总帧数
		colNum = img.getWidth() / frameWidth;
		rowNum = img.getHeight() / frameHeight;
		totalFrames = colNum * rowNum;

		seqAry = new int[totalFrames];
		seqAryFrameIndex = 0;

		for (int i = 0; i < seqAry.length; i++) {
			seqAry[i] = i;
		}
		isLoop = isLooping;
	}

	/**
	 * 设置精灵当前帧数
	 * 
	 * @param frameIndex
	 *            当前帧号
	 */
	public void setFrame(int frameIndex) {
		this.frameIndex = frameIndex;
	}

	/**
	 * 播放精灵畅
	 * 
	 * @param g
	 *            画笔
	 * @param x
	 *            X坐标
	 * @param y
	 *            Y坐标
	 */
	public void drawFrame(Graphics g, int x, int y, int anchor) {
		// Both timed overloads share this stepping state, so mixing them on one sprite advances a
		// single sequence.
		if (isLoop && System.currentTimeMillis() - lastRecordTime >= sleepTime) {
			lastRecordTime = System.currentTimeMillis();
			if (seqAryFrameIndex < this.seqAry.length) {
				frameIndex = this.seqAry[seqAryFrameIndex];
				isFinishOneLoop = false;
				seqAryFrameIndex++;
			} else {
				// When isLoopSprite is false, the wrap turns off stepping and returns without
				// drawing on that call; later calls keep drawing seqAry[0].
				frameIndex = this.seqAry[seqAryFrameIndex = 0];
				setFrame(this.seqAry[seqAryFrameIndex = 0]);
				isFinishOneLoop = true;
				if (!isLoopSprite) {
					isLoop = false;
					return;
				}
			}
		}
		g.setClip(x, y, width, height);
		// Frames are numbered row by row: frameIndex 4 with colNum 3, width 32 and height 20 is
		// column 1, row 1. The image is drawn at (x-32, y-20), so the cell starting at (32,20)
		// shows at (x, y).
		g.drawImage(spriteImg, x - frameIndex % colNum * width, y - frameIndex / colNum * height, Graphics.TOP
				| Graphics.LEFT);
		posX = x;
		posY = y;
		g.setClip(0, 0, Data.SW, Data.SH);
	}

	public void drawImage(Graphics g, int x, int y, int anchor) {
		g.drawImage(spriteImg, x, y, Graphics.TOP | Graphics.LEFT);
		posX = x;
		posY = y;
	}

	public void drawImageAlpha(Graphics g, int x, int y, int anchor, int alphaValue) {
		// Alpha is reset to 255 afterwards so later draws on the same Graphics stay opaque.
		g.paint.setAlpha(alphaValue);
		g.drawImage(spriteImg, x, y, Graphics.TOP | Graphics.LEFT);
		g.paint.setAlpha(255);
		posX = x;
		posY = y;
	}

	public void drawFrame(Graphics g, int x, int y, int anchor, int frameIndex) {
		g.setClip(x, y, width, height);
		// Only a horizontal offset is applied, so this overload expects every frame in the first
		// row of the sheet.
		g.drawImage(spriteImg, x - width * frameIndex, y, Graphics.TOP | Graphics.LEFT);
		g.setClip(0, 0, Data.SW, Data.SH);
		posX = x;
		posY = y;
	}

	public void drawGrayFrame(Graphics g, int x, int y, int anchor, int frameIndex) {
		g.setClip(x, y, width, height);
		// Cuts the cell the same way as the single-row drawFrame but draws through drawGrayImage.
		g.drawGrayImage(spriteImg, x - width * frameIndex, y, Graphics.TOP | Graphics.LEFT);
		g.setClip(0, 0, Data.SW, Data.SH);
		posX = x;
		posY = y;
	}

	/**
	 * 播放精灵畅
	 * 
	 * @param g
	 *            画笔
	 * @param x
	 *            X坐标
	 * @param y
	 *            Y坐标
	 * @param alphaValue
	 *            透明值
	 */
	public void drawFrameAlpha(Graphics g, int x, int y, int anchor, int frameIndex, int alphaValue) {
		g.setClip(x, y, width, height);
		g.paint.setAlpha(alphaValue);
		g.drawImage(spriteImg, x - width * frameIndex, y, Graphics.TOP | Graphics.LEFT);
		g.paint.setAlpha(255);
		g.setClip(0, 0, Data.SW, Data.SH);
		posX = x;
		posY = y;
	}

	/**
	 * 播放精灵畅
	 * 
	 * @param g
	 *            画笔
	 * @param x
	 *            X坐标
	 * @param y
	 *            Y坐标
	 * @param alphaValue
	 *            透明值
	 */
	public void drawFrameAlpha(Graphics g, int x, int y, int anchor, int alphaValue) {
		if (isLoop && System.currentTimeMillis() - lastRecordTime >= sleepTime) {
			lastRecordTime = System.currentTimeMillis();
			if (seqAryFrameIndex < this.seqAry.length) {
				frameIndex = this.seqAry[seqAryFrameIndex];
				isFinishOneLoop = false;
				seqAryFrameIndex++;
			} else {
				frameIndex = this.seqAry[seqAryFrameIndex = 0];
				setFrame(this.seqAry[seqAryFrameIndex = 0]);
				isFinishOneLoop = true;
				if (!isLoopSprite) {
					isLoop = false;
					return;
				}
			}
		}
		g.setClip(x, y, width, height);
		g.paint.setAlpha(alphaValue);
		g.drawImage(spriteImg, x - frameIndex % colNum * width, y - frameIndex / colNum * height, Graphics.TOP
				| Graphics.LEFT);
		g.paint.setAlpha(255);
		posX = x;
		posY = y;
		g.setClip(0, 0, Data.SW, Data.SH);
	}

	/**
	 * 获取精灵图片
	 */
	public Image getSpriteImg() {
		return spriteImg;
	}

	/**
	 * 获取播放序列Ary
	 */
	public int[] getSeqAry() {
		return seqAry;
	}

	/**
	 * 设置播放序列Ary
	 * 
	 * @param newSeqAry
	 *            播放序列Ary
	 */
	public void setSeqAry(int[] newSeqAry) {
		// The copy keeps later edits to the caller's array from changing playback. Each value must
		// be a frame number below totalFrames. seqAryFrameIndex is kept, so a shorter array wraps
		// on the next step.
		seqAry = new int[newSeqAry.length];
		System.arraycopy(newSeqAry, 0, seqAry, 0, seqAry.length);
	}

	/**
	 * 获取播放引值
	 */
	public int getFrameIndex() {
		return frameIndex;
	}

	/**
	 * 设置动画循环设置
	 * 
	 * @param isLoop
	 *            是否循环播放
	 */
	public void setLooping(boolean isLoop) {
		// Turning looping back on resumes stepping from seqAryFrameIndex, which is 0 after a wrap.
		this.isLoop = isLoop;
	}

	/**
	 * 获取循环是否完成
	 */
	public boolean getIsLoopingOver() {
		return isFinishOneLoop;
	}
}
