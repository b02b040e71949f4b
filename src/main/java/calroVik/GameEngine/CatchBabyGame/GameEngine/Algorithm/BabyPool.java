/*
 * Keeps a fixed pool of fifteen baby slots in static fields and moves each slot, once per frame,
 * through waiting, flying, floor-walking and caught states. initBabiesData must run first: it
 * builds the slots from babiesImgs and resets the round state. After that, movBabies counts the
 * round clock down and ends the round when the task score is reached or time runs out. It also
 * launches waiting slots at a shrinking interval and applies score, time and power-ups for
 * whichever slot the claw holds. Pincer shares this state: it marks a slot caught, and movBabies
 * then pins that slot to Pincer.pincerRectX/Y until the claw rises back to the top.
 */
package calroVik.GameEngine.CatchBabyGame.GameEngine.Algorithm;

import Common.CommonAlg;
import Common.Tools;

import javax.microedition.lcdui.Image;

import calroVik.GameEngine.Algorithm.GameMainAlgorithm;
import calroVik.GameEngine.Algorithm.LoadData;
import calroVik.GameEngine.Data.GameData;
import calroVik.GameEngine.MainCanvas.GameMainCanvas;

public class BabyPool
{
	/**
	 * Cap on how many slots may be out of the waiting state at once; the pool itself holds twice
	 * this plus one, so 15 slots.
	 */
	public static final int MAX_BABY_NUM = 7;
	public static final int TOTAL_BABY_IMG_NUM = 15;
	/**
	 * Null until initBabiesData runs. Each slot keeps its array position for the whole round, and
	 * the slot's parity picks its spawn side: even slots spawn on the left, odd slots on the
	 * right.
	 */
	public static Baby[] babies = null;	     // 婴儿储存池
	/**
	 * Sized to 9 by the constructor; babyImgIndex cycles over this length, and each slot's type is
	 * its image index plus one.
	 */
	public static Image[] babiesImgs = null;
	public static int babiesScore = 0;		     // 本轮宝宝的分
	/**
	 * Holds the slot launched most recently; launches pick slots at random, not in index order.
	 */
	public static int nextBabyIndex = 0;         // 下一个要抛出的婴儿
	/**
	 * Raised on each launch and lowered whenever a slot returns to waiting: carried to the top,
	 * blown back by a bomb, or being the caught bomb itself.
	 */
	public static int babyNumInGame = 0;         // 当前场上的婴儿数量
	public static boolean isStartDoubleScore = false;
	public static boolean isStartDoublePincerSpeed = false;
	public static long lastThrowBabyTime = 0L; //最后抛出婴儿的时间，以影响下一个婴儿抛出的间隔
	/**
	 * Starts at 3000 ms and drops by 100 ms per launch down to a floor of 500 ms, which is reached
	 * after 25 launches.
	 */
	public static long throwBabySpaceTime = 3000L;
	/**
	 * Time stamps for the power-ups; movBabies clears the matching flag 15000 ms after each stamp.
	 */
	public static long startDoubleScoreTime = 0L;
	public static long startDoublePincerSpeedTime = 0L;
	public static int bombX = 0;
	public static int bombY = 0;
	/**
	 * Slot of the last caught bomb, or -1 after initBabiesData; bombX and bombY hold its blast
	 * point.
	 */
	public static int catchedBombIndex = -1;
	/**
	 * Not reset by initBabiesData, so the best score carries across rounds.
	 */
	public static int topRecordScore = 0;
	public static boolean isCatchBabyPass = false;
	public static int catchBabyTaskScore = 0;
	/**
	 * Target score for each map task, indexed by nowCatchBabyMapTaskIndex; a negative index falls
	 * back to the first entry, 20000.
	 */
	public static final int[] CATCHBABY_TASK_SCORE =
                                       { 20000, 50000, 100000, };
	public int[] catchBabyIndexSet = new int[6];
	GameMainCanvas gmc = null;
	/**
	 * Not cleared by initBabiesData, so the type cycle of a later round continues where the
	 * previous round stopped (see the trace in initBabiesData).
	 */
	private int babyImgIndex = 0;

