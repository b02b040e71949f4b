/*
 * Holds static slots for every Image the game draws, plus a few color and size constants. All
 * image fields start as null and are only filled when something assigns them. The class itself
 * loads nothing, and GameData keeps the separate isFinishLoadImg flag. Single images and Image
 * arrays sit side by side. An array slot has no length until it is assigned, so code that indexes
 * it must run after the array has been created. Fields are grouped roughly by screen: logos, menu
 * and shop buttons, the warehouse, the main-game bars, result screens, login buttons, catch-baby
 * assets and click effects.
 */
package calroVik.GameEngine.Data;

import javax.microedition.lcdui.Image;

/**
 * 这个是图片资源管理类，只负责管理图片资源
 *
 */
public class ImageResMgr {

    /**
     * 蓝天的颜色
     */
    public static final int BLUESKY_COLOR = 0x2cbdee;
    public static final int BTN_BG_COLOR = 0xFF303548;
    //地面砖块的宽度
    public static final short[] FLOOR_SIZE = {24, 24};
    public static Image cpLogoImg = null;

    public static Image spLogoImg = null;
    public static Image taotaoImg = null;

    public static Image soundBtnImg = null;
    public static Image resetBtnImg = null;

    /**
     * Button images and the matching building and facility images are kept in parallel arrays, one
     * pair per kind.
     */
    public static Image[] buildingsBtnImg = null;
    public static Image[] facilitiesBtnImg = null;

    public static Image[] buildingsImg = null;
    public static Image[] facilitiesImg = null;

    /**
     * These stay null until some loader creates them, so their length cannot be read before then.
     */
    public static Image[] busImg = null;
    public static Image[] cloudsImg = null;
    public static Image[] cityNamesImg = null;
    public static Image[] cityPostCardsImg = null;
    public static Image startBGImg = null;
    public static Image startShopTileImg = null;
    public static Image startCentreTileImg = null;
    public static Image startShoppingCentreTileImg = null;
    public static Image postCardBGImg = null;

    public static Image backBtnImg = null;
    public static Image wareHouseBtnImg = null;
    public static Image buyBtnImg = null;
    public static Image startBtnImg = null;
    public static Image ungetQuestionMarkImg = null; //问号图片

    public static Image warehouseDropBtnImg = null; //选中背包
    public static Image shopDropBtnImg = null; //选中草地
    public static Image warehouseTitleImg = null; //背包标题
    public static Image shopTitleImg = null; //商店标题
    public static Image warehouseChildBGImg = null; //背包二级背景
    public static Image shopSelectBGImg = null; //商店二级内容选框
    public static Image warehouseBGImg = null;
    public static Image[] catchbabyMapBtnsImg = null;

    public static Image gameGuideGirl = null;
    public static Image gameGuideGirl2 = null;

    //地板图片
    public static Image backGroundFloorImg = null;

    public static Image coinImg = null;
    public static Image nextDayBtnImg = null;
    public static Image busStopSignImg = null;
    public static Image musicNoteImg = null;
    public static Image smileNoteImg = null;
    public static Image angryNoteImg = null;
    public static Image iceCreamNoteImg = null;
    public static Image levelImg = null;
    public static Image resultBGImg = null;
    public static Image bar1MainGameImg = null;
    public static Image bar2MainGameImg = null;

    /**
     * These images are pieces of text for the result screen: fail, success, score, continue and a
     * black line.
     */
    public static Image resultFailStrImg = null;
    public static Image resultSuccessStrImg = null;
    public static Image resultScoreStrImg = null;
    public static Image resultContinueStrImg = null;
    public static Image resultBlackLineStrImg = null;
    public static Image selectCityTitleImg = null;
    public static Image selectMapBGImg = null;
    public static Image unKnownBtnImg = null;

    //等待建造图片
    public static Image waitBuildingImg = null;

    //新解锁建筑图片背景
    public static Image newUnlockBuildingBG = null;

    /**
     * Buttons for the login screen, one field per menu entry.
     */
    public static Image startLoginBtnImg = null;
    public static Image catchBabyLoginBtnImg = null;
    public static Image setUpLoginBtnImg = null;
    public static Image productorBtnImg = null;
    public static Image exitLoginBtnImg = null;
    //使用角色图片
    public static Image[] normalRolesImgs = null;
    public static Image[] gourmetRolesImgs = null;
    public static Image catchBabyGameBGImg = null;
    public static Image catchBabyOKBtnImg = null;
    public static Image bombImg = null;
    public static Image explodeImg = null;
    public static Image timebarImg = null;
    public static Image pincerImg = null;
    public static Image catchBabyGameOverImg = null;
    public static Image ropeImg = null;
    public static Image ropeBaseImg = null;
    public static Image catchBabyNoticeImg = null;
    public static Image touchContinueImg = null;
    public static Image catchBabyWinImg = null;
    public static Image catchbabyPressBtnImg = null;
    public static Image catchBabyTryAgainImg = null;
    
    
    /**
     * Two frames of the same click ring. GameData.effectCount and clickEffectType hold the frame
     * and type that are playing.
     */
    public static Image clickEffect1Img = null; //点击时出现的光圈
    public static Image clickEffect2Img = null; //点击时出现的光圈
    public static Image starEffectImg = null;
    public static Image moneyNumImg = null;
}
