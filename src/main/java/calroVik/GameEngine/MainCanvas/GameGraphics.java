/*
 * Loads the game's images into ImageResMgr's static fields and builds the buttons, sprites, dialog
 * and catch-baby objects held by GameMainCanvas, choosing the set by GameData.nowStatus. It also
 * offers static helpers that draw a cleared screen, digits, sign-prefixed numbers, framed buttons,
 * scrolling or timed text, dialogs, menus and arc transitions. The loaders create an image only
 * while its field is null, and they run a whole status block only while GameData.isFinishLoadImg
 * is false, so the canvas must clear that flag before asking for a new status's images. Each
 * loader ends by building widgets from those images, so a status's widget step depends on its
 * image block having run earlier, in this call or a previous one. The text helper keeps its scroll
 * position and display timer in static fields between calls, and each helper that narrows the clip
 * sets it back to the full screen afterwards.
 */
package calroVik.GameEngine.MainCanvas;

import Common.AnimateButton;
import Common.Data;
import Common.Dialog;
import Common.InputBox;
import Common.MenuButton;
import Common.SpriteEX;
import Common.Tools;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calroVik.GameEngine.Algorithm.Building;
import calroVik.GameEngine.Algorithm.LoadData;
import calroVik.GameEngine.CatchBabyGame.GameEngine.Algorithm.BabyPool;
import calroVik.GameEngine.CatchBabyGame.GameEngine.Algorithm.Pincer;
import calroVik.GameEngine.Data.GameData;
import calroVik.GameEngine.Data.ImageResMgr;

/**
 * Instance methods write their results into the canvas passed to the constructor, while the static
 * drawing methods need only a Graphics and the static fields below, so they can be called without
 * an instance.
 */
public class GameGraphics {
	/**
	 * Indexed by numIndex in drawNumber and drawNumberEx, each image is a horizontal strip of
	 * equal frames whose width is numSize[numIndex][0]; frame d shows digit d, and drawNumberEx
	 * also uses frames 10 and 11 for its sign. Both methods index it directly, so the array and
	 * the chosen entry must be set before either is called.
	 */
	public static Image[] numImg = null; // 数字图片
	/**
	 * Vertical strip of menu labels read by drawMenu when isDrawImg is true; each label is one
	 * menuItemImgRowHeight-tall row, chosen by an entry of menuIndexAry.
	 */
	public static Image menuStrImg = null;

	/**
	 * Frame width and height per number style, indexed by numIndex; only indexes 0 to 3 exist.
	 * Styles 0 to 2 use 7 by 10 px frames and style 3 uses 16 by 24 px, so digit 5 in style 3 sits
	 * 80 px from the strip's left edge.
	 */
	public static final byte[][] numSize = { { 7, 10 }, { 7, 10 }, { 7, 10 },
			{ 16, 24 } };

	/**
	 * Labels for the canvas's menu buttons; initMenuButton makes one MenuButton per entry, so this
	 * array's length (five) sets the size of gmc.menuBtns and entry i becomes the label of
	 * menuBtns[i].
	 */
	public static String buttonStrs[] = { "菜单", "暂停", "提示", "加速", "地图" };
	/**
	 * Only the scrolling mode of drawChat moves it: each call subtracts Speed, and once the total
	 * travel reaches twice the screen width it jumps back to Data.SW. Its starting value of 0
	 * means the first pass begins at the left edge rather than off the right side.
	 */
	public static int msgMotionX = 0; // 移动文字绘制起始X坐标
	/**
	 * Sums the Speed values applied since the last reset, so drawChat can tell when the text has
	 * travelled 2 * Data.SW pixels and must restart; it is set back to 0 at that point.
	 */
	public static int msgMoveTotalPos = 0; // 文字总移动距离
	/**
	 * Canvas whose button, sprite, dialog and minigame fields the init methods fill in; each of
	 * those fields is created only while null.
	 */
	private GameMainCanvas gmc;

	/**
	 * drawChat sets this true on its first non-scrolling call and false once msgShowTime has
	 * passed. The next call then sets it true again with a fresh start time, so the message keeps
	 * appearing for as long as drawChat is called.
	 */
	public static boolean isMsgShow = false;
	public static boolean isWaitShow = false;

	/**
	 * drawMenu uses this one value three ways: as the clip height of an image label, as the row
	 * step inside menuStrImg, and as the step between cursor positions.
	 */
	public static short menuItemImgRowHeight = 13; // 菜单栏中图片每行高度

	/**
	 * Holds a System.currentTimeMillis reading; drawChat compares the current time minus this
	 * value with msgShowTime.
	 */
	public static long msgStartShowTime = 0; // 消息开始显示时间

	public static long waitStartShowTime = 0; // 等待语句开始显示时间
	public static long waitShowTime = 50000; // 等待语句显示时间

	public static long waitFatalBugStartShowTime = 0; // 获取断掉游戏bug语句开始显示时间
	public static long waitFatalBugShowTime = 8000; // 获取断掉游戏bug语句显示时间

	/**
	 * Milliseconds, so 30000 keeps a timed drawChat message up for 30 seconds before isMsgShow
	 * drops back to false.
	 */
	public static long msgShowTime = 30000; // 没、地点、金钱不足等消息显示时间

	public static final byte MENU_BUTTON_MENU = 0; // 菜单按钮
	public static final byte MENU_BUTTON_PAUSE = 1; // 暂停按钮
	public static final byte MENU_BUTTON_TIPS = 2; // 提示按钮
	public static final byte MENU_BUTTON_SPEEDUP = 3; // 加速按钮
	public static final byte MENU_BUTTON_BACK = 4; // 返回按钮

	/**
	 * Only stores the canvas; nothing is loaded or built until initGameImg or initGameImg2 is
	 * called.
	 */
	public GameGraphics(GameMainCanvas gmc) {
		this.gmc = gmc;
	}