	public BabyPool( GameMainCanvas gmc )
	{
		this.gmc = gmc;
		babiesImgs = new Image[9];
	}

	// 初始化婴儿属性
	public void initBabiesData()
	{
		// Resets the round counters and rebuilds all fifteen slots; it must run before movBabies,
		// whose loops index every slot. lastThrowBabyTime is left alone, so the first launch of a
		// new round waits only until 3000 ms after the previous round's last launch.
		nextBabyIndex = 0;
		babyNumInGame = 0;
		babiesScore = 0;
		isStartDoubleScore = false;
		isStartDoublePincerSpeed = false;
		throwBabySpaceTime = 3000L;
		catchedBombIndex = -1;
		babies = new Baby[MAX_BABY_NUM * 2 + 1];
		int i = MAX_BABY_NUM * 2 + 1;
		// Fills the slots from 14 down to 0; this order fixes the image sequence traced below.
		while ( --i >= 0 )
		{
			babies[i] = null;
			// Reads babiesImgs at babyImgIndex, so the images must be loaded before this call.
			babies[i] = new Baby( babiesImgs[babyImgIndex], Baby.babySize[babyImgIndex][0] , Baby.babySize[babyImgIndex][1], 100 );
			babies[i].isVisible = false;
			babies[i].isCatch = false;
			// Runs from 7 for slot 0 down to -7 for slot 14.
			babies[i].babyIndex = MAX_BABY_NUM - i ;
			babies[i].babyX = 2;
			babies[i].babyY = 2;
			// Size reduced by 2 px each way; Pincer's hit test uses these reduced sizes.
			babies[i].babyWidth = Baby.babySize[babyImgIndex][0]-2;
			babies[i].babyHeight = Baby.babySize[babyImgIndex][1]-2;
			babies[i].babyMovDirect = (byte)Tools.getRnd( 1, 2 );
			babies[i].speedNormalY = Tools.getRnd( -1, 5 ) + Baby.BABY_NORMAL_INIT_SPEED_Y;
			babies[i].speedNormalAccY = Baby.BABY_NORMAL_INIT_ACC_SPEED_Y;
			// Even slots start on the left spawn x and fly right, odd slots start on the right
			// spawn x and fly left; the start height is random between the two spawn points' y
			// values.
			if ( i % 2 == 0 )
			{
				babies[i].babyMovX = gmc.createBabyPoint_leftPos[0];
				babies[i].babyMovY = Tools.getRnd( gmc.createBabyPoint_leftPos[1], gmc.createBabyPoint_rightPos[1] );
				babies[i].isInitLeft = true;
			}
			else
			{
				babies[i].babyMovX = gmc.createBabyPoint_rightPos[0];
				babies[i].babyMovY = Tools.getRnd( gmc.createBabyPoint_leftPos[1], gmc.createBabyPoint_rightPos[1] );
				babies[i].isInitLeft = false;
			}
			babies[i].babyStatus = Baby.BABY_STATUS_INIT;
			babies[i].normal_init_speedX = Tools.getRnd( -1, 3 ) + Baby.BABY_NORMAL_INIT_MOV_SPEEDX; 
			// Type follows the image: index 0 gives type 1, up to index 8 giving type 9.
			babies[i].babyType = ( byte )( babyImgIndex + 1 );

			// When the slot is caught, addTime is added to TimeBar.timeLost and score is added to
			// babiesScore; only the bomb case sets them negative.
			switch ( babies[i].babyType )
			{
				case Baby.BABY_TYPE_GIRL:
					babies[i].addTime = 300;
					babies[i].score = 100;
					babies[i].speedX = Tools.getRnd( 4, 15 );          //婴儿平抛飞行速度
					babies[i].speedY = Tools.getRnd( -7, 2 );          //婴儿平抛飞行速度
					break;
				case Baby.BABY_TYPE_BOY:
					babies[i].addTime = 300;
					babies[i].score = 100;
					babies[i].speedX = Tools.getRnd( 4, 15 );
					babies[i].speedY = Tools.getRnd( -6, 2 );
					break;
				case Baby.BABY_TYPE_RABBIT:
					babies[i].addTime = 400;
					babies[i].score = 1000;
					babies[i].speedX = Tools.getRnd( 4, 15 );
					babies[i].speedY = Tools.getRnd( -6, 2 );
					break;
				case Baby.BABY_TYPE_LUCKY_PACKAGE:
					babies[i].addTime = 500;
					babies[i].score = 100;
					babies[i].speedX = Tools.getRnd( 4, 15 );
					babies[i].speedY = Tools.getRnd( -7, 2 );
					break;
				case Baby.BABY_TYPE_PET:
					babies[i].addTime = 400;
					babies[i].score = 300;
					babies[i].speedX = Tools.getRnd( 4, 15 );
					babies[i].speedY = Tools.getRnd( -7, 2 );
					break;
				case Baby.BABY_TYPE_BOMB:                                  //炸弹
					babies[i].addTime = -20000;
					babies[i].score = -2000;
					babies[i].speedX = Tools.getRnd( 4, 15 );
					babies[i].speedY = Tools.getRnd( -7, 2 );
					break;
				case Baby.BABY_TYPE_LITTLE_STAR:
					babies[i].addTime = 400;
					babies[i].score = 400;
					babies[i].speedX = Tools.getRnd( 4, 15 );
					babies[i].speedY = Tools.getRnd( -7, 2 );
					break;
				case Baby.BABY_TYPE_DOUBLE_SCORE:                                  //双倍分数
					babies[i].addTime = 0;
					babies[i].score = 0;
					babies[i].speedX = Tools.getRnd( 4, 15 );
					babies[i].speedY = Tools.getRnd( -7, 2 );
					break;
				case Baby.BABY_TYPE_DOUBLE_PINCER_SPEED:                                  //双倍蟹钳速度
					babies[i].addTime = 0;
					babies[i].score = 0;
					babies[i].speedX = Tools.getRnd( 4, 15 );
					babies[i].speedY = Tools.getRnd( -7, 2 );
					break;
			}
			// After slots 5, 4 and 3 the index is forced to 5, so slots 4, 3 and 2 all use image 5
			// (type 6). On the first call, slot 14 takes image 0, slots 13 to 6 take images 1 to
			// 8, and slot 5 wraps back to 0. Slots 4 to 2 then take 5, slot 1 takes 6 and slot 0
			// takes 7, leaving the index at 8 for the next call.
			if ( i == 3 || i == 4 || i == 5 )
			{
				babyImgIndex = 5;
			}
			else
			{
				babyImgIndex++;
				if ( babyImgIndex >= babiesImgs.length )
				{
					babyImgIndex = 0;
				}
			}
		}
	}

