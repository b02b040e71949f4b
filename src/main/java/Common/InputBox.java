/*
 * Shows one frame of a horizontal sprite strip, clipped to a width×height box; frameIndex picks
 * which frame appears, and each draw records the position.
 */
package Common;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class InputBox
{
	public int width;
	public int height;
	public int inputBoxXPos;	//x坐标
	public int inputBoxYPos;	//Y坐标
	public int frameIndex;	//动画帧

	public int stateIndex;
	Image inputBoxImg;	//帧图片
	public static int inputBoxTotalCount=0;
	public int inputBoxIndex;
    public long lastClickTime=0;
	public int totalFrames;	//总帧数

	public InputBox(int width,int height) {
		this.width = width;
		this.height = height;
	}
	
	public InputBox(Image inputBoxFrameImgs,int width,int height)
	{
		this.width = width;
		this.height = height;
		inputBoxImg = inputBoxFrameImgs;
		// The frame count is the image area divided by the frame area: a 300×40 strip with 100×40
		// frames gives 3. A zero width or height divides by zero.
		this.totalFrames = inputBoxFrameImgs.getHeight()*inputBoxFrameImgs.getWidth()/(width*height);
		inputBoxTotalCount++;
		inputBoxIndex=inputBoxTotalCount;
	}
	
    public void setPos(int x,int y){
    	inputBoxXPos=x;
    	inputBoxYPos=y;
    }

	//绘制输入框当前帧
	public void drawInputBox(Graphics g,int xPos,int yPos,int anchor)
	{
		inputBoxXPos=xPos;
		inputBoxYPos=yPos;
		g.setClip(inputBoxXPos,inputBoxYPos,width,height);
		// The strip is shifted left by frameIndex*width so the chosen frame lands inside the clip.
		// The clip is then reset to the full screen so later drawing is not cut off.
		g.drawImage(inputBoxImg, inputBoxXPos-frameIndex*width, inputBoxYPos, Graphics.TOP | Graphics.LEFT);
		g.setClip(0, 0,Data.SW,Data.SH);
	}
}
