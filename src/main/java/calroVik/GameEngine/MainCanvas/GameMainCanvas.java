/*
 * Runs the whole game on one canvas. The constructor builds the input, sound, graphics and
 * algorithm helpers and the particle systems, sizes an offscreen image, and starts a thread on
 * run(). While GameData.IS_GAME_RUN is set, run advances the logic for the current
 * GameData.nowStatus, asks for a repaint, and sleeps to hold a fixed frame period. paint
 * dispatches on nowStatus to one draw method per screen, all drawing into the offscreen image,
 * then copies it to the real screen, scaled when the sizes differ and faded in while
 * changeScreenAlpha climbs. Screen changes go through setST, which takes two calls: the first
 * queues the target and the second applies it. Most shared state sits in static fields of GameData
 * and GameMainAlgorithm, which the draw methods both read and update (scroll offsets, coin slots,
 * menu slide positions).
 */
package calroVik.GameEngine.MainCanvas;

import Common.AnimateButton;
import Common.CommonAlg;
import Common.Data;
import Common.Dialog;
import Common.InputBox;
import Common.MenuButton;
import Common.SoundPlayerUtil;
import Common.SpriteEX;
import Common.Tools;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

import particleSystem.ParticleSystemGraphic;

import calroVik.GameEngine.Algorithm.Building;
import calroVik.GameEngine.Algorithm.Facility;
import calroVik.GameEngine.Algorithm.GameMainAlgorithm;
import calroVik.GameEngine.Algorithm.LoadData;
import calroVik.GameEngine.Algorithm.MapData;
import calroVik.GameEngine.CatchBabyGame.GameEngine.Algorithm.BabyPool;
import calroVik.GameEngine.CatchBabyGame.GameEngine.Algorithm.Pincer;
import calroVik.GameEngine.CatchBabyGame.GameEngine.Algorithm.TimeBar;
import calroVik.GameEngine.Data.GameData;
import calroVik.GameEngine.Data.ImageResMgr;

/**
 * 
 * 
 * 游戏主画布类，负责游戏主循环、状态切换和界面绘制
 * 
 */
public class GameMainCanvas extends GameCanvas implements Runnable {
	/**
	 * 金币动画相关数据
	 */
	public static int[] coinBuildingOffXSet;

	/**
	 * Holds the building index that each coin animation slot belongs to. drawPlayGame matches it
	 * against buildings_Now entries and sets it back to -1 when the slot's animation has finished
	 * one loop.
	 */
	public static int[] coinBuildingSet;

	public static int[] coinFacilitySet;

	/**
	 * Holds one coin animation per slot. Its posY is the slot's vertical position, which is reset
	 * to offScreenY + 45 plus four coin heights once a loop completes.
	 */
	public static SpriteEX[] coinSprite;

	/**
	 * Marks which coin slots are active. drawPlayGame walks the full length of this array, so its
	 * length sets how many coin slots are scanned for every built building.
	 */
	public static boolean[] coinStatusSet;

	/**
	 * 游戏输入处理类，包括触摸屏，键盘
	 */
	public GameInputProcess gameInputProcess = null;

	/**
	 * 游戏时钟回调
	 */
	public GameClock gameClock[] = null;
	/**
	 * 音乐播放控制类
	 */
	public SoundPlayerUtil soundMgr = null;
	/**
	 * 游戏绘制类
	 */
	public GameGraphics gameGraphics = null;
	/**
	 * 游戏算法类
	 */
	public GameMainAlgorithm gma = null;

	/**
	 * 粒子集
	 */
	public ParticleSystemGraphic[] psg = null;
	/**
	 * 进度条粒子
	 */
	public ParticleSystemGraphic psgBar = null;

	/**
	 * 游戏提示窗口
	 */
	public Dialog dialog = null;

	/**
	 * 游戏常用算法处理
	 */
	public Tools tools = null;

	// 游戏线程
	public static Thread gameThread;

	/**
	 * 最长登录按钮数
	 */
	public static final byte maxLoginBtnNum = 4;
	/**
	 * 最长选择城市按钮数
	 */
	public static final byte maxChooseMapBtnNum = 18;

	// 离屏缓冲
	Image imgOffScreen = null;

	/**
	 * Is the Graphics of imgOffScreen. Every screen's draw method receives it from paint, and
	 * paint then copies the finished image to the real display in one step.
	 */
	Graphics gOffScreen = null;

	Runtime rt = Runtime.getRuntime();

	/**
	 * Sets the frame period in milliseconds at normal speed. run sleeps only for the part of it
	 * not used by the frame's own work, so fast frames arrive about every 56 ms, roughly 17.9 per
	 * second.
	 */
	final long SLEEP_TIME = 56;// 正常运行速度
	
	/**
	 * Sets the frame period while GameData.isGameSpeedUp is set. 23 ms gives roughly 43 frames per
	 * second, so logic that advances once per frame runs about 2.4 times faster (56 / 23).
	 */
	final long SLEEP_DOWN_TIME = 23;// 加速运行速度

	/**
	 * Is re-chosen on every frame in run, so a change to the speed-up flag takes effect on the
	 * next frame.
	 */
	private long sleepTime = SLEEP_TIME;

	private long startGameOverTime = 0;// 游戏结束显示动画结束时间

	private long startErrTime = 0;// 游戏错误开始时间

	private long startLoginErrTime = 0;// 登录错误开始时间

	private long startRegShowTime = 0;

	private long startOverScoreShowTime = 0;// 游戏结束显示动画开始时间

	private long lastKeyPressTime = 0;// 上一次按键的时间

	public static long showPlayerInfoTime = 0, showPreLapTime = 0;

	/**
	 * Is the frame counter shared by setGameDelay and isInGameDelay, and setST clears it when it
	 * applies a change. Because it is static and shared, two delays counted in the same frame
	 * would both advance the same counter.
	 */
	private static long countGameTime = 0;

	/**
	 * 选择地图的延迟数据
	 */
	public static long delaySelectMapTime = 0;

	/**
	 * Works with delaySelectMapTime: delaySelectMap waits until this much time has passed since
	 * the click before it applies delaySelectMapIndex.
	 */
	public static long lastClickSelectMapTime = 0;

	public static byte delaySelectMapIndex = 0;

	/**
	 * Makes run call delaySelectMap on every frame while in status 103. delaySelectMap clears it
	 * once the delay has expired.
	 */
	public static boolean isClickSelectMap = false;

	public static boolean isStartMainGame = false;

	/**
	 * Is set by setGameDelay when its frame count is reached and cleared by every applied setST.
	 * paint reads it after drawing a logo screen to decide whether to move on.
	 */
	private static boolean isCanContinue = false;

	private long showErrTime = 4000;// 显示错误的时间

	private long showOverScoreTime = 7000;// 显示游戏结束动画时间

	private long lastAlphaTime = 0;// 上次改变纯色渐变图片的时间

	private boolean isStartGameOver = false;// 是否开始了游戏结束动画

	/**
	 * 登录游戏开始按钮
	 */
	public AnimateButton loginStartBtn = null;

	/**
	 * 登录游戏抓宝宝按钮
	 */
	public AnimateButton loginCatchBabyBtn = null;

	/**
	 * 登录游戏设置按钮
	 */
	public AnimateButton loginSetupBtn = null;
	/**
	 * 登录游戏厂商信息按钮
	 */
	public AnimateButton loginProductorBtn = null;
	/**
	 * 登录游戏退出按钮
	 */
	public AnimateButton loginExitBtn = null;

	/**
	 * 设置游戏里声音开关按钮
	 */
	public AnimateButton soundBtn = null;

	/**
	 * 游戏重置按钮
	 */
	public AnimateButton resetBtn = null;

	/**
	 * 抓宝宝选择地图按钮集
	 */
	public AnimateButton catchBabyMapBtn[] = null;

	/**
	 * 选择城市按钮集
	 */
	public AnimateButton cityNamesBtn[] = null;
	/**
	 * 返回按钮
	 */
	public AnimateButton backBtn = null;
	/**
	 * 抓宝宝提示按钮
	 */
	public AnimateButton catchBabyOKBtn = null;
	/**
	 * 抓宝宝重玩按钮
	 */
	public AnimateButton catchBabyTryBtn = null;
	/**
	 * 仓库按钮
	 */
	public AnimateButton warehouseBtn = null;
	/**
	 * 购买按钮
	 */
	public AnimateButton buyBtn = null;

	/**
	 * 开始游戏按钮
	 */
	public AnimateButton startMainGameBtn = null;
	/**
	 * 游戏主界面里建造物按钮
	 */
	public AnimateButton[] buildingsBtn = null;
	/**
	 * 游戏主界面里设施按钮
	 */
	public AnimateButton[] facilitiesBtn = null;
	/**
	 * 游戏主界面里下一天按钮
	 */
	public AnimateButton nextDayBtn = null;
	/**
	 * 游戏主界面里下游戏系统按钮
	 */
	public AnimateButton systemBtn = null;
	/**
	 * 结算界面继续按钮
	 */
	public AnimateButton continueBtn = null;
	/**
	 * 仓库界面下拉按钮
	 */
	public AnimateButton warehouseDropBtn = null;
	/**
	 * 商店界面下拉按钮
	 */
	public AnimateButton shopDropBtn = null;
	/**
	 * 菜单按钮集
	 */
	public MenuButton menuBtns[] = null;
	/**
	 * 菜单选择确定按钮
	 */
	public MenuButton confirmBtn = null;
	/**
	 * 游戏帮助按钮
	 */
	public MenuButton helpBtn = null;
	/**
	 * 更多游戏按钮
	 */
	public MenuButton moreGameBtn = null;

	/**
	 * 登录界面输入用户名信息
	 */
	public InputBox loginUserNameInputBox = null;

	/**
	 * 系统光环效果
	 */
	public SpriteEX systemEffectSprite = null;
	/**
	 * 游戏里按钮点击效果
	 */
	public SpriteEX clickEffect2Sprite = null;
	/**
	 * 爆炸动画
	 */
	public SpriteEX explodeSprite = null;

	/**
	 * 抓宝宝里的游戏时间
	 */
	public TimeBar timeBar = null;

	/**
	 * 抓宝宝里的宝宝池
	 */
	public BabyPool babyPool = null;
	/**
	 * 抓宝宝里的夹子
	 */
	public Pincer pincer = null;

	/**
	 * Builds everything in an order the later steps depend on. GameGraphics must exist before
	 * initGameImg, and GameMainAlgorithm before the particle systems. ImageResMgr.bar2MainGameImg
	 * is read when psgBar is configured, so it must be non-null by then. The thread starts last,
	 * so run never sees the helpers unset.
	 */
	public GameMainCanvas() throws IOException {
		// Passes false to GameCanvas, so normal key events are still delivered to the key
		// callbacks.
		super(false);

		// 控制图片的显示坐标初始化
		warehouseDropBtnPosX = 0;
		// Starts both tab buttons at x 0. drawMyWareHouse and drawShop then slide them 5 px per
		// frame from these positions.
		shopDropBtnPosX = 0;

		/**
		 * 初始化触屏及手势类
		 */
		gameInputProcess = new GameInputProcess(this);

		/**
		 * 初始化常用工具类
		 */
		tools = new Tools();

		// 初始化背景音乐控制类
		soundMgr = new SoundPlayerUtil();
		soundMgr.initMusicAndroid(10);

		// 初始化游戏图片显示类
		gameGraphics = new GameGraphics(this);
		// Queues status 2 if no change is pending; run applies it about 350 ms later, which resets
		// the per-screen counters. nowStatus is also set directly just below, so the logo screen
		// is drawn from the very first frame.
		setST((byte) 2);

		/**
		 * 加载厂商LOGO状态的图片资源
		 */
		GameData.nowStatus = 2;
		// Runs while nowStatus is 2, so it prepares the resources for the logo screen first. run
		// calls it again on every frame in statuses 2, 24, 100 and 103.
		gameGraphics.initGameImg();

		// 初始化游戏算法运算类
		gma = new GameMainAlgorithm(this);

		// Creates one particle system per entry of LoadData.buildingsStr. drawPlayGame indexes psg
		// by the slot position in buildings_Now, so buildings_Now must not have more slots than
		// this array.
		psg = new ParticleSystemGraphic[LoadData.buildingsStr.length];
		for (int i = 0; i < psg.length; i++) {
			psg[i] = new ParticleSystemGraphic();
			psg[i].psa.setStarsParticleParam(10, 80, 120, 0, 3, 100, 4);
		}
		psgBar = new ParticleSystemGraphic();
		// Sets the progress-bar particle emitter to twice the width of the bar image, so stars
		// spread across the bar rather than one point.
		psgBar.psa.setStarsParticleParam(20,
				(ImageResMgr.bar2MainGameImg.getWidth() << 1), 240, 0, 3, 135,
				4);

		// Switches to full-screen mode before initGameData, so the sizes read there are taken
		// after the mode change.
		setFullScreenMode(true);

		// 初始化游戏数据
		initGameData();

		// 建立线程
		gameThread = new Thread(this);
		// The thread is started last, once the offscreen image and the game data exist, because
		// the first repaint draws into them.
		gameThread.start();
	}

	/**
	 * 
	 * 游戏主线程循环,画面绘制，动作然后计算。之后采用线程控制画面帧数，保证其他平台也能运行相同的速度
	 * 
	 */
	public void run() {
		// The loop never exits. When IS_GAME_RUN is false its body does nothing, so the game is
		// halted by clearing that flag rather than by stopping the thread.
		while (true) {
			if (GameData.IS_GAME_RUN) {
				long start = System.currentTimeMillis();

				/**
				 * 定时器计数
				 */
				gameCount++;
				// Wraps the counter back to 0 after 5000. At 56 ms per frame that happens after
				// about 280 seconds; setST and setGameDelay also zero it.
				if (gameCount > 5000) {
					gameCount = 0;
				}
				
				// Re-invoked on every frame in the logo, product-logo, login and map screens, so
				// resource loading for those screens is driven from here rather than from setST.
				if (GameData.nowStatus == 2
						|| GameData.nowStatus == 24
						|| GameData.nowStatus == 100
						|| GameData.nowStatus == 103) {
					gameGraphics.initGameImg();
				}

				/**
				 * 延时执行场景切换
				 */
				if (GameData.isUseSetST
						&& (System.currentTimeMillis() - GameData.lastSetSTTime) > 350) {
					// Is the second half of setST. A change queued at least 350 ms ago is applied
					// now; isUseSetST is still set from the queuing call, so this call takes the
					// apply branch. For example, a change queued at t=1000 ms switches screens on
					// the first frame after t=1350 ms.
					setST(GameData.lastSetST);
				}

				// Moves the roles only on the main game screen, and only after the current day's
				// data has loaded and nowDay is no longer negative.
				if (GameMainAlgorithm.nowDay >= 0
						&& GameMainAlgorithm.isFinishLoadDayData == true
						&& GameData.nowStatus == 30) {
					gma.moveRoles();
				}

				if (GameData.nowStatus == 103
						&& isClickSelectMap) {
					delaySelectMap();
				}

				/**
				 * 刷界面绘制更新显示
				 */
				if (GameData.nowStatus == 30) {
					// Advances building construction only on the main game screen, so it pauses
					// while another screen is shown.
					gma.buildProcess();
				}
				
				// Asks for a repaint of the whole real screen. paint then runs on the UI thread,
				// so the state that the draw methods update (scroll offsets, coin slots, menu
				// slide positions) changes there, not on this thread.
				repaint(0, 0, Data.REAL_SW, Data.REAL_SH);
				
				// Requests a garbage collection every 50 frames, which is about every 2.8 s at
				// normal speed.
				if (gameCount % 50 == 0) {
					System.gc();
				}

				long end = System.currentTimeMillis();
				// 加快速度时
				if (GameData.isGameSpeedUp) {
					// Chooses the frame period on every frame, so toggling speed-up takes effect
					// immediately.
					sleepTime = SLEEP_DOWN_TIME;
				} else {// 正常运行速度时
					sleepTime = SLEEP_TIME;
				}
				// 消耗的时间
				if (end - start < sleepTime) {// 时间足够
					try {
						// Sleeps only for the time left in the frame. If a frame's work took 20 ms
						// at normal speed, the thread sleeps 36 ms. If the work took 60 ms, there
						// is no sleep and the frame simply runs late.
						Thread.sleep(sleepTime - (end - start));
					} catch (InterruptedException e) {
					}
				}
			}
		}
	}

	/**
	 * 初始化图片资源数据，包括图片资源和游戏游戏数据
	 */
	public void initGameData() {
		// Reads the physical screen size. Data.SW/SH and GAME_W/GAME_H are game-space sizes that
		// are not set here, and paint scales between the two when they differ.
		Data.REAL_SW = getWidthEX();
		Data.REAL_SH = getHeightEX();
		
		// Prints the game-space size to the console for debugging.
		System.out.println(Data.SW+":"+Data.SH);
		// Halves the size with shifts; for example, 480 x 320 gives 240 x 160, the centre used by
		// every centred drawing.
		Data.SW_HALF = (Data.SW >> 1);
		Data.SH_HALF = Data.SH >> 1;

		// 游戏消息更新位置
		GameGraphics.msgMotionX = Data.SW;
		// Creates the offscreen buffer at game size. paint copies it directly when the game size
		// equals the real size, and zooms it otherwise.
		imgOffScreen = Image.createImage(Data.GAME_W, Data.GAME_H);
		gOffScreen = imgOffScreen.getGraphics();

		// Centres the 480 x 320 layout on wider screens. For a width of 800 the offset is (800 -
		// 480) / 2 = 160. On screens 480 or narrower the offset keeps whatever value it already
		// had.
		if (Data.SW > 480) {
			GameData.offScreenX = (Data.SW - 480) >> 1;
		}
		// Centres vertically in the same way. For a height of 480 the offset is (480 - 320) / 2 =
		// 80.
		if (Data.SH > 320) {
			GameData.offScreenY = (Data.SH - 320) >> 1;
		}

		// 额外重置游戏数据
		resetGameData();
	}