	/**
	 * Loads the images for the current GameData.nowStatus (2, 24, 100 or 103). A branch runs only
	 * while isFinishLoadImg is false and sets it true when done, so the flag must be cleared before
	 * each status change for the next set to load. Every load is null-guarded, so images shared
	 * between branches are created once and kept.
	 */
	public void initGameImg() {
		// Sits before every status check, so this image is loaded on the first call whatever the
		// status or the isFinishLoadImg flag.
		if (ImageResMgr.moneyNumImg == null)
			ImageResMgr.moneyNumImg = Tools.createImage("/money_num_img.png");
		// 2为游戏Logo，加载 cpLogo和spLogo图片
		if (GameData.nowStatus == 2 && GameData.isFinishLoadImg == false) {
			// The status-100 blocks set both logo fields back to null, so coming back here with
			// the flag cleared would load them again through these null checks.
			if (ImageResMgr.cpLogoImg == null)
				ImageResMgr.cpLogoImg = Tools
						.createImage(GameData.IMG_LOGO[0]);
			if (ImageResMgr.spLogoImg == null) {
				// GameData.MM_version picks the second logo's source: the IMG_LOGO table when
				// true, a fixed resource path otherwise.
				if (GameData.MM_version == true)
					ImageResMgr.spLogoImg = Tools
							.createImage(GameData.IMG_LOGO[1]);
				else
					ImageResMgr.spLogoImg = Tools.createImage("/sp_logo2");
			}
			if (ImageResMgr.taotaoImg == null)
				ImageResMgr.taotaoImg = Tools.createImage("/taotao.png");
			if (ImageResMgr.soundBtnImg == null)
				ImageResMgr.soundBtnImg = Tools
						.createImage("/sound_btn_img.png");
			if (ImageResMgr.bar1MainGameImg == null)
				ImageResMgr.bar1MainGameImg = Tools
						.createImage("/bar1_maingame.png");
			if (ImageResMgr.bar2MainGameImg == null)
				ImageResMgr.bar2MainGameImg = Tools
						.createImage("/bar2_maingame.png");

			// The array takes its size from LoadData.buildingsStr but slots 0 to 11 are filled by
			// hand, so buildingsStr must hold at least twelve entries or the fill throws; with
			// more, the extra slots stay null.
			if (ImageResMgr.buildingsImg == null) {
				ImageResMgr.buildingsImg = new Image[LoadData.buildingsStr.length];
				ImageResMgr.buildingsImg[0] = Tools
						.createImage("/dress_shop_img.png");
				ImageResMgr.buildingsImg[1] = Tools
						.createImage("/electri_shop_img.png");
				ImageResMgr.buildingsImg[2] = Tools.createImage("/kfc_img.png");
				ImageResMgr.buildingsImg[3] = Tools
						.createImage("/fruit_shop_img.png");
				ImageResMgr.buildingsImg[4] = Tools
						.createImage("/sweet_shop_img.png");
				ImageResMgr.buildingsImg[5] = Tools
						.createImage("/super_market_img.png");
				ImageResMgr.buildingsImg[6] = Tools
						.createImage("/gallery_img.png");
				ImageResMgr.buildingsImg[7] = Tools
						.createImage("/toy_shop_img.png");
				ImageResMgr.buildingsImg[8] = Tools
						.createImage("/game_shop_img.png");
				ImageResMgr.buildingsImg[9] = Tools
						.createImage("/jewelry_shop_img.png");
				ImageResMgr.buildingsImg[10] = Tools
						.createImage("/cc_shop_img.png");
				ImageResMgr.buildingsImg[11] = Tools
						.createImage("/shoe_shop_img.png");
			}
			// Sized by LoadData.facilitiesStr and filled at slots 0 to 3, so facilitiesStr needs
			// at least four entries.
			if (ImageResMgr.facilitiesImg == null) {
				ImageResMgr.facilitiesImg = new Image[LoadData.facilitiesStr.length];
				ImageResMgr.facilitiesImg[0] = Tools
						.createImage("/facility_chair_img.png.png");
				ImageResMgr.facilitiesImg[1] = Tools
						.createImage("/facility_acoustics_img.png.png");
				ImageResMgr.facilitiesImg[2] = Tools
						.createImage("/facility_icebox_img.png.png");
				ImageResMgr.facilitiesImg[3] = Tools
						.createImage("/facility_bustop_img.png.png");
			}
			// Three bus images in a fixed-size array, independent of any LoadData table.
			if (ImageResMgr.busImg == null) {
				ImageResMgr.busImg = new Image[3];
				ImageResMgr.busImg[0] = Tools.createImage("/bus1_img.png");
				ImageResMgr.busImg[1] = Tools.createImage("/bus2_img.png");
				ImageResMgr.busImg[2] = Tools.createImage("/bus3_img.png");
			}
			// Loads the click-effect image that initAnimateSprite turns into clickEffect2Sprite
			// when the status is 2.
			GameGraphics.initCommonImg();
			GameData.isFinishLoadImg = true; // 此项置为true，避免下次重复加载
		}
		// 24为游戏登陆，加载登陆所需图片
		else if (GameData.nowStatus == 24 && GameData.isFinishLoadImg == false) {
			// Login-screen block: its button images are turned into the login AnimateButtons by
			// initAnimateButton, which cuts most of them into two half-width frames.
			if (ImageResMgr.startLoginBtnImg == null)
				ImageResMgr.startLoginBtnImg = Tools
						.createImage("/start_game_btn_img.png");
			if (ImageResMgr.catchBabyLoginBtnImg == null)
				ImageResMgr.catchBabyLoginBtnImg = Tools
						.createImage("/catchbaby_btn_img.png");
			if (ImageResMgr.setUpLoginBtnImg == null)
				ImageResMgr.setUpLoginBtnImg = Tools
						.createImage("/setup_btn_img.png");
			if (ImageResMgr.exitLoginBtnImg == null)
				ImageResMgr.exitLoginBtnImg = Tools
						.createImage("/exit_btn_img.png");
			if (ImageResMgr.productorBtnImg == null)
				ImageResMgr.productorBtnImg = Tools
						.createImage("/productor_btn_img.png");
			if (ImageResMgr.gameGuideGirl == null)
				ImageResMgr.gameGuideGirl = Tools.createImage("/girl.png");
			if (ImageResMgr.gameGuideGirl2 == null)
				ImageResMgr.gameGuideGirl2 = Tools.createImage("/girl2.png");

			// Two cloud images in a fixed-size array, filled together so both are present whenever
			// the array is not null.
			if (ImageResMgr.cloudsImg == null) {
				ImageResMgr.cloudsImg = new Image[2];
				ImageResMgr.cloudsImg[0] = Tools.createImage("/cloud1_img.png");
				ImageResMgr.cloudsImg[1] = Tools.createImage("/cloud2_img.png");
			}
			if (ImageResMgr.startBGImg == null)
				ImageResMgr.startBGImg = Tools.createImage("/start_bg_img.png");
			if (ImageResMgr.startShopTileImg == null)
				ImageResMgr.startShopTileImg = Tools
						.createImage("/shopping_img.png");
			if (ImageResMgr.startCentreTileImg == null)
				ImageResMgr.startCentreTileImg = Tools
						.createImage("/center_img.png");
			if (ImageResMgr.startShoppingCentreTileImg == null)
				ImageResMgr.startShoppingCentreTileImg = Tools
						.createImage("/shoppingcenter_img.png");
			if (ImageResMgr.postCardBGImg == null)
				ImageResMgr.postCardBGImg = Tools
						.createImage("/poscard_bg_img.png");
			if (ImageResMgr.backBtnImg == null)
				ImageResMgr.backBtnImg = Tools.createImage("/back_btn_img.png");
			if (ImageResMgr.wareHouseBtnImg == null)
				ImageResMgr.wareHouseBtnImg = Tools
						.createImage("/warehouse_btn_img.png");
			if (ImageResMgr.buyBtnImg == null)
				ImageResMgr.buyBtnImg = Tools.createImage("/buy_btn_img.png");
			if (ImageResMgr.ungetQuestionMarkImg == null)
				ImageResMgr.ungetQuestionMarkImg = Tools
						.createImage("/unget_qustionmark_img.png");
			if (ImageResMgr.warehouseDropBtnImg == null)
				ImageResMgr.warehouseDropBtnImg = Tools
						.createImage("/warehouse_drop_btn_img.png");
			if (ImageResMgr.shopDropBtnImg == null)
				ImageResMgr.shopDropBtnImg = Tools
						.createImage("/shop_drop_btn_img.png");
			if (ImageResMgr.warehouseTitleImg == null)
				ImageResMgr.warehouseTitleImg = Tools
						.createImage("/warehouse_title_img.png");
			if (ImageResMgr.shopTitleImg == null)
				ImageResMgr.shopTitleImg = Tools
						.createImage("/shop_title_img.png");
			if (ImageResMgr.warehouseChildBGImg == null)
				ImageResMgr.warehouseChildBGImg = Tools
						.createImage("/warehouse_childbg_img.png");
			if (ImageResMgr.shopSelectBGImg == null)
				ImageResMgr.shopSelectBGImg = Tools
						.createImage("/shop_selectbg_img.png");
			if (ImageResMgr.warehouseBGImg == null)
				ImageResMgr.warehouseBGImg = Tools
						.createImage("/warehouse_bg_img.png");
			if (ImageResMgr.starEffectImg == null)
				ImageResMgr.starEffectImg = Tools
						.createImage("/star_effect_img.png");
			if (ImageResMgr.resetBtnImg == null)
				ImageResMgr.resetBtnImg = Tools
						.createImage("/reset_btn_img.png");

			// Both calls build their widgets only once, and initMenuButton reads
			// gmc.menuMainGameSize, so that array must be set on the canvas before the login
			// images load.
			initDialog();
			initMenuButton();
			GameData.isFinishLoadImg = true; // 此项置为true，避免下次重复加载
		} else if (GameData.nowStatus == 100 && GameData.isFinishLoadImg == false) {
			// The isLoadPreData guard makes the map introduction and saved game data load once per
			// run, even when this block is reached again after the flag is cleared; the
			// introduction for map 0 is loaded before readNowGameData.
			if (GameData.isLoadPreData == false) { // 加载游戏数据时，只加载一套存储数据
				LoadData.loadMapIntroduce(0);
				LoadData.readNowGameData();
				GameData.isLoadPreData = true;
			}

			// Drops the logo images once the map screen is reached; nothing here reloads them
			// unless status 2 is entered again with the flag cleared.
			ImageResMgr.cpLogoImg = null;
			ImageResMgr.spLogoImg = null;

			// Twelve hand-filled slots, and the status-103 button loop reads every slot up to
			// buildingsStr.length, so buildingsStr must hold exactly twelve entries for the
			// buttons to build. Each image is later split into three frames of width / 3.
			if (ImageResMgr.buildingsBtnImg == null) {
				ImageResMgr.buildingsBtnImg = new Image[LoadData.buildingsStr.length];
				ImageResMgr.buildingsBtnImg[0] = Tools
						.createImage("/dress_shop_btn_img.png");
				ImageResMgr.buildingsBtnImg[1] = Tools
						.createImage("/electri_shop_btn_img.png");
				ImageResMgr.buildingsBtnImg[2] = Tools
						.createImage("/kfc_btn_img.png");
				ImageResMgr.buildingsBtnImg[3] = Tools
						.createImage("/fruit_shop_btn_img.png");
				ImageResMgr.buildingsBtnImg[4] = Tools
						.createImage("/sweet_shop_btn_img.png");
				ImageResMgr.buildingsBtnImg[5] = Tools
						.createImage("/super_market_btn_img.png");
				ImageResMgr.buildingsBtnImg[6] = Tools
						.createImage("/gallery_btn_img.png");
				ImageResMgr.buildingsBtnImg[7] = Tools
						.createImage("/toy_shop_btn_img.png");
				ImageResMgr.buildingsBtnImg[8] = Tools
						.createImage("/game_shop_btn_img.png");
				ImageResMgr.buildingsBtnImg[9] = Tools
						.createImage("/jewelry_shop_btn_img.png");
				ImageResMgr.buildingsBtnImg[10] = Tools
						.createImage("/cc_shop_btn_img.png");
				ImageResMgr.buildingsBtnImg[11] = Tools
						.createImage("/shoe_shop_btn_img.png");
			}
			// Four slots, and the facility-button loop dereferences all facilitiesStr.length of
			// them, so facilitiesStr must hold exactly four entries; each image becomes a single
			// full-width frame.
			if (ImageResMgr.facilitiesBtnImg == null) {
				ImageResMgr.facilitiesBtnImg = new Image[LoadData.facilitiesStr.length];
				ImageResMgr.facilitiesBtnImg[0] = Tools
						.createImage("/chair_btn_img.png");
				ImageResMgr.facilitiesBtnImg[1] = Tools
						.createImage("/acoustics_btn_img.png");
				ImageResMgr.facilitiesBtnImg[2] = Tools
						.createImage("/icebox_btn_img.png");
				ImageResMgr.facilitiesBtnImg[3] = Tools
						.createImage("/bus_btn_img.png");
			}
			// Sixteen slots filled by hand, while the city-button and city-notice loops read all
			// mapsStr.length entries, so LoadData.mapsStr must hold exactly sixteen: fewer throws
			// here, more leaves null slots that those loops dereference.
			if (ImageResMgr.cityNamesImg == null) {
				ImageResMgr.cityNamesImg = new Image[LoadData.mapsStr.length];
				ImageResMgr.cityNamesImg[0] = Tools
						.createImage("/tag_beijing_img.png");
				ImageResMgr.cityNamesImg[1] = Tools
						.createImage("/tag_shanghai_img.png");
				ImageResMgr.cityNamesImg[2] = Tools
						.createImage("/tag_hongkong_img.png");
				ImageResMgr.cityNamesImg[3] = Tools
						.createImage("/tag_tokyo_img.png");
				ImageResMgr.cityNamesImg[4] = Tools
						.createImage("/tag_mumbai_img.png");
				ImageResMgr.cityNamesImg[5] = Tools
						.createImage("/tag_sydney_img.png");
				ImageResMgr.cityNamesImg[6] = Tools
						.createImage("/tag_capetown_img.png");
				ImageResMgr.cityNamesImg[7] = Tools
						.createImage("/tag_cairo_img.png");
				ImageResMgr.cityNamesImg[8] = Tools
						.createImage("/tag_milan_img.png");
				ImageResMgr.cityNamesImg[9] = Tools
						.createImage("/tag_paris_img.png");
				ImageResMgr.cityNamesImg[10] = Tools
						.createImage("/tag_london_img.png");
				ImageResMgr.cityNamesImg[11] = Tools
						.createImage("/tag_lisbon_img.png");
				ImageResMgr.cityNamesImg[12] = Tools
						.createImage("/tag_riodejaneiro_img.png");
				ImageResMgr.cityNamesImg[13] = Tools
						.createImage("/tag_toronto_img.png");
				ImageResMgr.cityNamesImg[14] = Tools
						.createImage("/tag_sanfrancisco_img.png");
				ImageResMgr.cityNamesImg[15] = Tools
						.createImage("/tag_newyork_img.png");
			}
			// Same sixteen-slot layout as cityNamesImg, with slot i being the postcard for the
			// same city as tag slot i.
			if (ImageResMgr.cityPostCardsImg == null) {
				ImageResMgr.cityPostCardsImg = new Image[LoadData.mapsStr.length];
				ImageResMgr.cityPostCardsImg[0] = Tools
						.createImage("/postcard_beijing_img.png");
				ImageResMgr.cityPostCardsImg[1] = Tools
						.createImage("/postcard_shanghai_img.png");
				ImageResMgr.cityPostCardsImg[2] = Tools
						.createImage("/postcard_hongkong_img.png");
				ImageResMgr.cityPostCardsImg[3] = Tools
						.createImage("/postcard_tokyo_img.png");
				ImageResMgr.cityPostCardsImg[4] = Tools
						.createImage("/postcard_mumbai_img.png");
				ImageResMgr.cityPostCardsImg[5] = Tools
						.createImage("/postcard_sydney_img.png");
				ImageResMgr.cityPostCardsImg[6] = Tools
						.createImage("/postcard_capetown_img.png");
				ImageResMgr.cityPostCardsImg[7] = Tools
						.createImage("/postcard_cairo_img.png");
				ImageResMgr.cityPostCardsImg[8] = Tools
						.createImage("/postcard_milan_img.png");
				ImageResMgr.cityPostCardsImg[9] = Tools
						.createImage("/postcard_paris_img.png");
				ImageResMgr.cityPostCardsImg[10] = Tools
						.createImage("/postcard_london_img.png");
				ImageResMgr.cityPostCardsImg[11] = Tools
						.createImage("/postcard_lisbon_img.png");
				ImageResMgr.cityPostCardsImg[12] = Tools
						.createImage("/postcard_riodejaneiro_img.png");
				ImageResMgr.cityPostCardsImg[13] = Tools
						.createImage("/postcard_toronto_img.png");
				ImageResMgr.cityPostCardsImg[14] = Tools
						.createImage("/postcard_sanfrancisco_img.png");
				ImageResMgr.cityPostCardsImg[15] = Tools
						.createImage("/postcard_newyork_img.png");
			}

			// Single images for the city-select screen; none of them is turned into a widget in
			// this file except startBtnImg, which becomes startMainGameBtn.
			if (ImageResMgr.selectCityTitleImg == null)
				ImageResMgr.selectCityTitleImg = Tools
						.createImage("/select_city_img.png");
			if (ImageResMgr.selectMapBGImg == null)
				ImageResMgr.selectMapBGImg = Tools
						.createImage("/select_map_img.png");
			if (ImageResMgr.unKnownBtnImg == null)
				ImageResMgr.unKnownBtnImg = Tools
						.createImage("/unknown_btn_img.png");
			if (ImageResMgr.newUnlockBuildingBG == null)
				ImageResMgr.newUnlockBuildingBG = Tools
						.createImage("/newshop_bg_img.png");
			if (ImageResMgr.startBtnImg == null)
				ImageResMgr.startBtnImg = Tools
						.createImage("/start_btn_img.png");
			// 接宝宝小游戏图片
			if (ImageResMgr.catchBabyGameBGImg == null)
				ImageResMgr.catchBabyGameBGImg = Tools
						.createImage("/catchbabygamebg.png");
			// Loaded from the same resource path as catchbabyPressBtnImg further down; this field
			// feeds catchBabyOKBtn, which splits the image into two half-width frames.
			if (ImageResMgr.catchBabyOKBtnImg == null)
				ImageResMgr.catchBabyOKBtnImg = Tools
						.createImage("/catchbaby_pressbtn.png");
			// bombImg also becomes slot 5 of BabyPool.babiesImgs in initCatchBabyObject, so it
			// must load before that call at the end of this block.
			if (ImageResMgr.bombImg == null)
				ImageResMgr.bombImg = Tools.createImage("/bombimg.png");
			if (ImageResMgr.explodeImg == null)
				ImageResMgr.explodeImg = Tools.createImage("/explodeimg.png");
			if (ImageResMgr.timebarImg == null)
				ImageResMgr.timebarImg = Tools.createImage("/timebarimg.png");
			if (ImageResMgr.pincerImg == null)
				ImageResMgr.pincerImg = Tools.createImage("/pincerimg.png");
			if (ImageResMgr.catchBabyGameOverImg == null)
				ImageResMgr.catchBabyGameOverImg = Tools
						.createImage("/catchbabygameoverimg.png");
			if (ImageResMgr.ropeImg == null)
				ImageResMgr.ropeImg = Tools.createImage("/ropeimg.png");
			if (ImageResMgr.ropeBaseImg == null)
				ImageResMgr.ropeBaseImg = Tools.createImage("/ropebaseimg.png");
			if (ImageResMgr.catchBabyNoticeImg == null)
				ImageResMgr.catchBabyNoticeImg = Tools
						.createImage("/catchbaby_notice_img.png");
			if (ImageResMgr.touchContinueImg == null)
				ImageResMgr.touchContinueImg = Tools
						.createImage("/touch_continue_img.png");
			if (ImageResMgr.catchBabyWinImg == null)
				ImageResMgr.catchBabyWinImg = Tools
						.createImage("/catchbaby_result_win_img.png");
			// Same resource path as catchBabyOKBtnImg, kept in a separate field.
			if (ImageResMgr.catchbabyPressBtnImg == null)
				ImageResMgr.catchbabyPressBtnImg = Tools
						.createImage("/catchbaby_pressbtn.png");
			if (ImageResMgr.catchBabyTryAgainImg == null)
				ImageResMgr.catchBabyTryAgainImg = Tools
						.createImage("/catchbaby_try_again_img.png");
			// Three map-button images; initAnimateButton sizes catchBabyMapBtn by this array's
			// length, so adding a slot here adds a button there.
			if (ImageResMgr.catchbabyMapBtnsImg == null) {
				ImageResMgr.catchbabyMapBtnsImg = new Image[3];
				ImageResMgr.catchbabyMapBtnsImg[0] = Tools
						.createImage("/catchbaby_map_1_btn.png");
				ImageResMgr.catchbabyMapBtnsImg[1] = Tools
						.createImage("/catchbaby_map_2_btn.png");
				ImageResMgr.catchbabyMapBtnsImg[2] = Tools
						.createImage("/catchbaby_map_3_btn.png");
			}
			// Six role images, of which initCatchBabyObject copies every slot into
			// BabyPool.babiesImgs: slots 0 to 4 go to the same slots, and slot 5 goes to slot 6.
			if (ImageResMgr.normalRolesImgs == null) {
				ImageResMgr.normalRolesImgs = new Image[6];
				ImageResMgr.normalRolesImgs[0] = Tools
						.createImage("/green_hair_boy_img.png");
				ImageResMgr.normalRolesImgs[1] = Tools
						.createImage("/hat_boy_img.png");
				ImageResMgr.normalRolesImgs[2] = Tools
						.createImage("/picarju_boy_img");
				ImageResMgr.normalRolesImgs[3] = Tools
						.createImage("/black_hair_girl_img.png");
				ImageResMgr.normalRolesImgs[4] = Tools
						.createImage("/panda_girl_img.png");
				ImageResMgr.normalRolesImgs[5] = Tools
						.createImage("/purple_hair_girl_img.png");
			}
			// Both entries are copied into BabyPool.babiesImgs slots 7 and 8 by
			// initCatchBabyObject.
			if (ImageResMgr.gourmetRolesImgs == null) {
				ImageResMgr.gourmetRolesImgs = new Image[2];
				ImageResMgr.gourmetRolesImgs[0] = Tools
						.createImage("/cat_gourmet_boy_img.png");
				ImageResMgr.gourmetRolesImgs[1] = Tools
						.createImage("/cat_gourmet_girl_img.png");
			}
			// Feeds the eight gameLevelSprite objects, each given a width of a third of this
			// image.
			if (ImageResMgr.levelImg == null)
				ImageResMgr.levelImg = Tools.createImage("/level_img.png");
			// Must come after the role, bomb and pincer images above, since initCatchBabyObject
			// copies or passes them without checking for null.
			initCatchBabyObject();
			GameData.isFinishLoadImg = true; // 此项置为true，避免下次重复加载
		} else if (GameData.nowStatus == 103 && GameData.isFinishLoadImg == false) {
			// Main-game block; the button widgets it leads to also need buildingsBtnImg and
			// facilitiesBtnImg from the status-100 block.
			if (ImageResMgr.backGroundFloorImg == null)
				ImageResMgr.backGroundFloorImg = Tools
						.createImage("/back_ground_img.png");
			if (ImageResMgr.coinImg == null)
				ImageResMgr.coinImg = Tools.createImage("/coin_img.png");
			if (ImageResMgr.nextDayBtnImg == null)
				ImageResMgr.nextDayBtnImg = Tools
						.createImage("/nextday_btn_img.png");
			if (ImageResMgr.musicNoteImg == null)
				ImageResMgr.musicNoteImg = Tools
						.createImage("/musical_note_img.png");
			if (ImageResMgr.busStopSignImg == null)
				ImageResMgr.busStopSignImg = Tools
						.createImage("/busstop_sign_img.png");
			if (ImageResMgr.smileNoteImg == null)
				ImageResMgr.smileNoteImg = Tools
						.createImage("/rest_note_img.png");
			if (ImageResMgr.angryNoteImg == null)
				ImageResMgr.angryNoteImg = Tools
						.createImage("/angry_note_img.png");
			if (ImageResMgr.iceCreamNoteImg == null)
				ImageResMgr.iceCreamNoteImg = Tools
						.createImage("/icecream_note_img.png");

			// Result-screen images; resultContinueStrImg later becomes continueBtn with two
			// half-width frames.
			if (ImageResMgr.resultBGImg == null)
				ImageResMgr.resultBGImg = Tools.createImage("/result_img.png");
			if (ImageResMgr.resultFailStrImg == null)
				ImageResMgr.resultFailStrImg = Tools
						.createImage("/fail_result_str_img.png");
			if (ImageResMgr.resultSuccessStrImg == null)
				ImageResMgr.resultSuccessStrImg = Tools
						.createImage("/success_result_str_img.png");
			if (ImageResMgr.resultScoreStrImg == null)
				ImageResMgr.resultScoreStrImg = Tools
						.createImage("/score_result_img.png");
			if (ImageResMgr.resultContinueStrImg == null)
				ImageResMgr.resultContinueStrImg = Tools
						.createImage("/continue_btn_img.png");
			if (ImageResMgr.resultBlackLineStrImg == null)
				ImageResMgr.resultBlackLineStrImg = Tools
						.createImage("/blackline_result_img.png");
			// Loaded with the result images but not turned into a widget here.
			if (ImageResMgr.waitBuildingImg == null)
				ImageResMgr.waitBuildingImg = Tools
						.createImage("/wait_building_img.png");

			GameData.isFinishLoadImg = true; // 此项置为true，避免下次重复加载
		}
		// The status-103 buttons use buildingsBtnImg and facilitiesBtnImg, and those are loaded
		// only in the status-100 branch. Status 100 therefore has to be loaded before 103. These
		// two calls run on every call, whatever isFinishLoadImg says.
		initAnimateButton();
		initAnimateSprite();
	}