	// 更新婴儿位置、状态
	public void movBabies()
	{
		// Called once per frame. The round clock loses TIME_LOST_STEP on each call and is refilled
		// only by the addTime of caught slots.
		TimeBar.timeLost -= TimeBar.TIME_LOST_STEP;
		
		// -1 means no task has been chosen yet, so the index is derived from the unlock level; for
		// example, nowUnLockBusLevel 2 gives index 1 and a target of 50000.
		if(GameMainAlgorithm.nowCatchBabyMapTaskIndex == -1)
		{
			GameMainAlgorithm.nowCatchBabyMapTaskIndex = ( GameMainAlgorithm.nowUnLockBusLevel - 1 );
		}
			
		if(GameMainAlgorithm.nowCatchBabyMapTaskIndex >= 0 )
		{
			catchBabyTaskScore = CATCHBABY_TASK_SCORE[ GameMainAlgorithm.nowCatchBabyMapTaskIndex ];
		}
		else
		{
			catchBabyTaskScore = CATCHBABY_TASK_SCORE[ 0 ];
		}
		
		
		// Reaching the target wins even if time also ran out this frame, because this test comes
		// first. A win sets the myBus entry for the current level to 1, saves, and moves the
		// canvas to state 111.
		if ( babiesScore >= catchBabyTaskScore  )
		{
			isCatchBabyPass = true;
			if ( babiesScore > topRecordScore )
			{
				topRecordScore = babiesScore;
			}
			if ( GameMainAlgorithm.nowUnLockBusLevel >= 1 )
			{
				GameMainAlgorithm.myBus[GameMainAlgorithm.nowUnLockBusLevel-1] = 1;
			}
			LoadData.saveNowGameData();
			GameMainCanvas.setST( ( byte ) 111 );
		}
		else if (TimeBar.timeLost < 0 )
		{
			TimeBar.timeLost = 0;
			if ( babiesScore > topRecordScore )
			{
				topRecordScore = babiesScore;
				LoadData.saveNowGameData();
			}
			isCatchBabyPass = false;
			GameMainCanvas.setST( ( byte ) 111 );
		}
		else
		{
			// Caps the clock so that addTime bonuses cannot fill it past the bar's total.
			if(TimeBar.timeLost > TimeBar.TIMEBAR_TOTAL_TIME )
			{
				TimeBar.timeLost = TimeBar.TIMEBAR_TOTAL_TIME;
			}
			// Each power-up lasts 15000 ms from its stamp; catching another power-up of the same
			// type re-stamps it.
			if(isStartDoubleScore )
			{
				if(System.currentTimeMillis() - startDoubleScoreTime >= 15000)
				{
					isStartDoubleScore  = false;
				}
			}
			if(isStartDoublePincerSpeed )
			{
				if(System.currentTimeMillis() - startDoublePincerSpeedTime >= 15000)
				{
					isStartDoublePincerSpeed  = false;
				}
			}
			
			// 更新婴儿信息
			int i = MAX_BABY_NUM * 2 + 1;
			// Walks the slots from 14 down to 0, so a change to a slot with a lower index takes
			// effect later in this same pass.
			while ( --i >= 0 )
			{
				switch ( babies[i].babyStatus )
				{
					// 等待抛出状态
					case Baby.BABY_STATUS_INIT:
						// Any waiting slot can trigger a launch burst, but the burst picks slots
						// at random, not necessarily this one. A burst makes up to four launches,
						// each from at most 100 random picks, and stops once seven slots are out.
						// Later waiting slots in the same pass fail the interval test because
						// lastThrowBabyTime was just refreshed.
						if ( babyNumInGame < MAX_BABY_NUM && System.currentTimeMillis() - lastThrowBabyTime >= throwBabySpaceTime )
						{
							for ( int c = 0; c < 4; c++ )
							{
								for ( int s = 0; s < 100; s++ )
								{
									if ( babyNumInGame >= MAX_BABY_NUM )
									{
										break;
									}
									int index = Tools.getRnd( 0, 14 );
									if ( babies[index].babyStatus == Baby.BABY_STATUS_INIT )
									{
										nextBabyIndex = index;
										babies[nextBabyIndex].babyStartDropTime = System.currentTimeMillis();
										babies[nextBabyIndex].babyStatus = Baby.BABY_STATUS_DROP;
										lastThrowBabyTime = System.currentTimeMillis();
										babies[nextBabyIndex].isVisible = true;
										// Random horizontal acceleration that is added to the
										// launch speed on every frame of flight.
										babies[nextBabyIndex].speedAccX = Tools.getRnd( 0, 2 );
										babyNumInGame++;
										if( throwBabySpaceTime > 500)
										{
											throwBabySpaceTime -= 100;
										}
										else
										{
											throwBabySpaceTime = 500;
										}
										break;
									}
								}
							}
						}
						break;
					// 抛出后飞行状态
					case Baby.BABY_STATUS_DROP:
						// Flight timer in frames. Each frame, x moves by speedX + speedAccX*t and
						// y by (speedY + speedAccY*t)*t, so the fall speeds up as t grows.
						babies[i].babyTimeCount ++;
						
						if ( babies[i].isInitLeft )
						{
							babies[i].babyMovX += ( int )( babies[i].speedX + babies[i].speedAccX * babies[i].babyTimeCount );
						}
						else
						{
							babies[i].babyMovX += ( int )( -babies[i].speedX - babies[i].speedAccX * babies[i].babyTimeCount );
						}
						babies[i].babyMovY += ( int )( ( babies[i].speedY + babies[i].speedAccY * babies[i].babyTimeCount )
												* babies[i].babyTimeCount );

						// On reaching the wall opposite its spawn side, a fast slot loses 2 of
						// speed and both speed terms flip sign; for example, speedX 8 becomes -6
						// and sends the baby back.
						if ( babies[i].babyMovX <= ( Baby.babyMovRange[0][0] + GameData.offScreenX )

						&& !babies[i].isInitLeft )
						{
							if ( babies[i].speedAccX >= 5 )
							{
								babies[i].speedAccX -= 2;
							}
							babies[i].speedAccX *= -1;
							if ( babies[i].speedX >= 5 )
							{
								babies[i].speedX -= 2;
							}
							babies[i].speedX *= -1;
						}
						else if ( babies[i].babyMovX >= ( Baby.babyMovRange[1][0] + GameData.offScreenX - babies[i].width )
						&& babies[i].isInitLeft )
						{
							if ( babies[i].speedAccX >= 5 )
							{
								babies[i].speedAccX -= 2;
							}
							babies[i].speedAccX *= -1;
							if ( babies[i].speedX >= 5 )
							{
								babies[i].speedX -= 2;
							}
							babies[i].speedX *= -1;
						}
						// Landing: x is clamped inside the walls and y is set to the floor line
						// plus a small random offset. That y becomes babyFloorY for hopping, and
						// the timer restarts for the NORMAL state.
						if ( babies[i].babyMovY >= ( Baby.babyMovRange[1][1] + GameData.offScreenY - ( babies[i].height >> 1 ) - 10 ) )
						{
							if ( babies[i].babyMovX <= ( Baby.babyMovRange[0][0] + GameData.offScreenX )
							&& !babies[i].isInitLeft )
							{
								babies[i].babyMovX = Baby.babyMovRange[0][0] + GameData.offScreenX;
							}
							if ( babies[i].babyMovX >= ( Baby.babyMovRange[1][0] + GameData.offScreenX - babies[i].width ) )
							{
								babies[i].babyMovX = ( Baby.babyMovRange[1][0] + GameData.offScreenX - babies[i].width );
							}
							babies[i].babyMovY = ( Baby.babyMovRange[1][1] + GameData.offScreenY - ( babies[i].height >> 1 ) - 10 )
											+ Tools.getRnd( -8, 3 );
							babies[i].babyFloorY = babies[i].babyMovY;
							babies[i].babyTimeCount = 0L;
							babies[i].babyStatus = Baby.BABY_STATUS_NORMAL;
						}
						break;
					// 落地后在平台上左右移动并跳动
					case Baby.BABY_STATUS_NORMAL:

						babies[i].babyTimeCount += 1L;

						// Walks normal_init_speedX pixels per frame and turns around at either
						// wall.
						switch ( babies[i].babyMovDirect )
						{
							case Baby.BABY_DIRECT_LEFT:
								if ( babies[i].babyMovX > ( Baby.babyMovRange[0][0] + GameData.offScreenX ) )
									babies[i].babyMovX -= babies[i].normal_init_speedX;
								else
									babies[i].babyMovDirect = Baby.BABY_DIRECT_RIGHT;
								break;
							case Baby.BABY_DIRECT_RIGHT:
								if ( babies[i].babyMovX < ( Baby.babyMovRange[1][0] + GameData.offScreenX - babies[i].width ) )
									babies[i].babyMovX += babies[i].normal_init_speedX;
								else
									babies[i].babyMovDirect = Baby.BABY_DIRECT_LEFT;
								break;
						}
						// Hop arc: the slot starts upward at speedNormalY and is pulled back by
						// speedNormalAccY*t. On reaching babyFloorY it lands and t restarts at 1,
						// so the hops repeat.
						babies[i].babyMovY += ( int )( ( ( -babies[i].speedNormalY )
										+ babies[i].speedNormalAccY * babies[i].babyTimeCount )
										* babies[i].babyTimeCount );

						if ( babies[i].babyMovY >= babies[i].babyFloorY )
						{
							babies[i].babyMovY = babies[i].babyFloorY;
							babies[i].babyTimeCount = 1L;
						}
						break;
					// 被蟹钳逮住后跟随蟹钳状态
					case Baby.BABY_STATUS_CATCHED:
						// While caught, the slot is pinned to the claw box set by
						// Pincer.drawPincer; the little star is shifted 3 px to the left.
						babies[i].babyTimeCount = 0L;
						if(babies[i].babyType == Baby.BABY_TYPE_LITTLE_STAR )
						{
							babies[i].babyMovX = Pincer.pincerRectX-3;
						}
						else
						{ 
							babies[i].babyMovX = Pincer.pincerRectX;
						}
						babies[i].babyMovY = Pincer.pincerRectY;

						// Double score doubles the value with a left shift, so 400 becomes 800.
						// These additions, and the clamps to zero below, run on every pass in
						// which the slot is still in the caught state.
						if(isStartDoubleScore )
						{
							babiesScore += ( babies[i].score << 1 );
						}
						else
						{
							babiesScore += babies[i].score;
						}
						
						if ( babiesScore < 0 )
						{
							babiesScore = 0;
						}
						TimeBar.timeLost += babies[i].addTime;
						if ( TimeBar.timeLost < 0 )
						{
							TimeBar.timeLost = 0;
						}
						if ( babies[i].babyType == Baby.BABY_TYPE_BOMB )
						{
							// Records the blast point 20 px above the bomb and restarts the
							// explosion animation. Babies of slots 0 to 6 in flight or on the floor
							// whose box meets the bomb box widened by 20 px go back to waiting at
							// their spawn point; the bomb itself is reset below.
							catchedBombIndex = i;
							bombX = babies[ i ].babyMovX;
							bombY = babies[ i ].babyMovY - 20;
							gmc.explodeSprite.isFinishOneLoop = false;
							int k = MAX_BABY_NUM;
							while ( --k >= 0 )
							{
								if ( k != i && ( babies[k].babyStatus == Baby.BABY_STATUS_DROP || babies[k].babyStatus == Baby.BABY_STATUS_NORMAL )
										&& CommonAlg.isRectIntersectRect( babies[i].babyMovX-20, babies[i].babyMovY-20, babies[i].babyMovX + babies[i].width+20, babies[i].babyMovY + babies[i].height+20,
										babies[k].babyMovX, babies[k].babyMovY, babies[k].babyMovX + babies[k].width, babies[k].babyMovY + babies[k].height ) )
								{
									// Blown-back slots keep the spawn side given by their parity
									// and get fresh launch speeds; isInitLeft stays correct
									// because the parity does not change.
									babies[k].babyStatus = Baby.BABY_STATUS_INIT;
									babies[k].isVisible = false;
									babies[k].isCatch = false;
									babyNumInGame--;
									babies[k].babyTimeCount = 0L;
									babies[k].speedX = Tools.getRnd( 2, 15 );          //婴儿平抛飞行速度
									babies[k].speedY = Tools.getRnd( -6, 2 );          //婴儿平抛飞行速度
									babies[k].babyMovDirect = ( byte )Tools.getRnd( 1, 2 );
									babies[k].speedNormalY = Baby.BABY_NORMAL_INIT_SPEED_Y;
									babies[k].speedNormalAccY = Baby.BABY_NORMAL_INIT_ACC_SPEED_Y;
									babies[k].normal_init_speedX = Tools.getRnd( -1, 1 ) + Baby.BABY_NORMAL_INIT_MOV_SPEEDX; //正常情况下婴儿左右移动速度
									if ( k % 2 == 0 )
									{
										babies[k].babyMovX = gmc.createBabyPoint_leftPos[0];
										babies[k].babyMovY = Tools.getRnd( gmc.createBabyPoint_leftPos[1], gmc.createBabyPoint_rightPos[1] );
									}
									else
									{
										babies[k].babyMovX = gmc.createBabyPoint_rightPos[0];
										babies[k].babyMovY = Tools.getRnd( gmc.createBabyPoint_leftPos[1], gmc.createBabyPoint_rightPos[1] );
									}
								}
							}
							babies[i].isVisible = false;
							babies[i].isCatch = false;
							babies[i].babyStatus = Baby.BABY_STATUS_INIT;
							babyNumInGame--;

							babies[i].speedX = Tools.getRnd( 4, 15 );          //婴儿平抛飞行速度
							babies[i].speedY = Tools.getRnd( -6, 2 );          //婴儿平抛飞行速度
							babies[i].normal_init_speedX = Tools.getRnd( -1, 3 ) + Baby.BABY_NORMAL_INIT_MOV_SPEEDX; //正常情况下婴儿左右移动速度
							babies[i].babyMovDirect = ( byte )Tools.getRnd( 1, 2 );
							babies[i].speedNormalY = Tools.getRnd( -1, 5 ) + Baby.BABY_NORMAL_INIT_SPEED_Y; //婴儿停在平台上面往上跳的速度
							babies[i].speedNormalAccY = Baby.BABY_NORMAL_INIT_ACC_SPEED_Y;
							if ( i % 2 == 0 )
							{
								babies[i].babyMovX = gmc.createBabyPoint_leftPos[0];
								babies[i].babyMovY = Tools.getRnd( gmc.createBabyPoint_leftPos[1], gmc.createBabyPoint_rightPos[1] );
								babies[i].isInitLeft = true;
							}
							else
							{
								babies[i].babyMovX = gmc.createBabyPoint_rightPos[0];
								babies[i].babyMovY = Tools.getRnd( gmc.createBabyPoint_leftPos[1], gmc.createBabyPoint_rightPos[1] );
								babies[i].isInitLeft = false;
							}
							// Moves on to the next slot, so the bomb skips the power-up and
							// return-to-top checks below.
							continue;
						}

						// Power-ups take effect as soon as the slot is caught, while it is still
						// being carried.
						if ( babies[i].babyType == Baby.BABY_TYPE_DOUBLE_SCORE )
						{
							startDoubleScoreTime = System.currentTimeMillis();
							isStartDoubleScore = true;
						}
						else if ( babies[i].babyType == Baby.BABY_TYPE_DOUBLE_PINCER_SPEED )
						{
							startDoublePincerSpeedTime = System.currentTimeMillis();
							isStartDoublePincerSpeed = true;
						}

						// 蟹钳收回到顶部后婴儿回到等待抛出状态
						if ( babies[i].babyMovY <= Pincer.ropeBaseSize[1] + GameData.offScreenY + gmc.pincerLeft_1Pos[1] + 8 )
						{
							// Once the claw has carried the slot up near the rope base, the slot
							// returns to waiting at its spawn edge with fresh random speeds, which
							// frees a place for the next launch.
							babies[i].isVisible = false;
							babies[i].isCatch = false;
							babies[i].babyStatus = Baby.BABY_STATUS_INIT;
							babyNumInGame--;
							babies[i].speedX = Tools.getRnd( 4, 15 );          //婴儿平抛飞行速度
							babies[i].speedY = Tools.getRnd( -6, 2 );          //婴儿平抛飞行速度
							babies[i].babyMovDirect = ( byte ) Tools.getRnd( 1, 2 );
							babies[i].speedNormalY = Tools.getRnd( -1, 5 ) + Baby.BABY_NORMAL_INIT_SPEED_Y; //婴儿停在平台上面往上跳的速度
							babies[i].speedNormalAccY = Baby.BABY_NORMAL_INIT_ACC_SPEED_Y;
							babies[i].normal_init_speedX = Tools.getRnd( -1, 3 ) + Baby.BABY_NORMAL_INIT_MOV_SPEEDX; //正常情况下婴儿左右移动速度
							if ( i % 2 == 0 )
							{
								babies[i].babyMovX = gmc.createBabyPoint_leftPos[0];
								babies[i].babyMovY = Tools.getRnd( gmc.createBabyPoint_leftPos[1], gmc.createBabyPoint_rightPos[1] );
								babies[i].isInitLeft = true;
							}
							else
							{
								babies[i].babyMovX = gmc.createBabyPoint_rightPos[0];
								babies[i].babyMovY = Tools.getRnd( gmc.createBabyPoint_leftPos[1], gmc.createBabyPoint_rightPos[1] );
								babies[i].isInitLeft = false;
							}
						}
						break;
				}
			}
		}
	}
}