	/**
	 * 重置游戏数据
	 */
	public void resetGameData() {
		// Zeroes the frame counter so that gameCount-based timing restarts with the new game.
		gameCount = 0;// 定时器归零

		isStartMainGame = false;
		isStartGameOver = false;

		GameData.tipsSelectIndex = 0;// 游戏提示信息选择

		GameData.isShowGuideGirlNow = false;
		GameData.guideStep = 0;
		// 菜单坐标初始化
		menuMovX = new int[GameGraphics.buttonStrs.length];
		// drawGamingBtns indexes menuMovX by menuBtns index, so GameGraphics.buttonStrs must be
		// at least as long as menuBtns.
		for (int i = 0; i < menuMovX.length; i++) {
			// Starts every main-menu button at the left edge of the layout, stacked behind the
			// first button. drawGamingBtns slides each one out from here.
			menuMovX[i] = GameData.offScreenX;
		}
		GameData.isShowResult = false;

		GameData.isGamePause = false;
		
		GameData.isGameSpeedUpChanged = false;
		
		// 抓宝宝里夹子的坐标归零
		Pincer.pincerState = 1;
		// Places the pincer 20 px right of the screen centre. With offScreenX 0 and SW_HALF 240,
		// that is x 260.
		Pincer.pincerInitX = GameData.offScreenX + Data.SW_HALF + 20;
		// Places the pincer's start height below the rope base by the vertical offset in
		// pincerLeft_1Pos (68 px).
		Pincer.pincerInitY = Pincer.ropeBaseSize[1]
				+ pincerLeft_1Pos[1];
		Pincer.pincerMovX = Pincer.pincerInitX;
		Pincer.pincerMovY = Pincer.pincerInitY;

		Pincer.pincerState = 1;
		Pincer.pincerMovDirect = 2;
		// 游戏时间条归零
		TimeBar.timeLost = 100000L;
		// timeLost was just set to 100000, which drawCatchBabyPlay treats as a full time bar. The
		// babies are re-initialised only when the static baby array already exists, so a reset
		// made before a catch-baby game has been set up skips that step.
		if (BabyPool.babies != null) {
			babyPool.initBabiesData();
		}
	}

	/**
	 * 
	 * 游戏状态机器,游戏运行状态控制
	 * 
	 * @param st
	 * 
	 *            游戏新状态
	 */
	public static void setST(byte st) {
		// Is run on both the queuing call and the applying call: sound is flagged and
		// isFinishLoadImg is cleared on each.
		GameData.IS_PLAY_SOUND_NOW = true;
		GameData.isFinishLoadImg = false;
		// On the first call, only records the target and the time. A second call made while a
		// change is queued applies its own st at once and drops the queued target; run makes that
		// second call itself after 350 ms if nothing else does.
		if (!GameData.isUseSetST) {
			GameData.isUseSetST = true;
			GameData.lastSetST = st;
			GameData.lastSetSTTime = System.currentTimeMillis();
		} else {
			GameData.isUseSetST = false;// 先标志改变完成
			countGameTime = 0;// 游戏延时计时器清零
			// Resets the per-screen selection, menu and wait-animation state only when the new
			// status differs from lastStatus. The comparison is with lastStatus, not with
			// nowStatus.
			if (st != GameData.lastStatus) {// 本次跟上一次状态不同
				GameData.selectIndex = 0;// 选中的项索引归零
				GameData.isPressMenu = false;// 菜单按钮未按下
				GameGraphics.isWaitShow = false;// 重置等待动画
				GameData.effectCount = 0;// 游戏效果计数器归零
			}

			// 进入主游戏以外的状态时，绘制渐变效果重置
			if (st != 30) {
				// Restarts paint's fade-in at alpha 70 for every screen except the main game (30),
				// so returning to the main game shows it at once without fading.
				changeScreenAlpha = 70;
			}

			// 处于游戏规则、帮助、设置界面时不记录上一个状态，跳转到110时直接从lastStatus取状态显示
			if (GameData.nowStatus == 106
					|| GameData.nowStatus == 9
					|| GameData.nowStatus == 8) {
				// Handles the overlay screens 106, 9 and 8, where lastStatus is not overwritten so
				// that st 110 can return to it. For example, going from login (100) to setup (8)
				// leaves lastStatus 100 and nowStatus 8; then setST(110) restores nowStatus 100.
				if (st == 110) {
					GameData.nowStatus = GameData.lastStatus;
				} else {
					GameData.nowStatus = st;
				}
			} else {
				GameData.lastStatus = GameData.nowStatus;
				GameData.nowStatus = st;
			}
			
			// Clears the continue flag and the frame counter, so any delay on the new screen
			// counts from zero.
			isCanContinue = false;
			gameCount=0;

			GameData.IS_PLAY_SOUND_NOW = true;
			switch (GameData.nowStatus) {
			case 100:
				if (GameData.lastStatus != GameData.nowStatus
						&& GameData.lastStatus != 8) {
					switch (GameData.lastStatus) {
					}
				}
				// Clears the result flag whenever the login screen (100) is entered.
				GameData.isShowResult = false;
				break;
			}

			// Resets the wait animation again on every applied change, even when the status did
			// not change.
			GameGraphics.isWaitShow = false;

			GameData.IS_PLAY_SOUND_NOW = true;
		}

	}

	/**
	 * 设置游戏延时时间
	 * 
	 * @param gst
	 *            延时
	 */
	public void setGameDelay(long gst) {
		// Counts frames: each call is one frame, since the logo draw methods call it from paint.
		// At 50 frames and 56 ms per frame, the flag is set after about 2.8 s. The flag then stays
		// set until setST clears it, while the counter restarts.
		countGameTime++;
		if (countGameTime >= gst) {
			isCanContinue = true;
			countGameTime = 0;
			gameCount = 0;
		}

	}

	/**
	 * 查询游戏延时时间
	 * 
	 * @param gst
	 *            延时
	 */
	public boolean isInGameDelay(long gst) {
		// Shares countGameTime with setGameDelay but sets no flag. It returns true once every gst
		// calls and false otherwise; for example, with gst 3 it gives false, false, true, false,
		// false, true.
		countGameTime++;
		if (countGameTime >= gst) {
			countGameTime = 0;
			return true;
		} else {
			return false;
		}

	}

	private int key;

	private boolean bKeyPressed;

	/**
	 * Is indexed by the button slot in drawGamingBtns. Each sprite draws frame tmpLevel - 1 to
	 * show the level of the building in that slot.
	 */
	public SpriteEX[] gameLevelSprite, citiesNoticeSprite;

	/**
	 * Is incremented by run on every frame and wraps at 5000. run also uses it to request garbage
	 * collection every 50 frames, and setST and setGameDelay set it back to 0.
	 */
	public static int gameCount = 0;

	/**
	 * Is the fade-in alpha. paint adds 15 per frame while alpha + 15 stays under 255, so starting
	 * from 70 it draws 12 fading frames (85 up to 250), about 0.67 s, before drawing opaque.
	 */
	public static int changeScreenAlpha = 70;

	public static int coinIndex = 0;

	public void paint(Graphics g) {
		// Sets the clip to the real screen size, which is also reset at the end of paint because
		// draw methods narrow it.
		gOffScreen.setClip(0, 0, Data.REAL_SW, Data.REAL_SH);
		// Clears to black when the game width is above 490, so areas outside the centred 480 x 320
		// layout do not keep old pixels.
		if (Data.SW > 490) {
			gOffScreen.setColor(0xff000000);
			gOffScreen.fillRect(0, 0, Data.SW, Data.SH);
		}
		// Selects the draw method for the current status. Statuses with no case draw nothing new
		// into the offscreen image this frame.
		switch (GameData.nowStatus) {
		case 2:// 厂商logo动画
			drawCPLogo(gOffScreen);
			if (isCanContinue) {
				// Moves from the company logo to the product logo. isCanContinue stays set after
				// setGameDelay sets it, so the next frame calls setST again, and that second call
				// applies the change at once rather than waiting 350 ms.
				setST((byte) 24);
			}
			break;
		case 3:
			drawSplash(gOffScreen);
			break;
		case 5:
			// The loading screen draws nothing; it only requests the login screen, and the request
			// is applied on the following frame by the same two-call pattern.
			drawLoadGame(gOffScreen);
			break;
		case 8:
			drawGameSetup(gOffScreen);
			break;
		case 9:
			drawHelp(gOffScreen);
			break;
		case 10:
			drawAbout(gOffScreen);
			break;
		case 12:
			drawGameOver(gOffScreen);
			break;
		case 21:
			drawLoginUI(gOffScreen);
			break;
		case 24:// 产品logo动画
			drawSPLogo(gOffScreen);
			if (isCanContinue) {
				// Moves from the product logo to the login screen by the same two-call pattern as
				// status 2, giving the sequence 2 → 24 → 100.
				setST((byte) 100);
			}
			break;
		case 30:
			drawPlayGame(gOffScreen);
			break;
		case 31:
			drawGameOverScore(gOffScreen);
			break;
		case 100:
			drawLoginUI(gOffScreen);
			break;
		case 102:
			drawCatchBabyPlay(gOffScreen);
			break;
		case 103:
			drawSelectMap(gOffScreen);
			break;
		case 106:
			drawGameRule(gOffScreen);
			break;
		case 107:
			drawMyWareHouse(gOffScreen);
			break;
		case 108:
			drawShop(gOffScreen);
			break;
		case 109:
			drawSelectItem(gOffScreen);
			break;
		case 111:
			drawCatchBabyGameOver(gOffScreen);
			break;
		}

		// 隐藏显示超时的按钮
		for (int i = 0; i < AnimateButton.gameButtons.size(); i++) {
			// Hides any visible button 400 ms after its showButtonTime and parks it at x -300.
			if (AnimateButton.gameButtons.get(i).isVisible
					&& (System.currentTimeMillis() - AnimateButton.gameButtons
							.get(i).showButtonTime) >= 400) {
				AnimateButton.gameButtons.get(i).isVisible = false;
				AnimateButton.gameButtons.get(i).btnXPos = -300;
			}
		}

		// 绘制游戏提示窗口
		if (GameData.isGameBuy && Dialog.isOpenDialog) {
			// Draws the dialog on top of every screen only while a purchase is in progress;
			// otherwise each screen's own draw method decides whether to draw it.
			dialog.drawDialog(gOffScreen);
		}

		// 绘制游戏里按钮点击效果
		if (GameData.clickPointPos[0] >= 0) {
			// Draws the tap effect while the recorded click position is non-negative.
			// drawGameEffect sets it to -100 after one loop, which ends these calls.
			drawGameEffect(gOffScreen, GameData.clickPointPos[0],
					GameData.clickPointPos[1], GameData.clickEffectType);
		}
		// Fades the frame in while the alpha is still rising; see changeScreenAlpha for the frame
		// count.
		if (changeScreenAlpha + 15 < 255) {
			// 将画面以渐变的效果绘制到屏幕上
			if (Data.SW == Data.REAL_SW && Data.SH == Data.REAL_SH) {
				// Draws the buffer directly with alpha when the game size equals the real size;
				// the other branch stretches it to the real screen.
				g.drawAlphaImage(imgOffScreen, 0, 0, 0,
						(changeScreenAlpha += 15));
			} else {
				// Zooms the game-size buffer to fill the real screen, which pointerPressed undoes
				// by scaling touch coordinates back into game space.
				g.drawZoomImage(imgOffScreen, 0, 0, Data.REAL_SW, Data.REAL_SH,
						(changeScreenAlpha += 15));
			}
		} else {
			// 直接绘制到屏幕上
			if (Data.SW == Data.REAL_SW && Data.SH == Data.REAL_SH) {
				// Draws the frame opaque once the fade has finished.
				g.drawImage(imgOffScreen, 0, 0, 0);
			} else {
				g.drawZoomImage(imgOffScreen, 0, 0, Data.REAL_SW, Data.REAL_SH,
						255);
			}
		}
		// Restores the full clip on the buffer, because several draw methods leave it narrowed.
		gOffScreen.setClip(0, 0, Data.REAL_SW, Data.REAL_SH);
	}

	/**
	 * 
	 * 厂商LOGO显示
	 */
	public void drawCPLogo(Graphics g) {
		// Clears the screen to white (255, 255, 255) before drawing the centred logo.
		GameGraphics.drawCleanScreen(g, 255, 255, 255);

		g.drawImage(ImageResMgr.cpLogoImg, Data.SW_HALF, Data.SH_HALF,
				Graphics.VCENTER | Graphics.HCENTER);

		// Waits 50 frames, about 2.8 s at normal speed, before paint moves on to the product logo.
		setGameDelay(50);
	}

	/**
	 * 
	 * 产品LOGO显示
	 */
	public void drawSPLogo(Graphics g) {
		// 游戏画面背景的绘制
		GameGraphics.drawCleanScreen(g, 255, 255, 255);
		g.drawImage(ImageResMgr.spLogoImg, Data.SW_HALF, Data.SH_HALF,
				Graphics.VCENTER | Graphics.HCENTER);

		// Waits 30 frames, about 1.7 s at normal speed, before the login screen.
		setGameDelay(30);
	}

	public void drawSoundEnabled(Graphics g) {

	}

	public void drawSplash(Graphics g) {
	}

	/**
	 * 绘制游戏设置
	 */
	public void drawGameSetup(Graphics g) {
		// 调整视图在屏幕上的中间,绘制背景
		g.drawImage(ImageResMgr.startBGImg, GameData.offScreenX,
				GameData.offScreenY, 0);

		// Draws the same backdrop tiles as the login screen, so the setup, help and about screens
		// look like overlays on it.
		g.drawImage(ImageResMgr.startShopTileImg, GameData.offScreenX
				+ shopping_imgPos[0], GameData.offScreenY + shopping_imgPos[1],
				0);
		g.drawImage(ImageResMgr.startCentreTileImg, GameData.offScreenX
				+ center_imgPos[0], GameData.offScreenY + center_imgPos[1], 0);
		g.drawImage(ImageResMgr.startShoppingCentreTileImg, GameData.offScreenX
				+ shoppingcenter_imgPos[0], GameData.offScreenY
				+ shoppingcenter_imgPos[1], 0);

		g.setColor(0xffffff);

		g.setFont(Data.fontBold3);
		// Shows the sound label and button frame 0 when sound is on, and frame 1 when it is off.
		// Each label is centred above its button at x = pos + width / 2, y = pos - 10; for the
		// sound button with offScreenX 0 that is y 145.
		if (GameData.IS_PLAY_SOUND) {// 游戏处于还在播放音乐状态
			g.drawString("音效开", GameData.offScreenX + soundBtnPos[0]
					+ (soundBtn.width >> 1), GameData.offScreenY
					+ soundBtnPos[1] - 10, Graphics.TOP | Graphics.HCENTER);
			soundBtn.drawButtonFrameEX(g, GameData.offScreenX + soundBtnPos[0],
					GameData.offScreenY + soundBtnPos[1], 0, 0);
		} else {
			g.drawString("音效关", GameData.offScreenX + soundBtnPos[0]
					+ (soundBtn.width >> 1), GameData.offScreenY
					+ soundBtnPos[1] - 10, Graphics.TOP | Graphics.HCENTER);
			soundBtn.drawButtonFrameEX(g, GameData.offScreenX + soundBtnPos[0],
					GameData.offScreenY + soundBtnPos[1], 1, 0);
		}
		// Labels the reset button the same way, centred 10 px above it.
		g.drawString("重置游戏", GameData.offScreenX + resetBtnPos[0]
				+ (resetBtn.width >> 1), GameData.offScreenY + resetBtnPos[1]
				- 10, Graphics.TOP | Graphics.HCENTER);
		resetBtn.drawButtonFrame(g, GameData.offScreenX + resetBtnPos[0],
				GameData.offScreenY + resetBtnPos[1], 0);
		
		// Draws the dialog before the back button, so the back button stays visible above it.
		if (Dialog.isOpenDialog) {
			dialog.drawDialog(g);
		}
		backBtn.drawButtonFrame(g, GameData.offScreenX + back_btn_about_imgPos[0],
				GameData.offScreenY + back_btn_about_imgPos[1], 0);
	}

	/**
	 * 绘制游戏帮助界面
	 */
	public void drawHelp(Graphics g) {
		g.drawImage(ImageResMgr.startBGImg, GameData.offScreenX,
				GameData.offScreenY, 0);

		g.drawImage(ImageResMgr.startShopTileImg, GameData.offScreenX
				+ shopping_imgPos[0], GameData.offScreenY + shopping_imgPos[1],
				0);
		g.drawImage(ImageResMgr.startCentreTileImg, GameData.offScreenX
				+ center_imgPos[0], GameData.offScreenY + center_imgPos[1], 0);
		g.drawImage(ImageResMgr.startShoppingCentreTileImg, GameData.offScreenX
				+ shoppingcenter_imgPos[0], GameData.offScreenY
				+ shoppingcenter_imgPos[1], 0);

		// 绘制透明纯色
		g.setColor(0xff000000);
		// Dims the backdrop with black at alpha 125, about half, so the white text stays readable.
		g.fillAlphaRect(0, 0, Data.SW, Data.SH, 125);

		// 接下来绘制文字提示
		g.setColor(0xffffffff);
		
		Tools.drawShadowString(Data.fontSmall3, "游戏帮助", Data.SW_HALF,
				GameData.offScreenY + 50, Graphics.TOP | Graphics.HCENTER,
				0xffffffff, g);
		Tools.drawShadowString(Data.fontSmall3, "点击游戏开始按钮进入游戏关卡选择",
				Data.SW_HALF, GameData.offScreenY + 50 + 25, Graphics.TOP
						| Graphics.HCENTER, 0xffffffff, g);
		Tools.drawShadowString(Data.fontSmall3, "移动大地图，点击选择游戏关卡",
				Data.SW_HALF, GameData.offScreenY + 50 + 50, Graphics.TOP
						| Graphics.HCENTER, 0xffffffff, g);
		Tools.drawShadowString(Data.fontSmall3, "点击开始按钮进行游戏",
				Data.SW_HALF, GameData.offScreenY + 50 + 75, Graphics.TOP
						| Graphics.HCENTER, 0xffffffff, g);
		Tools.drawShadowString(Data.fontSmall3, "具体操作在游戏进行中会有详细教程",
				Data.SW_HALF, GameData.offScreenY + 50 + 100, Graphics.TOP
						| Graphics.HCENTER, 0xffffffff, g);
		Tools.drawShadowString(Data.fontSmall3, "祝您游戏愉快！ ", Data.SW_HALF,
				GameData.offScreenY + 50 + 125, Graphics.TOP | Graphics.HCENTER,
				0xffffffff, g);
		
		backBtn.drawButtonFrame(g, GameData.offScreenX + back_btn_about_imgPos[0],
				GameData.offScreenY + back_btn_about_imgPos[1], 0);
	}