	/**
	 * Loader for reaching status 100 straight from start-up: its status-100 block loads the
	 * status-2 set without the logos, the login set and the map set together, then runs the
	 * dialog, menu and catch-baby setup. It handles only statuses 100 and 103, does not load
	 * moneyNumImg, and hands off to initAnimateButton2 and initAnimateSprite2, which expect the
	 * merged image set.
	 */
	public void initGameImg2() {
		// This single block replaces what initGameImg spreads over three statuses, so after it
		// runs every image the combined status-100 widget pass reads is present.
		if (GameData.nowStatus == 100 && GameData.isFinishLoadImg == false) {

			if (ImageResMgr.taotaoImg == null)
				ImageResMgr.taotaoImg = Tools.createImage("/taotao.png");
			if (ImageResMgr.soundBtnImg == null)
				ImageResMgr.soundBtnImg = Tools
						.createImage("/sound_btn_img.png");
			if (ImageResMgr.bar1MainGameImg == null)
				ImageResMgr.bar1MainGameImg = Tools
						.createImage("/bar1_maingame.png");
			if (ImageResMgr.bar2MainGameImg == null)
				ImageResMgr.bar2MainGameImg = Tools
						.createImage("/bar2_maingame.png");

			if (ImageResMgr.buildingsImg == null) {
				ImageResMgr.buildingsImg = new Image[LoadData.buildingsStr.length];
				ImageResMgr.buildingsImg[0] = Tools
						.createImage("/dress_shop_img.png");
				ImageResMgr.buildingsImg[1] = Tools
						.createImage("/electri_shop_img.png");
				ImageResMgr.buildingsImg[2] = Tools.createImage("/kfc_img.png");
				ImageResMgr.buildingsImg[3] = Tools
						.createImage("/fruit_shop_img.png");
				ImageResMgr.buildingsImg[4] = Tools
						.createImage("/sweet_shop_img.png");
				ImageResMgr.buildingsImg[5] = Tools
						.createImage("/super_market_img.png");
				ImageResMgr.buildingsImg[6] = Tools
						.createImage("/gallery_img.png");
				ImageResMgr.buildingsImg[7] = Tools
						.createImage("/toy_shop_img.png");
				ImageResMgr.buildingsImg[8] = Tools
						.createImage("/game_shop_img.png");
				ImageResMgr.buildingsImg[9] = Tools
						.createImage("/jewelry_shop_img.png");
				ImageResMgr.buildingsImg[10] = Tools
						.createImage("/cc_shop_img.png");
				ImageResMgr.buildingsImg[11] = Tools
						.createImage("/shoe_shop_img.png");
			}
			if (ImageResMgr.facilitiesImg == null) {
				ImageResMgr.facilitiesImg = new Image[LoadData.facilitiesStr.length];
				ImageResMgr.facilitiesImg[0] = Tools
						.createImage("/facility_chair_img.png.png");
				ImageResMgr.facilitiesImg[1] = Tools
						.createImage("/facility_acoustics_img.png.png");
				ImageResMgr.facilitiesImg[2] = Tools
						.createImage("/facility_icebox_img.png.png");
				ImageResMgr.facilitiesImg[3] = Tools
						.createImage("/facility_bustop_img.png.png");
			}
			if (ImageResMgr.busImg == null) {
				ImageResMgr.busImg = new Image[3];
				ImageResMgr.busImg[0] = Tools.createImage("/bus1_img.png");
				ImageResMgr.busImg[1] = Tools.createImage("/bus2_img.png");
				ImageResMgr.busImg[2] = Tools.createImage("/bus3_img.png");
			}
			// Needed before initAnimateSprite2, which builds clickEffect2Sprite in status 100
			// rather than status 2.
			GameGraphics.initCommonImg();

			// Login images are loaded in status 100 here because initAnimateButton2 builds the
			// login buttons during its status-100 pass.
			if (ImageResMgr.startLoginBtnImg == null)
				ImageResMgr.startLoginBtnImg = Tools
						.createImage("/start_game_btn_img.png");
			if (ImageResMgr.catchBabyLoginBtnImg == null)
				ImageResMgr.catchBabyLoginBtnImg = Tools
						.createImage("/catchbaby_btn_img.png");
			if (ImageResMgr.setUpLoginBtnImg == null)
				ImageResMgr.setUpLoginBtnImg = Tools
						.createImage("/setup_btn_img.png");
			if (ImageResMgr.exitLoginBtnImg == null)
				ImageResMgr.exitLoginBtnImg = Tools
						.createImage("/exit_btn_img.png");
			if (ImageResMgr.productorBtnImg == null)
				ImageResMgr.productorBtnImg = Tools
						.createImage("/productor_btn_img.png");
			if (ImageResMgr.gameGuideGirl == null)
				ImageResMgr.gameGuideGirl = Tools.createImage("/girl.png");
			if (ImageResMgr.gameGuideGirl2 == null)
				ImageResMgr.gameGuideGirl2 = Tools.createImage("/girl2.png");

			if (ImageResMgr.cloudsImg == null) {
				ImageResMgr.cloudsImg = new Image[2];
				ImageResMgr.cloudsImg[0] = Tools.createImage("/cloud1_img.png");
				ImageResMgr.cloudsImg[1] = Tools.createImage("/cloud2_img.png");
			}
			if (ImageResMgr.startBGImg == null)
				ImageResMgr.startBGImg = Tools.createImage("/start_bg_img.png");
			if (ImageResMgr.startShopTileImg == null)
				ImageResMgr.startShopTileImg = Tools
						.createImage("/shopping_img.png");
			if (ImageResMgr.startCentreTileImg == null)
				ImageResMgr.startCentreTileImg = Tools
						.createImage("/center_img.png");
			if (ImageResMgr.startShoppingCentreTileImg == null)
				ImageResMgr.startShoppingCentreTileImg = Tools
						.createImage("/shoppingcenter_img.png");
			if (ImageResMgr.postCardBGImg == null)
				ImageResMgr.postCardBGImg = Tools
						.createImage("/poscard_bg_img.png");
			if (ImageResMgr.backBtnImg == null)
				ImageResMgr.backBtnImg = Tools.createImage("/back_btn_img.png");
			if (ImageResMgr.wareHouseBtnImg == null)
				ImageResMgr.wareHouseBtnImg = Tools
						.createImage("/warehouse_btn_img.png");
			if (ImageResMgr.buyBtnImg == null)
				ImageResMgr.buyBtnImg = Tools.createImage("/buy_btn_img.png");
			if (ImageResMgr.ungetQuestionMarkImg == null)
				ImageResMgr.ungetQuestionMarkImg = Tools
						.createImage("/unget_qustionmark_img.png");
			if (ImageResMgr.warehouseDropBtnImg == null)
				ImageResMgr.warehouseDropBtnImg = Tools
						.createImage("/warehouse_drop_btn_img.png");
			if (ImageResMgr.shopDropBtnImg == null)
				ImageResMgr.shopDropBtnImg = Tools
						.createImage("/shop_drop_btn_img.png");
			if (ImageResMgr.warehouseTitleImg == null)
				ImageResMgr.warehouseTitleImg = Tools
						.createImage("/warehouse_title_img.png");
			if (ImageResMgr.shopTitleImg == null)
				ImageResMgr.shopTitleImg = Tools
						.createImage("/shop_title_img.png");
			if (ImageResMgr.warehouseChildBGImg == null)
				ImageResMgr.warehouseChildBGImg = Tools
						.createImage("/warehouse_childbg_img.png");
			if (ImageResMgr.shopSelectBGImg == null)
				ImageResMgr.shopSelectBGImg = Tools
						.createImage("/shop_selectbg_img.png");
			if (ImageResMgr.warehouseBGImg == null)
				ImageResMgr.warehouseBGImg = Tools
						.createImage("/warehouse_bg_img.png");
			if (ImageResMgr.starEffectImg == null)
				ImageResMgr.starEffectImg = Tools
						.createImage("/star_effect_img.png");
			if (ImageResMgr.resetBtnImg == null)
				ImageResMgr.resetBtnImg = Tools
						.createImage("/reset_btn_img.png");

			// Run after the login images, as in initGameImg, and before the saved data is read;
			// neither call uses images.
			initDialog();
			initMenuButton();

			// Shares the isLoadPreData flag with initGameImg, so whichever loader reaches status
			// 100 first reads the saved data and the other skips it.
			if (GameData.isLoadPreData == false) { // 加载游戏数据时，只加载一套存储数据
				LoadData.loadMapIntroduce(0);
				LoadData.readNowGameData();
				GameData.isLoadPreData = true;
			}

			// The logos are not loaded by this method, so these assignments only matter if
			// initGameImg loaded them earlier.
			ImageResMgr.cpLogoImg = null;
			ImageResMgr.spLogoImg = null;

			if (ImageResMgr.buildingsBtnImg == null) {
				ImageResMgr.buildingsBtnImg = new Image[LoadData.buildingsStr.length];
				ImageResMgr.buildingsBtnImg[0] = Tools
						.createImage("/dress_shop_btn_img.png");
				ImageResMgr.buildingsBtnImg[1] = Tools
						.createImage("/electri_shop_btn_img.png");
				ImageResMgr.buildingsBtnImg[2] = Tools
						.createImage("/kfc_btn_img.png");
				ImageResMgr.buildingsBtnImg[3] = Tools
						.createImage("/fruit_shop_btn_img.png");
				ImageResMgr.buildingsBtnImg[4] = Tools
						.createImage("/sweet_shop_btn_img.png");
				ImageResMgr.buildingsBtnImg[5] = Tools
						.createImage("/super_market_btn_img.png");
				ImageResMgr.buildingsBtnImg[6] = Tools
						.createImage("/gallery_btn_img.png");
				ImageResMgr.buildingsBtnImg[7] = Tools
						.createImage("/toy_shop_btn_img.png");
				ImageResMgr.buildingsBtnImg[8] = Tools
						.createImage("/game_shop_btn_img.png");
				ImageResMgr.buildingsBtnImg[9] = Tools
						.createImage("/jewelry_shop_btn_img.png");
				ImageResMgr.buildingsBtnImg[10] = Tools
						.createImage("/cc_shop_btn_img.png");
				ImageResMgr.buildingsBtnImg[11] = Tools
						.createImage("/shoe_shop_btn_img.png");
			}
			if (ImageResMgr.facilitiesBtnImg == null) {
				ImageResMgr.facilitiesBtnImg = new Image[LoadData.facilitiesStr.length];
				ImageResMgr.facilitiesBtnImg[0] = Tools
						.createImage("/chair_btn_img.png");
				ImageResMgr.facilitiesBtnImg[1] = Tools
						.createImage("/acoustics_btn_img.png");
				ImageResMgr.facilitiesBtnImg[2] = Tools
						.createImage("/icebox_btn_img.png");
				ImageResMgr.facilitiesBtnImg[3] = Tools
						.createImage("/bus_btn_img.png");
			}
			if (ImageResMgr.cityNamesImg == null) {
				ImageResMgr.cityNamesImg = new Image[LoadData.mapsStr.length];
				ImageResMgr.cityNamesImg[0] = Tools
						.createImage("/tag_beijing_img.png");
				ImageResMgr.cityNamesImg[1] = Tools
						.createImage("/tag_shanghai_img.png");
				ImageResMgr.cityNamesImg[2] = Tools
						.createImage("/tag_hongkong_img.png");
				ImageResMgr.cityNamesImg[3] = Tools
						.createImage("/tag_tokyo_img.png");
				ImageResMgr.cityNamesImg[4] = Tools
						.createImage("/tag_mumbai_img.png");
				ImageResMgr.cityNamesImg[5] = Tools
						.createImage("/tag_sydney_img.png");
				ImageResMgr.cityNamesImg[6] = Tools
						.createImage("/tag_capetown_img.png");
				ImageResMgr.cityNamesImg[7] = Tools
						.createImage("/tag_cairo_img.png");
				ImageResMgr.cityNamesImg[8] = Tools
						.createImage("/tag_milan_img.png");
				ImageResMgr.cityNamesImg[9] = Tools
						.createImage("/tag_paris_img.png");
				ImageResMgr.cityNamesImg[10] = Tools
						.createImage("/tag_london_img.png");
				ImageResMgr.cityNamesImg[11] = Tools
						.createImage("/tag_lisbon_img.png");
				ImageResMgr.cityNamesImg[12] = Tools
						.createImage("/tag_riodejaneiro_img.png");
				ImageResMgr.cityNamesImg[13] = Tools
						.createImage("/tag_toronto_img.png");
				ImageResMgr.cityNamesImg[14] = Tools
						.createImage("/tag_sanfrancisco_img.png");
				ImageResMgr.cityNamesImg[15] = Tools
						.createImage("/tag_newyork_img.png");
			}
			if (ImageResMgr.cityPostCardsImg == null) {
				ImageResMgr.cityPostCardsImg = new Image[LoadData.mapsStr.length];
				ImageResMgr.cityPostCardsImg[0] = Tools
						.createImage("/postcard_beijing_img.png");
				ImageResMgr.cityPostCardsImg[1] = Tools
						.createImage("/postcard_shanghai_img.png");
				ImageResMgr.cityPostCardsImg[2] = Tools
						.createImage("/postcard_hongkong_img.png");
				ImageResMgr.cityPostCardsImg[3] = Tools
						.createImage("/postcard_tokyo_img.png");
				ImageResMgr.cityPostCardsImg[4] = Tools
						.createImage("/postcard_mumbai_img.png");
				ImageResMgr.cityPostCardsImg[5] = Tools
						.createImage("/postcard_sydney_img.png");
				ImageResMgr.cityPostCardsImg[6] = Tools
						.createImage("/postcard_capetown_img.png");
				ImageResMgr.cityPostCardsImg[7] = Tools
						.createImage("/postcard_cairo_img.png");
				ImageResMgr.cityPostCardsImg[8] = Tools
						.createImage("/postcard_milan_img.png");
				ImageResMgr.cityPostCardsImg[9] = Tools
						.createImage("/postcard_paris_img.png");
				ImageResMgr.cityPostCardsImg[10] = Tools
						.createImage("/postcard_london_img.png");
				ImageResMgr.cityPostCardsImg[11] = Tools
						.createImage("/postcard_lisbon_img.png");
				ImageResMgr.cityPostCardsImg[12] = Tools
						.createImage("/postcard_riodejaneiro_img.png");
				ImageResMgr.cityPostCardsImg[13] = Tools
						.createImage("/postcard_toronto_img.png");
				ImageResMgr.cityPostCardsImg[14] = Tools
						.createImage("/postcard_sanfrancisco_img.png");
				ImageResMgr.cityPostCardsImg[15] = Tools
						.createImage("/postcard_newyork_img.png");
			}

			if (ImageResMgr.selectCityTitleImg == null)
				ImageResMgr.selectCityTitleImg = Tools
						.createImage("/select_city_img.png");
			if (ImageResMgr.selectMapBGImg == null)
				ImageResMgr.selectMapBGImg = Tools
						.createImage("/select_map_img.png");
			if (ImageResMgr.unKnownBtnImg == null)
				ImageResMgr.unKnownBtnImg = Tools
						.createImage("/unknown_btn_img.png");
			if (ImageResMgr.newUnlockBuildingBG == null)
				ImageResMgr.newUnlockBuildingBG = Tools
						.createImage("/newshop_bg_img.png");
			if (ImageResMgr.startBtnImg == null)
				ImageResMgr.startBtnImg = Tools
						.createImage("/start_btn_img.png");
			// 接宝宝小游戏图片
			if (ImageResMgr.catchBabyGameBGImg == null)
				ImageResMgr.catchBabyGameBGImg = Tools
						.createImage("/catchbabygamebg.png");
			if (ImageResMgr.catchBabyOKBtnImg == null)
				ImageResMgr.catchBabyOKBtnImg = Tools
						.createImage("/catchbaby_pressbtn.png");
			if (ImageResMgr.bombImg == null)
				ImageResMgr.bombImg = Tools.createImage("/bombimg.png");
			if (ImageResMgr.explodeImg == null)
				ImageResMgr.explodeImg = Tools.createImage("/explodeimg.png");
			if (ImageResMgr.timebarImg == null)
				ImageResMgr.timebarImg = Tools.createImage("/timebarimg.png");
			if (ImageResMgr.pincerImg == null)
				ImageResMgr.pincerImg = Tools.createImage("/pincerimg.png");
			if (ImageResMgr.catchBabyGameOverImg == null)
				ImageResMgr.catchBabyGameOverImg = Tools
						.createImage("/catchbabygameoverimg.png");
			if (ImageResMgr.ropeImg == null)
				ImageResMgr.ropeImg = Tools.createImage("/ropeimg.png");
			if (ImageResMgr.ropeBaseImg == null)
				ImageResMgr.ropeBaseImg = Tools.createImage("/ropebaseimg.png");
			if (ImageResMgr.catchBabyNoticeImg == null)
				ImageResMgr.catchBabyNoticeImg = Tools
						.createImage("/catchbaby_notice_img.png");
			if (ImageResMgr.touchContinueImg == null)
				ImageResMgr.touchContinueImg = Tools
						.createImage("/touch_continue_img.png");
			if (ImageResMgr.catchBabyWinImg == null)
				ImageResMgr.catchBabyWinImg = Tools
						.createImage("/catchbaby_result_win_img.png");
			if (ImageResMgr.catchbabyPressBtnImg == null)
				ImageResMgr.catchbabyPressBtnImg = Tools
						.createImage("/catchbaby_pressbtn.png");
			if (ImageResMgr.catchBabyTryAgainImg == null)
				ImageResMgr.catchBabyTryAgainImg = Tools
						.createImage("/catchbaby_try_again_img.png");
			if (ImageResMgr.catchbabyMapBtnsImg == null) {
				ImageResMgr.catchbabyMapBtnsImg = new Image[3];
				ImageResMgr.catchbabyMapBtnsImg[0] = Tools
						.createImage("/catchbaby_map_1_btn.png");
				ImageResMgr.catchbabyMapBtnsImg[1] = Tools
						.createImage("/catchbaby_map_2_btn.png");
				ImageResMgr.catchbabyMapBtnsImg[2] = Tools
						.createImage("/catchbaby_map_3_btn.png");
			}
			if (ImageResMgr.normalRolesImgs == null) {
				ImageResMgr.normalRolesImgs = new Image[6];
				ImageResMgr.normalRolesImgs[0] = Tools
						.createImage("/green_hair_boy_img.png");
				ImageResMgr.normalRolesImgs[1] = Tools
						.createImage("/hat_boy_img.png");
				ImageResMgr.normalRolesImgs[2] = Tools
						.createImage("/picarju_boy_img");
				ImageResMgr.normalRolesImgs[3] = Tools
						.createImage("/black_hair_girl_img.png");
				ImageResMgr.normalRolesImgs[4] = Tools
						.createImage("/panda_girl_img.png");
				ImageResMgr.normalRolesImgs[5] = Tools
						.createImage("/purple_hair_girl_img.png");
			}
			if (ImageResMgr.gourmetRolesImgs == null) {
				ImageResMgr.gourmetRolesImgs = new Image[2];
				ImageResMgr.gourmetRolesImgs[0] = Tools
						.createImage("/cat_gourmet_boy_img.png");
				ImageResMgr.gourmetRolesImgs[1] = Tools
						.createImage("/cat_gourmet_girl_img.png");
			}
			if (ImageResMgr.levelImg == null)
				ImageResMgr.levelImg = Tools.createImage("/level_img.png");
			// Same dependency as in initGameImg: the role, bomb and pincer images loaded just
			// above must be present.
			initCatchBabyObject();
			GameData.isFinishLoadImg = true; // 此项置为true，避免下次重复加载
		} else if (GameData.nowStatus == 103 && GameData.isFinishLoadImg == false) {
			if (ImageResMgr.backGroundFloorImg == null)
				ImageResMgr.backGroundFloorImg = Tools
						.createImage("/back_ground_img.png");
			if (ImageResMgr.coinImg == null)
				ImageResMgr.coinImg = Tools.createImage("/coin_img.png");
			if (ImageResMgr.nextDayBtnImg == null)
				ImageResMgr.nextDayBtnImg = Tools
						.createImage("/nextday_btn_img.png");
			if (ImageResMgr.musicNoteImg == null)
				ImageResMgr.musicNoteImg = Tools
						.createImage("/musical_note_img.png");
			if (ImageResMgr.busStopSignImg == null)
				ImageResMgr.busStopSignImg = Tools
						.createImage("/busstop_sign_img.png");
			if (ImageResMgr.smileNoteImg == null)
				ImageResMgr.smileNoteImg = Tools
						.createImage("/rest_note_img.png");
			if (ImageResMgr.angryNoteImg == null)
				ImageResMgr.angryNoteImg = Tools
						.createImage("/angry_note_img.png");
			if (ImageResMgr.iceCreamNoteImg == null)
				ImageResMgr.iceCreamNoteImg = Tools
						.createImage("/icecream_note_img.png");

			if (ImageResMgr.resultBGImg == null)
				ImageResMgr.resultBGImg = Tools.createImage("/result_img.png");
			if (ImageResMgr.resultFailStrImg == null)
				ImageResMgr.resultFailStrImg = Tools
						.createImage("/fail_result_str_img.png");
			if (ImageResMgr.resultSuccessStrImg == null)
				ImageResMgr.resultSuccessStrImg = Tools
						.createImage("/success_result_str_img.png");
			if (ImageResMgr.resultScoreStrImg == null)
				ImageResMgr.resultScoreStrImg = Tools
						.createImage("/score_result_img.png");
			if (ImageResMgr.resultContinueStrImg == null)
				ImageResMgr.resultContinueStrImg = Tools
						.createImage("/continue_btn_img.png");
			if (ImageResMgr.resultBlackLineStrImg == null)
				ImageResMgr.resultBlackLineStrImg = Tools
						.createImage("/blackline_result_img.png");
			if (ImageResMgr.waitBuildingImg == null)
				ImageResMgr.waitBuildingImg = Tools
						.createImage("/wait_building_img.png");

			GameData.isFinishLoadImg = true; // 此项置为true，避免下次重复加载
		}
		// These run on every call whatever the flag says; each widget is null-guarded, so repeated
		// calls only fill in widgets that are still missing.
		initAnimateButton2();
		initAnimateSprite2();
	}

