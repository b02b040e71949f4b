/*
 * Gathers the game-wide state as static fields with no instances: byte codes for each screen
 * state, resource paths, and mutable flags and offsets that any class can read or write. GameClock
 * is one shown writer: its endTimeProcess sets isMyOverTime, and its pauseTimeProcess reads
 * guiAIClockData. Only IS_GAME_RUN is volatile. Every other field carries no visibility guarantee
 * when the clock thread and the drawing code touch it together.
 */
package calroVik.GameEngine.Data;

/**
 * 定义游戏的数据，如游戏状态值等
 *
 */
public class GameData {


    /**
     * 游戏状态定义
     */
    public static final byte ST_CP = 2;
    /**
     * The state codes are not in numeric order. Each must fit in a Java byte (-128 to 127), so a
     * code above 127 would need an explicit cast to compile.
     */
    public static final byte ST_SP = 24;
    public static final byte ST_LOAD = 5; //加载
    public static final byte ST_MENU = 6;   // 主菜单界面
    public static final byte ST_MIDMENU = 7;  // 二级菜单界面
    public static final byte ST_SETUP = 8;
    public static final byte ST_HELP = 9; // 帮助界面
    public static final byte ST_ABOUT = 10; // 关于界面
    public static final byte ST_SYSTEM = 13; // 设置界面
    public static final byte ST_CHOOSE_MAP = 103; //游戏关卡界面
    public static final byte ST_SETSOUND = 21; //音乐设置


    public static final byte ST_PLAY_GAME = 30; //全局游戏状态
    public static final byte ST_PLAY_OVER_SCORE = 31; //结算画面

    public static final byte ST_EXIT = 15; // 退出界面
    public static final byte ST_SPLASH = 3; //  开始介绍
    public static final byte ST_BBS = 14; //反馈，留言板功能
    public static final byte ST_CATCHBABY = 102; //抓娃娃游戏
    public static final byte ST_CATCHBABY_OVER = 111;
    public static final byte ST_LOGIN = 100; //登陆界面
    public static final byte ST_ENTER_NAME = 101; //输入名字

    /**
     * 模拟游戏状态定义
     */
    public static final byte ST_GAME_MY_WAREHOUSE = 107;
    public static final byte ST_GAME_STORE = 108;
    public static final byte ST_GAME_SELECT_ITEM = 109;
    public static final byte ST_GAME_RULE =106;
    public static final byte ST_GAME_BACK = 110; //游戏后台状态



    public static final byte ST_OVER = 12; // 游戏结束界面


    /**
     * The two logo paths carry no file extension.
     */
    public static final String[] IMG_LOGO = {"/cp_logo", "/sp_logo2"};
    /**
     * Index 0 to 3 selects one of four number-image sets, each in its own directory under
     * /CommonRes/Number.
     */
    public static final String[] IMG_NUM = {"/CommonRes/Number/yellow_num_img", "/CommonRes/Number/ice_num_img", "/CommonRes/Number/fire_num_img", "/CommonRes/Number/red_big_num_img"};

    /**
     * The initial screen is landscape, 480 wide by 320 high.
     */
    public static final int initScreenWidth = 480;
    public static final int initScreenHeight = 320;

    /**
     * GameClock.pauseTimeProcess passes element 1 to Tools.getRnd and adds element 0 as a base to
     * get the next guiAITime.
     */
    public static final byte[] guiAIClockData = {2, 4};
    public static byte lastSetST; // use to set gameStatus
    public static long lastSetSTTime; // 游戏状态锁，上次设置状态时间


    public static boolean MM_version = false; //是否为MM版
    public static boolean isFreeVersion = false; // MM版本是否收费
    public static boolean isGameBuy = false; // 游戏是否购买
    public static boolean isLoadPreData=false;//是否已经加载过存档信息
    public static byte now_select_index = 0; //当前选择的项目
    public static boolean isStartLogin=false;
    public static boolean isPressMenu=false;
    public static boolean isGameError=false;
    public static boolean isShowResult=false;//游戏是否显示结算
    public static boolean isGamePause = false; //游戏是否暂停
    public static boolean isBuyGameSpeedUp = false;    //游戏买了加速功能
    public static boolean isGameSpeedUp = false;
    public static boolean isGameSpeedUpChanged = false;
    
    
    
    
    public static boolean isGameTipsShow = false; // 游戏中是否显示游戏Tips
    public static boolean isLastGameErr = false; //上次游戏是否存在错误
    
    public static byte loginResult = 0; //0 游戏登录中 1 游戏登陆正常 2 游戏登陆失败
    //音乐标识
    public static boolean IS_PLAY_SOUND = false; //判断声音是否打开or关闭
    public static boolean IS_PLAY_SOUND_NOW = false; //现在声音正在放着song(为了解决声音和GUIToast顺序问题)
    /**
     * Volatile, so a write made by the interrupt handler on one thread is seen by the game loop on
     * another.
     */
    public static volatile boolean IS_GAME_RUN = true; //游戏在前台/后台标识。由中断制定
    public static boolean isUseSetST = false;
    public static boolean isTest = false;
    public static boolean isTestKeyValue = false;
    public static String testStr = "";
    /**
     * All three start as ST_SETSOUND, so the current, previous and next state agree until the
     * first transition.
     */
    public static byte nowStatus = ST_SETSOUND, lastStatus = ST_SETSOUND, nextStatus = ST_SETSOUND; //游戏当前状态
    public static byte selectIndex = 0;
    //用来判段特效图应不应该画
    public static boolean isTouchUp = false;
    public static boolean isTouchDown = false;
    //特效播放的帧数
    public static int effectCount=0;
    /**
     * 屏幕点击位置
     */
    public static int[] clickPointPos = {-100, -100};
    /**
     * 整个地图的偏移量
     */
    public static int offScreenX = 0;
    public static int offScreenY = 0;
    public static int offMapX = 0;
    public static int offMapY = 0;
    public static int offLastMapX = 0;
    public static int offLastMapY = 0;
    public static int touchScreenOldOffX = 0;
    public static int touchScreenOldOffY = 0;
    public static int touchScreenOffX = 0;
    public static int touchScreenOffY = 0;
    public static boolean isShowGuideGirlNow = false;
    public static byte guideStep = 0;
    public static byte tipsSelectIndex = 0;
    public static int selectShopViewIndex = 0;
    public static int nowTotalUnlockShop = 0;
    public static boolean isHaveNewUnlockBuilding = false;

    /**
     * GameClock.endTimeProcess sets this to true when a countdown reaches 0. No shown code sets it
     * back to false.
     */
    public static boolean isMyOverTime;
    /**
     * Both strings start empty, not null, so string methods can be called on them before anything
     * is assigned.
     */
    public static String gameError = "";
    public static String encoding = "";
    
    public static int clickEffectType = 0;
    public static int clickBtnIndex = 0;
    
    public static boolean isFinishLoadImg = false;

}