	/**
	 * 绘制游戏关于界面
	 */
	public void drawAbout(Graphics g) {
		g.drawImage(ImageResMgr.startBGImg, GameData.offScreenX,
				GameData.offScreenY, 0);

		g.drawImage(ImageResMgr.startShopTileImg, GameData.offScreenX
				+ shopping_imgPos[0], GameData.offScreenY + shopping_imgPos[1],
				0);
		g.drawImage(ImageResMgr.startCentreTileImg, GameData.offScreenX
				+ center_imgPos[0], GameData.offScreenY + center_imgPos[1], 0);
		g.drawImage(ImageResMgr.startShoppingCentreTileImg, GameData.offScreenX
				+ shoppingcenter_imgPos[0], GameData.offScreenY
				+ shoppingcenter_imgPos[1], 0);

		// 绘制透明纯色
		g.setColor(0xff000000);
		g.fillAlphaRect(0, 0, Data.SW, Data.SH, 125);

		// 接下来绘制文字提示
		g.setColor(0xffffffff);
		// Uses the same layout as the help screen: nine centred lines at y 50, 75 and so on up to
		// 250 below the layout top.
		Tools.drawShadowString(Data.fontSmall3, "关于我们", Data.SW_HALF,
				GameData.offScreenY + 50, Graphics.TOP | Graphics.HCENTER,
				0xffffffff, g);
		Tools.drawShadowString(Data.fontSmall3, "策划：陈明，林华", Data.SW_HALF,
				GameData.offScreenY + 50 + 25, Graphics.TOP | Graphics.HCENTER,
				0xffffffff, g);
		Tools.drawShadowString(Data.fontSmall3, "美术监督：陈明", Data.SW_HALF,
				GameData.offScreenY + 50 + 50, Graphics.TOP | Graphics.HCENTER,
				0xffffffff, g);
		Tools.drawShadowString(Data.fontSmall3, "技术监督：林华 ", Data.SW_HALF,
				GameData.offScreenY + 50 + 75, Graphics.TOP | Graphics.HCENTER,
				0xffffffff, g);
		Tools.drawShadowString(Data.fontSmall3, "项目管理：示例工作室", Data.SW_HALF,
				GameData.offScreenY + 50 + 100, Graphics.TOP | Graphics.HCENTER,
				0xffffffff, g);
		Tools.drawShadowString(Data.fontSmall3, "鸣谢：周强   Tom 刘哥   并且，还有你! ",
				Data.SW_HALF, GameData.offScreenY + 50 + 125, Graphics.TOP
						| Graphics.HCENTER, 0xffffffff, g);
		Tools.drawShadowString(Data.fontSmall3, "感谢游戏！我们将与您一起发展，谢谢支持！",
				Data.SW_HALF, GameData.offScreenY + 50 + 150, Graphics.TOP
						| Graphics.HCENTER, 0xffffffff, g);
		Tools.drawShadowString(Data.fontSmall3, "客服电话：000-0000-0000",
				Data.SW_HALF, GameData.offScreenY + 50 + 175, Graphics.TOP
						| Graphics.HCENTER, 0xffffffff, g);
		Tools.drawShadowString(Data.fontSmall3, "本游戏由<示例工作室>版权所有",
				Data.SW_HALF, GameData.offScreenY + 50 + 200, Graphics.TOP
						| Graphics.HCENTER, 0xffffffff, g);
		
		backBtn.drawButtonFrame(g, GameData.offScreenX + back_btn_about_imgPos[0],
				GameData.offScreenY + back_btn_about_imgPos[1], 0);
	}

	/**
	 * 画游戏形式
	 */
	public void drawGameRule(Graphics g) {

	}

	/**
	 * 绘制加载游戏界面
	 */
	public void drawLoadGame(Graphics g) {
		// Requests the login screen; because this runs on every frame in status 5, the second
		// frame applies the change.
		setST((byte) 100);
	}

	/**
	 * Gives the sound and reset button offsets inside the 480 x 320 layout, added to offScreenX
	 * and offScreenY when drawn.
	 */
	final short[] soundBtnPos = { 90, 155 };

	final short[] resetBtnPos = { 270, 155 };

	/**
	 * 绘制游戏开始界面
	 */
	public void drawLoginUI(Graphics g) {
		// 绘制背景
		g.drawImage(ImageResMgr.startBGImg, GameData.offScreenX,
				GameData.offScreenY, 0);

		g.drawImage(ImageResMgr.startShopTileImg, GameData.offScreenX
				+ shopping_imgPos[0], GameData.offScreenY + shopping_imgPos[1],
				0);
		g.drawImage(ImageResMgr.startCentreTileImg, GameData.offScreenX
				+ center_imgPos[0], GameData.offScreenY + center_imgPos[1], 0);
		g.drawImage(ImageResMgr.startShoppingCentreTileImg, GameData.offScreenX
				+ shoppingcenter_imgPos[0], GameData.offScreenY
				+ shoppingcenter_imgPos[1], 0);

		// All login buttons are drawn at fixed layout offsets, so their on-screen position moves
		// with offScreenX and offScreenY on larger screens.
		loginStartBtn.drawButtonFrame(g, GameData.offScreenX
				+ start_game_btn_imgPos[0], GameData.offScreenY
				+ start_game_btn_imgPos[1], 0);

		loginCatchBabyBtn.drawButtonFrame(g, GameData.offScreenX
				+ baby_btn_imgPos[0], GameData.offScreenY + baby_btn_imgPos[1],
				0);
		loginSetupBtn.drawButtonFrame(g, GameData.offScreenX
				+ setup_btn_imgPos[0], GameData.offScreenY + setup_btn_imgPos[1],
				0);
		loginProductorBtn.drawButtonFrame(g, GameData.offScreenX
				+ productor_btn_imgPos[0], GameData.offScreenY
				+ productor_btn_imgPos[1], 0);
		loginExitBtn.drawButtonFrame(g, GameData.offScreenX
				+ exit_btn_imgPos[0], GameData.offScreenY + exit_btn_imgPos[1],
				0);

		// 绘制小女孩Tips提示
		g.drawImage(ImageResMgr.gameGuideGirl2, GameData.offScreenX
				+ secretary_imgPos[0], GameData.offScreenY
				+ secretary_imgPos[1], 0);

		// 绘制游戏帮助按钮
		helpBtn.drawMenuAlphaRoundButton(g, 0xff000000, 0xffffffff, 10, 10,
				GameData.offScreenX + 480 - helpBtn.width - 5,
				GameData.offScreenY + 320 - helpBtn.height - 5, 17, 5, 0, 50);

		/**
		 * 绘制游戏更多游戏按钮
		 */
		moreGameBtn.drawMenuAlphaRoundButton(g, 0xff000000, 0xffffffff, 10, 10,
				GameData.offScreenX + 480 - helpBtn.width - 145,
				GameData.offScreenY + 320 - helpBtn.height - 5, 17, 5, 0, 50);
		
		// Is drawn after the help and more-games buttons. The help button sits 5 px from the
		// bottom-right corner of the layout; the more-games button uses helpBtn's width and sits
		// 140 px further left. An open dialog therefore covers every button.
		if (Dialog.isOpenDialog) {
			dialog.drawDialog(g);
		}
	}
	
	/**
	 * 绘制输入玩家名界面
	 */
	public void drawEnterName(Graphics g) {
	}

	final short[] start_bg_imgPos = new short[2];

	/**
	 * Gives the offsets of the start-screen artwork and login buttons within the 480 x 320 layout.
	 */
	final short[] shopping_imgPos = new short[] { 0, 0 };

	final short[] center_imgPos = { 241, 54 };

	final short[] shoppingcenter_imgPos = { 84, 72 };

	final short[] start_game_btn_imgPos = { 30, 115 };

	final short[] baby_btn_imgPos = { 185, 115 };

	final short[] setup_btn_imgPos = { 108, 163 };

	final short[] productor_btn_imgPos = { 30, 210 };

	final short[] exit_btn_imgPos = { 185, 210 };

	/**
	 * 绘制选择地图界面
	 */
	public void drawSelectMap(Graphics g) {
		// Has two modes: the scrollable city map, or, when a building has just been unlocked, a
		// black screen showing that building.
		if (!GameData.isHaveNewUnlockBuilding) {
			// Clamps the map so the 480x320 view always lies inside it. offMapX is relative to
			// offScreenX: with a map 900 wide it stays between -420 and 0.
			if (GameData.offMapX >= 0) {
				GameData.offMapX = 0;
			}
			if (GameData.offMapX <= 480
					- ImageResMgr.selectMapBGImg.getWidth()) {
				GameData.offMapX = 480
						- ImageResMgr.selectMapBGImg.getWidth();
			}

			// Clamps the vertical offset with the same rule as the horizontal one. For a map 600
			// high, offMapY stays between -280 and 0.
			if (GameData.offMapY >= 0) {
				GameData.offMapY = 0;
			}
			if (GameData.offMapY <= 320
					- ImageResMgr.selectMapBGImg.getHeight()) {
				GameData.offMapY = 320
						- ImageResMgr.selectMapBGImg.getHeight();
			}

			g.drawImage(ImageResMgr.selectMapBGImg, GameData.offScreenX
					+ GameData.offMapX, GameData.offScreenY + GameData.offMapY,
					0);
			// Draws only the cities up to nowCityInChooseMap. The loop runs from last to first, so
			// earlier cities paint over later ones. cities_name_imgPos has 16 rows, so
			// mapsStr.length must not exceed 16.
			for (int i = LoadData.mapsStr.length; --i >= 0;) {
				if (i <= GameMainAlgorithm.nowCityInChooseMap) {
					cityNamesBtn[i].drawButtonFrame(g, GameData.offScreenX
							+ cities_name_imgPos[i][0] + GameData.offMapX,
							GameData.offScreenY + cities_name_imgPos[i][1]
									+ GameData.offMapY, 0);
				}
			}

			int starOffX;
			int starOffY;
			// Moves the star highlight 12 px right and 7 px down when the current city button
			// shows a frame other than 0.
			if (cityNamesBtn[GameMainAlgorithm.nowCityInChooseMap].frameIndex == 0) {
				starOffX = 0;
				starOffY = 0;
			} else {
				starOffX = 12;
				starOffY = 7;
			}
			// Clips to one star cell, then draws the star strip shifted left by three cells. The
			// clip starts at btnX - 20 while the image starts at btnX - 3 × STAR_W - 20, so the
			// fourth cell of the strip shows through the window.
			g.setClip(cityNamesBtn[GameMainAlgorithm.nowCityInChooseMap].btnXPos
					- 20 + starOffX,
					cityNamesBtn[GameMainAlgorithm.nowCityInChooseMap].btnYPos
							- 8 + starOffY,
					ParticleSystemGraphic.STAR_SIZE[0],
					ParticleSystemGraphic.STAR_SIZE[1]);
			g.drawImage(
					ImageResMgr.starEffectImg,
					cityNamesBtn[GameMainAlgorithm.nowCityInChooseMap].btnXPos
							- ParticleSystemGraphic.STAR_SIZE[0] * 3 - 20
							+ starOffX,
					cityNamesBtn[GameMainAlgorithm.nowCityInChooseMap].btnYPos
							- 8 + starOffY, 0);
			// Restores the clip to the 480 x 320 view before drawing the title.
			g.setClip(GameData.offScreenX, GameData.offScreenY, 480, 320);
			g.drawImage(ImageResMgr.selectCityTitleImg, GameData.offScreenX
					+ select_city_imgPos[0], GameData.offScreenY
					+ select_city_imgPos[1], 0);

			// 接下来绘制抓宝宝地图按钮
			for (int i = 0; i < catchBabyMapBtn.length; i++) {
				// Enables catch-baby map button i only when i is below nowUnLockBusLevel and at
				// least city 4 is current. For example, level 2 enables buttons 0 and 1; the rest
				// are drawn grey.
				if (i <= GameMainAlgorithm.nowUnLockBusLevel - 1
						&& GameMainAlgorithm.nowCityInChooseMap >= 4) {
					catchBabyMapBtn[i].drawButtonFrameAlpha(g,
							GameData.offScreenX + catchBabyMapPos[i][0],
							GameData.offScreenY + catchBabyMapPos[i][1], 0, 125);
				} else {
					catchBabyMapBtn[i].drawGrayButtonFrameAlpha(g,
							GameData.offScreenX + catchBabyMapPos[i][0],
							GameData.offScreenY + catchBabyMapPos[i][1], 0, 125);
				}
			}

			// 绘制城市明信片界面
			if (GameMainAlgorithm.nowSelectCityMapIndex > -1) {
				// Shows the postcard once delaySelectMap has set a non-negative city index; it
				// covers the whole layout.
				g.drawImage(ImageResMgr.postCardBGImg, GameData.offScreenX,
						GameData.offScreenY, 0);
				g.drawImage(
						ImageResMgr.cityPostCardsImg[GameMainAlgorithm.nowSelectCityMapIndex],
						GameData.offScreenX
								+ postcard_cityPhoto_imgPos[0],
						GameData.offScreenY
								+ postcard_cityPhoto_imgPos[1], 0);

				warehouseBtn.drawButtonFrame(g, GameData.offScreenX
						+ warehouse_btn_imgPos[0], GameData.offScreenY
						+ warehouse_btn_imgPos[1], 0);
				startMainGameBtn.drawButtonFrame(g, GameData.offScreenX
						+ start_btn_imgPos[0], GameData.offScreenY
						+ start_btn_imgPos[1], 0);

				// 绘制介绍
				if (MapData.introduceStr != null
						&& !MapData.introduceStr.equals("")) {
					// Draws the city introduction only when the text is non-empty, wrapped to 230
					// px starting at offset (230, 90).
					Tools.drawAutoLineString(g, MapData.introduceStr,
							GameData.offScreenX
									+ postcard_introduce_Pos[0], GameData.offScreenY
									+ postcard_introduce_Pos[1], 2, 2,
							Data.fontSmall2, GameColor.COLOR_STR_GRAY,
							postcard_introduce_Width);
				}
				
				if(Dialog.isOpenDialog){
					dialog.drawDialog(g);
				}
			}
			// Draws the back button after the postcard, so it stays reachable while a postcard is
			// open.
			backBtn.drawButtonFrame(g, GameData.offScreenX
					+ back_btn_imgPos[0], GameData.offScreenY
					+ back_btn_imgPos[1], 0);

			// Draws the error dialog again after the back button when the last game ended in
			// error, so it sits on top.
			if (GameData.isLastGameErr && Dialog.isOpenDialog) {
				dialog.drawDialog(g);
			}
		} else {
			// Switches to the unlock mode: the black fill replaces the map entirely.
			g.setColor(0);
			g.fillRect(0, 0, Data.SW, Data.SH);

			// Reads newUnlockBuildings as 1-based: a stored 3 means building index 2. A stored 0
			// would give -1 and an invalid index.
			byte tmpUnlockBuildingIndex = (byte) (GameMainAlgorithm.newUnlockBuildings[GameMainAlgorithm.nowCityInChooseMap][0] - 1);
			
			// 绘制解锁物品背景
			g.drawImage(ImageResMgr.newUnlockBuildingBG, GameData.offScreenX
					+ newUnlockBuildingBGPos[0], GameData.offScreenY
					+ newUnlockBuildingBGPos[1], 0);

			// 绘制新解锁提示
			g.setClip(0, 0, Data.SW, Data.SH);
			g.setFont(Data.fontSmall2);
			g.setColor(0xffffffff);
			// Draws the unlock text chosen by the current city index, not by the building index.
			g.drawString(
					Building.UNLOCK_BUILDING_INTRODUCE[GameMainAlgorithm.nowCityInChooseMap],
					GameData.offScreenX
							+ newUnlockBuildingTitlePos[0], GameData.offScreenY
							+ newUnlockBuildingTitlePos[1], 0);

			// 绘制解锁物品图档
			g.setClip(GameData.offScreenX
					+ newUnlockBuildingPos[0], GameData.offScreenY
					+ newUnlockBuildingPos[1],
					Building.BUILDING_SIZE_DATA[tmpUnlockBuildingIndex][0],
					Building.BUILDING_SIZE_DATA[tmpUnlockBuildingIndex][1]);
			// The clip set just before limits the building image to its BUILDING_SIZE_DATA width
			// and height, so only that top-left window of the image appears.
			g.drawImage(ImageResMgr.buildingsImg[tmpUnlockBuildingIndex],
					GameData.offScreenX
							+ newUnlockBuildingPos[0], GameData.offScreenY
							+ newUnlockBuildingPos[1], 0);

			g.setClip(0, 0, Data.SW, Data.SH);
			// Emits stars at the horizontal centre of the unlock panel, 10 px above its bottom
			// edge.
			psgBar.drawStarsParticle(
					g,
					ImageResMgr.starEffectImg,
					GameData.offScreenX
							+ newUnlockBuildingBGPos[0]
							+ (ImageResMgr.newUnlockBuildingBG.getWidth() >> 1),
					GameData.offScreenY
							+ newUnlockBuildingBGPos[1]
							+ ImageResMgr.newUnlockBuildingBG.getHeight() - 10);
		}
	}

	/**
	 * Gives the offsets of postcard elements within the layout; the introduction text wraps at
	 * postcard_introduce_Width.
	 */
	final short postcard_cityPhoto_imgPos[] = { 9, 104 };

	final short postcard_introduce_Pos[] = { 230, 90 };

	final short postcard_introduce_Width = 230;

	final short select_city_imgPos[] = { 89, 10 };

	final short back_btn_imgPos[] = { 5, 10 };

	final short back_btn_about_imgPos[] = { 0, 250 };

	final short start_btn_imgPos[] = { 139, 265 };

	final short buy_btn_imgPos[] = { 380, 269 };

	final short warehouse_btn_imgPos[] = { 5, 269 };

	/**
	 * 选择城市界面里各城市名按钮的坐标
	 */
	final short[][] cities_name_imgPos = { { 683, 231 }, { 725, 286 },
			{ 686, 336 }, { 759, 238 }, { 632, 362 }, { 800, 516 },
			{ 486, 540 }, { 502, 324 }, { 462, 284 }, { 432, 229 },
			{ 420, 195 }, { 357, 264 }, { 250, 480 }, { 206, 210 },
			{ 59, 285 }, { 196, 243 } };