	// 初始化一些动画雪碧
	public void initAnimateSprite2() {
		// 游戏地图界面图片
		if (GameData.nowStatus == 100) {
			// In status 100 this method makes the click-effect sprite itself, whereas
			// initAnimateSprite makes it only in status 2, so it depends on initCommonImg having
			// run in initGameImg2's status-100 block.
			if (gmc.clickEffect2Sprite == null)
				gmc.clickEffect2Sprite = new SpriteEX(
						ImageResMgr.clickEffect2Img, 100, 86, 30, false);

			// Eight separate SpriteEX objects share levelImg, each given a third of the image's
			// width; a 90-px-wide levelImg gives a width of 30.
			if (gmc.gameLevelSprite == null) {
				gmc.gameLevelSprite = new SpriteEX[8];
				for (int i = 0; i < gmc.gameLevelSprite.length; i++) {
					gmc.gameLevelSprite[i] = new SpriteEX(
							ImageResMgr.levelImg,
							ImageResMgr.levelImg.getWidth() / 3,
							ImageResMgr.levelImg.getHeight(), 30, false);
				}
			}

			// One notice sprite per city tag, each using half the tag image's width; it reads
			// every cityNamesImg slot, so all sixteen must be loaded.
			if (gmc.citiesNoticeSprite == null) {
				gmc.citiesNoticeSprite = new SpriteEX[LoadData.mapsStr.length];
				for (int i = 0; i < gmc.citiesNoticeSprite.length; i++) {
					gmc.citiesNoticeSprite[i] = new SpriteEX(
							ImageResMgr.cityNamesImg[i],
							ImageResMgr.cityNamesImg[i].getWidth() >> 1,
							ImageResMgr.cityNamesImg[i].getHeight(), 30, false);
				}
			}

			// Explosion sprite for the catch-baby game, built from explodeImg, which the
			// status-100 block loads.
			if (gmc.explodeSprite == null)
				gmc.explodeSprite = new SpriteEX(ImageResMgr.explodeImg, 50,
						69, 40, false);
		}
		// Status-103 coin pool, kept in static fields of GameMainCanvas, so it survives across
		// canvas instances and is built only once.
		if (GameData.nowStatus == 103) {
			if (GameMainCanvas.coinSprite == null) {
				// Three coin slots per building type, 36 with twelve buildings; the four arrays
				// are parallel, so index i in each describes the same coin.
				GameMainCanvas.coinSprite = new SpriteEX[LoadData.buildingsStr.length * 3];
				GameMainCanvas.coinStatusSet = new boolean[GameMainCanvas.coinSprite.length];
				GameMainCanvas.coinBuildingSet = new int[GameMainCanvas.coinSprite.length];
				GameMainCanvas.coinBuildingOffXSet = new int[GameMainCanvas.coinSprite.length];

				// Horizontal offsets start from the width stored for the first building size and
				// count down from there.
				int tempOffX = Building.BUILDING_SIZE_DATA[0][0];
				// Walks from the last index to 0, so the highest index gets the first offset in
				// the sequence.
				for (int i = GameMainCanvas.coinSprite.length; --i >= 0;) {
					GameMainCanvas.coinSprite[i] = new SpriteEX(
							ImageResMgr.coinImg, 15, 15, 50, false);
					// Every coin starts at the same height: 45 px plus four coin heights below
					// GameData.offScreenY.
					GameMainCanvas.coinSprite[i].posY = GameData.offScreenY
							+ 45 + GameMainCanvas.coinSprite[i].height * 4;
					GameMainCanvas.coinStatusSet[i] = false;
					// Every coin starts inactive and attached to no building, -1 meaning no
					// building index.
					GameMainCanvas.coinBuildingSet[i] = -1;
					// 每个钱币的横向偏移依次减8，不够时回到建筑宽度
					if (tempOffX >= 8) {
						tempOffX -= 8;
					} else {
						tempOffX = Building.BUILDING_SIZE_DATA[0][0];
					}
					// Trace with a 40-px building width: the highest index gets 32, then 24, 16, 8
					// and 0; at 0 the test fails, so the next coin gets 40 and the cycle of 32,
					// 24, and so on repeats. The first coin therefore gets width minus 8, never
					// the full width.
					GameMainCanvas.coinBuildingOffXSet[i] = tempOffX;
				}
			}
		}
	}

