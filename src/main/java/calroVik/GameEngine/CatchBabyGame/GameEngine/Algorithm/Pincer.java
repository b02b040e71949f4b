/*
 * Drives a claw hanging from a rope: when idle it swings left and right, when descending it tests
 * for a baby slot to grab, and then it rises back. Its state lives in static fields shared with
 * BabyPool, which reads pincerRectX/Y to place a caught slot. movPincer moves the claw and runs
 * the hit test. drawPincer switches states by depth, draws the rope and claw, and stores the claw
 * box that the next hit test uses.
 */
package calroVik.GameEngine.CatchBabyGame.GameEngine.Algorithm;

import Common.CommonAlg;
import Common.Data;
import Common.SpriteEX;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calroVik.GameEngine.Data.GameData;
import calroVik.GameEngine.Data.ImageResMgr;
import calroVik.GameEngine.MainCanvas.GameMainCanvas;

public class Pincer extends SpriteEX
{
	public final static byte PINCER_INIT = 1;			   // 蟹钳初始转动状态
	public final static byte PINCER_CATCHING_GO = 2;  // 蟹钳伸出
	public final static byte PINCER_CATCHING_BACK = 3;// 蟹钳收回
	public final static byte PINCER_CATCHED_BACK = 4; // 逮住后收回
	
	public final static byte PINCER_DIRECT_LEFT = 1;  // 面朝左方的蟹钳
	public final static byte PINCER_DIRECT_RIGHT = 2; // 面朝右方的蟹钳
	
	public final static byte PINCER_FRAME_NOCATCH = 0;  // 没逮到
	public final static byte PINCER_FRAME_CATCHED = 1;  // 逮住
	
	/**
	 * Pixels per frame; the descent is four times faster (40) while the double pincer speed
	 * power-up is on.
	 */
	public final static byte PINCER_SPEED_GO = 10;
	public final static byte PINCER_SPEED_CATCHED_BACK = 10;
	public final static byte PINCER_SPEED_CATCHING_BACK = 12;
	
	/**
	 * Width and height of the rope base image and of one rope segment; each segment is 3 px tall.
	 */
	public static final int[] ropeBaseSize = new int[]{9,22};
	public static final int[] ropeSize = new int[]{5,3};
	
	/**
	 * Depth at which a descending claw turns back; with double speed on, it turns back 10 px
	 * earlier.
	 */
	public static final int pincerBackLineY = 260;
	public static int pincerInitX;          //蟹钳平台上的水平位置
	public static int pincerInitY;          //蟹钳停在平台下的纵向位置
	public static int pincerMovX;            //移动蟹钳坐标
	public static int pincerMovY;            //爪子移动坐标
	public static int pincerMovDirect;
	public static byte pincerState;
	/**
	 * Origin of the claw hit box, written by drawPincer and read by the hit test and by BabyPool
	 * for caught slots.
	 */
	public static int pincerRectX;
	public static int pincerRectY;
	public static int catchBabyIndex;
	public static int pincerSpeed;
	
	public byte pincerFrameIndex;
	public int pincerX;
	public int pincerY;
	public int pincerWidth;
	public int pincerHeight;
	GameMainCanvas gmc = null;
	
	public Pincer(Image imgs, int cellWidth, int cellHeight,int aniSpeed, GameMainCanvas gmc)
	{
		super(imgs, cellWidth, cellHeight, aniSpeed, false);
		
		this.gmc = gmc;
		// Starts 20 px right of screen centre, hanging just below the rope base.
		pincerInitX = GameData.offScreenX + Data.SW_HALF + 20;
		pincerInitY = ropeBaseSize[1] + gmc.pincerLeft_1Pos[1];
		pincerMovX = pincerInitX;
		pincerMovY = pincerInitY;
		pincerState = PINCER_INIT;
		pincerMovDirect = PINCER_DIRECT_RIGHT;
	}
	
