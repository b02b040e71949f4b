/*
 * Describes one shop building as a sprite plus its game data. Class-wide constants give state
 * codes, property kinds, frame sizes, build timing and the text shown for each shop, while
 * instance fields hold position, state, level and per-level price, value, time and capacity
 * tables. The constructor only hands the image and frame arguments to SpriteEX, so every other
 * field keeps its default until the caller sets it. Each per-level array has BUILDING_MAX_LEVEL
 * slots, so any level used to index them must stay within 0 to 2.
 */
package calroVik.GameEngine.Algorithm;

import Common.SpriteEX;

import javax.microedition.lcdui.Image;

/**
 * Algorithm --building算法
 * 
 */
public class Building extends SpriteEX {
  public static final int BUILDING_INIT_ALPHA          = 60;
  /**
   * 建筑尺寸（宽，高）
   */
  public static final int[][] BUILDING_SIZE_DATA = new int[][] { { 60, 107 },
      { 60, 107 }, { 60, 107 }, { 60, 107 }, { 60, 107 }, { 60, 107 },
      { 60, 107 },

      { 60, 107 }, { 60, 107 }, { 60, 107 }, { 60, 107 }, { 60, 107 } };

  public static final int              INFLUENCE_SPHERE_OFFSET   = 16;
  /**
   * Building状态和 建筑属性
   */
  public static final int              BUILDING_STATE_NO_BUILD   = 0;
  /**
   * A new building's nowState starts at 0, which equals BUILDING_STATE_NO_BUILD.
   */
  public static final int              BUILDING_STATE_BUILDING   = 1;
  public static final int              BUILDING_STATE_UPDATE     = 2;
  public static final int              BUILDING_STATE_RUN        = 3;
  /** 不同建筑类型：基本型建筑、餐饮店建筑、男性商品建筑、女性商品建筑... */
  public static final int              BUILDING_PROPERTY_DEFAULT = 1;
  /**
   * Property codes start at 1, so a buildProperty left at its default 0 matches none of them.
   */
  public static final int              BUILDING_PROPERTY_RESTAURANT=2;
  public static final int              BUILDING_PROPERTY_MALE    = 3;
  public static final int              BUILDING_PROPERTY_FEMALE  = 4;
  
  public static final int              BUILDING_Y          = 45;

  /**
   * Not final, unlike the constants around it: it is one value shared by every Building, and a
   * change made anywhere applies to all of them.
   */
  public static long                   BUILDING_TIME       = 2500;
  public static final long             BUILDING_ACC_TIME   = 10l;
  /**
   * Also non-final and shared by every Building.
   */
  public static int                    BUILDING_ACC_ALPHA  = 6;

  /**
   * Sizes the price, attactValue, buildTime, shoppingTime and capacityValue arrays, so valid level
   * indexes are 0, 1 and 2.
   */
  public static final int              BUILDING_MAX_LEVEL  = 3;

  /**
   * Twelve entries, the first joined from two literals, as many as the rows of BUILDING_SIZE_DATA.
   */
  public static final String[]         BUILDING_INTRODUCE  = {
      "服装店: 品牌服装店，主要经营各种奢侈品牌，" +
      		"是爱美人士的好去处，女性顾客会在这里消费额提高哦。",
      
      "电器店 ：贩卖各种电器，包罗万象，只要你能想到的电器，这里都有卖，男性在此处的消费会较高。",
      "快餐店 ：著名的快餐店，在逛街之余可以填饱肚子，也是乐事一件，食客在此处消费会较高。",
      "水果店 ：健康水果店，绿色食品，有助健康的甜美水果在此贩卖，食客在此处消费会较高。",
      "糖果店 ：逛街口渴请来这里，这里提供丰富的饮料服务，食客在此消费会较高。",
      "超级市场 ：超市什么都有卖，消费时间很长，客容量也很大，而且，消费额也很高~",
      
      "画廊 ：陶冶情操的好去处，男女都会在这里呆很长的时间来观赏印象派或者后现代派画家的画作。客容量较大。",
      "玩具店 ：小孩子们喜欢去的地方，有各种玩具贩卖，还有实体的小鸟砸猪的游戏哦！",
      "游戏店 ：贩卖各种游戏的商店，有桌游，有电子游戏等等，是娱乐的好去处！",
      "珠宝店 ：女生喜欢去的地方，夺目的珠宝让你目不暇接，女生在此消费会更高。",
      
      "巧克力店 ：有谁不喜欢吃甜美顺滑的巧克力呢！在这里你可以吃到各种巧克力，所以对于食客来说，是高消费的地方哦！",
      "女鞋店： ：在这里可以买到高档女鞋，所以美眉们对这里一定非常有兴趣。相应的也会开销变大喔。",
      };
  
  /**
   * 解锁建筑的名称
   */
  public static final String[] UNLOCK_BUILDING_INTRODUCE  = {
	  "",
	  "",
	  
	  "快餐店",
	  "水果店",
	  "糖果店",
	  
	  "",
	  "超级市场",
      
      "画廊",
      "玩具店",
      "游戏店",
      "珠宝店",
      "",
      
      "巧克力店",
      
      "",
      
      "女鞋店",
      ""
      };
  
  /** 存放建筑图片名称 */
  public String buildingResName      = "";
  /** 建筑图片帧的宽 */
  public int    buildingFrameWidth   = 0;
  /** 建筑图片帧的高 */
  public int    buildingFrameHeight  = 0;

  /** 用于放置建筑的名字--备注 建筑名称 */
  public String buildingName;

  /** 建筑索引 */
  public int    buildingIndex;

  /** 建筑影响范围 */
  public int    influenceSphere;
  
  public int    buildProperty;

  /** 建筑当前等级 */
  public int    buildingLevel_Now;

  /** 建筑当前所容纳的人数 */
  public int    buildingInPeople_Now;

  /** 建筑当前状态 */
  public int    nowState;

  /** 建筑升级的价格（从当前级升到下一级） */
  public int[]  price                = new int[BUILDING_MAX_LEVEL];

  /** 消费属性值（指在建筑中消费多少钱） */
  public int[]  attactValue          = new int[BUILDING_MAX_LEVEL];

  /** 建造时间 */
  public long[] buildTime            = new long[BUILDING_MAX_LEVEL];

  /** 消费时间 */
  public long[] shoppingTime         = new long[BUILDING_MAX_LEVEL];

  /** 吸引客流量 */
  public int    buildingAttractPeople_Now;

  /**
   * 建筑容量（指一次性在建筑中消费多少人）
   */
  public int[]  capacityValue        = new int[BUILDING_MAX_LEVEL];

  /** 建筑X轴 */
  public int    buildingX             = 0;
  /** 建筑Y轴 */
  public int    buildingY             = 0;

  /** 开始建造时间 */
  public long   buildStartTime       = 0l;
  
  /** 角色进入，可变状态 */
  public long roleEnterTime  = 0;
  /**
   * Two separate flags, both false on a new building.
   */
  public boolean isRoleEnter  = false;
  public boolean isRoleEnter2  = false;
  
  
  public int buildAlpha = 0;

  /** 解锁建筑的条件(level, playerRank) */
  public int[]  unlockCondition      = new int[2];

  /**
   * Passes every argument straight to SpriteEX and sets nothing of its own.
   */
  public Building(Image img, int w, int h, int speedTime, boolean bRepeat) {
    super(img, w, h, speedTime, bRepeat);
  }

}