	// 初始化一些动画按钮
	public void initAnimateButton2() {
		// 游戏地图界面图片
		if (GameData.nowStatus == 100) {
			// The status-100 pass here also builds the five login buttons, each split into two
			// half-width frames, which initAnimateButton builds only in status 24.
			if (gmc.loginStartBtn == null)
				gmc.loginStartBtn = new AnimateButton(
						ImageResMgr.startLoginBtnImg,
						ImageResMgr.startLoginBtnImg.getWidth() >> 1,
						ImageResMgr.startLoginBtnImg.getHeight());
			if (gmc.loginCatchBabyBtn == null)
				gmc.loginCatchBabyBtn = new AnimateButton(
						ImageResMgr.catchBabyLoginBtnImg,
						ImageResMgr.catchBabyLoginBtnImg.getWidth() >> 1,
						ImageResMgr.catchBabyLoginBtnImg.getHeight());
			if (gmc.loginSetupBtn == null)
				gmc.loginSetupBtn = new AnimateButton(
						ImageResMgr.setUpLoginBtnImg,
						ImageResMgr.setUpLoginBtnImg.getWidth() >> 1,
						ImageResMgr.setUpLoginBtnImg.getHeight());
			if (gmc.loginProductorBtn == null)
				gmc.loginProductorBtn = new AnimateButton(
						ImageResMgr.productorBtnImg,
						ImageResMgr.productorBtnImg.getWidth() >> 1,
						ImageResMgr.productorBtnImg.getHeight());
			if (gmc.loginExitBtn == null)
				gmc.loginExitBtn = new AnimateButton(
						ImageResMgr.exitLoginBtnImg,
						ImageResMgr.exitLoginBtnImg.getWidth() >> 1,
						ImageResMgr.exitLoginBtnImg.getHeight());
			// Back, start, warehouse, buy and drop buttons use the full image width as one frame,
			// while the sound, reset and login buttons use half the width for two frames.
			if (gmc.backBtn == null)
				gmc.backBtn = new AnimateButton(ImageResMgr.backBtnImg,
						ImageResMgr.backBtnImg.getWidth(),
						ImageResMgr.backBtnImg.getHeight());
			if (gmc.soundBtn == null)
				gmc.soundBtn = new AnimateButton(ImageResMgr.soundBtnImg,
						ImageResMgr.soundBtnImg.getWidth() >> 1,
						ImageResMgr.soundBtnImg.getHeight());
			if (gmc.resetBtn == null)
				gmc.resetBtn = new AnimateButton(ImageResMgr.resetBtnImg,
						ImageResMgr.resetBtnImg.getWidth() >> 1,
						ImageResMgr.resetBtnImg.getHeight());
			if (gmc.startMainGameBtn == null)
				gmc.startMainGameBtn = new AnimateButton(
						ImageResMgr.startBtnImg,
						ImageResMgr.startBtnImg.getWidth(),
						ImageResMgr.startBtnImg.getHeight());
			// Reads every cityNamesImg slot up to mapsStr.length, so a null tag image here throws
			// before the rest of the buttons are built.
			if (gmc.cityNamesBtn == null) {
				gmc.cityNamesBtn = new AnimateButton[LoadData.mapsStr.length];
				for (int i = 0; i < gmc.cityNamesBtn.length; i++) {
					gmc.cityNamesBtn[i] = new AnimateButton(
							ImageResMgr.cityNamesImg[i],
							ImageResMgr.cityNamesImg[i].getWidth() >> 1,
							ImageResMgr.cityNamesImg[i].getHeight());
				}
			}
			if (gmc.warehouseBtn == null)
				gmc.warehouseBtn = new AnimateButton(
						ImageResMgr.wareHouseBtnImg,
						ImageResMgr.wareHouseBtnImg.getWidth(),
						ImageResMgr.wareHouseBtnImg.getHeight());
			if (gmc.buyBtn == null)
				gmc.buyBtn = new AnimateButton(ImageResMgr.buyBtnImg,
						ImageResMgr.buyBtnImg.getWidth(),
						ImageResMgr.buyBtnImg.getHeight());
			if (gmc.warehouseDropBtn == null)
				gmc.warehouseDropBtn = new AnimateButton(
						ImageResMgr.warehouseDropBtnImg,
						ImageResMgr.warehouseDropBtnImg.getWidth(),
						ImageResMgr.warehouseDropBtnImg.getHeight());
			if (gmc.shopDropBtn == null)
				gmc.shopDropBtn = new AnimateButton(
						ImageResMgr.shopDropBtnImg,
						ImageResMgr.shopDropBtnImg.getWidth(),
						ImageResMgr.shopDropBtnImg.getHeight());

			// The OK and try-again buttons each use two half-width frames of their images.
			if (gmc.catchBabyOKBtn == null)
				gmc.catchBabyOKBtn = new AnimateButton(
						ImageResMgr.catchBabyOKBtnImg,
						ImageResMgr.catchBabyOKBtnImg.getWidth() >> 1,
						ImageResMgr.catchBabyOKBtnImg.getHeight());

			if (gmc.catchBabyTryBtn == null)
				gmc.catchBabyTryBtn = new AnimateButton(
						ImageResMgr.catchBabyTryAgainImg,
						ImageResMgr.catchBabyTryAgainImg.getWidth() >> 1,
						ImageResMgr.catchBabyTryAgainImg.getHeight());

			// Sized by the map-button image array rather than a LoadData table, so it always
			// matches the images loaded.
			if (gmc.catchBabyMapBtn == null) {
				gmc.catchBabyMapBtn = new AnimateButton[ImageResMgr.catchbabyMapBtnsImg.length];
				for (int i = 0; i < gmc.catchBabyMapBtn.length; i++) {
					gmc.catchBabyMapBtn[i] = new AnimateButton(
							ImageResMgr.catchbabyMapBtnsImg[i],
							ImageResMgr.catchbabyMapBtnsImg[i].getWidth() >> 1,
							ImageResMgr.catchbabyMapBtnsImg[i].getHeight());
				}
			}

		}
		// Status-103 buttons read button images that only the status-100 blocks load.
		if (GameData.nowStatus == 103) {
			if (gmc.buildingsBtn == null) {
				gmc.buildingsBtn = new AnimateButton[LoadData.buildingsStr.length];
				for (int i = 0; i < gmc.buildingsBtn.length; i++) {
					// Each building button image holds three frames side by side; a 150-px-wide
					// image gives 50-px frames.
					gmc.buildingsBtn[i] = new AnimateButton(
							ImageResMgr.buildingsBtnImg[i],
							ImageResMgr.buildingsBtnImg[i].getWidth() / 3,
							ImageResMgr.buildingsBtnImg[i].getHeight());
				}
			}
			if (gmc.facilitiesBtn == null) {
				gmc.facilitiesBtn = new AnimateButton[LoadData.facilitiesStr.length];
				for (int i = 0; i < gmc.facilitiesBtn.length; i++) {
					// Facility buttons are single-frame, using the whole image width.
					gmc.facilitiesBtn[i] = new AnimateButton(
							ImageResMgr.facilitiesBtnImg[i],
							ImageResMgr.facilitiesBtnImg[i].getWidth(),
							ImageResMgr.facilitiesBtnImg[i].getHeight());
				}
			}
			if (gmc.nextDayBtn == null)
				gmc.nextDayBtn = new AnimateButton(ImageResMgr.nextDayBtnImg,
						ImageResMgr.nextDayBtnImg.getWidth(),
						ImageResMgr.nextDayBtnImg.getHeight());
			// Continue button with two half-width frames cut from the result-screen continue
			// image.
			if (gmc.continueBtn == null)
				gmc.continueBtn = new AnimateButton(
						ImageResMgr.resultContinueStrImg,
						ImageResMgr.resultContinueStrImg.getWidth() >> 1,
						ImageResMgr.resultContinueStrImg.getHeight());
		}

	}

