/*
 * Describes one bus as a sprite together with its stop timing, release bookkeeping and movement
 * coordinates; the constructor only hands its arguments to SpriteEX.
 */
package calroVik.GameEngine.Algorithm;

import Common.SpriteEX;

import javax.microedition.lcdui.Image;

public class Bus extends SpriteEX{
  
  /**
   * 公交车当前运送人数及状态
   */
  public static final int BUS_STATUS_NO     = 0; // 没有人
  public static final int BUS_STATUS_RUN    = 1; // 有人
  public static final int BUS_STATUS_DOWNPEOPLE    = 2; // 下人状态
  /**
   * Static, so one status value is shared by all buses rather than kept per bus; it starts at
   * BUS_STATUS_NO.
   */
  public static int nowStatus   = BUS_STATUS_NO;
  
  /**
   * 公交车移动的X轴速度
   */
  public static final int  MOVE_BUS_X             = 2;
  public static final int  BUS_MOV_X_SPEED        = 1;
  public static final int  BUS_MOVE_Y             = 180;
  /**
   * Three rows, one per bus image, all 113 wide by 55 high.
   */
  public static final int[][] BUS_SIZE_DATA = { { 113, 55 }, { 113, 55 }, { 113, 55 } };
  public static final long BUS_WAIT_TIME = 3000l; // 公交车在站台上停留的最长时间
  public static final long BUS_RELEASE_TIME = 1000l;
  // 场景上最多放置的公交车数量
  public static final int MAX_MY_BUS_NUM = 6;
  
  /**
   * 用于将公交车上的人释放到公交车站
   */
  public boolean isReleasePeople = false;
  /**
   * 记录公交车的停靠时间
   */
  public long busGetStopTime = 0l;// 开始记录公交车停在站点的时间
  /**
   * Has no initializer, so it starts at 0 like busGetStopTime.
   */
  public long lastReleasePeopleTime;
  public int busReleasePeopleNum = 0; 
  //用于标记一趟公交车最后一批人下人
  public boolean isReleaseEndPeople = false;
  
  
  
  /**
   * 移动的X轴与Y轴坐标
   */
  public int movX;
  /**
   * Not set by the constructor; both coordinates start at 0.
   */
  public int movY;
  
  
  

  public Bus(Image img, int w, int h, int speedTime, boolean bRepeat) {
    super(img, w,h,speedTime,bRepeat);
  }
}