	/**
	 * 移动爪子坐标
	 */
	public void movPincer()
	{
		if ( pincerState == PINCER_INIT )
		{
			// Swings between the pincerLeft_1Pos x and the pincerRight_1Pos x minus the claw
			// width. Past an edge the claw steps back 3 px and turns, then moves another 3 px in
			// its new direction, so a turn covers 6 px.
			if( pincerMovX > gmc.pincerRight_1Pos[0] - width)
			{
				pincerMovX -= 3;
				pincerMovDirect = PINCER_DIRECT_LEFT;
			}
			else if( pincerMovX < gmc.pincerLeft_1Pos[0])
			{
				pincerMovX += 3;
				pincerMovDirect = PINCER_DIRECT_RIGHT;
			}
			if(pincerMovDirect == PINCER_DIRECT_LEFT)
			{
				pincerMovX -= 3;
			}
			else if(pincerMovDirect == PINCER_DIRECT_RIGHT)
			{
				pincerMovX += 3;
			}
		}
		switch ( pincerState )
		{
			case PINCER_CATCHING_GO:
				if(BabyPool.isStartDoublePincerSpeed )
				{
					pincerMovY += PINCER_SPEED_GO*4;
				}
				else
				{
					pincerMovY += PINCER_SPEED_GO;
				}
				// Uses pincerRectX/Y from the last drawPincer call; -1 means no hit.
				byte bIndex = getCollisionWithObject();
				if(bIndex != -1)
				{
					// A hit switches the claw to carrying back and hands the slot to BabyPool as
					// caught.
					pincerState = PINCER_CATCHED_BACK;
					BabyPool.babies[bIndex].babyStatus = Baby.BABY_STATUS_CATCHED;
					BabyPool.babies[bIndex].isCatch = true;
				}
				break;
			case PINCER_CATCHING_BACK:
				pincerMovY -= PINCER_SPEED_CATCHING_BACK;
				break;
			case PINCER_CATCHED_BACK:
				pincerMovY -= PINCER_SPEED_CATCHED_BACK;
				break;
		}
	}
	
	public void drawPincer(Graphics g,int pmX,int pmY,int baseY)
	{
		// States change here, at draw time: the claw turns back at the bottom line and returns to
		// INIT once it is at or above pincerInitY. This also resets a descent that has not yet
		// moved below that line when drawPincer runs.
		if(pincerMovY >= pincerBackLineY && !BabyPool.isStartDoublePincerSpeed)
		{
			pincerState = PINCER_CATCHING_BACK;
		}
		else if(pincerMovY >= pincerBackLineY-10 && BabyPool.isStartDoublePincerSpeed)
		{
			pincerState = PINCER_CATCHING_BACK;
		}
		else if(pincerMovY <= pincerInitY)
		{
			pincerState = PINCER_INIT;
		}
		
		
		
		g.drawImage( ImageResMgr.ropeBaseImg, GameData.offScreenX + pmX + ( width >> 1 ) - ( ropeBaseSize[0] >> 1 ), GameData.offScreenY + baseY, 0 );
		// Number of 3 px rope segments between the base and the claw; for example, a gap of 82 px
		// gives (82-22)/3 = 20 segments and places the claw at baseY+82.
		int rl = ( pmY - baseY - ropeBaseSize[1] ) / ropeSize[1]; 
		if(rl < 0)
		{
			rl = 0;
		}
		int len = rl;
		while( --len >= 0)
		{
			g.drawImage( ImageResMgr.ropeImg, GameData.offScreenX + pmX + ( width >> 1 ) - ( ropeSize[0] >> 1 ), GameData.offScreenY + baseY + ropeSize[1]*len + ropeBaseSize[1], 0 );
		}
		// Frame 1 shows the claw holding a catch while it carries back; frame 0 is used otherwise.
		if(pincerState != PINCER_CATCHED_BACK)
		{
			drawFrame(g, pmX + GameData.offScreenX, GameData.offScreenY + baseY + ropeSize[1]*rl + ropeBaseSize[1], 0, PINCER_FRAME_NOCATCH);
		}
		else
		{
			drawFrame(g, pmX + GameData.offScreenX, GameData.offScreenY + baseY + ropeSize[1]*rl + ropeBaseSize[1], 0, PINCER_FRAME_CATCHED);
		}
		pincerRectX = GameData.offScreenX + pmX + 4;
		pincerRectY = GameData.offScreenY + baseY + ropeSize[1]*rl + ropeBaseSize[1] + 5;
	}
	
	/**
	 * Scans slots from 14 down and returns the first one in flight or on the floor whose inset box
	 * meets the claw box; returns -1 when none does.
	 */
	public byte getCollisionWithObject()
	{
		int i = BabyPool.MAX_BABY_NUM * 2 + 1;
		while ( --i >= 0 )
		{
			// Claw box is trimmed 2 px on the left, 18 px on the right and 10 px at the bottom;
			// the baby box is inset 4 px at the top-left, 7 px at the right and 5 px at the
			// bottom.
			if ( CommonAlg.isRectIntersectRect( pincerRectX+2, pincerRectY, pincerRectX + width-18, pincerRectY + height-10,
					BabyPool.babies[i].babyMovX+4, BabyPool.babies[i].babyMovY+4, BabyPool.babies[i].babyMovX+BabyPool.babies[i].babyWidth-7, BabyPool.babies[i].babyMovY+BabyPool.babies[i].babyHeight-5 ) )
			{
				if ( BabyPool.babies[i].babyStatus == Baby.BABY_STATUS_DROP
				|| BabyPool.babies[i].babyStatus == Baby.BABY_STATUS_NORMAL)
				{
					return ( byte )i;
				}
			}
		}
		return -1;
	}
}