	/**
	 * Static so it can be called from either loader; it loads only the click-effect image, once.
	 */
	public static void initCommonImg() {
		if (ImageResMgr.clickEffect2Img == null)
			ImageResMgr.clickEffect2Img = Tools
					.createImage("/clickeffect2img.png");
	}

	/**
	 * Builds the exit-confirmation dialog once, with the quit prompt, an empty second text and
	 * Dialog's default button labels; later calls keep the existing dialog and its settings.
	 */
	public void initDialog() {
		if (gmc.dialog == null) {
			gmc.dialog = new Dialog();
			gmc.dialog.setDialogPara(null, null, null, null, "是否退出游戏", "",
					Dialog.defaultBtnStrs, Font.getFont(0, 1, 20),
					Font.getFont(0, 0, 18), -1, 0xFF000000, -1, 0xFF000000);
		}
	}

	/**
	 * Every button here takes both of its size pairs from gmc.menuMainGameSize, so that
	 * two-element array must be set before this runs.
	 */
	public void initMenuButton() {
		if (gmc.menuBtns == null) { // 初始化游戏界面按钮
			gmc.menuBtns = new MenuButton[buttonStrs.length];
			// One MenuButton per label, so menuBtns[i] shows buttonStrs[i].
			for (int i = 0; i < buttonStrs.length; i++) {
				gmc.menuBtns[i] = new MenuButton(buttonStrs[i],
						gmc.menuMainGameSize[0], gmc.menuMainGameSize[1],
						gmc.menuMainGameSize[0], gmc.menuMainGameSize[1]);
			}
		}
		if (gmc.confirmBtn == null) {
			gmc.confirmBtn = new MenuButton("继续", gmc.menuMainGameSize[0],
					gmc.menuMainGameSize[1], gmc.menuMainGameSize[0],
					gmc.menuMainGameSize[1]);
		}
		if (gmc.helpBtn == null) {
			gmc.helpBtn = new MenuButton("帮助", gmc.menuMainGameSize[0],
					gmc.menuMainGameSize[1], gmc.menuMainGameSize[0],
					gmc.menuMainGameSize[1]);
			// The more-games button has a fixed width of 130 and is created only inside the
			// helpBtn null check, so it is made only when helpBtn is still null.
			gmc.moreGameBtn = new MenuButton("更多游戏", 130,
					gmc.menuMainGameSize[1], 130, gmc.menuMainGameSize[1]);
		}

	}

	// 初始化一些动画按钮
	public void initAnimateButton() {

		// 游戏菜单登陆界面图片
		if (GameData.nowStatus == 24) {
			// Login buttons for status 24, each split into two half-width frames; backBtn below is
			// a single full-width frame.
			if (gmc.loginStartBtn == null)
				gmc.loginStartBtn = new AnimateButton(
						ImageResMgr.startLoginBtnImg,
						ImageResMgr.startLoginBtnImg.getWidth() >> 1,
						ImageResMgr.startLoginBtnImg.getHeight());
			if (gmc.loginCatchBabyBtn == null)
				gmc.loginCatchBabyBtn = new AnimateButton(
						ImageResMgr.catchBabyLoginBtnImg,
						ImageResMgr.catchBabyLoginBtnImg.getWidth() >> 1,
						ImageResMgr.catchBabyLoginBtnImg.getHeight());
			if (gmc.loginSetupBtn == null)
				gmc.loginSetupBtn = new AnimateButton(
						ImageResMgr.setUpLoginBtnImg,
						ImageResMgr.setUpLoginBtnImg.getWidth() >> 1,
						ImageResMgr.setUpLoginBtnImg.getHeight());
			if (gmc.loginProductorBtn == null)
				gmc.loginProductorBtn = new AnimateButton(
						ImageResMgr.productorBtnImg,
						ImageResMgr.productorBtnImg.getWidth() >> 1,
						ImageResMgr.productorBtnImg.getHeight());
			if (gmc.loginExitBtn == null)
				gmc.loginExitBtn = new AnimateButton(
						ImageResMgr.exitLoginBtnImg,
						ImageResMgr.exitLoginBtnImg.getWidth() >> 1,
						ImageResMgr.exitLoginBtnImg.getHeight());
			if (gmc.backBtn == null)
				gmc.backBtn = new AnimateButton(ImageResMgr.backBtnImg,
						ImageResMgr.backBtnImg.getWidth(),
						ImageResMgr.backBtnImg.getHeight());
		}

		// 游戏地图界面图片
		if (GameData.nowStatus == 100) {
			// Map-screen buttons; the login buttons are not built here, unlike in
			// initAnimateButton2.
			if (gmc.soundBtn == null)
				gmc.soundBtn = new AnimateButton(ImageResMgr.soundBtnImg,
						ImageResMgr.soundBtnImg.getWidth() >> 1,
						ImageResMgr.soundBtnImg.getHeight());
			if (gmc.resetBtn == null)
				gmc.resetBtn = new AnimateButton(ImageResMgr.resetBtnImg,
						ImageResMgr.resetBtnImg.getWidth() >> 1,
						ImageResMgr.resetBtnImg.getHeight());
			if (gmc.startMainGameBtn == null)
				gmc.startMainGameBtn = new AnimateButton(
						ImageResMgr.startBtnImg,
						ImageResMgr.startBtnImg.getWidth(),
						ImageResMgr.startBtnImg.getHeight());
			// Needs all sixteen city tag images, which only the status-100 image block loads.
			if (gmc.cityNamesBtn == null) {
				gmc.cityNamesBtn = new AnimateButton[LoadData.mapsStr.length];
				for (int i = 0; i < gmc.cityNamesBtn.length; i++) {
					gmc.cityNamesBtn[i] = new AnimateButton(
							ImageResMgr.cityNamesImg[i],
							ImageResMgr.cityNamesImg[i].getWidth() >> 1,
							ImageResMgr.cityNamesImg[i].getHeight());
				}
			}
			if (gmc.warehouseBtn == null)
				gmc.warehouseBtn = new AnimateButton(
						ImageResMgr.wareHouseBtnImg,
						ImageResMgr.wareHouseBtnImg.getWidth(),
						ImageResMgr.wareHouseBtnImg.getHeight());
			if (gmc.buyBtn == null)
				gmc.buyBtn = new AnimateButton(ImageResMgr.buyBtnImg,
						ImageResMgr.buyBtnImg.getWidth(),
						ImageResMgr.buyBtnImg.getHeight());
			if (gmc.warehouseDropBtn == null)
				gmc.warehouseDropBtn = new AnimateButton(
						ImageResMgr.warehouseDropBtnImg,
						ImageResMgr.warehouseDropBtnImg.getWidth(),
						ImageResMgr.warehouseDropBtnImg.getHeight());
			if (gmc.shopDropBtn == null)
				gmc.shopDropBtn = new AnimateButton(
						ImageResMgr.shopDropBtnImg,
						ImageResMgr.shopDropBtnImg.getWidth(),
						ImageResMgr.shopDropBtnImg.getHeight());

			if (gmc.catchBabyOKBtn == null)
				gmc.catchBabyOKBtn = new AnimateButton(
						ImageResMgr.catchBabyOKBtnImg,
						ImageResMgr.catchBabyOKBtnImg.getWidth() >> 1,
						ImageResMgr.catchBabyOKBtnImg.getHeight());

			if (gmc.catchBabyTryBtn == null)
				gmc.catchBabyTryBtn = new AnimateButton(
						ImageResMgr.catchBabyTryAgainImg,
						ImageResMgr.catchBabyTryAgainImg.getWidth() >> 1,
						ImageResMgr.catchBabyTryAgainImg.getHeight());

			// One button per map-button image, each in two half-width frames.
			if (gmc.catchBabyMapBtn == null) {
				gmc.catchBabyMapBtn = new AnimateButton[ImageResMgr.catchbabyMapBtnsImg.length];
				for (int i = 0; i < gmc.catchBabyMapBtn.length; i++) {
					gmc.catchBabyMapBtn[i] = new AnimateButton(
							ImageResMgr.catchbabyMapBtnsImg[i],
							ImageResMgr.catchbabyMapBtnsImg[i].getWidth() >> 1,
							ImageResMgr.catchbabyMapBtnsImg[i].getHeight());
				}
			}

		}
		// Same status-103 buttons as in initAnimateButton2; since both methods write the same
		// canvas fields under null checks, whichever runs first builds them.
		if (GameData.nowStatus == 103) {
			if (gmc.buildingsBtn == null) {
				gmc.buildingsBtn = new AnimateButton[LoadData.buildingsStr.length];
				for (int i = 0; i < gmc.buildingsBtn.length; i++) {
					// Building buttons take a third of the image width per frame, so a 150-px-wide
					// image yields 50-px frames.
					gmc.buildingsBtn[i] = new AnimateButton(
							ImageResMgr.buildingsBtnImg[i],
							ImageResMgr.buildingsBtnImg[i].getWidth() / 3,
							ImageResMgr.buildingsBtnImg[i].getHeight());
				}
			}
			if (gmc.facilitiesBtn == null) {
				gmc.facilitiesBtn = new AnimateButton[LoadData.facilitiesStr.length];
				for (int i = 0; i < gmc.facilitiesBtn.length; i++) {
					gmc.facilitiesBtn[i] = new AnimateButton(
							ImageResMgr.facilitiesBtnImg[i],
							ImageResMgr.facilitiesBtnImg[i].getWidth(),
							ImageResMgr.facilitiesBtnImg[i].getHeight());
				}
			}
			if (gmc.nextDayBtn == null)
				gmc.nextDayBtn = new AnimateButton(ImageResMgr.nextDayBtnImg,
						ImageResMgr.nextDayBtnImg.getWidth(),
						ImageResMgr.nextDayBtnImg.getHeight());
			if (gmc.continueBtn == null)
				gmc.continueBtn = new AnimateButton(
						ImageResMgr.resultContinueStrImg,
						ImageResMgr.resultContinueStrImg.getWidth() >> 1,
						ImageResMgr.resultContinueStrImg.getHeight());
		}
	}