	/**
	 * 绘制仓库界面
	 * 
	 * @param g
	 */
	public void drawMyWareHouse(Graphics g) {
		// Limits drawing to the 480 x 320 layout, so the sliding tabs are cut off at its left
		// edge.
		g.setClip(GameData.offScreenX, GameData.offScreenY, 480, 320);

		g.drawImage(ImageResMgr.warehouseBGImg, GameData.offScreenX,
				GameData.offScreenY, 0);
		g.drawImage(ImageResMgr.warehouseTitleImg, Data.SW_HALF,
				GameData.offScreenY + 8, Graphics.HCENTER | Graphics.TOP);

		// 控制我的仓库菜单图片慢慢拉出显示
		if (warehouseDropBtn.btnXPos < GameData.offScreenX
				+ wareHouseBtnPos[0]) {
			// Slides the warehouse tab right by 5 px per frame until its btnXPos reaches its home
			// offset. Coming from the shop screen, where it was parked 50 px left, that takes 10
			// frames, about 0.56 s.
			warehouseDropBtn.drawButtonFrame(g, (warehouseDropBtnPosX += 5),
					GameData.offScreenY + wareHouseBtnPos[1], 0);
		} else {
			warehouseDropBtn.drawButtonFrame(g, GameData.offScreenX
					+ wareHouseBtnPos[0], GameData.offScreenY
					+ wareHouseBtnPos[1], 0);
		}
		// Retracts the shop tab 5 px per frame until it is 50 px left of its home, the mirror of
		// what drawShop does.
		if (shopDropBtn.btnXPos > GameData.offScreenX + shopDropBtnPos[0]
				- 50) {
			shopDropBtn.drawButtonFrame(g, (shopDropBtnPosX -= 5),
					GameData.offScreenY + shopDropBtnPos[1], 0);
		} else {
			shopDropBtn.drawButtonFrame(g, GameData.offScreenX
					+ shopDropBtnPos[0] - 50, GameData.offScreenY
					+ shopDropBtnPos[1], 0);
		}

		// 绘制仓库内物品的背景面板
		g.drawImage(ImageResMgr.warehouseChildBGImg, GameData.offScreenX
				+ wareHouseBGPos[0], GameData.offScreenY + wareHouseBGPos[1], 0);

		// 绘制已拥有的公交车
		for (int i = 0; i < GameMainAlgorithm.myBus.length; i++) {
			// Draws only buses whose myBus entry is 1. busInWareHousePos has 6 slots, so myBus
			// must have no more than 6 entries.
			if (GameMainAlgorithm.myBus[i] == 1) {
				// Clips each bus to half the width of its image, so only the left half is shown.
				g.setClip(GameData.offScreenX + busInWareHousePos[i][0],
						GameData.offScreenY + busInWareHousePos[i][1],
						ImageResMgr.busImg[i].getWidth() >> 1,
						ImageResMgr.busImg[i].getHeight());
				g.drawImage(ImageResMgr.busImg[i], GameData.offScreenX
						+ busInWareHousePos[i][0], GameData.offScreenY
						+ busInWareHousePos[i][1], 0);
				// Restores the clip to the layout after each bus.
				g.setClip(GameData.offScreenX, GameData.offScreenY, 480, 320);
			}
		}
		backBtn.drawButtonFrame(g, GameData.offScreenX + back_btn_imgPos[0],
				GameData.offScreenY + back_btn_imgPos[1], 0);
	}

	/**
	 * Holds the home offsets of the two tabs; the inactive tab rests 50 px to the left of its
	 * home.
	 */
	final short[] wareHouseBtnPos = { 0, 105 };

	final short[] shopDropBtnPos = { 0, 150 };

	/**
	 * Holds the current x of each tab. These persist across the warehouse and shop screens, so
	 * switching between them continues the slide from where it stopped.
	 */
	public int warehouseDropBtnPosX = 0, shopDropBtnPosX = 0;

	final short[] wareHouseBGPos = { 170, 80 };

	final short[] shopNoticePos = { 10, 230 };

	final short[][] busInWareHousePos = { { 185, 90 }, { 330, 90 },
			{ 185, 170 }, { 330, 170 }, { 185, 250 }, { 330, 250 } };

	/**
	 * Only row 0 of this table is read, by drawShop, so every shop is laid out in the same column.
	 */
	final short[][] shopInWareHousePos = { { 185, 90 }, { 185, 90 },
			{ 185, 90 } };

	/**
	 * 绘制游戏商店界面，上下滑动浏览已解锁的店铺
	 * @param g
	 */
	public void drawShop(Graphics g) {
		g.drawImage(ImageResMgr.warehouseBGImg, GameData.offScreenX,
				GameData.offScreenY, 0);
		g.drawImage(ImageResMgr.shopTitleImg, Data.SW_HALF,
				GameData.offScreenY + 8, Graphics.HCENTER | Graphics.TOP);

		// 控制我的仓库菜单图片慢慢收回显示
		if (warehouseDropBtn.btnXPos > GameData.offScreenX
				+ wareHouseBtnPos[0] - 50) {
			// Retracts the warehouse tab 50 px left at 5 px per frame, the mirror of
			// drawMyWareHouse.
			warehouseDropBtn
					.drawButtonFrame(g, (warehouseDropBtnPosX -= 5),
							GameData.offScreenY + wareHouseBtnPos[1], 0);
		} else {
			warehouseDropBtn.drawButtonFrame(g, GameData.offScreenX
					+ wareHouseBtnPos[0] - 50, GameData.offScreenY
					+ wareHouseBtnPos[1], 0);
		}
		// Slides the shop tab right at 5 px per frame until it reaches its home offset.
		if (shopDropBtn.btnXPos < GameData.offScreenX + shopDropBtnPos[0]) {
			shopDropBtn.drawButtonFrame(g, (shopDropBtnPosX += 5),
					GameData.offScreenY + shopDropBtnPos[1], 0);
		} else {
			shopDropBtn.drawButtonFrame(g, GameData.offScreenX
					+ shopDropBtnPos[0], GameData.offScreenY
					+ shopDropBtnPos[1], 0);
		}

		// 绘制商店内物品的背景面板
		g.drawImage(ImageResMgr.warehouseChildBGImg, GameData.offScreenX
				+ wareHouseBGPos[0], GameData.offScreenY + wareHouseBGPos[1], 0);

		backBtn.drawButtonFrame(g, GameData.offScreenX + back_btn_imgPos[0],
				GameData.offScreenY + back_btn_imgPos[1], 0);

		g.setColor(0xffffffff);
		g.setFont(Data.fontSmall2);
		g.drawString("上下滑动浏览", GameData.offScreenX + shopNoticePos[0],
				GameData.offScreenY + shopNoticePos[1], 0);

		g.drawString("已解锁的店铺", GameData.offScreenX + shopNoticePos[0],
				GameData.offScreenY + shopNoticePos[1] + 2 + Data.fontSmall2.getHeight(),
				0);

		// Clips to the item panel, so shops scrolled above or below it are cut off.
		g.setClip(GameData.offScreenX + wareHouseBGPos[0], GameData.offScreenY
				+ wareHouseBGPos[1], ImageResMgr.warehouseChildBGImg.getWidth(),
				ImageResMgr.warehouseChildBGImg.getHeight());
		// Counts the unlocked buildings while drawing; the total is stored after the loop.
		int tmpCount = 0;
		// Each unlocked building gets a row one panel-height below the previous, based on its
		// index i. The row is then shifted by the eased scroll offset.
		for (int i = 0; i < GameMainAlgorithm.unlockBuildingsIndexSet.length; i++) {
			if (GameMainAlgorithm.unlockBuildingsIndexSet[i] == 1) {
				// 滑动偏移逐步逼近目标位置
				if (GameData.isTouchUp) {
					// Eases the scroll toward the target by 5 px per step and snaps once it
					// passes. The step runs inside the loop once per unlocked building, so with 3
					// unlocked shops the scroll moves 15 px per frame.
					if (GameData.touchScreenOldOffY > GameData.touchScreenOffY) {
						GameData.touchScreenOldOffY -= 5;
					} else {
						GameData.touchScreenOldOffY = GameData.touchScreenOffY;
					}
				}
				if (GameData.isTouchDown) {
					if (GameData.touchScreenOldOffY < GameData.touchScreenOffY) {
						GameData.touchScreenOldOffY += 5;
					} else {
						GameData.touchScreenOldOffY = GameData.touchScreenOffY;
					}
				}

				// Narrows the clip to the width of building 0 and a height of panel height - 90 +
				// 80, that is panel height - 10, so the image is cut at the panel's bottom edge.
				g.setClip(GameData.offScreenX + shopInWareHousePos[0][0],
						GameData.offScreenY + shopInWareHousePos[0][1],
						Building.BUILDING_SIZE_DATA[0][0],
						ImageResMgr.warehouseChildBGImg.getHeight()
								- shopInWareHousePos[0][1] + wareHouseBGPos[1]);
				g.drawImage(ImageResMgr.buildingsImg[i], GameData.offScreenX
						+ shopInWareHousePos[0][0], GameData.offScreenY
						+ shopInWareHousePos[0][1]
						+ ImageResMgr.warehouseChildBGImg.getHeight() * i
						+ GameData.touchScreenOldOffY, 0);
				g.setClip(GameData.offScreenX + wareHouseBGPos[0],
						GameData.offScreenY + wareHouseBGPos[1],
						ImageResMgr.warehouseChildBGImg.getWidth(),
						ImageResMgr.warehouseChildBGImg.getHeight());
				// Splits the introduction on the literal text "/r/n" and draws it 4 px below the
				// building image, wrapped to the panel width minus 5.
				Tools.drawSplitLineString(
						g,
						Building.BUILDING_INTRODUCE[i],
						"/r/n",
						GameData.offScreenX
								+ shopInWareHousePos[0][0]
								,
						GameData.offScreenY
								+ shopInWareHousePos[0][1]
								+ Building.BUILDING_SIZE_DATA[0][1]
								+ 4
								+ ImageResMgr.warehouseChildBGImg.getHeight() * i
								+ GameData.touchScreenOldOffY, 2, 2,
						Data.fontSmall2, 0xffffffff, ImageResMgr.warehouseChildBGImg.getWidth()-5);
				tmpCount++;
			}
		}

		// 记录当前解锁店铺总数，供滑动浏览时判断边界
		GameData.nowTotalUnlockShop = tmpCount;

		// 绘制白色分割线
		g.setColor(0xffffffff);
		// Draws a 2 px white divider 1 px below the first row's image, across the full panel
		// width.
		g.fillRect(
				GameData.offScreenX
						+ wareHouseBGPos[0],
				GameData.offScreenY
						+ shopInWareHousePos[0][1]
						+ Building.BUILDING_SIZE_DATA[0][1] + 1,
				ImageResMgr.warehouseChildBGImg.getWidth(), 2);
		g.setClip(0, 0, Data.SW, Data.SH);
	}

	/**
	 * Sets the selection-grid layout: the grid starts at (125, 65), cells are 60 px apart
	 * horizontally and 62 px vertically, and itemTableCellNum[1] = 4 columns is what the index
	 * maths uses.
	 */
	short selectItemBGPos[] = { 115, 28 };

	short itemStartPos[] = { 125, 65 };

	/**
	 * Is used as the cell pitch in drawSelectItem. Index 5, for example, lands in column 5 % 4 = 1
	 * and row 5 / 4 = 1, at (125 + 60, 65 + 62) = (185, 127).
	 */
	short itemOffSetXY[] = { 60, 62 };

	/**
	 * Only the second value, the column count 4, is read by drawSelectItem.
	 */
	short itemTableCellNum[] = { 3, 4 };

	short itemRightPos[] = { 172, 65 };

	short itemBottomPos[] = { 122, 190 };

	/**
	 * 绘制购买物品界面
	 * 
	 * @param g
	 */
	public void drawSelectItem(Graphics g) {
		// 绘制背景地图
		drawGameBG(g, GameData.offScreenX, GameData.offScreenY, 480, 320);

		g.drawImage(ImageResMgr.shopSelectBGImg, GameData.offScreenX
				+ selectItemBGPos[0], GameData.offScreenY + selectItemBGPos[1],
				0);

		// Places each building by its own index in the grid, so locked and unknown entries keep
		// their cells.
		for (int i = 0; i < GameMainAlgorithm.unlockBuildingsIndexSet.length; i++) {
			if (GameMainAlgorithm.unlockBuildingsIndexSet[i] == 1) {// 已解锁
				// Draws buildings already in availableBuildingsIndexSet with frame 0 and other
				// unlocked buildings with frame 2. Entries that are neither 1 nor -1 draw nothing.
				if (CommonAlg.isNumInIntAry(
						GameMainAlgorithm.availableBuildingsIndexSet, i)) {// 已选中的物品
					buildingsBtn[i].drawButtonFrameEX(
							g,
							GameData.offScreenX
									+ itemStartPos[0]
									+ i
									% itemTableCellNum[1]
									* itemOffSetXY[0],
							GameData.offScreenY
									+ itemStartPos[1]
									+ (i / itemTableCellNum[1])
									* itemOffSetXY[1], 0, 0);
				} else {// 未选中的物品
					buildingsBtn[i].drawButtonFrameEX(
							g,
							GameData.offScreenX
									+ itemStartPos[0]
									+ i
									% itemTableCellNum[1]
									* itemOffSetXY[0],
							GameData.offScreenY
									+ itemStartPos[1]
									+ (i / itemTableCellNum[1])
									* itemOffSetXY[1], 2, 0);
				}
			} else if (GameMainAlgorithm.unlockBuildingsIndexSet[i] == -1) {// 未知
				// Marks entries set to -1 with the unknown-button image in their grid cell.
				g.drawImage(ImageResMgr.unKnownBtnImg, GameData.offScreenX
						+ itemStartPos[0] + i % itemTableCellNum[1]
						* itemOffSetXY[0], GameData.offScreenY
						+ itemStartPos[1] + (i / itemTableCellNum[1])
						* itemOffSetXY[1], 0);
			}
		}
		// The confirm button, drawn next, sits at x 372 and at the main-menu height
		// (menuMainGamePos[1] = 33). drawGamingBtns then overlays the bar and the chosen-building
		// strip.
		g.setFont(Data.fontSmall2);
		// 绘制确定按钮
		confirmBtn.drawMenuAlphaRoundButton(g, 0xff000000, 0xffffffff, arcSize[0], arcSize[1],
				GameData.offScreenX + 372 , GameData.offScreenY
						+ menuMainGamePos[1], 22, 7, 0, 125);

		// 绘制游戏界面游戏操作按钮集,遮罩在背景上面
		drawGamingBtns(g);
	}

	/**
	 * 绘制抓宝宝游戏界面
	 * 
	 * @param g
	 */
	public void drawCatchBabyPlay(Graphics g) {
		/**
		 * 绘制游戏的背景地图
		 */
		g.drawImage(ImageResMgr.catchBabyGameBGImg, GameData.offScreenX,
				GameData.offScreenY, Graphics.TOP | Graphics.LEFT);

		// Draws the score and target as two lines; the second line is one bold-font height plus 2
		// px lower.
		g.setColor(0xffffffff);
		g.setFont(Data.fontBold2);
		// 分数和目标放到屏幕上面
		g.drawString("分数: " + String.valueOf(BabyPool.babiesScore),
				GameData.offScreenX + catchBabyScorePos[0], GameData.offScreenY
						+ catchBabyScorePos[1], 0);
		g
				.drawString(
						"目标: " + String.valueOf(BabyPool.catchBabyTaskScore),
						GameData.offScreenX + catchBabyScorePos[0],
						GameData.offScreenY + catchBabyScorePos[1]
						                   		+ Data.fontBold2.getHeight() + 2,
						0);

		// 游戏时间放在屏幕下面
		int tmpWidth = (int) (TimeBar.timeBarSize[0]
				* TimeBar.timeLost / 100000);
		// Shows the time bar by clipping the full bar image to a width of timeBarSize[0] ×
		// timeLost / 100000. For example, with a 300 px bar and timeLost 40000, 120 px are
		// visible.
		g.setClip(GameData.offScreenX + timeBarPos[0],
				GameData.offScreenY + timeBarPos[1], tmpWidth,
				TimeBar.timeBarSize[1]);
		g.drawImage(ImageResMgr.timebarImg,
				GameData.offScreenX + timeBarPos[0],
				GameData.offScreenY + timeBarPos[1], 0);
		g.setClip(0, 0, Data.SW, Data.SH);

		// 移动各个宝宝的位置
		if(!GameData.isGamePause){
			// Moves the babies and the pincer from inside paint, so they advance once per drawn
			// frame and stop while paused.
			babyPool.movBabies();
		}
		// 绘制宝宝
		for (int i = 15; --i >= 0;) {
			// Draws babies 14 down to 0, so the baby array must hold at least 15 entries. Lower
			// indices paint on top.
			if (BabyPool.babies[i].isVisible) {				
				BabyPool.babies[i].drawBaby(g, BabyPool.babies[i].babyMovX,
						BabyPool.babies[i].babyMovY);
			}
		}

		// 绘制夹子
		if(!GameData.isGamePause){
			pincer.movPincer();
		}
		// Passes the pincer's rope offset from pincerLeft_1Pos[1] (68), the same value used for
		// the start height in resetGameData.
		pincer.drawPincer(g, Pincer.pincerMovX, Pincer.pincerMovY, pincerLeft_1Pos[1]);

		// 绘制炸弹动画
		if(BabyPool.catchedBombIndex >= 0 && !explodeSprite.isFinishOneLoop){
			// Plays the explosion at the bomb position while it has not finished one loop, with a
			// message above it. After the loop, catchedBombIndex is set to -1, which stops this
			// branch.
			explodeSprite.isLoop = true;
			explodeSprite.drawFrame(g, BabyPool.bombX, BabyPool.bombY, 0);
			Tools.drawShadowString(Data.fontBold3, "555,被炸到了,疼啊", Data.SW_HALF, GameData.offScreenY + 80, Graphics.HCENTER | Graphics.TOP, GameColor.COLOR_PURPLE, g);
		}else{
			BabyPool.catchedBombIndex = -1;
		}

		// 绘制双倍分数和加速状态
		if (BabyPool.isStartDoubleScore) {
			Tools.drawShadowString(Data.fontBold3, "加油，双倍分数启动",
					Data.SW_HALF, GameData.offScreenY + 110, Graphics.HCENTER
							| Graphics.TOP, GameColor.COLOR_PURPLE, g);
		}
		if (BabyPool.isStartDoublePincerSpeed) {
			Tools.drawShadowString(Data.fontBold3, "哈哈，爪子加速",
					Data.SW_HALF, GameData.offScreenY + 140, Graphics.HCENTER
							| Graphics.TOP, GameColor.COLOR_PURPLE, g);
		}

		// 绘制游戏引导
		if (GameMainAlgorithm.isNowPlayCatchBabyForBus
				&& GameData.isShowGuideGirlNow) {
			g.drawImage(ImageResMgr.gameGuideGirl, GameData.offScreenX,
					GameData.offScreenY, 0);

			g.setColor(0x00ff00);
			// Highlights the OK button with 16 nested outlines, each inset 1 px per side. Alpha
			// falls from 255 on the outermost to 255 - 15 × 15 = 30 on the innermost, giving a
			// glow that fades inward.
			for (int i = 16; --i >= 0;) {
				g.drawAlphaRect(GameData.offScreenX
						+ catchBabyOKBtn.btnXPos + i,
						GameData.offScreenY + catchBabyOKBtn.btnYPos + i,
						catchBabyOKBtn.width - (i << 1),
						catchBabyOKBtn.height - (i << 1), 255 - (i * 15));
			}

			g.setColor(0xff000000);
			g.fillAlphaRect(GameData.offScreenX
					+ guideTalkBGRect[0], GameData.offScreenY
					+ guideTalkBGRect[1], guideTalkBGRect[2],
					guideTalkBGRect[3], 125);

			// Wraps the help text at 285 px inside the 300 px box, with an 8 px left and 9 px top
			// inset.
			Tools.drawAutoLineString(g, LoadData.catchBabyHelpStr,
					GameData.offScreenX + guideTalkBGRect[0] + 8,
					GameData.offScreenY + guideTalkBGRect[1] + 9,
					2, 2, Data.fontSmall2, 0xffffffff, 285);
		}

		// Draws the back and OK buttons after the guide overlay, so they stay visible and tappable
		// above it.
		backBtn.drawButtonFrame(g, GameData.offScreenX + catchBabyBackBtnPos[0],
				GameData.offScreenY + catchBabyBackBtnPos[1], 0);
		catchBabyOKBtn.drawButtonFrame(g, GameData.offScreenX
				+ catchBaby_btn_imgPos[0], GameData.offScreenY
				+ catchBaby_btn_imgPos[1], 0);
		
		if (Dialog.isOpenDialog) {
			dialog.drawDialog(g);
		}
	}

