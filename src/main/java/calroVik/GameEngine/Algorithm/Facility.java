/*
 * Describes one placed facility as a sprite with its game data. Class-wide tables hold state
 * codes, the four FACILITY_TYPE_* kinds, positions and sizes; instance fields hold state,
 * position, price, value, time and capacity. Unlike Building, price, value, time and capacity are
 * single values here rather than per-level arrays, and FACILITY_MAX_LEVEL is 1.
 */
package calroVik.GameEngine.Algorithm;

import Common.SpriteEX;

import javax.microedition.lcdui.Image;

/**
 * Algorithm --Facility算法
 * 
 * 
 */
public class Facility extends SpriteEX {
  /**
   * Facility状态
   */
  public static final byte FACILITY_STATE_NO_BUILD = 0;
  public static final byte FACILITY_STATE_BUILDING = 1;
  public static final byte FACILITY_STATE_UPDATE   = 2;
  /**
   * States are byte constants while nowState is an int, so they compare directly after widening;
   * nowState starts at 0, equal to FACILITY_STATE_NO_BUILD.
   */
  public static final byte FACILITY_STATE_RUN      = 3;
  /** 设施默认宽度 */
  public static final int  FACILITY_NORMAL_WIDTH   = 25;
  /** 限制可移动设施X轴ID */
  public static final int  FACILITY_BASIC_WIDTH_POS   = 60;

  /** 建造时间 */
  public static final long BUILDING_TIME           = 0l;
  public static final long BUILDING_ACC_TIME       = 10l;

  /** 最大升级级数 */
  public static final int  FACILITY_MAX_LEVEL      = 1;

  /**
   * 渐变效果电参数
   */
  public static final int  BUILDING_INIT_ALPHA     = 60;

  /**
   * 设施类型
   */
  public static final byte FACILITY_TYPE_CHAIR     = 0;
  public static final byte FACILITY_TYPE_ACOUSTICS = 1;
  public static final byte FACILITY_TYPE_ICEBOX    = 2;
  /**
   * Type codes 0 to 3 match the four rows of FACILITY_POS and FACILITY_SIZE_DATA, so a type code
   * can index either table.
   */
  public static final byte FACILITY_TYPE_BUSSTOP   = 3;

  /**
   * 设施摆设放置的坐标
   */
  public static final int[][] FACILITY_POS       = new int[][] { { 12, 188 },
      { 21, 175 }, { 7, 160 }, { 0, 160 }               };
  /**
   * 设施尺寸（宽，高）
   */
  public static final int[][] FACILITY_SIZE_DATA =
									              new int[][] { { 36, 16 }, { 19, 27 }, { 40, 48 }, { 77, 52 } };
  public static final int[]   FACILITY_NORMAL_SIZE_DATA=new int[]{50,50};
  

  /**
   * The field initializers below still run before this body, because Java runs them right after
   * the super call regardless of where the constructor sits in the class.
   */
  public Facility(Image img, int w, int h, int speedTime, boolean bRepeat) {
    super(img, w, h, speedTime, bRepeat);
  }

  /** 用于放置建筑的名字--备注 建筑名称 */
  public String  facilitiesName;

  /** 建筑索引 */
  public int     facilitiesIndex;
  /** 建筑影响范围 */
  public int     influenceSphere;

  /** 建筑当前等级 */
  public int     facilityLevel_Now;

  /** 建筑当前所容纳的人数 */
  public int     facilityInPeople_Now;

  /** 建筑当前状态 */
  public int     nowState;

  /** 建筑升级的价格（从当前级升到下一级） */
  public int price;

  /** 消费属性值（指在建筑中消费多少钱） */
  public int attactValue;

  /** 消费时间 */
  public long         shoppingTime;

  /** 容纳游客量 */
  public int   capacityValue;

  /** 吸引客流量 */
  public int     facilityAttractPeople_Now;

  /** 标识该设施是否已经使用了 */
  public boolean isUse               = false;

  /** 建筑X轴 */
  public int     facilityX             = 0;
  /** 建筑Y轴 */
  public int     facilityY             = 0;

  /** 开始建造时间 */
  public long    buildStartTime       = 0l;
  
  public int buildAlpha = 0;

  /** 解锁建筑的条件(level, playerRank) */
  public int[]   unlockCondition      = new int[2];
}