	/**
	 * Creates the login name box once at a fixed size of 184 by 68 and position 170, 140; later
	 * calls keep the existing box and its position.
	 */
	public void initInputBox() {
		if (gmc.loginUserNameInputBox == null) {
			gmc.loginUserNameInputBox = new InputBox(184, 68);
			gmc.loginUserNameInputBox.setPos(170, 140);
		}
	}

	// 初始化一些动画雪碧
	public void initAnimateSprite() {

		// Status 2 is the only status in which this method builds the click-effect sprite;
		// initAnimateSprite2 builds it in status 100.
		if (GameData.nowStatus == 2) {
			if (gmc.clickEffect2Sprite == null)
				gmc.clickEffect2Sprite = new SpriteEX(
						ImageResMgr.clickEffect2Img, 100, 86, 30, false);
		}
		// 游戏地图界面图片
		if (GameData.nowStatus == 100) {

			// Same eight level sprites as initAnimateSprite2 builds, filling the same canvas field
			// under a null check.
			if (gmc.gameLevelSprite == null) {
				gmc.gameLevelSprite = new SpriteEX[8];
				for (int i = 0; i < gmc.gameLevelSprite.length; i++) {
					gmc.gameLevelSprite[i] = new SpriteEX(
							ImageResMgr.levelImg,
							ImageResMgr.levelImg.getWidth() / 3,
							ImageResMgr.levelImg.getHeight(), 30, false);
				}
			}

			// Needs every city tag image, and uses half of each tag's width.
			if (gmc.citiesNoticeSprite == null) {
				gmc.citiesNoticeSprite = new SpriteEX[LoadData.mapsStr.length];
				for (int i = 0; i < gmc.citiesNoticeSprite.length; i++) {
					gmc.citiesNoticeSprite[i] = new SpriteEX(
							ImageResMgr.cityNamesImg[i],
							ImageResMgr.cityNamesImg[i].getWidth() >> 1,
							ImageResMgr.cityNamesImg[i].getHeight(), 30, false);
				}
			}

			// Explosion sprite, built only once per canvas.
			if (gmc.explodeSprite == null)
				gmc.explodeSprite = new SpriteEX(ImageResMgr.explodeImg, 50,
						69, 40, false);
		}
		// Same coin-pool setup as initAnimateSprite2; the pool lives in static fields, so
		// whichever of the two methods runs first in status 103 builds it and the other skips.
		if (GameData.nowStatus == 103) {
			if (GameMainCanvas.coinSprite == null) {
				// With twelve building types this gives 36 coins; the status and building arrays
				// are sized to match so they share indexes.
				GameMainCanvas.coinSprite = new SpriteEX[LoadData.buildingsStr.length * 3];
				GameMainCanvas.coinStatusSet = new boolean[GameMainCanvas.coinSprite.length];
				GameMainCanvas.coinBuildingSet = new int[GameMainCanvas.coinSprite.length];
				GameMainCanvas.coinBuildingOffXSet = new int[GameMainCanvas.coinSprite.length];

				int tempOffX = Building.BUILDING_SIZE_DATA[0][0];
				for (int i = GameMainCanvas.coinSprite.length; --i >= 0;) {
					GameMainCanvas.coinSprite[i] = new SpriteEX(
							ImageResMgr.coinImg, 15, 15, 50, false);
					// All coins share one starting height: GameData.offScreenY plus 45 plus four
					// coin heights.
					GameMainCanvas.coinSprite[i].posY = GameData.offScreenY
							+ 45 + GameMainCanvas.coinSprite[i].height * 4;
					GameMainCanvas.coinStatusSet[i] = false;
					GameMainCanvas.coinBuildingSet[i] = -1;
					// 每个钱币的横向偏移依次减8，不够时回到建筑宽度
					if (tempOffX >= 8) {
						tempOffX -= 8;
					} else {
						tempOffX = Building.BUILDING_SIZE_DATA[0][0];
					}
					// Same countdown as in initAnimateSprite2: with a 40-px building width the
					// highest index gets 32, then 24, 16, 8, 0, then 40 again.
					GameMainCanvas.coinBuildingOffXSet[i] = tempOffX;
				}
			}
		}
	}

	// 初始化接宝宝小游戏的对象
	public void initCatchBabyObject() {
		// The image slots are filled after the BabyPool constructor returns, so the constructor
		// runs before they hold anything. BabyPool.babiesImgs is a static array that must already
		// have at least nine slots.
		if (gmc.babyPool == null) {
			gmc.babyPool = new BabyPool(gmc);
			BabyPool.babiesImgs[0] = ImageResMgr.normalRolesImgs[0];
			BabyPool.babiesImgs[1] = ImageResMgr.normalRolesImgs[1];
			BabyPool.babiesImgs[2] = ImageResMgr.normalRolesImgs[2];
			BabyPool.babiesImgs[3] = ImageResMgr.normalRolesImgs[3];
			BabyPool.babiesImgs[4] = ImageResMgr.normalRolesImgs[4];
			// Slot 5 holds the bomb between the role images, so slots 0 to 4 and 6 are ordinary
			// roles, 5 is the bomb, and 7 and 8 are the two gourmet roles.
			BabyPool.babiesImgs[5] = ImageResMgr.bombImg;
			BabyPool.babiesImgs[6] = ImageResMgr.normalRolesImgs[5];
			BabyPool.babiesImgs[7] = ImageResMgr.gourmetRolesImgs[0];
			BabyPool.babiesImgs[8] = ImageResMgr.gourmetRolesImgs[1];
		}
		// Built once from pincerImg, which must already be loaded.
		if (gmc.pincer == null) {
			gmc.pincer = new Pincer(ImageResMgr.pincerImg, 31, 34, 10, gmc);
		}
	}

	public void freeImgs() {
	}

	/**************************************************
	 * 功能：画游戏背景
	 **************************************************/
	public static void drawCleanScreen(Graphics g, int r, int gi, int b) {
		// Fills the whole screen in the given RGB color and leaves that color set on g for
		// whatever is drawn next; the current clip is not reset, so only the clipped area is
		// filled.
		g.setColor(r, gi, b);
		g.fillRect(0, 0, Data.SW, Data.SH);
	}

	/**************************************************
	 * 功能：画提示
	 **************************************************/
	public static void drawAlert(Graphics g, Image alertIconImg,
			Image alertBGImg, String alertTitle, String alertStr, byte iconIndex) {
		// The background is centered on the screen, so half its width and a fraction of its height
		// give the icon's top-left corner.
		g.drawImage(alertBGImg, Data.SW_HALF, Data.SH_HALF, Graphics.VCENTER
				| Graphics.HCENTER);
		// The icon starts at the box's left edge and the text wraps 4 px before its right edge.
		int offsetX = alertBGImg.getWidth() >> 1;
		// One sixty-fourth of the box height: a 128-px-tall background gives 2, so the icon and
		// text start 2 px above the screen's middle.
		int offsetY = alertBGImg.getHeight() >> 6;
		g.drawImage(alertIconImg, Data.SW_HALF - offsetX, Data.SH_HALF
				- offsetY, Graphics.TOP | Graphics.LEFT);
		// Text starts 5 px right of the icon and gets the box width minus the icon width minus 9
		// as its wrap width; with a 200-px box and a 40-px icon that is 151 px.
		Tools.drawSpeedString(g, alertStr, Data.SW_HALF - offsetX
				+ alertIconImg.getWidth() + 5, Data.SH_HALF - offsetY, 3, 3,
				Data.fontSmall, 0xFFFFFF, alertBGImg.getWidth() - alertIconImg.getWidth() - 9,
				Graphics.TOP | Graphics.LEFT, false);
		// Leaves g with a full-screen clip so the next draw is not cut to whatever clip the text
		// drawing left behind.
		g.setClip(0, 0, Data.SW, Data.SH);
	}

	/**************************************************
	 * 功能：画数字
	 **************************************************/
	public static void drawNumber(Graphics g, int pX, int pY, int space,
			byte numIndex, int num, byte animateIndex) {
		// splitNum yields one byte per digit, and each digit value picks a frame of the chosen
		// strip.
		byte tempNum[] = Tools.splitNum(num);
		for (int i = 0; i < tempNum.length; i++) {
			// Clip is one frame wide at the digit's slot, so only that frame shows; for numIndex
			// 0, space 8 and i = 1, the clip runs from pX + 8 to pX + 15.
			g.setClip(space * i + pX, pY, numSize[numIndex][0],
					numSize[numIndex][1]); // 单个帧长度
			// Shifting the strip left by digit * frame width brings that digit's frame into the
			// clip; digit 3 in style 0 draws the strip at space * i + pX - 21.
			g.drawImage(numImg[numIndex], space * i + pX - tempNum[i]
					* numSize[numIndex][0], pY, Graphics.TOP | Graphics.LEFT);
		}
		// Restored after the loop so callers get a full-screen clip back.
		g.setClip(0, 0, Data.SW, Data.SH);
	}

	public static void drawNumberEx(Graphics g, int pX, int pY, int space,
			byte numIndex, int num, byte animateIndex) {
		// Digits come from the absolute value and the sign is drawn separately as its own frame.
		int absNum = Math.abs(num);
		byte tempNum[] = Tools.splitNum(absNum);
		int tempX = pX;
		// Digits move one frame width right to leave room for the sign at the original pX; with
		// style 3 and pX 100, the sign takes 100 to 115 and the first digit starts at 116.
		pX += numSize[numIndex][0];
		g.setClip(0, 0, Data.SW, Data.SH);
		for (int i = 0; i < tempNum.length; i++) {
			// Each digit is clipped to its own frame at space * i past the shifted pX, as in
			// drawNumber.
			g.setClip(space * i + pX, pY, numSize[numIndex][0],
					numSize[numIndex][1]); // 单个帧长度
			g.drawImage(numImg[numIndex], space * i + pX - tempNum[i]
					* numSize[numIndex][0], pY, Graphics.TOP | Graphics.LEFT);
		}
		g.setClip(0, 0, Data.SW, Data.SH);
		// Zero counts as non-negative and gets frame 10; negatives get frame 11.
		if (num < 0) { // 画负号
			g.setClip(tempX, pY, numSize[numIndex][0], numSize[numIndex][1]);
			// Moving the strip left by 11 frame widths brings frame 11 into the clip at tempX.
			g.drawImage(numImg[numIndex], tempX - numSize[numIndex][0] * 11,
					pY, Graphics.TOP | Graphics.LEFT);
		} else { // 画正号
			g.setClip(tempX, pY, numSize[numIndex][0], numSize[numIndex][1]);
			// Frame 10 sits 10 frame widths from the strip's left edge, so the strip is drawn that
			// far left of tempX.
			g.drawImage(numImg[numIndex], tempX - numSize[numIndex][0] * 10,
					pY, Graphics.TOP | Graphics.LEFT);
		}
		// Full-screen clip restored so later drawing is not confined to the sign frame.
		g.setClip(0, 0, Data.SW, Data.SH);
	}

	public static void drawButton(Graphics g, Image img, byte imgIndex, int pX,
			int pY, int frameWidth) {
		// frameWidth is the width of one frame. Frame imgIndex lands inside the clip at pX, so
		// index 1 with 30-px frames draws the image at pX − 30.
		g.setClip(pX, pY, frameWidth, img.getHeight());
		// Shifting left by imgIndex frames puts the wanted frame at pX, inside the clip.
		g.drawImage(img, pX - imgIndex * frameWidth, pY, Graphics.TOP
				| Graphics.LEFT);
		// Resets the clip so the next draw uses the whole screen.
		g.setClip(0, 0, Data.SW, Data.SH);
	}

	public static void drawButton(Graphics g, Image img, byte imgIndex, int pX,
			int pY) {
		// This overload treats the image as four equal frames: a 120-px-wide image gives 30-px
		// frames, so imgIndex 2 draws the image at pX - 60.
		int tempWidth = img.getWidth() >> 2;
		g.setClip(pX, pY, tempWidth, img.getHeight());
		g.drawImage(img, pX - imgIndex * tempWidth, pY, Graphics.TOP
				| Graphics.LEFT);
		g.setClip(0, 0, Data.SW, Data.SH);
	}