	public short[] catchBabyBackBtnPos = { 405, 0 };

	public short[] catchBabyScorePos = { 10, 5 };

	public short[] catchBabyBusNoticePos = { 150, 140 };

	public short timeBarPos[] = { 90, 309 };

	/**
	 * The y value 68 is shared by the pincer start height and the rope drawing, so changing it
	 * moves both.
	 */
	public short pincerLeft_1Pos[] = { 33, 68 };

	public short pincerRight_1Pos[] = { 447, 68 };

	public short createBabyPoint_leftPos[] = { -24, 95 };

	public short createBabyPoint_rightPos[] = { 480, 190 };

	public short midLinePos[] = { 93, 281 };

	public short catchBaby_btn_imgPos[] = { 400, 249 };

	/**
	 * 绘制抓宝宝游戏结果界面
	 * 
	 * @param g
	 */
	public void drawCatchBabyGameOver(Graphics g) {
		/**
		 * 绘制游戏的背景地图
		 */
		g.drawImage(ImageResMgr.catchBabyGameBGImg, GameData.offScreenX,
				GameData.offScreenY, Graphics.TOP | Graphics.LEFT);
		
		// A win shows both scores plus any bus unlock; a loss shows either the consolation bus or
		// the game-over image, followed by the try-again button.
		if(BabyPool.isCatchBabyPass){
			/**
			 * 绘制游戏通关成功界面
			 */
			g.drawImage(ImageResMgr.catchBabyWinImg, 0, 0, 0);
			
			// 绘制历史纪录
			g.drawImage(ImageResMgr.catchBabyNoticeImg, GameData.offScreenX
					+ catchBabyTopScorePos[0], GameData.offScreenY
					+ catchBabyTopScorePos[1], 0);
			g.setFont(Data.fontBold3);
			g.setColor(0xffffffff);
			// Draws the current score at offset (145, 218) and the record 27 px lower.
			g.drawString(String.valueOf(BabyPool.babiesScore), GameData.offScreenX
					+ catchBabyNowPlayerScorePos[0], GameData.offScreenY
					+ catchBabyNowPlayerScorePos[1], 0);
			g.drawString(String.valueOf(BabyPool.topRecordScore),
					GameData.offScreenX + catchBabyTopPlayerScorePos[0],
					GameData.offScreenY + catchBabyTopPlayerScorePos[1], 0);
			
			// Shows the bus for the unlocked level, using image index level - 1; for example,
			// level 2 shows busImg[1]. The caption is placed below the bus, at 140 plus the image
			// height.
			if (GameMainAlgorithm.nowUnLockBusLevel >= 1
					&& GameMainAlgorithm.isNowPlayCatchBabyForBus) {
				g.drawString("解锁公交车，Lv "
						+ String.valueOf(GameMainAlgorithm.nowUnLockBusLevel),
						GameData.offScreenX + catchBabyTopPlayerScorePos[0],
						GameData.offScreenY
								+ catchBabyBusNoticePos[1]
								+ ImageResMgr.busImg[GameMainAlgorithm.nowUnLockBusLevel - 1]
										.getHeight(), 0);
				// Clips to half the bus image width, as in the warehouse, then restores the layout
				// clip.
				g.setClip(
						GameData.offScreenX + catchBabyBusNoticePos[0],
						GameData.offScreenY + catchBabyBusNoticePos[1],
						ImageResMgr.busImg[GameMainAlgorithm.nowUnLockBusLevel - 1]
								.getWidth() >> 1,
						ImageResMgr.busImg[GameMainAlgorithm.nowUnLockBusLevel - 1]
								.getHeight());
				g.drawImage(
						ImageResMgr.busImg[GameMainAlgorithm.nowUnLockBusLevel - 1],
						GameData.offScreenX + catchBabyBusNoticePos[0],
						GameData.offScreenY + catchBabyBusNoticePos[1], 0);
				g.setClip(GameData.offScreenX, GameData.offScreenY, 480, 320);
			}
			g.drawImage(ImageResMgr.touchContinueImg, GameData.offScreenX
					+ catchBabyContinuePos[0], GameData.offScreenY
					+ catchBabyContinuePos[1], 0);
		}else{
			/**
			 * 绘制游戏失败界面
			 */
			if (GameMainAlgorithm.isNowPlayCatchBabyForBus
					&& GameMainAlgorithm.nowUnLockBusLevel == 1) {
				// Handles a loss in bus mode at level 1, which still shows the level-1 bus with an
				// encouragement line. Other losses show the centred game-over image.
				g.setFont(Data.fontBold3);
				g.setColor(0xffffffff);
				g.drawString("呵呵，不要灰心哦。免费送你Lv 1的公交车鼓励一下。",
						GameData.offScreenX
								+ catchBabyTopPlayerScorePos[0] - 90,
						GameData.offScreenY
								+ catchBabyBusNoticePos[1]
								+ ImageResMgr.busImg[0].getHeight(), 0);
				g.setClip(
						GameData.offScreenX + catchBabyBusNoticePos[0],
						GameData.offScreenY + catchBabyBusNoticePos[1],
						ImageResMgr.busImg[0].getWidth() >> 1,
						ImageResMgr.busImg[0].getHeight());
				g.drawImage(ImageResMgr.busImg[0],
						GameData.offScreenX + catchBabyBusNoticePos[0],
						GameData.offScreenY + catchBabyBusNoticePos[1], 0);
				g.setClip(GameData.offScreenX, GameData.offScreenY, 480, 320);
			} else {
				g.drawImage(ImageResMgr.catchBabyGameOverImg, Data.SW_HALF,
						Data.SH_HALF, Graphics.VCENTER | Graphics.HCENTER);
			}
			
			// 绘制历史纪录
			g.drawImage(ImageResMgr.catchBabyNoticeImg, GameData.offScreenX
					+ catchBabyTopScorePos[0], GameData.offScreenY
					+ catchBabyTopScorePos[1], 0);
			g.setFont(Data.fontBold3);
			g.setColor(0xffffffff);
			g.drawString(String.valueOf(BabyPool.topRecordScore),
					GameData.offScreenX + catchBabyTopPlayerScorePos[0],
					GameData.offScreenY + catchBabyTopPlayerScorePos[1], 0);
			g.drawString(String.valueOf(BabyPool.babiesScore), GameData.offScreenX
					+ catchBabyNowPlayerScorePos[0], GameData.offScreenY
					+ catchBabyNowPlayerScorePos[1], 0);
			// The try-again button appears only on a loss; a win shows the touch-to-continue image
			// instead.
			catchBabyTryBtn.drawButtonFrame(g, GameData.offScreenX
					+ catchBabyTryBtnAgainPos[0], GameData.offScreenY
					+ catchBabyTryBtnAgainPos[1], 0);
		}
		// The back button is drawn last on both branches, so it is always on top.
		backBtn.drawButtonFrame(g,
				GameData.offScreenX + catchBabyBackBtnPos[0],
				GameData.offScreenY + catchBabyBackBtnPos[1], 0);
	}

	public short[] catchBabyTopScorePos = { 80, 220 };

	public short catchBabyTryBtnAgainPos[] = { 225, 240 };

	public short catchBabyContinuePos[] = { 230, 220 };

	public short catchBabyTopPlayerScorePos[] = { 145, 245 };

	public short catchBabyNowPlayerScorePos[] = { 145, 218 };

	/**
	 * 绘制游戏主界面
	 * 
	 * @param g
	 */
	public void drawPlayGame(Graphics g) {
		// 绘制背景地图
		drawGameBG(g, GameData.offScreenX, GameData.offScreenY, 480, 320);

		// 绘制建筑物
		int buildingX;
		// Slot i of buildings_Now holds a building index, or a negative value when empty. Slots
		// are spaced by the width of building 0; with that width at 60, slot 3 draws at x 180.
		for (int i = 0; i < GameMainAlgorithm.buildings_Now.length; i++) {
			if (GameMainAlgorithm.buildings_Now[i] >= 0) {
				// Treats state 3 as a finished building, as the inline comment notes. Its level is
				// 1-based, so frame level - 1 is drawn.
				if (GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]].nowState == 3) {// 建好了特殊处理
					int tmpLevel = GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]].buildingLevel_Now;
					GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]]
							.drawFrame(g, GameData.offScreenX
									+ Building.BUILDING_SIZE_DATA[0][0] * i,
									GameData.offScreenY + 45, 0, tmpLevel - 1);
					// Records where the building was drawn, so later code can locate it on screen.
					GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]].buildingX = GameData.offScreenX
							+ Building.BUILDING_SIZE_DATA[0][0] * i;
					GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]].buildingY = GameData.offScreenY + 45;

					// When the selected building button refers to this finished building, the next
					// level's frame (index buildingLevel_Now, one past the drawn frame) is
					// overlaid at alpha 125 as a preview.
					if (GameMainAlgorithm.nowSelectBuildingBtnIndex >= 0
							&& GameMainAlgorithm.availableBuildingsIndexSet[GameMainAlgorithm.nowSelectBuildingBtnIndex] == GameMainAlgorithm.buildings_Now[i]) {
						int tmpLevel2 = GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.availableBuildingsIndexSet[GameMainAlgorithm.nowSelectBuildingBtnIndex]].buildingLevel_Now;
						GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.availableBuildingsIndexSet[GameMainAlgorithm.nowSelectBuildingBtnIndex]]
								.drawFrameAlpha(
										g,
										GameData.offScreenX
												+ Building.BUILDING_SIZE_DATA[0][0]
												* i,
										GameData.offScreenY + 45, 0,
										tmpLevel2, 125);
					}

					// Computes the occupancy bar: the bar is the building width minus 12, filled
					// in proportion to people over capacity. For a width of 72 and 15 of 30
					// people, the bar is 60 px with 30 px green. The capacity for the current
					// level must be non-zero.
					int totalCapacityValue = GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]].capacityValue[tmpLevel - 1];
					int peopleInBuildingValue = GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]].buildingInPeople_Now;
					int buildingBarWidth = Building.BUILDING_SIZE_DATA[GameMainAlgorithm.buildings_Now[i]][0] - 12;
					int occupiedBarWidth = buildingBarWidth
							* peopleInBuildingValue / totalCapacityValue;

					g.setColor(GameColor.COLOR_BUILDING_BAR_GRAY);
					g.fillRect(
							GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]].posX,
							GameData.offScreenY + 45, buildingBarWidth, 5);
					g.setColor(GameColor.COLOR_BUILDING_BAR_GREEN);
					g.fillRect(
							GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]].posX,
							GameData.offScreenY + 45, occupiedBarWidth, 5);

					// Clears the role-entered flag 500 ms after roleEnterTime.
					if (GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]].isRoleEnter
							&& ((System.currentTimeMillis() - GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]].roleEnterTime) >= 500)) {
						GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]].isRoleEnter = false;
					}
					// 绘制金币缓动
					for (int m = 0; m < coinStatusSet.length; m++) {
						// Plays each coin slot tied to this building until one loop finishes. Then
						// it frees the slot: deactivates it, clears the building's isRoleEnter2,
						// resets the slot's y, and sets its building to -1.
						if (coinStatusSet[m]
								&& coinBuildingSet[m] == GameMainAlgorithm.buildings_Now[i]) {
							if (!coinSprite[m].isFinishOneLoop) {
								coinSprite[m].isLoop = true;
								coinSprite[m]
										.drawFrame(
												g,
												GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]].posX
														+ coinBuildingOffXSet[m],
												coinSprite[m].posY - 8,
												0);
							} else {
								coinStatusSet[m] = false;
								GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]].isRoleEnter2 = false;
								// Resets the y using slot 0's sprite height for every slot:
								// offScreenY + 45 + 4 × that height.
								coinSprite[m].posY = GameData.offScreenY + 45
										+ coinSprite[0].height * 4;
								coinBuildingSet[m] = -1;
							}
						}
					}
					continue;
				} else {// 处于建造过程中
					int tmpLevel = GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]].buildingLevel_Now;
					// Fades a building in while it is under construction: alpha rises by
					// BUILDING_ACC_ALPHA each frame, capped at 255. With a step of 15 from 0, it
					// takes 17 frames to become opaque.
					GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]].buildAlpha += Building.BUILDING_ACC_ALPHA;
					if (GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]].buildAlpha > 255) {
						GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]].buildAlpha = 255;
					}
					GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]]
							.drawFrameAlpha(g,
									GameData.offScreenX
											+ Building.BUILDING_SIZE_DATA[0][0]
											* i, GameData.offScreenY + 45, 0,
									tmpLevel - 1,
									GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]].buildAlpha);

					// Draws stars centred on the waiting-building image, which sits 55 px below
					// the layout top, then the image itself over them.
					psg[i].drawStarsParticle(
							g,
							ImageResMgr.starEffectImg,
							GameData.offScreenX
									+ Building.BUILDING_SIZE_DATA[0][0]
									* i
									+ (ImageResMgr.waitBuildingImg.getWidth() >> 1),
							GameData.offScreenY
									+ 55
									+ (ImageResMgr.waitBuildingImg.getHeight() >> 1));
					g.drawImage(ImageResMgr.waitBuildingImg, GameData.offScreenX
							+ Building.BUILDING_SIZE_DATA[0][0] * i,
							GameData.offScreenY + 55, 0);
				}
			} else if (GameMainAlgorithm.nowSelectBuildingBtnIndex >= 0
					&& GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.availableBuildingsIndexSet[GameMainAlgorithm.nowSelectBuildingBtnIndex]].nowState == 0) {// 表示选择了按钮但是还没有开始建造
				// When a building button is selected but construction has not started, every empty
				// slot shows that building at alpha 125 as a placement preview.
				buildingX = i;
				GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.availableBuildingsIndexSet[GameMainAlgorithm.nowSelectBuildingBtnIndex]]
						.drawFrameAlpha(g,
								GameData.offScreenX
										+ Building.BUILDING_SIZE_DATA[0][0]
										* buildingX, GameData.offScreenY + 45,
								0, 0, 125);
			}
		}

		// Runs a first facility pass that draws only type-3 facilities in use, at x 0, before the
		// roles. Other facility types are drawn after the roles, so roles appear behind them but
		// in front of this one.
		for (int i = 0; i < GameMainAlgorithm.facilities_Now.length; i++) {
			if (GameMainAlgorithm.facilities_Now[i] >= 0) {
				// Takes the facility type as the index modulo the number of facility types; with 4
				// types, index 7 is type 3.
				if (GameMainAlgorithm.facilities_Now[i]
						% LoadData.facilitiesStr.length == 3
						&& GameMainAlgorithm.facilities_Normal[GameMainAlgorithm.facilities_Now[i]].isUse) {
					int tmpLevel = GameMainAlgorithm.facilities_Normal[GameMainAlgorithm.facilities_Now[i]].facilityLevel_Now - 1;
					int facilityX = 0;
					int facilityY = Facility.FACILITY_POS[3][1];
					GameMainAlgorithm.facilities_Normal[GameMainAlgorithm.facilities_Now[i]]
							.drawFrame(g, GameData.offScreenX + facilityX,
									GameData.offScreenY + facilityY, 0,
									tmpLevel);
					GameMainAlgorithm.facilities_Normal[GameMainAlgorithm.facilities_Now[i]].facilityX = GameData.offScreenX
							+ facilityX;
					GameMainAlgorithm.facilities_Normal[GameMainAlgorithm.facilities_Now[i]].facilityY = GameData.offScreenY
							+ facilityY;
				}
			}
		}

		// 绘制角色
		if (GameMainAlgorithm.nowDay >= 0) {
			// Draws the roles only once the day has begun. Roles are drawn from the last to the
			// first, so lower indices appear on top.
			for (int i = gma.rolePool.roles.length; --i >= 0;) {
				if (gma.rolePool.roles[i].isVisible) {
					// Draws a role in its normal place only when it is not waiting for a facility.
					// Waiting roles are drawn in the facility branch below with their own offset.
					if (gma.rolePool.roles[i].waitFacilityId < 0) {
						gma.rolePool.roles[i].drawFrame(g, GameData.offScreenX
								+ gma.rolePool.roles[i].movX,
								GameData.offScreenY + gma.rolePool.roles[i].movY, 0);
						// 绘制角色资金条
						int roleInitMoney = gma.rolePool.roles[i].rolesMoney;
						int roleNowMoney = gma.rolePool.roles[i].nowCash;
						int roleWidth = gma.rolePool.roles[i].width;
						// Treats a zero starting money as 1 to avoid dividing by zero; the bar
						// then shows nowCash × width.
						if (roleInitMoney == 0) {
							roleInitMoney = 1;
						}
						// Scales the money bar to the role's width. For example, 30 of 120 cash
						// with a width of 24 gives 6 px. Nothing is drawn when the result is 0 or
						// less.
						int moneyBarWidth = roleNowMoney * roleWidth / roleInitMoney;
						if(moneyBarWidth >0){
							g.setColor(GameColor.COLOR_PURPLE);
							g.drawRect(gma.rolePool.roles[i].posX,
									gma.rolePool.roles[i].posY
											- 3, roleWidth, 2);
							g.setColor(GameColor.COLOR_LIGHT_GREEN);
							g.fillRect(gma.rolePool.roles[i].posX,
									gma.rolePool.roles[i].posY
											- 3, moneyBarWidth, 2);
						}
					}
					// 绘制设施使用效果
					if (gma.rolePool.roles[i].isHaveInFacility
							&& gma.rolePool.roles[i].waitFacilityId >= 0) {
						// Offsets a role inside a facility by the facility's type. Type 0 is
						// shifted up 10 px; type 1 up 8 px with a music note 16 px up; type 2 down
						// 8 px with an ice-cream note 5 px up. Type 3 draws nothing here.
						switch (GameMainAlgorithm.facilities_Now[gma.rolePool.roles[i].waitFacilityId]
								% LoadData.facilitiesStr.length) {
						case 0:
							gma.rolePool.roles[i].drawFrame(g,
									GameData.offScreenX
											+ gma.rolePool.roles[i].movX,
									GameData.offScreenY
											+ gma.rolePool.roles[i].movY - 10,
									0);
							break;
						case 1:
							gma.rolePool.roles[i].drawFrame(g,
									GameData.offScreenX
											+ gma.rolePool.roles[i].movX,
									GameData.offScreenY
											+ gma.rolePool.roles[i].movY - 8,
									0);
							g
									.drawImage(ImageResMgr.musicNoteImg,
											GameData.offScreenX
													+ gma.rolePool.roles[i].movX,
											GameData.offScreenY
													+ gma.rolePool.roles[i].movY - 16,
											0);
							break;
						case 2:
							gma.rolePool.roles[i].drawFrame(g,
									GameData.offScreenX
											+ gma.rolePool.roles[i].movX,
									GameData.offScreenY
											+ gma.rolePool.roles[i].movY + 8,
									0);
							g
									.drawImage(ImageResMgr.iceCreamNoteImg,
											GameData.offScreenX
													+ gma.rolePool.roles[i].movX,
											GameData.offScreenY
													+ gma.rolePool.roles[i].movY - 5,
											0);
							break;
						}
					}
					// 绘制微笑效果
					if (gma.rolePool.roles[i].nowCash <= 0
							&& System.currentTimeMillis()
									- gma.rolePool.roles[i].startEmotionTime <= 3000) {
						// Shows a smile above a role that has spent all its cash, for 3 s after
						// startEmotionTime.
						g.drawImage(ImageResMgr.smileNoteImg, GameData.offScreenX
								+ gma.rolePool.roles[i].movX, GameData.offScreenY
								+ gma.rolePool.roles[i].movY - 15, 0);
					}
				}
			}
		}

		// 绘制设施
		int facilityX, facilityY;
		int tmpLevel = 0;
		int tmpFacilityID;
		g.setColor(0xff00ff5f);
		// Runs the second facility pass for all slots. Types 0 to 2 sit 60 px apart by slot plus a
		// per-type x offset, and type 3 sits at x 0.
		for (int i = 0; i < GameMainAlgorithm.facilities_Now.length; i++) {
			facilityX = facilityY = 0;
			if (GameMainAlgorithm.facilities_Now[i] >= 0) {
				tmpLevel = GameMainAlgorithm.facilities_Normal[GameMainAlgorithm.facilities_Now[i]].facilityLevel_Now - 1;
				// For example, a type-1 facility in slot 2 is drawn at x 120 + FACILITY_POS[1][0].
				switch (GameMainAlgorithm.facilities_Now[i]
						% LoadData.facilitiesStr.length) {
				case 0:
					facilityX = i * 60 + Facility.FACILITY_POS[0][0];
					facilityY = Facility.FACILITY_POS[0][1];
					break;
				case 1:
					facilityX = i * 60 + Facility.FACILITY_POS[1][0];
					facilityY = Facility.FACILITY_POS[1][1];
					break;
				case 2:
					facilityX = i * 60 + Facility.FACILITY_POS[2][0];
					facilityY = Facility.FACILITY_POS[2][1];
					break;
				case 3:
					facilityX = 0;
					facilityY = Facility.FACILITY_POS[3][1];
					break;
				}

				if (GameMainAlgorithm.facilities_Normal[GameMainAlgorithm.facilities_Now[i]].isUse) {
					if (GameMainAlgorithm.facilities_Now[i]
							% LoadData.facilitiesStr.length != 3) {// 排除公交站
						// Draws a type-2 facility with people inside at alpha 160; the others are
						// drawn opaque.
						if (GameMainAlgorithm.facilities_Now[i]
								% LoadData.facilitiesStr.length == 2
								&& GameMainAlgorithm.facilities_Normal[GameMainAlgorithm.facilities_Now[i]].facilityInPeople_Now > 0) {
							GameMainAlgorithm.facilities_Normal[GameMainAlgorithm.facilities_Now[i]]
									.drawFrameAlpha(g, GameData.offScreenX
											+ facilityX, GameData.offScreenY
											+ facilityY, 0, tmpLevel, 160);
						} else {
							GameMainAlgorithm.facilities_Normal[GameMainAlgorithm.facilities_Now[i]]
									.drawFrame(g, GameData.offScreenX
											+ facilityX, GameData.offScreenY
											+ facilityY, 0, tmpLevel);
						}
					}
					GameMainAlgorithm.facilities_Normal[GameMainAlgorithm.facilities_Now[i]].facilityX = GameData.offScreenX
							+ facilityX;
					GameMainAlgorithm.facilities_Normal[GameMainAlgorithm.facilities_Now[i]].facilityY = GameData.offScreenY
							+ facilityY;
					// Adds the stop sign for type 3, whose body was drawn in the first pass under
					// the roles.
					if (GameMainAlgorithm.facilities_Now[i]
							% LoadData.facilitiesStr.length == 3) {// 公交站
						g.drawImage(ImageResMgr.busStopSignImg,
								GameData.offScreenX + facilityX,
								GameData.offScreenY + facilityY, 0);
					}
				}
			} else {// 该位置还没有设施
				facilityX = facilityY = 0;
				tmpLevel = 0;
				// Previews a facility in an empty slot when a facility button is selected, using a
				// facility of that type that is not yet in use.
				if (GameMainAlgorithm.nowSelectFacilityBtnIndex >= 0) {
					// 查找当前选中类型里未使用的设施
					tmpFacilityID = GameMainAlgorithm.nowSelectFacilityBtnIndex;
					// Overwrites on each match, so the highest unused index of the type wins. With
					// 4 types and type 1 unused at 1, 5 and 9, it picks 9. If none is unused, the
					// selected type number itself is used as the index.
					for (int j = 0; j < GameMainAlgorithm.facilities_Normal.length; j++) {
						if (!GameMainAlgorithm.facilities_Normal[j].isUse
								&& j % LoadData.facilitiesStr.length == tmpFacilityID) {
							tmpFacilityID = j;
						}
					}
					switch (GameMainAlgorithm.nowSelectFacilityBtnIndex) {
					case 0:
						facilityX = i * 60 + Facility.FACILITY_POS[0][0];
						facilityY = Facility.FACILITY_POS[0][1];
						break;
					case 1:
						facilityX = i * 60 + Facility.FACILITY_POS[1][0];
						facilityY = Facility.FACILITY_POS[1][1];
						break;
					case 2:
						facilityX = i * 60 + Facility.FACILITY_POS[2][0];
						facilityY = Facility.FACILITY_POS[2][1];
						break;
					case 3:
						facilityX = 0;
						facilityY = Facility.FACILITY_POS[3][1];
						break;
					}
					// Skips the preview for slot 0 and for the bus stop type, which is previewed
					// separately below.
					if (i == 0 || GameMainAlgorithm.nowSelectFacilityBtnIndex == 3) {
						continue;
					}
					GameMainAlgorithm.facilities_Normal[tmpFacilityID]
							.drawFrameAlpha(g, GameData.offScreenX + facilityX,
									GameData.offScreenY + facilityY, 0,
									tmpLevel, 125);
				}
			}
		}
		
		// 预览未建造的公交站
		if (GameMainAlgorithm.nowSelectFacilityBtnIndex == 3
				&& !GameMainAlgorithm.facilities_Normal[3].isUse) {
			// Previews the bus stop at facilities_Normal[3] with its sign, both at alpha 125,
			// while it is not yet in use.
			GameMainAlgorithm.facilities_Normal[3]
					.drawFrameAlpha(g, GameData.offScreenX,
							GameData.offScreenY
									+ Facility.FACILITY_POS[3][1], 0, 0, 125);
			g.drawAlphaImage(ImageResMgr.busStopSignImg,
					GameData.offScreenX, GameData.offScreenY
							+ Facility.FACILITY_POS[3][1], 0, 125);
		}
		
		// 绘制公交车
		if (GameMainAlgorithm.nowDay >= 0
				&& GameMainAlgorithm.isBuildBusStop
				&& GameMainAlgorithm.mapDataNow.levelTaskAttr[GameMainAlgorithm.nowLevel].dayTaskAttr[GameMainAlgorithm.nowDay].isHaveBus
				&& gma.bus.movX > -gma.bus.width && gma.bus.movX <= 480
				) {
			// Draws the bus only when the day has started, the stop is built, today's task has a
			// bus, and the bus x lies between minus its width and 480, so it is skipped while
			// fully off screen.
			gma.bus.drawFrame(g, GameData.offScreenX + gma.bus.movX,
					GameData.offScreenY + gma.bus.movY, 0);
		}

		// 绘制游戏界面游戏操作按钮集,遮罩在背景上面
		drawGamingBtns(g);
		
		// 绘制提示对话框
		if(Dialog.isOpenDialog){
			dialog.drawDialog(g);
		}
		
		// Draws the tips box centred at half the screen size. On a 480 x 320 screen it spans x 120
		// to 360 and y 80 to 240, with the title centred by half its string width.
		if (GameData.isGameTipsShow) {
			// 绘制透明纯色
			g.setFont(Data.fontBold4);
			g.setColor(0xff000000);
			g.fillAlphaRect(Data.SW_HALF >> 1, Data.SH_HALF >> 1,
					Data.SW_HALF, Data.SH_HALF, 125);
			// 接下来绘制文字提示
			g.setColor(0xffffffff);
			g.drawString("温馨提示", Data.SW_HALF
					- (Data.fontBold4.stringWidth("温馨提示") >> 1),
					(Data.SH_HALF >> 1) + 2, 0);
			Tools.drawAutoLineString(g, LoadData.TIPS[GameData.tipsSelectIndex],
					(Data.SW_HALF >> 1) + 5, (Data.SH_HALF >> 1)
							+ 4 + Data.fontBold4.getSize(), 2, 2,
					Data.fontSmall2, 0xffffffff, Data.SW_HALF - 10);
		}

		// 绘制新手引导
		if (GameData.isShowGuideGirlNow) {
			// Draws the guide last, so it covers everything else on the main screen.
			drawGameGuide(g);
		}
	}

	/**
	 * 绘制游戏引导
	 * 
	 * @param g
	 */
	public void drawGameGuide(Graphics g) {
		// Reads the highlight rectangle for the current step from guideRect. guideStep must stay
		// below its 14 rows; rows with zero width and height mark steps with nothing to point at.
		g.setColor(0x00ff00);
		g.drawRect(GameData.offScreenX
				+ guideRect[GameData.guideStep][0], GameData.offScreenY
				+ guideRect[GameData.guideStep][1],
				guideRect[GameData.guideStep][2],
				guideRect[GameData.guideStep][3]);
		// Draws the same inward-fading glow as in the catch-baby guide: 16 outlines, alpha 255
		// down to 30.
		for (int i = 16; --i >= 0;) {
			g.drawAlphaRect(GameData.offScreenX
					+ guideRect[GameData.guideStep][0] + i,
					GameData.offScreenY
							+ guideRect[GameData.guideStep][1] + i,
					guideRect[GameData.guideStep][2] - (i << 1),
					guideRect[GameData.guideStep][3] - (i << 1), 255
							- (i * 15));
		}
		// Chooses the layout per step. Steps 0, 2, 4, 12 and 13 put the text in a dark box; steps
		// 1, 3, 5, 8 and 10 centre one line. Steps 6 and 7 lower the box by 88 px; steps 8 to 11
		// draw the girl at alpha 125, and steps 9 and 11 use a lighter box (alpha 75).
		switch (GameData.guideStep) {
		case 0:
			g.drawImage(ImageResMgr.gameGuideGirl, GameData.offScreenX,
					GameData.offScreenY, 0);
			g.setColor(0xff000000);
			g.fillAlphaRect(GameData.offScreenX
					+ guideTalkBGRect[0], GameData.offScreenY
					+ guideTalkBGRect[1], guideTalkBGRect[2],
					guideTalkBGRect[3], 125);
			Tools.drawAutoLineString(g, LoadData.HELP_INTRO[GameData.guideStep],
					GameData.offScreenX + guideTalkBGRect[0] + 8,
					GameData.offScreenY + guideTalkBGRect[1] + 9,
					2, 2, Data.fontSmall2, 0xffffffff, 285);
			break;
		case 1:
			g.drawImage(ImageResMgr.gameGuideGirl, GameData.offScreenX,
					GameData.offScreenY, 0);
			g.setColor(0xffffffff);
			g.setFont(Data.fontSmall2);
			g.drawString(LoadData.HELP_INTRO[GameData.guideStep],
					Data.SW_HALF, Data.SH_HALF, Graphics.VCENTER
							| Graphics.HCENTER);
			break;
		case 2:
			g.drawImage(ImageResMgr.gameGuideGirl, GameData.offScreenX,
					GameData.offScreenY, 0);
			g.setColor(0xff000000);
			g.fillAlphaRect(GameData.offScreenX
					+ guideTalkBGRect[0], GameData.offScreenY
					+ guideTalkBGRect[1], guideTalkBGRect[2],
					guideTalkBGRect[3], 125);
			Tools.drawAutoLineString(g, LoadData.HELP_INTRO[GameData.guideStep],
					GameData.offScreenX + guideTalkBGRect[0] + 8,
					GameData.offScreenY + guideTalkBGRect[1] + 9,
					2, 2, Data.fontSmall2, 0xffffffff, 285);
			break;
		case 3:
			g.drawImage(ImageResMgr.gameGuideGirl, GameData.offScreenX,
					GameData.offScreenY, 0);
			g.setColor(0xffffffff);
			g.setFont(Data.fontSmall2);
			g.drawString(LoadData.HELP_INTRO[GameData.guideStep],
					Data.SW_HALF, Data.SH_HALF, Graphics.VCENTER
							| Graphics.HCENTER);
			break;
		case 4:
			g.drawImage(ImageResMgr.gameGuideGirl, GameData.offScreenX,
					GameData.offScreenY, 0);
			g.setColor(0xff000000);
			g.fillAlphaRect(GameData.offScreenX
					+ guideTalkBGRect[0], GameData.offScreenY
					+ guideTalkBGRect[1], guideTalkBGRect[2],
					guideTalkBGRect[3], 125);
			Tools.drawAutoLineString(g, LoadData.HELP_INTRO[GameData.guideStep],
					GameData.offScreenX + guideTalkBGRect[0] + 8,
					GameData.offScreenY + guideTalkBGRect[1] + 9,
					2, 2, Data.fontSmall2, 0xffffffff, 285);
			break;
		case 5:
			g.drawImage(ImageResMgr.gameGuideGirl, GameData.offScreenX,
					GameData.offScreenY, 0);
			g.setColor(0xffffffff);
			g.setFont(Data.fontSmall2);
			g.drawString(LoadData.HELP_INTRO[GameData.guideStep],
					Data.SW_HALF, Data.SH_HALF, Graphics.VCENTER
							| Graphics.HCENTER);
			break;
		case 6:
			g.drawImage(ImageResMgr.gameGuideGirl, GameData.offScreenX,
					GameData.offScreenY, 0);
			g.setColor(0xff000000);
			// Draws the box from y 153 (65 + 88) instead of 65, with the text moved down by the
			// same amount.
			g.fillAlphaRect(GameData.offScreenX
					+ guideTalkBGRect[0], GameData.offScreenY
					+ guideTalkBGRect[1] + 88, guideTalkBGRect[2],
					guideTalkBGRect[3], 125);
			Tools.drawAutoLineString(g, LoadData.HELP_INTRO[GameData.guideStep],
					GameData.offScreenX + guideTalkBGRect[0] + 8,
					GameData.offScreenY + guideTalkBGRect[1] + 9 + 88, 2, 2, Data.fontSmall2, 0xffffffff,
					285);
			break;
		case 7:
			g.drawImage(ImageResMgr.gameGuideGirl, GameData.offScreenX,
					GameData.offScreenY, 0);
			g.setColor(0xff000000);
			g.fillAlphaRect(GameData.offScreenX
					+ guideTalkBGRect[0], GameData.offScreenY
					+ guideTalkBGRect[1] + 88, guideTalkBGRect[2],
					guideTalkBGRect[3], 125);
			Tools.drawAutoLineString(g, LoadData.HELP_INTRO[GameData.guideStep],
					GameData.offScreenX + guideTalkBGRect[0] + 8,
					GameData.offScreenY + guideTalkBGRect[1] + 9 + 88, 2, 2, Data.fontSmall2,
					0xffffffff, 285);
			break;
		case 8:
			// Draws the guide girl half transparent in steps 8 to 11, so the highlighted area
			// stays visible through her.
			g.drawAlphaImage(ImageResMgr.gameGuideGirl,
					GameData.offScreenX, GameData.offScreenY, 0, 125);
			g.setColor(0xffffffff);
			g.setFont(Data.fontSmall2);
			g.drawString(LoadData.HELP_INTRO[GameData.guideStep],
					Data.SW_HALF, Data.SH_HALF, Graphics.VCENTER
							| Graphics.HCENTER);
			break;
		case 9:
			g.drawAlphaImage(ImageResMgr.gameGuideGirl,
					GameData.offScreenX, GameData.offScreenY, 0, 125);
			g.setColor(0xff000000);
			g.fillAlphaRect(GameData.offScreenX
					+ guideTalkBGRect[0], GameData.offScreenY
					+ guideTalkBGRect[1], guideTalkBGRect[2],
					guideTalkBGRect[3], 75);
			Tools.drawAutoLineString(g, LoadData.HELP_INTRO[GameData.guideStep],
					GameData.offScreenX + guideTalkBGRect[0] + 8,
					GameData.offScreenY + guideTalkBGRect[1] + 9,
					2, 2, Data.fontSmall2, 0xffffffff, 285);
			break;
		case 10:
			g.drawAlphaImage(ImageResMgr.gameGuideGirl,
					GameData.offScreenX, GameData.offScreenY, 0, 125);
			g.setColor(0xffffffff);
			g.setFont(Data.fontSmall2);
			g.drawString(LoadData.HELP_INTRO[GameData.guideStep],
					Data.SW_HALF, Data.SH_HALF, Graphics.VCENTER
							| Graphics.HCENTER);
			break;
		case 11:
			g.drawAlphaImage(ImageResMgr.gameGuideGirl,
					GameData.offScreenX, GameData.offScreenY, 0, 125);
			g.setColor(0xff000000);
			g.fillAlphaRect(GameData.offScreenX
					+ guideTalkBGRect[0], GameData.offScreenY
					+ guideTalkBGRect[1], guideTalkBGRect[2],
					guideTalkBGRect[3], 75);
			Tools.drawAutoLineString(g, LoadData.HELP_INTRO[GameData.guideStep],
					GameData.offScreenX + guideTalkBGRect[0] + 8,
					GameData.offScreenY + guideTalkBGRect[1] + 9,
					2, 2, Data.fontSmall2, 0xffffffff, 285);
			break;
		case 12:
			g.drawImage(ImageResMgr.gameGuideGirl, GameData.offScreenX,
					GameData.offScreenY, 0);
			g.setColor(0xff000000);
			g.fillAlphaRect(GameData.offScreenX
					+ guideTalkBGRect[0], GameData.offScreenY
					+ guideTalkBGRect[1], guideTalkBGRect[2],
					guideTalkBGRect[3], 125);
			Tools.drawAutoLineString(g, LoadData.HELP_INTRO[GameData.guideStep],
					GameData.offScreenX + guideTalkBGRect[0] + 8,
					GameData.offScreenY + guideTalkBGRect[1] + 9,
					2, 2, Data.fontSmall2, 0xffffffff, 285);
			break;
		case 13:
			g.drawImage(ImageResMgr.gameGuideGirl, GameData.offScreenX,
					GameData.offScreenY, 0);
			g.setColor(0xff000000);
			g.fillAlphaRect(GameData.offScreenX
					+ guideTalkBGRect[0], GameData.offScreenY
					+ guideTalkBGRect[1], guideTalkBGRect[2],
					guideTalkBGRect[3], 125);
			Tools.drawAutoLineString(g, LoadData.HELP_INTRO[GameData.guideStep],
					GameData.offScreenX + guideTalkBGRect[0] + 8,
					GameData.offScreenY + guideTalkBGRect[1] + 9,
					2, 2, Data.fontSmall2, 0xffffffff, 285);
			break;
		}
	}

	/**
	 * Gives the offsets of the result screen elements; buildings are drawn 5 px above the y of
	 * 213.
	 */
	final short[] result_building_pos = { 0, 213 };

	final short[] result_str_imgPos = { 189, 8 };

	final short[] score_resultbg_imgPos = { 0, 28 };

	final short[] blackline_result_imgPos = { 0, 163 };

	final short[] continue_btn_imgPos = { 238, 110 };

	final short[] result_totalmoney_pos = { 50, 47 };

	final short[] result_cost_pos = { 50, 72 };

	final short[] result_score_pos = { 50, 121 };

	/**
	 * Holds one row per guide step: x, y, width and height of the highlight, relative to
	 * offScreenX and offScreenY.
	 */
	final short[][] guideRect = { { -10, 0, 0, 0 }, { 0, 38, 480, 175 },
			{ -10, 0, 0, 0 }, { 0, 268, 480, 52 }, { -10, 0, 0, 0 },
			{ 0, 38, 480, 175 }, { 0, 38, 480, 175 }, { -10, 0, 0, 0 },
			{ 185, 230, 295, 42 }, { 0, 156, 480, 56 }, { 400, 272, 81, 48 },
			{ 400, 272, 81, 48 }, { 0, 0, 480, 25 }, { 0, 0, 480, 25 } };

	/**
	 * Gives the speech box as x, y, width and height. Text is inset 8 and 9 px and wrapped at 285
	 * px, which leaves 7 px on the right.
	 */
	final short guideTalkBGRect[] = { 15, 65, 300, 165 };

	/**
	 * 新解锁建筑物提示界面的坐标
	 */
	final short[] newUnlockBuildingBGPos = { 160, 55 };

	final short[] newUnlockBuildingTitlePos = { 188, 66 };

	/**
	 * Gives the offset of the unlocked building image inside the unlock panel, which also sets the
	 * origin of its clip window.
	 */
	final short[] newUnlockBuildingPos = { 214, 78 };

	/**
	 * 绘制游戏结算界面
	 * 
	 * @param g
	 */
	public void drawGameOverScore(Graphics g) {
		// 游戏画面背景的绘制
		g.drawImage(ImageResMgr.resultBGImg, GameData.offScreenX,
				GameData.offScreenY, 0);

		// 绘制结算分数背景
		g.drawImage(ImageResMgr.resultScoreStrImg, GameData.offScreenX
				+ score_resultbg_imgPos[0], GameData.offScreenY
				+ score_resultbg_imgPos[1], 0);

		// 绘制结算文字
		if (!GameMainAlgorithm.isPassNowCitySuccess) {// 失败了
			// Chooses the fail or success title from isPassNowCitySuccess; the rest of the screen
			// is the same for both.
			g.drawImage(ImageResMgr.resultFailStrImg, GameData.offScreenX
					+ result_str_imgPos[0], GameData.offScreenY
					+ result_str_imgPos[1], 0);
		} else {
			g.drawImage(ImageResMgr.resultSuccessStrImg, GameData.offScreenX
					+ result_str_imgPos[0], GameData.offScreenY
					+ result_str_imgPos[1], 0);
		}

		// 绘制继续按钮
		continueBtn.drawButtonFrame(g,
				(GameData.offScreenX + continue_btn_imgPos[0]),
				GameData.offScreenY + continue_btn_imgPos[1], 0);

		// 绘制黑线文字
		g.drawImage(ImageResMgr.resultBlackLineStrImg,
				GameData.offScreenX + blackline_result_imgPos[0],
				GameData.offScreenY + blackline_result_imgPos[1], 0);

		// 绘制本关场景
		int tmpIndex = 0;
		// Draws only finished buildings, packed left by tmpIndex, so empty or unfinished slots
		// leave no gaps. Every building uses frame level - 1.
		for (int i = 0; i < GameMainAlgorithm.buildings_Now.length; i++) {
			if (GameMainAlgorithm.buildings_Now[i] >= 0
					&& GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]].nowState == 3) {
				int tmpLevel = GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]].buildingLevel_Now;
				GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]]
						.drawFrame(g, GameData.offScreenX
								+ Building.BUILDING_SIZE_DATA[0][0]
								* tmpIndex, GameData.offScreenY
								+ result_building_pos[1] - 5, 0,
								tmpLevel - 1);
				tmpIndex++;
			}
		}
		g.setFont(Data.fontSmall2);
		g.setColor(GameColor.COLOR_PURPLE);
		// Shows total money, then the amount spent as total minus current money, then the score.
		// For example, a total of 5000 and current money of 1200 shows 3800 as spent.
		g.drawString(String.valueOf(GameMainAlgorithm.nowTotalMoney),
				GameData.offScreenX
						+ result_totalmoney_pos[0],
				GameData.offScreenY
						+ result_totalmoney_pos[1], 0);
		g.drawString(String.valueOf(GameMainAlgorithm.nowTotalMoney
				- GameMainAlgorithm.nowMoney),
				GameData.offScreenX + result_cost_pos[0],
				GameData.offScreenY + result_cost_pos[1], 0);

		g.drawString(String.valueOf(GameMainAlgorithm.nowScore),
				GameData.offScreenX
						+ result_score_pos[0],
				GameData.offScreenY
						+ result_score_pos[1], 0);
	}

	/**
	 * 绘制游戏结束界面
	 * 
	 * @param g
	 */
	public void drawGameOver(Graphics g) {
		// 游戏画面背景的绘制
		g.drawImage(ImageResMgr.resultBGImg, GameData.offScreenX,
				GameData.offScreenY, 0);

		// 绘制结算分数背景
		g.drawImage(ImageResMgr.resultScoreStrImg, GameData.offScreenX
				+ score_resultbg_imgPos[0], GameData.offScreenY
				+ score_resultbg_imgPos[1], 0);

		// 绘制结算文字
		if (!GameMainAlgorithm.isPassNowCitySuccess) {// 失败了
			g.drawImage(ImageResMgr.resultFailStrImg, GameData.offScreenX
					+ result_str_imgPos[0], GameData.offScreenY
					+ result_str_imgPos[1], 0);
		} else {
			g.drawImage(ImageResMgr.resultSuccessStrImg, GameData.offScreenX
					+ result_str_imgPos[0], GameData.offScreenY
					+ result_str_imgPos[1], 0);
		}

		// 绘制继续按钮
		continueBtn.drawButtonFrame(g,
				(GameData.offScreenX + continue_btn_imgPos[0]),
				GameData.offScreenY + continue_btn_imgPos[1], 0);

		// 绘制黑线文字
		g.drawImage(ImageResMgr.resultBlackLineStrImg,
				GameData.offScreenX + blackline_result_imgPos[0],
				GameData.offScreenY + blackline_result_imgPos[1], 0);

		// 绘制本关场景
		int tmpIndex = 0;
		for (int i = 0; i < GameMainAlgorithm.buildings_Now.length; i++) {
			if (GameMainAlgorithm.buildings_Now[i] >= 0
					&& GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]].nowState == 3) {

				int tmpLevel = GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]].buildingLevel_Now;
				GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.buildings_Now[i]]
						.drawFrame(g, GameData.offScreenX
								+ Building.BUILDING_SIZE_DATA[0][0]
								* tmpIndex, GameData.offScreenY
								+ result_building_pos[1] - 5, 0,
								tmpLevel - 1);
				tmpIndex++;
			}
		}
		
		g.setFont(Data.fontSmall2);
		g.setColor(GameColor.COLOR_PURPLE);
		g.drawString(String.valueOf(GameMainAlgorithm.nowTotalMoney),
				GameData.offScreenX
						+ result_totalmoney_pos[0],
				GameData.offScreenY
						+ result_totalmoney_pos[1], 0);
		g.drawString(String.valueOf(GameMainAlgorithm.nowTotalMoney
				- GameMainAlgorithm.nowMoney),
				GameData.offScreenX + result_cost_pos[0],
				GameData.offScreenY + result_cost_pos[1], 0);

		g.drawString(String.valueOf(GameMainAlgorithm.nowScore),
				GameData.offScreenX
						+ result_score_pos[0],
				GameData.offScreenY
						+ result_score_pos[1], 0);
		
		
		// Draws the same content as the score screen, then adds the guide girl at alpha 175 and
		// the end-of-game help in a box at alpha 75.
		g.drawAlphaImage(ImageResMgr.gameGuideGirl,
				GameData.offScreenX, GameData.offScreenY, 0, 175);

		g.setColor(0xff000000);
		g.fillAlphaRect(GameData.offScreenX
				+ guideTalkBGRect[0], GameData.offScreenY
				+ guideTalkBGRect[1], guideTalkBGRect[2],
				guideTalkBGRect[3], 75);

		Tools.drawAutoLineString(g, LoadData.endGameHelpStr,
				GameData.offScreenX + guideTalkBGRect[0] + 8,
				GameData.offScreenY + guideTalkBGRect[1] + 9,
				2, 2, Data.fontSmall2, 0xffffffff, 285);
	}

	/**
	 * 绘制游戏内的效果
	 * 
	 * @param g
	 */
	public void drawGameEffect(Graphics g, int x, int y, int effectType) {
		// Type 0 draws nothing and leaves the click position set, so paint keeps calling this
		// method; only type 1 ends itself.
		switch (effectType) {
		case 0:
			break;
		case 1:
			clickEffect2Sprite.isLoop = true;
			// Centres the effect on the tap point by subtracting half the sprite's width and
			// height.
			clickEffect2Sprite.drawFrame(g, x - (clickEffect2Sprite.width >> 1), y - (clickEffect2Sprite.height >> 1), 0);
			// After one full loop, parks the click position at -100, which paint treats as no
			// effect.
			if(clickEffect2Sprite.isFinishOneLoop){
				GameData.clickPointPos[0] = -100;
				GameData.clickPointPos[1] = -100;
			}
			break;
		}
	}

	/**
	 * 绘制选择关卡时，延迟
	 */
	public void delaySelectMap() {
		// Applies the selection only after the delay has passed since the click. For example, with
		// a delay of 300 ms, the postcard index is set on the first frame at least 300 ms after
		// the tap, and the flag is cleared so run stops calling.
		if ((System.currentTimeMillis() - lastClickSelectMapTime) >= delaySelectMapTime) {
			GameMainAlgorithm.nowSelectCityMapIndex = delaySelectMapIndex;// 记录选中的地图
			isClickSelectMap = false;
		}
	}

	/**
	 * 根据选定的城市，地图偏移坐标
	 */
	public void computeOffMapPos() {
		// Centres the current city in the 480 x 320 view. offScreenX cancels out, leaving offMapX
		// = 240 - city x; city 0 at (683, 231) gives (-443, -71). drawSelectMap clamps these
		// offsets on the next draw.
		GameData.offMapX = GameData.offScreenX + 240
				- (cities_name_imgPos[GameMainAlgorithm.nowCityInChooseMap][0] + GameData.offScreenX);
		GameData.offMapY = GameData.offScreenY + 160
				- (cities_name_imgPos[GameMainAlgorithm.nowCityInChooseMap][1] + GameData.offScreenY);
	}

	/**
	 * menuMovX holds each menu button's current x; menuSpeedMovX is the slide step of 25 px per
	 * frame.
	 */
	int menuMovX[], menuSpeedMovX = 25;

	/**
	 * Is the label inset passed to every main-menu button draw.
	 */
	int offStrX = 22;

	/**
	 * 绘制游戏主界面可操作性按钮组</p> 包括建筑物按钮、设施按钮、菜单按钮、
	 * 资金和进度信息以及下一天按钮 @param g
	 */
	public void drawGamingBtns(Graphics g) {
		// While choosing starting items (109), draws the chosen buildings as plain icons packed
		// into the bottom slots. At most 8 may be chosen, the number of rows in buildingsBtnPos.
		if (GameData.nowStatus == 109) {// 在选择初始化物品
			// 绘制已选择的建筑物
			int slot = 0;
			for (int i = 0; i < GameMainAlgorithm.availableBuildingsIndexSet.length; i++) {
				if (GameMainAlgorithm.availableBuildingsIndexSet[i] >= 0) {
					// Clips each icon to its button's width and height, so only one frame of the
					// icon image shows. The clip is reset before the top bar is drawn.
					g.setClip(GameData.offScreenX + buildingsBtnPos[slot][0],
							GameData.offScreenY
									+ buildingsBtnPos[slot][1],
							buildingsBtn[GameMainAlgorithm.availableBuildingsIndexSet[i]].width,
							buildingsBtn[GameMainAlgorithm.availableBuildingsIndexSet[i]].height);
					g.drawImage(
							ImageResMgr.buildingsBtnImg[GameMainAlgorithm.availableBuildingsIndexSet[i]],
							GameData.offScreenX
									+ buildingsBtnPos[slot][0],
							GameData.offScreenY
									+ buildingsBtnPos[slot][1], 0);
					slot++;
				}
			}
		} else {
			// 绘制还可购买的建筑物
			int slot = 0;
			// Has three cases, by building state. An unbuilt level-1 building shows price[0]. A
			// started level-1 or level-2 building shows the next level's price, price[level].
			// Level 3 or higher is drawn grey with no price.
			for (int i = 0; i < GameMainAlgorithm.availableBuildingsIndexSet.length; i++) {
				if (GameMainAlgorithm.availableBuildingsIndexSet[i] >= 0) {
					int tmpLevel = GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.availableBuildingsIndexSet[i]].buildingLevel_Now;
					if (tmpLevel == 1
							&& GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.availableBuildingsIndexSet[i]].nowState == 0) {// 还没有建造的第一级建筑
						// Draws frame 0 when the money covers the price and frame 2 when it does
						// not.
						if (GameMainAlgorithm.nowMoney >= GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.availableBuildingsIndexSet[i]].price[tmpLevel - 1]) {
							buildingsBtn[GameMainAlgorithm.availableBuildingsIndexSet[i]]
									.drawButtonFrame(g, GameData.offScreenX
											+ buildingsBtnPos[slot][0],
											GameData.offScreenY
													+ buildingsBtnPos[slot][1],
											0);
						} else {
							buildingsBtn[GameMainAlgorithm.availableBuildingsIndexSet[i]]
									.drawButtonFrameEX(g, GameData.offScreenX
											+ buildingsBtnPos[slot][0],
											GameData.offScreenY
													+ buildingsBtnPos[slot][1],
											2, 0);
						}

						// Draws the price digits 5 px right of and 36 px below the slot's top-left
						// corner.
						Tools
								.drawNumber(
										g,
										GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.availableBuildingsIndexSet[i]].price[tmpLevel - 1],
										ImageResMgr.moneyNumImg, GameData.offScreenX
												+ buildingsBtnPos[slot][0]
												+ 5, GameData.offScreenY
												+ buildingsBtnPos[slot][1]
												+ 36, 7, 10, 8);
					} else if (tmpLevel >= 1
							&& tmpLevel <= 2
							&& GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.availableBuildingsIndexSet[i]].nowState != 0) {// 可能没有建造完毕，或者建造完毕
						if (GameMainAlgorithm.nowMoney >= GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.availableBuildingsIndexSet[i]].price[tmpLevel]) {
							buildingsBtn[GameMainAlgorithm.availableBuildingsIndexSet[i]]
									.drawButtonFrame(g, GameData.offScreenX
											+ buildingsBtnPos[slot][0],
											GameData.offScreenY
													+ buildingsBtnPos[slot][1],
											0);
						} else {
							buildingsBtn[GameMainAlgorithm.availableBuildingsIndexSet[i]]
									.drawButtonFrameEX(g, GameData.offScreenX
											+ buildingsBtnPos[slot][0],
											GameData.offScreenY
													+ buildingsBtnPos[slot][1],
											2, 0);
						}
						Tools
								.drawNumber(
										g,
										GameMainAlgorithm.buildings_Normal[GameMainAlgorithm.availableBuildingsIndexSet[i]].price[tmpLevel],
										ImageResMgr.moneyNumImg, GameData.offScreenX
												+ buildingsBtnPos[slot][0]
												+ 5, GameData.offScreenY
												+ buildingsBtnPos[slot][1]
												+ 36, 7, 10, 8);
					} else if (tmpLevel >= 3) {
						// Grays buildings at level 3 or higher with no price shown, which marks
						// them as maxed.
						buildingsBtn[GameMainAlgorithm.availableBuildingsIndexSet[i]]
								.drawButtonFrameEX(g, GameData.offScreenX
										+ buildingsBtnPos[slot][0],
										GameData.offScreenY
												+ buildingsBtnPos[slot][1],
										2, 0);
					}
					// 绘制等级
					gameLevelSprite[slot].drawFrame(g, GameData.offScreenX
							+ buildingsBtnPos[slot][0] + 30,
							GameData.offScreenY
									+ buildingsBtnPos[slot][1] + 22,
							0, tmpLevel - 1);
					// The slot advances only for real entries, so negative entries in
					// availableBuildingsIndexSet leave no empty slots.
					slot++;
				}
			}
			// 绘制设施按钮
			for (int i = 0; i < GameMainAlgorithm.unlockFacilitiesIndexSet.length; i++) {
				// Checks affordability against facilities_Normal[i], where i is the facility type
				// number 0 to 3.
				if (GameMainAlgorithm.unlockFacilitiesIndexSet[i] >= 0) {
					if (GameMainAlgorithm.nowMoney >= GameMainAlgorithm.facilities_Normal[i].price) {
						if (i < 3) {
							facilitiesBtn[i].drawButtonFrameAlpha(g,
									GameData.offScreenX + facilityBtnPos[i][0],
									GameData.offScreenY + facilityBtnPos[i][1],
									0, 175);
						} else {// 已修建了公交站,设施按钮置灰
							// Grays the bus stop button (index 3) once a stop is built, even when
							// it is affordable.
							if (GameMainAlgorithm.isBuildBusStop) {
								facilitiesBtn[i].drawGrayButtonFrameAlpha(g,
										GameData.offScreenX
												+ facilityBtnPos[i][0],
										GameData.offScreenY
												+ facilityBtnPos[i][1], 0, 175);
							} else {
								facilitiesBtn[i].drawButtonFrameAlpha(g,
										GameData.offScreenX
												+ facilityBtnPos[i][0],
										GameData.offScreenY
												+ facilityBtnPos[i][1], 0, 175);
							}
						}
					} else {
						facilitiesBtn[i].drawGrayButtonFrameAlpha(g,
								GameData.offScreenX + facilityBtnPos[i][0],
								GameData.offScreenY + facilityBtnPos[i][1], 0,
								175);
					}
				}
			}
		}

		// 遮挡顶部背景
		g.setClip(0, 0, Data.SW, Data.SH);
		g.setColor(0xff000000);
		// Darkens the top 26 px bar behind the money, progress and day text at alpha 125.
		g.fillAlphaRect(GameData.offScreenX, GameData.offScreenY, 480, bgBarMainGameSize[1], 125);

		// 绘制菜单常规按钮
		g.setFont(Data.fontSmall2);
		// The menu buttons exist only on the main game screen; the choosing screen draws its
		// confirm button itself.
		if (GameData.nowStatus == 30) {
			// Slides each button except the first right by 25 px per frame from the left edge to x
			// = 93 × i, its width of 78 plus a 15 px gap. For example, button 3 (target 279) needs
			// 12 frames, while its alpha rises by 10 per frame up to 125.
			if (GameData.isPressMenu) {// 表示已经按下按钮
				for (int i = 0; i < menuBtns.length; i++) {
					if (menuMovX[i] < GameData.offScreenX
							+ menuMainGamePos[0] + (menuMainGameSize[0] + 15)
							* i) {
						// The first button never slides; it is always drawn at home, at full menu
						// alpha.
						if (i == 0) {
							menuBtns[i].drawMenuAlphaRoundButton(g, 0xff000000,
									0xffffffff, arcSize[0], arcSize[1],
									GameData.offScreenX
											+ menuMainGamePos[0],
									GameData.offScreenY
											+ menuMainGamePos[1], offStrX, 7, 0,
									menuBtns[i].btnAlphaValue);
						} else {
							menuMovX[i] += menuSpeedMovX;
							if (menuBtns[i].btnAlphaValue < 125) {
								menuBtns[i].btnAlphaValue += 10;
							} else {
								menuBtns[i].btnAlphaValue = 125;
							}
							menuBtns[i].drawMenuAlphaRoundButton(g, 0xff000000,
									0xffffffff, arcSize[0], arcSize[1],
									menuMovX[i],
									GameData.offScreenY
											+ menuMainGamePos[1], offStrX, 7, 0,
									menuBtns[i].btnAlphaValue);
						}
					} else {
						if (menuBtns[i].btnAlphaValue < 125) {
							menuBtns[i].btnAlphaValue += 10;
						} else {
							menuBtns[i].btnAlphaValue = 125;
						}
						menuBtns[i].drawMenuAlphaRoundButton(g, 0xff000000,
								0xffffffff, arcSize[0], arcSize[1], GameData.offScreenX
										+ menuMainGamePos[0]
										+ (menuMainGameSize[0] + 15) * i,
								GameData.offScreenY + menuMainGamePos[1],
								offStrX, 7, 0, menuBtns[i].btnAlphaValue);
					}
				}
			} else {
				for (int i = 0; i < menuBtns.length; i++) {
					// On collapse, each button except the first slides left by 25 px and fades by
					// 10 per frame down to 0. Once past home, it snaps back to home.
					if (menuMovX[i] > GameData.offScreenX
							+ menuMainGamePos[0]) {
						if (i != 0) {
							if (menuBtns[i].btnAlphaValue > 15) {
								menuBtns[i].btnAlphaValue -= 10;
							} else {
								menuBtns[i].btnAlphaValue = 0;
							}
							menuMovX[i] -= menuSpeedMovX;
							menuBtns[i].drawMenuAlphaRoundButton(g, 0xff000000,
									0xffffffff, arcSize[0], arcSize[1],
									menuMovX[i],
									GameData.offScreenY
											+ menuMainGamePos[1], offStrX, 7, 0,
									menuBtns[i].btnAlphaValue);
						}
					} else {
						menuMovX[i] = GameData.offScreenX
								+ menuMainGamePos[0];
					}
				}
				// Draws the menu button last, at alpha 125, so it stays solid above the buttons
				// fading behind it.
				menuBtns[GameGraphics.MENU_BUTTON_MENU].drawMenuAlphaRoundButton(g, 0xff000000, 0xffffffff,
						arcSize[0], arcSize[1], GameData.offScreenX
								+ menuMainGamePos[0], GameData.offScreenY
								+ menuMainGamePos[1], offStrX, 7, 0, 125);
			}
		}

		// 绘制资金、完成进度和天数信息
		g.setColor(0xffffffff);
		g.drawString("资金 " + String.valueOf(GameMainAlgorithm.nowMoney),
				GameData.offScreenX + 5, GameData.offScreenY
						+ taskStrGamePos[1], 0);
		g.drawString("完成进度", GameData.offScreenX + taskStrGamePos[0],
				GameData.offScreenY + taskStrGamePos[1], 0);
		g.drawImage(ImageResMgr.bar1MainGameImg, GameData.offScreenX
				+ barGamePos[0], GameData.offScreenY + barGamePos[1], 0);
		// Fills the progress bar in proportion to money earned over the task target. For example,
		// 3000 of 6000 with a 120 px bar shows 60 px; at or beyond the target the whole bar shows.
		// nowTaskMoney must be non-zero.
		int tmpWidth = (GameMainAlgorithm.nowTotalMoney * ImageResMgr.bar1MainGameImg
				.getWidth())
				/ (GameMainAlgorithm.nowTaskMoney);
		g.setClip(GameData.offScreenX + barGamePos[0], GameData.offScreenY
				+ barGamePos[1], tmpWidth, ImageResMgr.bar1MainGameImg
				.getHeight());
		g.drawImage(ImageResMgr.bar2MainGameImg, GameData.offScreenX
				+ barGamePos[0], GameData.offScreenY + barGamePos[1], 0);
		// Adds stars over the bar once the target is reached, but not before day 1.
		if (GameMainAlgorithm.nowTotalMoney >= GameMainAlgorithm.nowTaskMoney && GameMainAlgorithm.nowDay > 0) {
			psgBar.drawStarsParticle(g, ImageResMgr.starEffectImg, GameData.offScreenX
					+ barGamePos[0]
					+ (ImageResMgr.bar1MainGameImg.getWidth() >> 1),
					GameData.offScreenY
							+ barGamePos[1]
							- (ImageResMgr.bar1MainGameImg
									.getHeight() >> 1));
		}
		g.setClip(0, 0, Data.SW, Data.SH);
		// Shows the day as 1-based and clamped to between 1 and the total. For example, nowDay -1
		// shows 1; nowDay 4 of 5 shows 5 / 5; nowDay 7 of 5 shows 5.
		int tmpDay = GameMainAlgorithm.nowDay + 1;
		if (tmpDay >= GameMainAlgorithm.nowTotalDays) {
			tmpDay = GameMainAlgorithm.nowTotalDays;
		}
		if(tmpDay == 0){
			tmpDay = 1;
		}
		g.drawString("今天 " + String.valueOf(tmpDay) + " / "
				+ String.valueOf(GameMainAlgorithm.nowTotalDays),
				GameData.offScreenX + daysInfoMainGamePos[0],
				GameData.offScreenY + daysInfoMainGamePos[1], 0);

		// 按钮 - 下一天
		if (!GameMainAlgorithm.isAllRolePass && GameMainAlgorithm.nowDay >= 0) {// 还有角色未离开时置灰
			// Grays the next-day button while roles have not all left and the day has started.
			nextDayBtn.drawGrayButtonFrame(g, GameData.offScreenX
					+ nextBtnPos[0], GameData.offScreenY + nextBtnPos[1], 0);
		} else {
			nextDayBtn.drawButtonFrame(g,
					(GameData.offScreenX + nextBtnPos[0]),
					GameData.offScreenY + nextBtnPos[1], 0);
		}
	}

	short bgBarMainGameSize[] = { 480, 26 };

	/**
	 * Together with the 15 px gap, the 78 px width gives each menu button a 93 px pitch.
	 */
	public short[] menuMainGameSize = { 78, 31 };

	short menuMainGamePos[] = { 0, 33 };

	short daysInfoMainGamePos[] = { 385, 5 };

	short barGamePos[] = { 212, 8 };

	short taskStrGamePos[] = { 140, 5 };

	/**
	 * Sets the corner arc width and height passed to the rounded menu buttons.
	 */
	short arcSize[] = { 100, 100 };

	/**
	 * Defines eight button slots, 50 px apart along y 270. drawGameBG fills all eight with the
	 * unknown image, and drawGamingBtns draws real buttons over the slots in use.
	 */
	final short buildingsBtnPos[][] = { { 0, 270 }, { 50, 270 }, { 100, 270 },
			{ 150, 270 }, { 200, 270 }, { 250, 270 }, { 300, 270 },
			{ 350, 270 } };

	final short[] nextBtnPos = { 401, 272 };

	/**
	 * Defines the four facility buttons, 74 px apart along y 229, one per facility type.
	 */
	final short facilityBtnPos[][] = { { 184, 229 }, { 258, 229 },
			{ 332, 229 }, { 406, 229 } };

	/**
	 * 绘制游戏背景地图</p> 包括天空、地面 @param g
	 */
	public void drawGameBG(Graphics g, int x, int y, int width, int height) {
		// Clips to the given view rectangle, so the panel fills that extend past it are cut off.
		g.setClip(x, y, width, height);
		// 绘制天空背景
		g.setColor(0x2cbdee);
		// Draws the sky across the top 105 px; the lower panel starts at y 265 and is 75 px tall,
		// so its last 20 px fall outside the 320 px view.
		g.fillRect(GameData.offScreenX, GameData.offScreenY, Data.SW, skyBGHeight);

		// 绘制菜单栏背景
		g.setColor(0xff303548);
		g.fillRect(GameData.offScreenX, GameData.offScreenY + floorBGStartY,
				Data.SW, floorBGHeight);

		// 绘制云
		if (GameData.nowStatus == 109) {// 选择物品界面里不移动
			// Keeps the clouds still on the item-choosing screen, where their x is an offset from
			// offScreenX.
			g.drawImage(ImageResMgr.cloudsImg[0], GameData.offScreenX
					+ cloud1Pos[0], GameData.offScreenY + cloud1Pos[1], 0);
			g.drawImage(ImageResMgr.cloudsImg[1], GameData.offScreenX
					+ cloud2Pos[0], GameData.offScreenY + cloud2Pos[1], 0);
		} else {
			// Wraps each cloud to x = offScreenX + 480 once it has moved fully off the left edge.
			// In the moving branch cloudPos[0] is used as an absolute x.
			if (cloud1Pos[0] < GameData.offScreenX
					- ImageResMgr.cloudsImg[0].getWidth()) {
				cloud1Pos[0] = (short) (GameData.offScreenX + 480);
			}
			if (cloud2Pos[0] < GameData.offScreenX
					- ImageResMgr.cloudsImg[1].getWidth()) {
				cloud2Pos[0] = (short) (GameData.offScreenX + 480);
			}
			// Moves each cloud 1 px left per frame, so it crosses the 480 px view in about 27 s at
			// normal speed.
			g.drawImage(ImageResMgr.cloudsImg[0], cloud1Pos[0]--,
					GameData.offScreenY + cloud1Pos[1], 0);
			g.drawImage(ImageResMgr.cloudsImg[1], cloud2Pos[0]--,
					GameData.offScreenY + cloud2Pos[1], 0);
		}

		// 绘制地面背景图
		for (int i = 29; --i >= 0;) {
			// Draws 29 floor tiles side by side from the left edge at y 100, enough to span 480 px
			// for any tile at least 17 px wide.
			g.drawImage(ImageResMgr.backGroundFloorImg, GameData.offScreenX
					+ bgFloorPos[0]
					+ (ImageResMgr.backGroundFloorImg.getWidth() * i),
					GameData.offScreenY + bgFloorPos[1], 0);
		}

		// 绘制建筑物按钮位置的未知按钮
		for (int i = 8; --i >= 0;) {
			// Draws placeholder images in all eight slots; slots without an available building
			// keep the placeholder.
			g.drawImage(ImageResMgr.unKnownBtnImg, GameData.offScreenX
					+ buildingsBtnPos[i][0], GameData.offScreenY
					+ buildingsBtnPos[i][1], 0);
		}
		if (GameData.nowStatus == 109) {
			// Draws the next-day button here on the item-choosing screen, under the overlay that
			// drawGamingBtns adds later.
			nextDayBtn.drawButtonFrame(g, GameData.offScreenX + nextBtnPos[0],
					GameData.offScreenY + nextBtnPos[1], 0);
		}
	}

	final short bgFloorPos[] = { 0, 100 };

	final short skyBGHeight = 105;

	final short floorBGStartY = 265;

	final short floorBGHeight = 75;

	final short floorWaitBuildingY = 55;

	short cloud1Pos[] = { 40, 45 };

	short cloud2Pos[] = { 300, 48 };

	final short[] secretary_imgPos = { 0, 0 };

	/**
	 * Has three rows, so catchBabyMapBtn must have no more than three buttons.
	 */
	final short[][] catchBabyMapPos = { { 136, 265 }, { 217, 265 },
			{ 295, 265 } };

	/**
	 * 按键被触发
	 */
	protected void keyPressed(int keyCode) {
	}
	
	/**
	 * 指针被按下
	 * 
	 * @param x
	 *            x坐标
	 * @param y
	 *            y坐标
	 */
	protected void pointerPressed(int x, int y) {
		// 把实际屏幕坐标换算到游戏坐标
		if (Data.GAME_W != Data.REAL_SW || Data.GAME_H != Data.REAL_SH) {
			// Scales the real touch point into game space with integer division. For example, with
			// a game width of 480 on an 800 px screen, x 400 becomes 240.
			x = Data.GAME_W * (x) / Data.REAL_SW;
			y = Data.GAME_H * (y) / Data.REAL_SH;
		}

		// Acts on the press itself by forwarding it to the release handler, so taps take effect on
		// touch-down; pointerReleased does nothing.
		gameInputProcess.pointerReleased_EX(x, y);
	}

	/**
	 * 指针被释放
	 * 
	 * @param x
	 *            x坐标
	 * @param y
	 *            y坐标
	 */
	protected void pointerReleased(int x, int y) {
	}

	/**
	 * 指针被移动
	 * 
	 * @param x
	 *            x坐标
	 * @param y
	 *            y坐标
	 */
	protected void pointerDragged(int x, int y) {
	}

	protected void keyRepeated(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
	}

	protected void pointerLongPressed(float x, float y, long pressTime) {

	}

	protected void pointerScroll(float startX, float startY, float endX,
			float endY, float distanceX, float distanceY) {
		// Moves the map 10 px per scroll event on each axis in the direction of the drag, whatever
		// the distance. A zero delta counts as positive. drawSelectMap clamps the result, and the
		// shift applies in any status.
		if (endX - startX >= 0) {
			GameData.offMapX += 10;
		} else {
			GameData.offMapX -= 10;
		}
		if (endY - startY >= 0) {
			GameData.offMapY += 10;
		} else {
			GameData.offMapY -= 10;
		}
	}

	protected void pointerFling(float startX, float startY, float endX,
			float endY, float accX, float accY, boolean isZoomOut,
			boolean isZoomIn, byte XDirect, byte YDirect,
			boolean isMutilPoints, float[] startPointsX, float[] startPointsY,
			float[] endPointsX, float[] endPointsY) {
		// Only the shop screen reacts to flings. A downward fling moves to the previous shop while
		// the index is above 0; any other fling moves to the next while shops remain. With 3
		// unlocked shops the index stays within 0 to 2. Each step changes the target offset by one
		// panel height, and drawShop eases toward it.
		if (GameData.nowStatus == 108) {// 商店
			if (endY - startY > 0) {
				// 向下滑动，显示上一个店铺
				if (GameData.selectShopViewIndex > 0) {
					GameData.touchScreenOffY += ImageResMgr.warehouseChildBGImg.getHeight();
					GameData.selectShopViewIndex--;
					GameData.isTouchUp = false;
					GameData.isTouchDown = true;
				}
			} else if (GameData.selectShopViewIndex < GameData.nowTotalUnlockShop - 1) {
				// 向上滑动，显示下一个店铺
				GameData.touchScreenOffY -= ImageResMgr.warehouseChildBGImg.getHeight();
				GameData.selectShopViewIndex++;
				GameData.isTouchUp = true;
				GameData.isTouchDown = false;
			}
		}
	}
}