	/**************************************************
	 * 功能：画对话
	 **************************************************/
	public static void drawChat(Graphics g, String msg, int can_width,
			int start_y, int Speed, int fontColor, boolean needMoveAction) {
		// 绘画前，恢复到画布原始大小
		g.setClip(0, 0, Data.SW, Data.SH);

		// An empty message returns before touching the scroll position or the display timer.
		if (msg.length() == 0) {
			return;
		}

		if (needMoveAction) {
			// Wraps at the screen width and starts at the current scroll position, which can be
			// negative while the text slides off the left side.
			Tools.drawSpeedString(g, msg, msgMotionX, start_y, 2, 0,
					Data.fontSmall, fontColor, Data.SW,
					Graphics.TOP | Graphics.LEFT, true);
			// With Speed 4 and a 240-px screen, the text travels 480 px, which is 120 calls,
			// before it jumps back to the right edge.
			msgMotionX -= Speed;
			msgMoveTotalPos += Speed;

			// 当文字滚出屏幕后
			if (msgMoveTotalPos >= Data.SW << 1) {
				// 保证消息一直从屏幕右边滚过来
				msgMotionX = Data.SW;
				// Clears the travel count so the next 2 * Data.SW pixels are counted from the new
				// start.
				msgMoveTotalPos = 0;
			}
		} else {
			// 消息未在显示时，记录开始显示时间
			if (isMsgShow == false) {
				// Start time is taken only on the call that turns the message on, so later calls
				// measure from that first draw.
				msgStartShowTime = System.currentTimeMillis();
				isMsgShow = true;
			}

			if (isMsgShow == true) {
				// Timed messages are always drawn at x 10 with a 200 px wrap width, whatever
				// can_width says.
				Tools.drawSpeedString(g, msg, 10, start_y, 2, 0,
						Data.fontSmall, fontColor, 200, Graphics.TOP
								| Graphics.LEFT, false);

				// Once msgShowTime has passed, the flag drops; the next call restarts the clock,
				// so the message reappears unless the caller stops calling.
				if ((System.currentTimeMillis() - msgStartShowTime) >= msgShowTime) {
					isMsgShow = false;
				}
			}
		}
	}

	/**
	 * Draws a full-screen mask, a title bar, content as an image or as text, a bottom bar at a
	 * height set by contentLineCount, and then either two text labels or two button frames; every
	 * position follows from pX, pY and the bar image heights.
	 */
	public static void drawDialog(Graphics g, Image maskImg,
			Image titleOrLeftBarImg, Image rowBarImg, Image bottomBarImg,
			Image contentImg, Image btnImg, Image scrollBarImg, Image arrowImg,
			String title, String leftBtn, String rightBtn, String contentStr,
			int rightBtnImgIndex, int leftBtnImgIndex, int btnWidth,
			int btnHeight, int fontByteNumPerLine, int pX, int pY,
			int contentLineCount, int contentStrLineCount,
			int rowBarIndexToDraw, boolean isContentImg,
			boolean isContentImgWithRowBar) {
		// Starts from a full-screen clip so the mask is drawn over the whole screen regardless of
		// earlier clipping.
		g.setClip(0, 0, Data.SW, Data.SH);
		g.drawImage(maskImg, 0, 0, Graphics.TOP | Graphics.LEFT); // 遮罩
		g.drawImage(titleOrLeftBarImg, pX, pY, Graphics.TOP | Graphics.LEFT);
		g.setFont(Data.fontSmall);
		// The title's x is half the bar width counted from the screen's left edge, not from pX,
		// and it sits 2 px below pY.
		Tools.drawShadowString(title, titleOrLeftBarImg.getWidth() >> 1,
				pY + 2, Graphics.TOP | Graphics.VCENTER, 0xFFFFFF, g);

		if (isContentImg) {
			if (isContentImgWithRowBar) {
				// Clip height covers contentLineCount rows plus the title and bottom bars: 5 rows
				// of 20 px, a 24-px title and a 16-px bottom give 140 px.
				g.setClip(pX, pY, rowBarImg.getWidth(), rowBarImg.getHeight()
						* contentLineCount + titleOrLeftBarImg.getHeight()
						+ bottomBarImg.getHeight());
				// An index at or past contentStrLineCount wraps to 0: with 8 lines, index 8 draws
				// the content from the top again.
				int rowBarIndex = rowBarIndexToDraw >= contentStrLineCount ? 0
						: rowBarIndexToDraw;
				// Scrolling moves the content image up one row height per index, so index 2 with
				// 20-px rows lifts it 40 px under the clip.
				g.drawImage(contentImg, pX + 3, titleOrLeftBarImg.getHeight()
						+ pY - rowBarImg.getHeight() * rowBarIndex,
						Graphics.TOP | Graphics.LEFT);
				g.setClip(0, 0, Data.SW, Data.SH);
			} else {
				// Without row bars the content image is drawn unclipped, directly under the title
				// bar.
				g.setClip(0, 0, Data.SW, Data.SH);
				g.drawImage(contentImg, pX + 3, titleOrLeftBarImg.getHeight()
						+ pY, Graphics.TOP | Graphics.LEFT);
			}

		} else {
			if (isContentImgWithRowBar) {
				g.setClip(pX, pY, rowBarImg.getWidth(), rowBarImg.getHeight()
						* contentLineCount + titleOrLeftBarImg.getHeight()
						+ bottomBarImg.getHeight());
				// Text content is clipped to the same dialog area as the image case, starting 3 px
				// in from pX under the title bar.
				Tools.drawSpeedString(g, contentStr, pX + 3, pY
						+ titleOrLeftBarImg.getHeight(), 2, 3, Data.fontSmall,
						0xFFFFFF, fontByteNumPerLine,
						Graphics.TOP | Graphics.LEFT, false);
				g.setClip(0, 0, Data.SW, Data.SH);
			} else {
				// Same text call without a clip, so long text can spill past the dialog's bottom.
				Tools.drawSpeedString(g, contentStr, pX + 3, pY
						+ titleOrLeftBarImg.getHeight(), 2, 3, Data.fontSmall,
						0xFFFFFF, fontByteNumPerLine,
						Graphics.TOP | Graphics.LEFT, false);
			}
		}
		g.setClip(0, 0, Data.SW, Data.SH);
		// The bottom bar always sits below contentLineCount rows of rowBarImg height, however much
		// the content actually fills.
		g.drawImage(bottomBarImg, pX, contentLineCount * rowBarImg.getHeight()
				+ pY + titleOrLeftBarImg.getHeight(), Graphics.TOP
				| Graphics.LEFT);
		g.setFont(Data.fontSmall);

		// With no button image, the labels are drawn as shaded text: the right one at the title
		// width minus 3, the left one 3 px in from pX.
		if (btnImg == null) {
			// Labels sit 2 px below the top of the bottom bar.
			int curY = contentLineCount * rowBarImg.getHeight() + pY
					+ titleOrLeftBarImg.getHeight() + 2;
			Tools.drawShadowString(rightBtn,
					titleOrLeftBarImg.getWidth() - 3, curY, Graphics.TOP
							| Graphics.VCENTER, 0xFFFFFF, g);
			Tools.drawShadowString(leftBtn, pX + 3, curY, Graphics.TOP
					| Graphics.VCENTER, 0xFFFFFF, g);
		} else {
			int curY = contentLineCount * rowBarImg.getHeight() + pY
					+ titleOrLeftBarImg.getHeight() + 2;
			// Right button frame is clipped to btnWidth by btnHeight at the title width minus 3.
			g.setClip(titleOrLeftBarImg.getWidth() - 3, curY, btnWidth,
					btnHeight);
			// rightBtnImgIndex picks the frame: with 40-px buttons, index 1 draws the image 40 px
			// left of the clip.
			g.drawImage(btnImg, titleOrLeftBarImg.getWidth() - 3
					- rightBtnImgIndex * btnWidth, curY, Graphics.TOP
					| Graphics.LEFT);
			g.setClip(0, 0, Data.SW, Data.SH);
			// Left button frame, 3 px in from pX, chosen by leftBtnImgIndex the same way.
			g.setClip(pX + 3, curY, btnWidth, btnHeight);
			g.drawImage(btnImg, pX + 3 - leftBtnImgIndex * btnWidth, curY,
					Graphics.TOP | Graphics.LEFT);
		}
		// Leaves g with a full-screen clip once the button clips are done.
		g.setClip(0, 0, Data.SW, Data.SH);
	}

	/**
	 * Draws a vertical menu from a top bar, one middle bar per item and a bottom bar, labelling
	 * items with text or with rows of menuStrImg, and then draws the cursor bar at currentPos.
	 */
	public static void drawMenu(Graphics g, Image topBarImg,
			Image middleBarImg, Image bottomBarImg, Image middleMaskBarImg,
			String menuStr[], byte menuIndexAry[], int pX, int pY,
			int currentPos, boolean isDrawImg) {
		g.setClip(0, 0, Data.SW, Data.SH);
		int menuCount;
		// The item count comes from whichever array the chosen mode reads, so the other array may
		// be null; the chosen one must hold at least one item, since the last item is read at
		// menuCount - 1.
		if (isDrawImg == false) {
			menuCount = menuStr.length;
		} else {
			menuCount = menuIndexAry.length;
		}

		// The top bar is drawn at pY, and items start directly below it.
		int curY = pY;
		g.drawImage(topBarImg, pX, curY, Graphics.TOP | Graphics.LEFT);

		// 先画上菜单中的文字
		curY = pY + topBarImg.getHeight();
		// Each item draws its middle bar first and then its label on top.
		for (int i = 0; i < menuCount; i++) {
			g.setClip(0, 0, Data.SW, Data.SH);
			g.drawImage(middleBarImg, pX, curY, Graphics.TOP | Graphics.LEFT);

			if (isDrawImg == true) {
				// Clip is one label row tall and as wide as the label strip, starting at the
				// item's top-left.
				g.setClip(pX, curY, menuStrImg.getWidth(), menuItemImgRowHeight);
				// menuStrImg is a vertical strip of 13-px rows (menuItemImgRowHeight), and
				// menuIndexAry[i] picks the row. Index 2 draws the strip 26 px above curY, with
				// the clip limiting it to one row.
				g.drawImage(menuStrImg, pX + 4, curY - menuIndexAry[i]
						* menuItemImgRowHeight, Graphics.TOP | Graphics.LEFT);
				g.setClip(0, 0, Data.SW, Data.SH);
			} else {
				Tools.drawShadowString(menuStr[i], pX, curY, Graphics.TOP
						| Graphics.VCENTER, 0xFFFFFF, g);
			}
			// Items advance by the middle bar's height, not by menuItemImgRowHeight.
			curY += middleBarImg.getHeight();
		}

		// Bottom bar is drawn 4 px above the end of the last middle bar, so it overlaps that item.
		g.drawImage(bottomBarImg, pX, curY - 4, Graphics.TOP | Graphics.LEFT);

		// 在底栏上重画最后一项
		curY -= middleBarImg.getHeight();
		if (isDrawImg == true) {
			// Same one-row clip and row pick as in the loop, for the last index.
			g.setClip(pX, curY, menuStrImg.getWidth(), menuItemImgRowHeight);
			g.drawImage(menuStrImg, pX + 4, curY - menuIndexAry[menuCount - 1]
					* menuItemImgRowHeight, Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, Data.SW, Data.SH);
		} else {
			Tools.drawShadowString(menuStr[menuCount - 1], pX, curY,
					Graphics.TOP | Graphics.VCENTER, 0xFFFFFF, g);
		}

		// 画游标
		g.setClip(0, 0, Data.SW, Data.SH);
		// The cursor steps by menuItemImgRowHeight per row, independent of the middle bar's
		// height.
		g.drawImage(middleMaskBarImg, pX + 2, currentPos * menuItemImgRowHeight
				+ topBarImg.getHeight() + pY, Graphics.TOP | Graphics.LEFT);
	}

	/**************************************************
	 * 功能：画开始效果
	 **************************************************/
	public static void drawStartEffect(Graphics g) {
		// Draws only while effectCount is below 10; later calls just keep counting.
		if (GameData.effectCount < 10) {
			for (int i = 0; i < 4; i++) {
				// Four arcs start a quarter turn apart (0, 90, 180, 270) and each spans (10 -
				// effectCount) * 9: 90 at count 0, 45 at count 5 and 9 at count 9, so the covered
				// area shrinks each frame.
				Tools.drawArc(-Data.SW_HALF, -Data.SH_HALF, Data.SW
						+ Data.SW_HALF, Data.SH + Data.SH_HALF, i * 90,
						(10 - GameData.effectCount) * 9, true, 0, g);
			}
		}
		// Counted on every call, so effectCount must be set back to 0 before the effect can play
		// again.
		GameData.effectCount++;
	}

	/**************************************************
	 * 功能：画通过效果
	 **************************************************/
	public static void drawPassEffect(Graphics g) {
		// Mirror of drawStartEffect: it also draws only while effectCount is below 10.
		if (GameData.effectCount < 10) {
			for (int i = 0; i < 4; i++) {
				// Each arc spans (effectCount + 1) * 9: 9 at count 0, 45 at count 4 and 90 at
				// count 9, so the four quarters grow until together they cover a full turn.
				Tools.drawArc(-Data.SW_HALF, -Data.SH_HALF, Data.SW
						+ Data.SW_HALF, Data.SH + Data.SH_HALF, i * 90,
						(GameData.effectCount + 1) * 9, true, 0, g);
			}
		}
		// Shares effectCount with drawStartEffect, so running one right after the other needs the
		// counter reset between them.
		GameData.effectCount++;
	}
}
