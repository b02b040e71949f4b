/*
 * Turns key presses and screen taps into screen changes and game actions for the game's screens.
 * Each processInputX method maps a key code either onto a move of GameData.selectIndex or onto a
 * call to the matching select method, which acts on the chosen index and switches screens through
 * GameMainCanvas.setST. pointerReleased_EX hit-tests a tap against the buttons of the screen held
 * in GameData.nowStatus and stores the hit as a selectIndex code. It then calls the same
 * processInput method with -5, so taps and keys end in the same select code. State is shared
 * through statics of GameData, GameMainAlgorithm, Dialog, Pincer and BabyPool, and -1 in
 * selectIndex marks no hit.
 */
package calroVik.GameEngine.MainCanvas;

import Common.AnimateButton;
import Common.CommonAlg;
import Common.Data;
import Common.Dialog;
import Common.SoundPlayerUtil;

import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.game.GameCanvas;

import calroVik.GameEngine.Algorithm.Building;
import calroVik.GameEngine.Algorithm.Facility;
import calroVik.GameEngine.Algorithm.GameMainAlgorithm;
import calroVik.GameEngine.Algorithm.LoadData;
import calroVik.GameEngine.Algorithm.MapData;
import calroVik.GameEngine.CatchBabyGame.GameEngine.Algorithm.BabyPool;
import calroVik.GameEngine.CatchBabyGame.GameEngine.Algorithm.Pincer;
import calroVik.GameEngine.Data.GameData;
import calroVik.MainMid.CalroVikNew;

/**
 * Keeps a canvas reference and two click timestamps as its own fields. The rest of what it reads
 * and writes is static data on other classes, so a change made here is seen at once by any code
 * that reads those statics.
 */
public class GameInputProcess {
	/**
	 * Login choices, handled by loginBtnSelect. The key handler clamps selectIndex to 0..4, and
	 * the help choice is set directly by the help-button tap. loginBtnSelect has no case for
	 * LOGIN_MORE_GAME_INPUT; the more-games tap calls CheckTool.more straight from
	 * pointerReleased_EX.
	 */
	public static final byte LOGIN_STARTGAME_INPUT=0;
	public static final byte LOGIN_CATCHBABY_INPUT=1;
	public static final byte LOGIN_SETUP_INPUT=2;
	public static final byte LOGIN_PRODUCTOR_INPUT=3;
	public static final byte LOGIN_EXIT_INPUT=4;
	public static final byte LOGIN_HELP_INPUT=5;
	public static final byte LOGIN_MORE_GAME_INPUT=6;
	/**
	 * Map-screen commands. chooseMapSelect treats any index up to LoadData.mapsStr.length-1 as a
	 * map pick and arms the delayed selection, so these codes act purely as commands only while
	 * they are larger than that range.
	 */
	public static final byte CHOOSE_MAP_STORE_INPUT=16;
	public static final byte CHOOSE_MAP_WAREHOUSE_INPUT=17;
	public static final byte CHOOSE_MAP_BACK_INPUT=18;
	public static final byte CHOOSE_MAP_STARTGAME_INPUT=19;
	public static final byte CHOOSE_MAP_BUY_INPUT=20;
	public static final byte CHOOSE_MAP_CATCHBABY_INPUT=21;
	/**
	 * Setup, about, shop and warehouse codes reuse the values 0..2. selectIndex is one shared
	 * byte, so a value has meaning only inside the select method of the screen that is active when
	 * it is read.
	 */
	public static final byte SETUP_YES_INPUT=0;
	public static final byte SETUP_NO_INPUT=1;
	public static final byte SETUP_BACK_INPUT=2;
	public static final byte ABOUT_BACK_INPUT=0;
	public static final byte SHOP_TO_WAREHOUSE_INPUT=0;
	public static final byte SHOP_BACK_INPUT=1;
	public static final byte WAREHOUSE_TO_SHOP_INPUT=0;
	public static final byte WAREHOUSE_BACK_INPUT=1;
	/**
	 * Item-select commands sit at 100 and 101 because chooseItemSelect treats any index below
	 * LoadData.buildingsStr.length as a building to toggle. Only larger values reach the command
	 * switch.
	 */
	public static final byte SELECT_ITEM_STARTGAME_INPUT=100;
	public static final byte SELECT_ITEM_BACK_INPUT=101;
	/**
	 * Main-game commands. mainGameSelect checks its four slot ranges first, and only values
	 * outside 1..8, 21..24, 31..38 and 51..58 fall through to the switch that handles these.
	 */
	public static final byte MAINGAME_NEXTDAY_INPUT=100;
	public static final byte MAINGAME_MENU_INPUT=101;
	public static final byte MAINGAME_SPEED_UP_INPUT=102;
	public static final byte MAINGAME_SPEED_DOWN_INPUT=103;
	public static final byte MAINGAME_PAUSE_INPUT=104;
	public static final byte MAINGAME_TIPS_INPUT=105;
	public static final byte MAINGAME_BACK_INPUT=106;
	/**
	 * Offsets give each kind of main-game target its own code range: building buttons 1..8,
	 * facility buttons 21..24, building slots 31..38 and facility slots 51..58. Decoding subtracts
	 * the offset and then 1, so code 33 gives building slot 2 and code 22 gives facility button 1.
	 */
	public static final byte MAINGAME_BUILDING_BTN_OFFSET=0;
	public static final byte MAINGAME_FACILITY_BTN_OFFSET=20;
	public static final byte MAINGAME_BUILDING_POS_OFFSET=30;
	public static final byte MAINGAME_FACILITY_POS_OFFSET=50;
	public static final byte MAINGAME_BUILDING_BTN1_SELECT_INPUT=MAINGAME_BUILDING_BTN_OFFSET+1;
	public static final byte MAINGAME_BUILDING_BTN2_SELECT_INPUT=MAINGAME_BUILDING_BTN_OFFSET+2;
	public static final byte MAINGAME_BUILDING_BTN3_SELECT_INPUT=MAINGAME_BUILDING_BTN_OFFSET+3;
	public static final byte MAINGAME_BUILDING_BTN4_SELECT_INPUT=MAINGAME_BUILDING_BTN_OFFSET+4;
	public static final byte MAINGAME_BUILDING_BTN5_SELECT_INPUT=MAINGAME_BUILDING_BTN_OFFSET+5;
	public static final byte MAINGAME_BUILDING_BTN6_SELECT_INPUT=MAINGAME_BUILDING_BTN_OFFSET+6;
	public static final byte MAINGAME_BUILDING_BTN7_SELECT_INPUT=MAINGAME_BUILDING_BTN_OFFSET+7;
	public static final byte MAINGAME_BUILDING_BTN8_SELECT_INPUT=MAINGAME_BUILDING_BTN_OFFSET+8;
	public static final byte MAINGAME_FACILITY_BTN1_SELECT_INPUT=MAINGAME_FACILITY_BTN_OFFSET+1;
	public static final byte MAINGAME_FACILITY_BTN2_SELECT_INPUT=MAINGAME_FACILITY_BTN_OFFSET+2;
	public static final byte MAINGAME_FACILITY_BTN3_SELECT_INPUT=MAINGAME_FACILITY_BTN_OFFSET+3;
	public static final byte MAINGAME_FACILITY_BTN4_SELECT_INPUT=MAINGAME_FACILITY_BTN_OFFSET+4;
	public static final byte MAINGAME_BUILDING_POS1_SELECT_INPUT=MAINGAME_BUILDING_POS_OFFSET+1;
	public static final byte MAINGAME_BUILDING_POS2_SELECT_INPUT=MAINGAME_BUILDING_POS_OFFSET+2;
	public static final byte MAINGAME_BUILDING_POS3_SELECT_INPUT=MAINGAME_BUILDING_POS_OFFSET+3;
	public static final byte MAINGAME_BUILDING_POS4_SELECT_INPUT=MAINGAME_BUILDING_POS_OFFSET+4;
	public static final byte MAINGAME_BUILDING_POS5_SELECT_INPUT=MAINGAME_BUILDING_POS_OFFSET+5;
	public static final byte MAINGAME_BUILDING_POS6_SELECT_INPUT=MAINGAME_BUILDING_POS_OFFSET+6;
	public static final byte MAINGAME_BUILDING_POS7_SELECT_INPUT=MAINGAME_BUILDING_POS_OFFSET+7;
	public static final byte MAINGAME_BUILDING_POS8_SELECT_INPUT=MAINGAME_BUILDING_POS_OFFSET+8;
	public static final byte MAINGAME_FACILITY_POS1_SELECT_INPUT=MAINGAME_FACILITY_POS_OFFSET+1;
	public static final byte MAINGAME_FACILITY_POS2_SELECT_INPUT=MAINGAME_FACILITY_POS_OFFSET+2;
	public static final byte MAINGAME_FACILITY_POS3_SELECT_INPUT=MAINGAME_FACILITY_POS_OFFSET+3;
	public static final byte MAINGAME_FACILITY_POS4_SELECT_INPUT=MAINGAME_FACILITY_POS_OFFSET+4;
	public static final byte MAINGAME_FACILITY_POS5_SELECT_INPUT=MAINGAME_FACILITY_POS_OFFSET+5;
	public static final byte MAINGAME_FACILITY_POS6_SELECT_INPUT=MAINGAME_FACILITY_POS_OFFSET+6;
	public static final byte MAINGAME_FACILITY_POS7_SELECT_INPUT=MAINGAME_FACILITY_POS_OFFSET+7;
	public static final byte MAINGAME_FACILITY_POS8_SELECT_INPUT=MAINGAME_FACILITY_POS_OFFSET+8;
	/**
	 * Catch-baby screen choices, handled by catchBabySelect.
	 */
	public static final byte CATCHBABY_SURE_INPUT=0;
	public static final byte CATCHBABY_BACK_INPUT=1;
	public static final byte CATCHBABY_TRY_AGAIN_INPUT=2;
	/**
	 * The only choice gameOverSelect acts on; any other value leaves the result screen as it is.
	 */
	public static final byte GAMERESULT_CONTINUE_INPUT=0;
	/**
	 * Source of the buttons, dialog, sound manager, sprites and game algorithm that the handlers
	 * read and drive.
	 */
	public GameMainCanvas gmc=null;
	public  GameInputProcess(GameMainCanvas gmc)
	{
		this.gmc=gmc;
	}
	public long inputBtnLastPressTime=0;
	/**
	 * Set to the current wall-clock time at the start of each touch release.
	 */
	private long lastClickTime=0;
		/**
		 * Answers the sound prompt. -7 turns sound off, -6 turns it on and marks it as playing
		 * now, and -5 turns it on but leaves IS_PLAY_SOUND_NOW as it was. All three go to state
		 * 100 and reset the game data; other codes change nothing.
		 */
		public void processInputSetSound(int keyCode)
		{
			switch(keyCode)
			{
				case -7:
					GameData.IS_PLAY_SOUND=false;
					GameData.IS_PLAY_SOUND_NOW=false;
					GameMainCanvas.setST((byte)100);
					gmc.resetGameData();
					break;
				case -6:
					GameData.IS_PLAY_SOUND=true;
					GameData.IS_PLAY_SOUND_NOW=true;
					GameMainCanvas.setST((byte)100);
					gmc.resetGameData();
					break;
				case -5:
					GameData.IS_PLAY_SOUND=true;
					GameMainCanvas.setST((byte)100);
					gmc.resetGameData();
					break;
			}
		}
		/**
		 * Key handling for the login menu. Navigation keys step selectIndex by one, clamped to
		 * 0..4, while -5, -6 and KEY_NUM5 confirm the current choice and -7 goes straight to exit.
		 */
		public void processInputLogin(int keyCode)
		{
			byte minIndex=0;
			byte maxIndex=4;
			switch(keyCode)
    		{
				case -7:
					loginBtnSelect(LOGIN_EXIT_INPUT);
					break;
				case -6:
					loginBtnSelect(GameData.selectIndex);
					break;
				case -5:
					loginBtnSelect(GameData.selectIndex);
					break;
				case -4:
					// Example of the clamp: at 3, 3+1<4 is false, so the result is maxIndex 4; at
					// 4 it stays 4. Stepping down from 1 gives 0>0 false, so minIndex 0 is used
					// and the cursor never goes negative.
					GameData.selectIndex=(GameData.selectIndex+1<4)?(byte)(GameData.selectIndex+1):maxIndex;
					break;
				case -3:
					GameData.selectIndex=(GameData.selectIndex-1>0)?(byte)(GameData.selectIndex-1):minIndex;
					break;
				case -2:
					GameData.selectIndex=(GameData.selectIndex+1>=4)?maxIndex:(byte)(GameData.selectIndex+1);
					break;
				case -1:
					GameData.selectIndex=(GameData.selectIndex-1>0)?(byte)(GameData.selectIndex-1):minIndex;
					break;
				case GameCanvas.KEY_NUM2:
					GameData.selectIndex=(GameData.selectIndex-1>0)?(byte)(GameData.selectIndex-1):minIndex;
					break;
				case GameCanvas.KEY_NUM4:
					GameData.selectIndex=(GameData.selectIndex-1>0)?(byte)(GameData.selectIndex-1):minIndex;
					break;
				case GameCanvas.KEY_NUM5:
					loginBtnSelect(GameData.selectIndex);
					break;
				case GameCanvas.KEY_NUM6:
					GameData.selectIndex=(GameData.selectIndex+1<4)?(byte)(GameData.selectIndex+1):maxIndex;
					break;
				case GameCanvas.KEY_NUM8:
					GameData.selectIndex=(GameData.selectIndex+1<4)?(byte)(GameData.selectIndex+1):maxIndex;
					break;
    		}
		}
		/**
		 * Acts on a login choice by switching state. Start game may also raise a continue dialog,
		 * catch baby sets up a fresh catch-baby round, and exit hands control to the platform exit
		 * prompt.
		 */
		public void loginBtnSelect(byte selectIndex)
		{
			switch (selectIndex)
			{
				case LOGIN_STARTGAME_INPUT:
					// The continue dialog is answered by the state-103 tap code. There, confirming
					// reloads the saved city and day, and declining clears the saved progress.
					if (GameData.isLastGameErr)
					{
						gmc.dialog.setDialogPara(null, null, null, null, "是否继续上一次的游戏", "", Dialog.defaultBtnStrs, Font.getFont(0, 1, 20), Font.getFont(0, 0, 18), 0xFFFFFFFF, 0xFF000000, 0xFFFFFFFF, 0xFF000000);
						Dialog.isOpenDialog=true;
					}
					// Every switch to state 103 in this file is preceded by computeOffMapPos, so
					// keep the pair together when adding new paths to that screen.
					gmc.computeOffMapPos();
					GameMainCanvas.setST((byte)103);
					break;
				// Entered from the menu, isNowPlayCatchBabyForBus stays false, so leaving the
				// round returns to state 100 rather than to the map.
				case LOGIN_CATCHBABY_INPUT:
					gmc.babyPool.initBabiesData();
					gmc.resetGameData();
					GameMainCanvas.setST((byte)102);
					break;
				case LOGIN_SETUP_INPUT:
					GameMainCanvas.setST((byte)8);
					break;
				case LOGIN_PRODUCTOR_INPUT:
					GameMainCanvas.setST((byte)10);
					break;
				// CheckTool.exit is run on the UI thread through runOnUiThread. Its exit callback
				// ends the process with System.exit(0), and cancel leaves the game where it was.
				case LOGIN_EXIT_INPUT:
					CalroVikNew.gameMid.runOnUiThread(new Runnable(){
			    		public void run(){
			    			CheckTool.exit(CalroVikNew.gameMid, new ExitCallBack() {
			    				public void exit() {
			    				 	System.exit(0);
			    				}
			    				
			    				@Override
			    				public void cancel() {
			    				}
			    			});
			    		}
			    	});
					break;
				case LOGIN_HELP_INPUT:
					GameMainCanvas.setST((byte)9);
					break;
			}
		}
		/**
		 * Key handling for the map screen. It works like the login handler, but the cursor is
		 * clamped to 0..18 and -7 sends the back command.
		 */
		public void processInputChooseMap(int keyCode)
		{
			byte minIndex=0;
			byte maxIndex=18;
			switch(keyCode)
    		{
					case -7:
						chooseMapSelect(CHOOSE_MAP_BACK_INPUT);
						break;
					case -6:
						chooseMapSelect(GameData.selectIndex);
						break;
					case -5:
						chooseMapSelect(GameData.selectIndex);
						break;
					case -4:
						GameData.selectIndex=(GameData.selectIndex+1<18)?(byte)(GameData.selectIndex+1):maxIndex;
						break;
					case -3:
						GameData.selectIndex=(GameData.selectIndex-1>0)?(byte)(GameData.selectIndex-1):minIndex;
						break;
					case -2:
						GameData.selectIndex=(GameData.selectIndex+1>=18)?maxIndex:(byte)(GameData.selectIndex+1);
						break;
					case -1:
						GameData.selectIndex=(GameData.selectIndex-1>0)?(byte)(GameData.selectIndex-1):minIndex;
						break;
					case GameCanvas.KEY_NUM2:
						GameData.selectIndex=(GameData.selectIndex-1>0)?(byte)(GameData.selectIndex-1):minIndex;
						break;
					case GameCanvas.KEY_NUM4:
						GameData.selectIndex=(GameData.selectIndex-1>0)?(byte)(GameData.selectIndex-1):minIndex;
						break;
					case GameCanvas.KEY_NUM5:
						chooseMapSelect(GameData.selectIndex);
						break;
					case GameCanvas.KEY_NUM6:
						GameData.selectIndex=(GameData.selectIndex+1<18)?(byte)(GameData.selectIndex+1):maxIndex;
						break;
					case GameCanvas.KEY_NUM8:
						GameData.selectIndex=(GameData.selectIndex+1<18)?(byte)(GameData.selectIndex+1):maxIndex;
						break;
    		}
		}
		/**
		 * Acts on a map-screen index. An index within the map list arms a delayed pick first, and
		 * the switch then runs whichever command matches the same value. The two steps are
		 * independent, so a command code that falls inside the map range would trigger both.
		 */
		public void chooseMapSelect(byte selectIndex)
		{
			// Stores a delay of 500 with the index and a timestamp from System.currentTimeMillis
			// instead of opening the map at once. The canvas reads these statics later to finish
			// the pick.
			if (selectIndex<=LoadData.mapsStr.length-1)
			{
				GameMainCanvas.delaySelectMapTime=500;
				GameMainCanvas.delaySelectMapIndex=selectIndex;
				
				GameMainCanvas.lastClickSelectMapTime=System.currentTimeMillis();
				GameMainCanvas.isClickSelectMap=true;
			}
			switch (selectIndex)
			{
				case CHOOSE_MAP_BUY_INPUT:
					CalroVikNew.gameMid.doBuy(0);
					break;
				// Back works in two stages: if a city is selected, the first press only clears the
				// selection, and a press with nothing selected returns to the login screen.
				case CHOOSE_MAP_BACK_INPUT:
					if (GameMainAlgorithm.nowSelectCityMapIndex>-1)
					{
						GameMainAlgorithm.nowSelectCityMapIndex=-1;
					}
					else
					{
						GameMainCanvas.setST((byte)100);
					}
					break;
				// Opens the warehouse and places both drop buttons relative to offScreenX. The
				// shop button snaps to its base X if it currently sits right of it, and otherwise
				// goes to base-50. The warehouse button always goes to its own base-50.
				case CHOOSE_MAP_WAREHOUSE_INPUT:
					if (gmc.shopDropBtn.btnXPos>GameData.offScreenX+gmc.shopDropBtnPos[0])
					{
						gmc.shopDropBtnPosX=GameData.offScreenX+gmc.shopDropBtnPos[0];
					}
					else
					{
						gmc.shopDropBtnPosX=GameData.offScreenX+gmc.shopDropBtnPos[0]-50;
					}
					gmc.warehouseDropBtnPosX=GameData.offScreenX+gmc.wareHouseBtnPos[0]-50;
					gmc.warehouseDropBtn.btnXPos=gmc.warehouseDropBtnPosX;
					gmc.shopDropBtn.btnXPos=gmc.shopDropBtnPosX;
					GameMainCanvas.setST((byte)107);
					break;
				// Opens the shop with the mirrored placement: the warehouse button snaps to its
				// base or base-50, and the shop button goes to base-50. It then loads data for the
				// current city, or city 0 if nowCityInChooseMap is negative.
				case CHOOSE_MAP_STORE_INPUT:
					if (gmc.warehouseDropBtn.btnXPos>GameData.offScreenX+gmc.wareHouseBtnPos[0])
					{
						gmc.warehouseDropBtnPosX=GameData.offScreenX+gmc.wareHouseBtnPos[0];
					}
					else
					{
						gmc.warehouseDropBtnPosX=GameData.offScreenX+gmc.wareHouseBtnPos[0]-50;
					}
					gmc.shopDropBtnPosX=GameData.offScreenX+gmc.shopDropBtnPos[0]-50;
					gmc.warehouseDropBtn.btnXPos=gmc.warehouseDropBtnPosX;
					gmc.shopDropBtn.btnXPos=gmc.shopDropBtnPosX;
					if (GameMainAlgorithm.nowCityInChooseMap>=0)
					{
						try {
							gmc.gma.loadCityData(GameMainAlgorithm.nowCityInChooseMap);
						} catch (IOException e) {
							// A failed load is only printed, so the shop still opens with whatever
							// city data was loaded before.
							e.printStackTrace();
						}
					}
					else
					{
						try {
							gmc.gma.loadCityData(0);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					// Scroll offsets and the shop tab are reset so the shop opens at its first
					// view. wareHouseSelect does the same before switching to state 108.
					GameData.touchScreenOffY=GameData.touchScreenOffX=0;
					GameData.selectShopViewIndex=0;
					GameMainCanvas.setST((byte)108);
					break;
				// Maps from index 4 up need the game to be bought. Without that, the purchase flow
				// is started and the screen stays on the map.
				case CHOOSE_MAP_STARTGAME_INPUT:
					if (GameMainAlgorithm.nowSelectCityMapIndex>=4 && GameData.isGameBuy==false)
					{
						CalroVikNew.gameMid.doBuy(0);
					}
					else
					{
						try {
							// The map introduction is loaded only when none is held yet, and the
							// city data is then loaded for the selected map before item selection
							// (state 109) opens.
							if (MapData.introduceStr==null || MapData.introduceStr.equals(""))
							{
								gmc.gma.loadData.loadMapIntroduce(GameMainAlgorithm.nowSelectCityMapIndex);
							}
							gmc.gma.loadCityData(GameMainAlgorithm.nowSelectCityMapIndex);
						} catch (IOException e) {
							e.printStackTrace();
						}
						GameMainCanvas.setST((byte)109);
					}
			
					break;
				// A catch-baby map is open only from city 4 on, and only up to
				// nowCityInChooseMap/4-1. For example, with nowCityInChooseMap = 9 the limit is
				// 9/4-1 = 1, so catch-baby maps 0 and 1 can be played and map 2 is ignored.
				case CHOOSE_MAP_CATCHBABY_INPUT:
					if (GameMainAlgorithm.nowCityInChooseMap>=4 && 
						GameMainAlgorithm.nowCatchBabyMapIndex<=GameMainAlgorithm.nowCityInChooseMap/4-1
						)
					{
						// The round is flagged as a bus round and shows the guide, so backing out
						// of it returns to the map (103) instead of the menu.
						GameMainAlgorithm.nowCatchBabyMapTaskIndex=GameMainAlgorithm.nowCatchBabyMapIndex;
						gmc.babyPool.initBabiesData();
						gmc.resetGameData();
						GameMainAlgorithm.isNowPlayCatchBabyForBus=true;
						GameData.isShowGuideGirlNow=true;
						GameMainCanvas.setST((byte)102);
					}
					break;
			}
		}
		/**
		 * Setup, about, shop and warehouse key handlers accept only back (-7) and, where present,
		 * confirm (-5). The matching select methods ignore any code they have no case for.
		 */
		public void processInputSetup(int keyCode)
		{
			switch (keyCode)
    		{
				case -7:
					setupSelect(SETUP_BACK_INPUT);
					break;
				case -5:
					setupSelect(GameData.selectIndex);
					break;
			}
		}
		public void setupSelect(byte selectIndex)
		{
			switch (selectIndex)
			{
				case SETUP_BACK_INPUT:
					GameMainCanvas.setST((byte)100);
					break;
			}
		}
		public void processInputAbout(int keyCode)
		{
			switch ( keyCode)
    		{
				case -7:
					aboutSelect(ABOUT_BACK_INPUT);
					break;
			}
		}
		public void aboutSelect(byte selectIndex)
		{
			switch (selectIndex)
			{
				case ABOUT_BACK_INPUT:
					GameMainCanvas.setST((byte)100);
					break;
			}
		}
		public void processInputShop(int keyCode)
		{
			switch (keyCode)
    		{
				case -7:
					shopSelect(SHOP_BACK_INPUT);
					break;
				case -5:
					shopSelect(GameData.selectIndex);
					break;
			}
		}
		/**
		 * Shop choices: the warehouse choice switches to state 107, and back returns to the map
		 * with the offset recomputed.
		 */
		public void shopSelect(byte selectIndex)
		{
			switch (selectIndex)
			{
				case SHOP_TO_WAREHOUSE_INPUT:
					GameMainCanvas.setST((byte)107);
					break;
				case SHOP_BACK_INPUT:
					gmc.computeOffMapPos();
					GameMainCanvas.setST((byte)103);
					break;
			}
		}
		public void processInputWareHouse(int keyCode)
		{
			switch (keyCode)
    		{
				case -7:
					wareHouseSelect(WAREHOUSE_BACK_INPUT);
					break;
				case -5:
					wareHouseSelect(GameData.selectIndex);
					break;
			}
		}
		/**
		 * Warehouse choices: the shop choice resets the shop scroll and tab before state 108, and
		 * back returns to the map.
		 */
		public void wareHouseSelect(byte selectIndex)
		{
			switch (selectIndex)
			{
				case WAREHOUSE_TO_SHOP_INPUT:
					GameData.touchScreenOffY=GameData.touchScreenOffX=0;
					GameData.selectShopViewIndex=0;
					GameMainCanvas.setST((byte)108);
					break;
				case WAREHOUSE_BACK_INPUT:
					gmc.computeOffMapPos();
					GameMainCanvas.setST((byte)103);
					break;
			}
		}
		/**
		 * Key handling for item selection: -7 returns to the map directly, and -5 toggles or
		 * confirms the selected index.
		 */
		public void processInputChooseItem(int keyCode)
		{
			switch (keyCode)
    		{
				case -7:
					gmc.computeOffMapPos();
					GameMainCanvas.setST((byte)103);
					break;
				case -5:
					chooseItemSelect(GameData.selectIndex);
					break;
			}
		}
		/**
		 * Toggles a building in availableBuildingsIndexSet, where -1 marks a free slot. A building
		 * already in the set is removed; otherwise it is written into the first free slot, but
		 * only while fewer than 8 slots are filled.
		 */
		public void chooseItemSelect(byte selectIndex)
		{
			if (selectIndex<LoadData.buildingsStr.length)
			{
				boolean isSelectBuilding=false;
				int tmpSelectBuildingNum=0;
				// Removal clears only the first matching slot and leaves a -1 gap behind it. The
				// start command compacts the set by sorting it.
				for (int i=0;i<GameMainAlgorithm.availableBuildingsIndexSet.length;i++)
				{
					if (GameMainAlgorithm.availableBuildingsIndexSet[i]==selectIndex)
					{
						GameMainAlgorithm.availableBuildingsIndexSet[i]=-1;
						isSelectBuilding=true;
						break;
					}
				}
				// The count is taken after a possible removal, so it reflects the set as it will
				// be when the add check runs.
				for (int i=0;i<GameMainAlgorithm.availableBuildingsIndexSet.length;i++)
				{
					if (GameMainAlgorithm.availableBuildingsIndexSet[i]!=-1)
					{
						tmpSelectBuildingNum++;
					}
				}
				// Example: with set {2,-1,5} and 2 slots filled, picking 5 clears slot 2, while
				// picking 7 lands in slot 1. If 8 slots are already filled, the pick is ignored.
				if (!isSelectBuilding)
				{
					for (int i=0;i<GameMainAlgorithm.availableBuildingsIndexSet.length;i++)
					{
						if (GameMainAlgorithm.availableBuildingsIndexSet[i]==-1 && tmpSelectBuildingNum<8)
						{
							GameMainAlgorithm.availableBuildingsIndexSet[i]=selectIndex;
							break;
						}
					}
				}
			}
			else
			{
				switch (selectIndex)
				{
					// The game starts only when at least one slot holds a building; with an empty
					// set the confirm does nothing.
					case SELECT_ITEM_STARTGAME_INPUT:
						boolean isSelectBuilding=false;
						for (int i=0;i<GameMainAlgorithm.availableBuildingsIndexSet.length;i++)
						{
							if (GameMainAlgorithm.availableBuildingsIndexSet[i]>=0)
							{
								isSelectBuilding=true;
								break;
							}
						}
						if (isSelectBuilding)
						{
							// The set is sorted before play starts. Building-button codes 1..8 are
							// decoded as positions in this array, so the order fixed here is the
							// one the main game uses.
							GameMainAlgorithm.availableBuildingsIndexSet=GameMainAlgorithm.sortArrayMinToMaxEX(GameMainAlgorithm.availableBuildingsIndexSet);
							
							// Map 0 starts the step-by-step guide from step 0, which the state-30
							// tap code then advances.
							if (GameMainAlgorithm.nowSelectCityMapIndex==0)
							{
								GameData.isShowGuideGirlNow=true;
								GameData.guideStep=0;
							}
							
							GameMainCanvas.setST((byte)30);
						}
						break;
					case SELECT_ITEM_BACK_INPUT:
						gmc.computeOffMapPos();
						GameMainCanvas.setST((byte)103);
						break;
				}
			}
		}
		/**
		 * Key handling for the main game: -7 abandons the day and city, returns to the map and
		 * closes the menu, and -5 acts on selectIndex.
		 */
		public void processInputMainGame(int keyCode)
		{
			switch (keyCode)
    		{
				case -7:
					GameMainAlgorithm.nowDay=-1;
					GameMainAlgorithm.nowSelectCityMapIndex=-1;
					gmc.computeOffMapPos();
					GameMainCanvas.setST((byte)103);
					
					GameData.isPressMenu=false;
					break;
				case -5:
					mainGameSelect(GameData.selectIndex);
					break;
			}
		}
		/**
		 * Decodes selectIndex by range. Building and facility buttons store a pending choice, and
		 * slot codes either build on an empty slot using that choice or upgrade what stands there.
		 * Commands run last, and every command clears all four pending choices afterwards.
		 */
		public void mainGameSelect(byte selectIndex)
		{
			if (selectIndex>=MAINGAME_BUILDING_BTN1_SELECT_INPUT &&
				selectIndex<=MAINGAME_BUILDING_BTN8_SELECT_INPUT)
			{
				// Adding the offset is the same as subtracting it here, because
				// MAINGAME_BUILDING_BTN_OFFSET is 0. Code 1 gives index 0.
				GameMainAlgorithm.nowSelectBuildingBtnIndex=(short)((byte)(selectIndex+MAINGAME_BUILDING_BTN_OFFSET)-1);
			}	
			else if (selectIndex>=MAINGAME_FACILITY_BTN1_SELECT_INPUT &&
					selectIndex<=MAINGAME_FACILITY_BTN4_SELECT_INPUT)
			{
				GameMainAlgorithm.nowSelectFacilityBtnIndex=(short)((byte)(selectIndex-MAINGAME_FACILITY_BTN_OFFSET)-1);
			}	
			else if (selectIndex>=MAINGAME_BUILDING_POS1_SELECT_INPUT &&
					selectIndex<=MAINGAME_BUILDING_POS8_SELECT_INPUT)
			{
				// Example: code 33 minus the offset 30 minus 1 gives building slot 2.
				GameMainAlgorithm.nowSelectBuildingPosIndex=(short)((byte)(selectIndex-MAINGAME_BUILDING_POS_OFFSET)-1);
				// A negative entry in buildings_Now means the slot is empty. It is built on only
				// if a building button was chosen before, otherwise the tap just records the slot.
				if (GameMainAlgorithm.buildings_Now[GameMainAlgorithm.nowSelectBuildingPosIndex]<0)
				{
					if (GameMainAlgorithm.nowSelectBuildingBtnIndex>=0)
					{
						// The button index is mapped through availableBuildingsIndexSet to get the
						// building id, so the sorted set from item selection decides what each
						// button builds.
						if (gmc.gma.isCanConstructBuilding(GameMainAlgorithm.availableBuildingsIndexSet[GameMainAlgorithm.nowSelectBuildingBtnIndex],
								GameMainAlgorithm.nowSelectBuildingPosIndex))
						{
							if (GameData.IS_PLAY_SOUND)
							{
								gmc.soundMgr.playmusicAndroid(SoundPlayerUtil.MUSIC_BUILDING_CLICK, 0);
							}
							
							// Construction goes through updateBuilding, the same call used for
							// upgrades, and all pending choices are then cleared so the next build
							// needs a fresh button tap.
							gmc.gma.updateBuilding(GameMainAlgorithm.availableBuildingsIndexSet[GameMainAlgorithm.nowSelectBuildingBtnIndex],
									GameMainAlgorithm.nowSelectBuildingPosIndex);
							GameMainAlgorithm.nowSelectBuildingBtnIndex=-1;
							GameMainAlgorithm.nowSelectBuildingPosIndex=-1;
							GameMainAlgorithm.nowSelectFacilityBtnIndex=-1;
							GameMainAlgorithm.nowSelectFacilityPosIndex=-1;
						}
					}
				}
				else
				{
					// An occupied slot is upgraded using the id already standing there; any
					// pending button choice is ignored.
					if (gmc.gma.isCanUpdateBuilding(GameMainAlgorithm.buildings_Now[GameMainAlgorithm.nowSelectBuildingPosIndex]))
					{
						gmc.gma.updateBuilding(GameMainAlgorithm.buildings_Now[GameMainAlgorithm.nowSelectBuildingPosIndex],
								GameMainAlgorithm.nowSelectBuildingPosIndex);
						GameMainAlgorithm.nowSelectBuildingBtnIndex=-1;
						GameMainAlgorithm.nowSelectBuildingPosIndex=-1;
						GameMainAlgorithm.nowSelectFacilityBtnIndex=-1;
						GameMainAlgorithm.nowSelectFacilityPosIndex=-1;
					}
				}
			}	
			else if (selectIndex>=MAINGAME_FACILITY_POS1_SELECT_INPUT &&
				selectIndex<=MAINGAME_FACILITY_POS8_SELECT_INPUT)
			{
				// Example: code 53 minus 50 minus 1 gives facility slot 2.
				GameMainAlgorithm.nowSelectFacilityPosIndex=(short)((byte)(selectIndex-MAINGAME_FACILITY_POS_OFFSET)-1);
				
				if (GameMainAlgorithm.facilities_Now[GameMainAlgorithm.nowSelectFacilityPosIndex]<0)
				{
					if (GameMainAlgorithm.nowSelectFacilityBtnIndex>=0)
					{
						// Unlike buildings, the facility button index is passed straight through
						// as the facility type, with no lookup table in between.
						if (gmc.gma.isCanConstructFacility(GameMainAlgorithm.nowSelectFacilityBtnIndex,
								GameMainAlgorithm.nowSelectFacilityPosIndex))
						{
							if (GameData.IS_PLAY_SOUND)
							{
								gmc.soundMgr.playmusicAndroid(SoundPlayerUtil.MUSIC_BUILDING_CLICK, 0);
							}
							
							gmc.gma.updateFacility(GameMainAlgorithm.nowSelectFacilityBtnIndex,
									GameMainAlgorithm.nowSelectFacilityPosIndex);
							
							// Building facility type 3 in slot 0 sets isBuildBusStop.
							if (GameMainAlgorithm.nowSelectFacilityBtnIndex==3 && GameMainAlgorithm.nowSelectFacilityPosIndex==0)
							{
								GameMainAlgorithm.isBuildBusStop=true;
							}

							GameMainAlgorithm.nowSelectBuildingBtnIndex=-1;
							GameMainAlgorithm.nowSelectBuildingPosIndex=-1;
							GameMainAlgorithm.nowSelectFacilityBtnIndex=-1;
							GameMainAlgorithm.nowSelectFacilityPosIndex=-1;
						}
					}
				}
			}
			else
			{
				switch (selectIndex)
				{
					case MAINGAME_NEXTDAY_INPUT:
						// A new day begins only when isCanNextDay allows it. The day number is
						// advanced before loadDayData reads it, and progress is saved right after.
						if (gmc.gma.isCanNextDay())
						{
							if (GameData.IS_PLAY_SOUND)
							{
								gmc.soundMgr.playmusicAndroid(SoundPlayerUtil.MUSIC_NEXTDAY_CLICK, 0);
							}
							
							GameMainAlgorithm.nowDay++;
							GameMainAlgorithm.isFinishLoadDayData=false;
							gmc.gma.loadDayData(GameMainAlgorithm.nowDay);
							LoadData.saveNowGameData();
						}
						break;
					case MAINGAME_TIPS_INPUT:
						// Opening the tips panel also moves to the next tip. The index wraps once
						// index+1 reaches TIPS.length-1. For example, with 5 tips it cycles
						// 0,1,2,3 and then back to 0.
						GameData.isGameTipsShow=GameData.isGameTipsShow?false:true;
						
						if (GameData.isGameTipsShow)
						{
							if ((GameData.tipsSelectIndex+1)<(LoadData.TIPS).length-1)
							{
								GameData.tipsSelectIndex++;
							}
							else
							{
								GameData.tipsSelectIndex=0;
							}
							
							gmc.menuBtns[GameGraphics.MENU_BUTTON_TIPS].buttonStr="隐藏";
						}
						else
						{
							gmc.menuBtns[GameGraphics.MENU_BUTTON_TIPS].buttonStr="提示";
						}
						break;
					case MAINGAME_SPEED_UP_INPUT:
						// Without the speed-up purchase and outside the free version, the purchase
						// flow starts and the return skips the selection reset at the end of this
						// method.
						if (!GameData.isBuyGameSpeedUp && !GameData.isFreeVersion)
						{
							CalroVikNew.gameMid.doBuy(1);
							return;
						}
						GameData.isGameSpeedUp=GameData.isGameSpeedUp?false:true;

						if (GameData.isGameSpeedUp)
						{
							// The restore branch below runs only after this flag has been set, so
							// turning speed-up off before it was ever turned on leaves the timings
							// as they are.
							GameData.isGameSpeedUpChanged=true;
							gmc.menuBtns[GameGraphics.MENU_BUTTON_SPEEDUP].buttonStr="减速";
							// halve the timings; the shared building time is halved once
							Building.BUILDING_TIME>>=1;
							// Each per-building shopping time and each facility shopping time is
							// shifted right by one. For example, 400 becomes 200.
							for (int i=0;i<gmc.gma.buildings_Normal.length;i++)
							{
								for (int j=0;j<gmc.gma.buildings_Normal[i].shoppingTime.length;j++)
								{
									gmc.gma.buildings_Normal[i].shoppingTime[j]=gmc.gma.buildings_Normal[i].shoppingTime[j]>>1;
								}
							}
							for (int i=0;i<gmc.gma.facilities_Normal.length;i++)
							{
								gmc.gma.facilities_Normal[i].shoppingTime=gmc.gma.facilities_Normal[i].shoppingTime>>1;
							}
							
							Building.BUILDING_ACC_ALPHA=Building.BUILDING_ACC_ALPHA>>1;
						}
						else
						{
							gmc.menuBtns[GameGraphics.MENU_BUTTON_SPEEDUP].buttonStr="加速";
							// Shifting left by one reverses the earlier halving. For example, 200
							// goes back to 400.
							if (GameData.isGameSpeedUpChanged)
							{
								// This mirrors the halving: the shared time is doubled once.
								Building.BUILDING_TIME<<=1;
								for (int i=0;i<gmc.gma.buildings_Normal.length;i++)
								{
									for (int j=0;j<gmc.gma.buildings_Normal[i].shoppingTime.length;j++)
									{
										gmc.gma.buildings_Normal[i].shoppingTime[j]=gmc.gma.buildings_Normal[i].shoppingTime[j]<<1;
									}
								}
								for (int i=0;i<gmc.gma.facilities_Normal.length;i++)
								{
									gmc.gma.facilities_Normal[i].shoppingTime=gmc.gma.facilities_Normal[i].shoppingTime<<1;
								}
								
								Building.BUILDING_ACC_ALPHA=Building.BUILDING_ACC_ALPHA<<1;
								
							}
						}
						break;
					case MAINGAME_PAUSE_INPUT:
						// Pause is a toggle, and the button label is switched to match the new
						// state.
						GameData.isGamePause=GameData.isGamePause?false:true;
						if (GameData.isGamePause)
						{
							gmc.menuBtns[GameGraphics.MENU_BUTTON_PAUSE].buttonStr="继续";
						}
						else
						{
							gmc.menuBtns[GameGraphics.MENU_BUTTON_PAUSE].buttonStr="暂停";
						}
						break;
					case MAINGAME_BACK_INPUT:
						// Same exit as the -7 key: the day and city are cleared, the map is shown
						// and the menu is closed.
						GameMainAlgorithm.nowDay=-1;
						GameMainAlgorithm.nowSelectCityMapIndex=-1;
						gmc.computeOffMapPos();
						GameMainCanvas.setST((byte)103);
						GameData.isPressMenu=false;
						break;
				}
				// Any command tap cancels a half-finished building or facility pick, so a build
				// cannot carry across a menu action.
				GameMainAlgorithm.nowSelectBuildingBtnIndex=-1;
				GameMainAlgorithm.nowSelectBuildingPosIndex=-1;
				GameMainAlgorithm.nowSelectFacilityBtnIndex=-1;
				GameMainAlgorithm.nowSelectFacilityPosIndex=-1;
			}
		}
		/**
		 * Key handling for the result screen: only -5 is handled, and it hands selectIndex to
		 * gameOverSelect.
		 */
		public void processInputGameOver(int keyCode)
		{
			switch (keyCode)
    		{
				case -5:
					gameOverSelect(GameData.selectIndex);
					break;
			}
		}
		/**
		 * Decides where to go after a city result, and only once isFinishNowCity is set. On a
		 * passed city that is not the last, it may flag new buildings or start a bus-unlock
		 * catch-baby round. Otherwise it returns to the map, and passing the last city opens state
		 * 12.
		 */
		public void gameOverSelect(byte selectIndex)
		{
			switch (selectIndex)
			{
					case 0:
						if (GameMainAlgorithm.isFinishNowCity)
						{
							if (GameMainAlgorithm.nowSelectCityMapIndex+1<LoadData.mapsStr.length)
							{
								if (GameMainAlgorithm.isPassNowCitySuccess)
								{
									// New-building news is checked only when the played city is
									// the newest one reached, nowCityInChooseMap-1, so replaying
									// an older city raises no notice.
									if (GameMainAlgorithm.nowSelectCityMapIndex==GameMainAlgorithm.nowCityInChooseMap-1)
									{
										if (GameMainAlgorithm.newUnlockBuildings[GameMainAlgorithm.nowCityInChooseMap].length!=0)
										{
											GameData.isHaveNewUnlockBuilding=true;
										}
										else
										{
											GameData.isHaveNewUnlockBuilding=false;
										}
									}
									// The condition holds when the cleared map is the 4th, 8th or
									// 12th: (index+1)/4 is 1, 2 or 3 and (index+1)%4 is 0. For
									// example, clearing index 3 gives 4/4=1 and 4%4=0, so a bus
									// round starts.
									if (((GameMainAlgorithm.nowSelectCityMapIndex+1)/4==1 ||
										(GameMainAlgorithm.nowSelectCityMapIndex+1)/4==2 ||
										(GameMainAlgorithm.nowSelectCityMapIndex+1)/4==3) &&
										(GameMainAlgorithm.nowSelectCityMapIndex+1)%4==0
										)
									{
										// The bus level is derived from nowCityInChooseMap/4. Only
										// level 1 shows the guide.
										GameMainAlgorithm.nowUnLockBusLevel=GameMainAlgorithm.nowCityInChooseMap/4;
										gmc.babyPool.initBabiesData();
										gmc.resetGameData();
										GameMainAlgorithm.isNowPlayCatchBabyForBus=true;
										
										if (GameMainAlgorithm.nowUnLockBusLevel==1)
										{
											GameData.isShowGuideGirlNow=true;
										}
									
										GameMainCanvas.setST((byte)102);
										break;
									}
									// The city selection is cleared only after a pass, so after a
									// failed city the map opens with that city still selected for
									// a retry.
									GameMainAlgorithm.nowSelectCityMapIndex=-1;
								}
								
								gmc.computeOffMapPos();
								GameMainCanvas.setST((byte)103);
							}
							else
							{
								if (GameMainAlgorithm.isPassNowCitySuccess)
								{
									GameMainCanvas.setST((byte)12);
								}
								else
								{
									gmc.computeOffMapPos();
									GameMainCanvas.setST((byte)103);
								}
							}
						}
						break;
			}
		}
		/**
		 * Leaves the final screen for the login menu, with no city selected.
		 */
		public void processInputAllGameOver(int keyCode)
		{
			switch (keyCode)
    		{
				case -7:
					GameMainAlgorithm.nowSelectCityMapIndex=-1;
					GameMainCanvas.setST((byte)100);
					break;
			}
		}
		/**
		 * Key handling for the catch-baby round. -7 leaves to the map for a bus round or to the
		 * menu otherwise, then clears the bus flag so the next round starts as a plain one.
		 */
		public void processInputCatchBaby(int keyCode)
		{
			switch (keyCode)
    		{
				case -7:
					GameMainAlgorithm.nowSelectCityMapIndex=-1;
					gmc.computeOffMapPos();
					if (GameMainAlgorithm.isNowPlayCatchBabyForBus)
					{
						GameMainCanvas.setST((byte)103);
					}
					else
					{
						GameMainCanvas.setST((byte)100);
					}
					GameMainAlgorithm.isNowPlayCatchBabyForBus=false;
					break;
				case -5:
					catchBabySelect(GameData.selectIndex);
					break;
			}
		}
		/**
		 * Confirm hides the guide and fires the pincer, try-again restarts the round from fresh
		 * data, and back leaves as -7 does.
		 */
		public void catchBabySelect(byte selectIndex)
		{
			switch (selectIndex)
			{
					case CATCHBABY_SURE_INPUT:
						GameData.isShowGuideGirlNow=false;
						// The pincer moves from state 1 to 2 only when it is in state 1 and the
						// game is not paused. Taps in any other pincer state are ignored.
						if (Pincer.pincerState==1 && !GameData.isGamePause)
						{
							Pincer.pincerState=2;
						}
						break;
					case CATCHBABY_BACK_INPUT:
						GameMainAlgorithm.nowSelectCityMapIndex=-1;
						gmc.computeOffMapPos();
						if (GameMainAlgorithm.isNowPlayCatchBabyForBus)
						{
							GameMainCanvas.setST((byte)103);
						}
						else
						{
							GameMainCanvas.setST((byte)100);
						}
						GameMainAlgorithm.isNowPlayCatchBabyForBus=false;
						break;
					case CATCHBABY_TRY_AGAIN_INPUT:
						gmc.babyPool.initBabiesData();
						gmc.resetGameData();
						GameMainCanvas.setST((byte)102);
						break;
			}
		}
		/**
		 * Entry point for a finished touch. It resets selectIndex, restarts the click effect,
		 * plays the sound for a hit visible animated button, and then hit-tests the buttons of the
		 * current screen. Most cases turn the hit into a selectIndex code and reuse the key
		 * handlers.
		 */
		public void pointerReleased_EX(int x, int y) 
		{
			// -1 is the no-hit marker that several cases test before dispatching, so it must be
			// set before any hit test.
			GameData.selectIndex=-1;
			
			lastClickTime=System.currentTimeMillis();
			// The click effect is drawn at the tap point, and its sprite is rewound to the first
			// frame of its sequence so each tap replays it from the start.
			GameData.clickEffectType=1;
			GameData.clickPointPos[0]=x;
			GameData.clickPointPos[1]=y;
			gmc.clickEffect2Sprite.isLoop=true;
			gmc.clickEffect2Sprite.isFinishOneLoop=false;
			gmc.clickEffect2Sprite.frameIndex=gmc.clickEffect2Sprite.seqAry[0];
			gmc.clickEffect2Sprite.seqAryFrameIndex=0;
			
			// The ID is treated as 1-based: values above 0 index gameButtons at clickBtnIndex-1.
			// The button's time and touch state are updated only when it is visible.
			GameData.clickBtnIndex=AnimateButton.getClickButtonsID(x, y);
			if (GameData.clickBtnIndex>0 && AnimateButton.gameButtons.get(GameData.clickBtnIndex-1).isVisible)
			{
				AnimateButton.gameButtons.get(GameData.clickBtnIndex-1).lastClickTime=System.currentTimeMillis();
				AnimateButton.gameButtons.get(GameData.clickBtnIndex-1).setTouch();
				
				if (GameData.IS_PLAY_SOUND)
				{
					gmc.soundMgr.playmusicAndroid(SoundPlayerUtil.MUSIC_BUTTON_CLICK, 0);
				}
			}
			
			int tmpKeyCode=-200;
			// the touch is handled according to the current screen state
			switch (GameData.nowStatus)
			{
				// Any tap moves from state 2 to 24, and from 24 to 100.
				case 2:
					GameMainCanvas.setST((byte)24);
					break;
				case 8:
					// While a dialog is open, the tap only answers it. The first dialog button
					// resets the saved game and the third just closes the dialog, and the break
					// keeps the setup buttons underneath from reacting.
					if (Dialog.isOpenDialog)
					{
						if (CommonAlg.isPointInRect(x, y, Dialog.dialogBtnPos[0][0], Dialog.dialogBtnPos[0][1], Dialog.dialogBtnPos[0][0]+Dialog.dialogBtnPos[0][2], Dialog.dialogBtnPos[0][1]+Dialog.dialogBtnPos[0][3]))
						{
							LoadData.saveResetGameData();
							Dialog.isOpenDialog=false;
						}
						else if (CommonAlg.isPointInRect(x, y, Dialog.dialogBtnPos[2][0], Dialog.dialogBtnPos[2][1], Dialog.dialogBtnPos[2][0]+Dialog.dialogBtnPos[2][2], Dialog.dialogBtnPos[2][1]+Dialog.dialogBtnPos[2][3]))
						{
							Dialog.isOpenDialog=false;
						}
						break;
					}
					// The sound toggle also starts the background music looping (-1) or stops all
					// music at once. The three setup hit tests are not exclusive, so overlapping
					// buttons would all act on one tap.
					if (CommonAlg.isPointInRect(x, y, gmc.soundBtn.btnXPos, gmc.soundBtn.btnYPos, gmc.soundBtn.btnXPos+gmc.soundBtn.width, gmc.soundBtn.btnYPos+gmc.soundBtn.height))
					{
						GameData.IS_PLAY_SOUND=GameData.IS_PLAY_SOUND?false:true;
						if (GameData.IS_PLAY_SOUND)
						{
							GameData.IS_PLAY_SOUND_NOW=true;
							gmc.soundMgr.playmusicAndroid(SoundPlayerUtil.MUSIC_BG, -1);
						}
						else
						{
							GameData.IS_PLAY_SOUND_NOW=false;
							gmc.soundMgr.stopAllMusicAndroid();
						}
					}
					if (CommonAlg.isPointInRect(x, y, gmc.resetBtn.btnXPos, gmc.resetBtn.btnYPos, gmc.resetBtn.btnXPos+gmc.resetBtn.width, gmc.resetBtn.btnYPos+gmc.resetBtn.height))
					{
						gmc.dialog.setDialogPara(null, null, null, null, "是否重置游戏", "", Dialog.defaultBtnStrs, Font.getFont(0, 1, 20), Font.getFont(0, 0, 18), 0xFFFFFFFF, 0xFF000000, 0xFFFFFFFF, 0xFF000000);

						Dialog.isOpenDialog=true;
					} 
					if (CommonAlg.isPointInRect(x, y, gmc.backBtn.btnXPos, gmc.backBtn.btnYPos, gmc.backBtn.btnXPos+gmc.backBtn.width, gmc.backBtn.btnYPos+gmc.backBtn.height))
					{
						processInputSetup(-7);
					}
					break;
				// The help and producer screens both leave through the about handler, which
				// returns to state 100.
				case 9:
					if (CommonAlg.isPointInRect(x, y, gmc.backBtn.btnXPos, gmc.backBtn.btnYPos, gmc.backBtn.btnXPos+gmc.backBtn.width, gmc.backBtn.btnYPos+gmc.backBtn.height))
					{
						processInputAbout(-7);
					}
					break;
				case 10:
					if (CommonAlg.isPointInRect(x, y, gmc.backBtn.btnXPos, gmc.backBtn.btnYPos, gmc.backBtn.btnXPos+gmc.backBtn.width, gmc.backBtn.btnYPos+gmc.backBtn.height))
					{
						processInputAbout(-7);
					}
					break;
				// Continue on the final screen clears the city and returns to the menu.
				case 12:
					if (CommonAlg.isPointInRect(x, y, gmc.continueBtn.btnXPos, gmc.continueBtn.btnYPos, gmc.continueBtn.btnXPos+gmc.continueBtn.width, gmc.continueBtn.btnYPos+gmc.continueBtn.height))
					{
						GameMainAlgorithm.nowSelectCityMapIndex=-1;
						processInputAllGameOver(-7);
					}
					break;
				case 21:
					processInputSetSound(tmpKeyCode);
					break;
				case 24:
					GameMainCanvas.setST((byte)100);
					break;
				// Main-game touches. An open dialog is answered first, then the tips panel, then
				// the map-0 guide. After that comes the normal hit test, in which later matches
				// overwrite selectIndex so facility slots win over earlier targets, and the menu
				// button and back are handled on their own.
				case 30:
					if (Dialog.isOpenDialog)
					{
						// Confirming the back-to-map dialog runs the same exit as the -7 key.
						if (CommonAlg.isPointInRect(x, y, Dialog.dialogBtnPos[0][0], Dialog.dialogBtnPos[0][1], Dialog.dialogBtnPos[0][0]+Dialog.dialogBtnPos[0][2], Dialog.dialogBtnPos[0][1]+Dialog.dialogBtnPos[0][3]))
						{
							GameData.selectIndex=MAINGAME_BACK_INPUT;
							processInputMainGame(-7);
							Dialog.isOpenDialog=false;
						}
						else if (CommonAlg.isPointInRect(x, y, Dialog.dialogBtnPos[2][0], Dialog.dialogBtnPos[2][1], Dialog.dialogBtnPos[2][0]+Dialog.dialogBtnPos[2][2], Dialog.dialogBtnPos[2][1]+Dialog.dialogBtnPos[2][3]))
						{
							Dialog.isOpenDialog=false;
						}
						break;
					}
					// The tips panel hit area spans the middle half of the screen, from SW_HALF/2
					// to SW_HALF/2+SW_HALF. For example, with SW_HALF = 240 that is x 120..360. A
					// tap inside shows the next tip with the same wrap as the tips command.
					if (GameData.isGameTipsShow && CommonAlg.isPointInRect(x, y, Data.SW_HALF>>1, Data.SH_HALF>>1, (Data.SW_HALF>>1)+Data.SW_HALF, (Data.SH_HALF>>1)+Data.SH_HALF))
					{
						if ((GameData.tipsSelectIndex+1)<(LoadData.TIPS).length-1)
						{
							GameData.tipsSelectIndex++;
						}
						else
						{
							GameData.tipsSelectIndex=0;
						}
						break;
					}
					// The guide runs only on map 0 while it is shown. Steps up to
					// HELP_INTRO.length-3 are handled by the switch, and the two later steps by
					// the else-if branches.
					if (GameMainAlgorithm.nowSelectCityMapIndex==0 && GameData.isShowGuideGirlNow &&
						GameData.guideStep<=(LoadData.HELP_INTRO).length-3)
					{
						// Most steps advance on any tap. Steps 4, 6, 9 and 11 advance only when
						// the tap hits the target the guide points at, and then act on it through
						// the normal key path.
						switch (GameData.guideStep)
						{
							case 0:
					    		GameData.guideStep++;
					    		break;
							case 1:
					    		GameData.guideStep++;
					    		break;
							case 2:
					    		GameData.guideStep++;
					    		break;
							case 3:
					    		GameData.guideStep++;
					    		break;
							case 4: 
								for (int i=(GameMainAlgorithm.availableBuildingsIndexSet).length;--i>=0;)
								{
									// buildingsBtn is indexed by the building id held in the slot,
									// while the code stored in selectIndex uses the slot position
									// i. This matches how mainGameSelect decodes button codes.
									if (GameMainAlgorithm.availableBuildingsIndexSet[i]>=0 && CommonAlg.isPointInRect(x, y, gmc.buildingsBtn[GameMainAlgorithm.availableBuildingsIndexSet[i]].btnXPos, gmc.buildingsBtn[GameMainAlgorithm.availableBuildingsIndexSet[i]].btnYPos, 
										gmc.buildingsBtn[GameMainAlgorithm.availableBuildingsIndexSet[i]].btnXPos+gmc.buildingsBtn[GameMainAlgorithm.availableBuildingsIndexSet[i]].width,
										gmc.buildingsBtn[GameMainAlgorithm.availableBuildingsIndexSet[i]].btnYPos+gmc.buildingsBtn[GameMainAlgorithm.availableBuildingsIndexSet[i]].height))
									{
										GameData.selectIndex=(byte)(i+MAINGAME_BUILDING_BTN_OFFSET+1);
										processInputMainGame(-5);
										
							    		GameData.guideStep++;
									}
								}
								break;
							case 5:
								GameData.guideStep++;
								break;
							case 6:
								// Slots are tested only while a building button is pending or the
								// slot is already built, so a stray tap on an empty slot does not
								// advance the guide.
								for (int i=8;--i>=0;)
								{
									if (GameMainAlgorithm.nowSelectBuildingBtnIndex>=0 || GameMainAlgorithm.buildings_Now[i]>=0)
									{
										int tmpX=Building.BUILDING_SIZE_DATA[0][0]*(i)+GameData.offScreenX;
										int tmpY=45+GameData.offScreenY;
										if (
											CommonAlg.isPointInRect(x, y, tmpX, tmpY,  Building.BUILDING_SIZE_DATA[0][0]+tmpX, Building.BUILDING_SIZE_DATA[0][1]+tmpY)
										)
										{
											GameData.selectIndex=(byte)(i+MAINGAME_BUILDING_POS_OFFSET+1);
											processInputMainGame(-5);
											
								    		GameData.guideStep++;
										}
									}
								}
								break;
							case 7:
								GameData.guideStep++;
								break;
							case 8: 
								GameData.guideStep++;
								break;
							case 9:
								// Step 9 works in two taps. The first tap on a facility button
								// sets the pending type without advancing, and a later tap on a
								// facility slot builds it and advances the guide.
								for (int i=(GameMainAlgorithm.unlockFacilitiesIndexSet).length;--i>=0;)
								{
									if (GameMainAlgorithm.unlockFacilitiesIndexSet[i]>=0 && CommonAlg.isPointInRect(x, y, gmc.facilitiesBtn[i].btnXPos, gmc.facilitiesBtn[i].btnYPos, gmc.facilitiesBtn[i].btnXPos+gmc.facilitiesBtn[i].width, gmc.facilitiesBtn[i].btnYPos+gmc.facilitiesBtn[i].height))
									{
										GameData.selectIndex=(byte)(i+MAINGAME_FACILITY_BTN_OFFSET+1);
										processInputMainGame(-5);
										
										break;
									}
								}
								for (int i=0;i<8;i++)
								{
									if (GameMainAlgorithm.nowSelectFacilityBtnIndex>=0 || GameMainAlgorithm.facilities_Now[i]>=0)
									{
										int tmpX=0;
										int tmpY=0;
										int tmpWidth=0;
										int tmpHeight=0;
										
										int tmpTestIndex=GameMainAlgorithm.facilities_Now[i];
										if (tmpTestIndex==-1)
										{
											tmpTestIndex=GameMainAlgorithm.nowSelectFacilityBtnIndex;
										}
										switch (tmpTestIndex)
										{
											case 0:													
												tmpX=60*(i)+Facility.FACILITY_POS[0][0];
												tmpY=Facility.FACILITY_POS[0][1];
												tmpWidth=Facility.FACILITY_SIZE_DATA[0][0];
												tmpHeight=Facility.FACILITY_SIZE_DATA[0][1];
												break;
											case 1:
												tmpX=60*(i)+Facility.FACILITY_POS[1][0];
												tmpY=Facility.FACILITY_POS[1][1];
												tmpWidth=Facility.FACILITY_SIZE_DATA[1][0];
												tmpHeight=Facility.FACILITY_SIZE_DATA[1][1];
												break;
											case 2:
												tmpX=60*(i)+Facility.FACILITY_POS[2][0];
												tmpY=Facility.FACILITY_POS[2][1];
												tmpWidth=Facility.FACILITY_SIZE_DATA[2][0];
												tmpHeight=Facility.FACILITY_SIZE_DATA[2][1];
												break;
											case 3:
												tmpX=0;
												tmpY=Facility.FACILITY_POS[3][1];
												tmpWidth=Facility.FACILITY_SIZE_DATA[3][0];
												tmpHeight=Facility.FACILITY_SIZE_DATA[3][1];
												break;
										}	
									
										if (
											CommonAlg.isPointInRect(x, y, tmpX+GameData.offScreenX, tmpY+GameData.offScreenY, tmpX+tmpWidth+GameData.offScreenX, tmpY+tmpHeight+GameData.offScreenY)
										)
										{
											GameData.selectIndex=(byte)(i+MAINGAME_FACILITY_POS_OFFSET+1);
											processInputMainGame(-5);
											
								    		GameData.guideStep++;
											break;
										}
									}
								}
								break;
							case 10:
								GameData.guideStep++;
								break;
							case 11:
								// The last practical step presses next day for the player and
								// hides the guide.
								if (CommonAlg.isPointInRect(x, y, gmc.nextDayBtn.btnXPos, gmc.nextDayBtn.btnYPos, gmc.nextDayBtn.btnXPos+gmc.nextDayBtn.width, gmc.nextDayBtn.btnYPos+gmc.nextDayBtn.height))
								{
									GameData.selectIndex=MAINGAME_NEXTDAY_INPUT;
									processInputMainGame(-5);
									GameData.isShowGuideGirlNow=false;
									
									GameData.guideStep++;
								}
								break;
						}
						break;
					}
					else if (GameMainAlgorithm.nowSelectCityMapIndex==0 && GameData.isShowGuideGirlNow &&
						GameData.guideStep==(LoadData.HELP_INTRO).length-2)
					{
						GameData.isShowGuideGirlNow=true;
						
						GameData.guideStep++;
						break;
					}
					else if (GameMainAlgorithm.nowSelectCityMapIndex==0 && GameData.isShowGuideGirlNow &&
						GameData.guideStep==(LoadData.HELP_INTRO).length-1)
					{
						GameData.isShowGuideGirlNow=false;
						break;
					}
					
					// Normal hit tests only record a code. The code is acted on once at the end
					// through processInputMainGame(-5).
					if (CommonAlg.isPointInRect(x, y, gmc.nextDayBtn.btnXPos, gmc.nextDayBtn.btnYPos, gmc.nextDayBtn.btnXPos+gmc.nextDayBtn.width, gmc.nextDayBtn.btnYPos+gmc.nextDayBtn.height))
					{
						GameData.selectIndex=MAINGAME_NEXTDAY_INPUT;
					}
					
					for (int i=(GameMainAlgorithm.availableBuildingsIndexSet).length;--i>=0;)
					{
						if (GameMainAlgorithm.availableBuildingsIndexSet[i]>=0 && CommonAlg.isPointInRect(x, y, gmc.buildingsBtn[GameMainAlgorithm.availableBuildingsIndexSet[i]].btnXPos, gmc.buildingsBtn[GameMainAlgorithm.availableBuildingsIndexSet[i]].btnYPos, 
							gmc.buildingsBtn[GameMainAlgorithm.availableBuildingsIndexSet[i]].btnXPos+gmc.buildingsBtn[GameMainAlgorithm.availableBuildingsIndexSet[i]].width,
							gmc.buildingsBtn[GameMainAlgorithm.availableBuildingsIndexSet[i]].btnYPos+gmc.buildingsBtn[GameMainAlgorithm.availableBuildingsIndexSet[i]].height))
						{
							GameData.selectIndex=(byte)(i+MAINGAME_BUILDING_BTN_OFFSET+1);
						}
					}
					// Building slots are laid out in one row at y 45 plus offScreenY, each
					// BUILDING_SIZE_DATA[0][0] wide. With a width w, slot 3 spans 3w to 4w past
					// offScreenX.
					for (int i=8;--i>=0;)
					{
						if (GameMainAlgorithm.nowSelectBuildingBtnIndex>=0 || GameMainAlgorithm.buildings_Now[i]>=0)
						{
							int tmpX=Building.BUILDING_SIZE_DATA[0][0]*(i)+GameData.offScreenX;
							int tmpY=45+GameData.offScreenY;
							if (
								CommonAlg.isPointInRect(x, y, tmpX, tmpY,  Building.BUILDING_SIZE_DATA[0][0]+tmpX, Building.BUILDING_SIZE_DATA[0][1]+tmpY)
							)
							{
								GameData.selectIndex=(byte)(i+MAINGAME_BUILDING_POS_OFFSET+1);
							}
						}
					}
					
					for (int i=(GameMainAlgorithm.unlockFacilitiesIndexSet).length;--i>=0;)
					{
						if (GameMainAlgorithm.unlockFacilitiesIndexSet[i]>=0 && CommonAlg.isPointInRect(x, y, gmc.facilitiesBtn[i].btnXPos, gmc.facilitiesBtn[i].btnYPos, gmc.facilitiesBtn[i].btnXPos+gmc.facilitiesBtn[i].width, gmc.facilitiesBtn[i].btnYPos+gmc.facilitiesBtn[i].height))
						{
							GameData.selectIndex=(byte)(i+MAINGAME_FACILITY_BTN_OFFSET+1);
						}
					}
					// Facility slots are 60 apart on x, offset per type by FACILITY_POS. For
					// example, slot 2 of type 1 starts at 120+FACILITY_POS[1][0]. Type 3 sits at x
					// 0 whatever the slot, and the first hit ends the loop.
					for (int i=0;i<8;i++)
					{
						if (GameMainAlgorithm.nowSelectFacilityBtnIndex>=0 || GameMainAlgorithm.facilities_Now[i]>=0)
						{
							int tmpX=0;
							int tmpY=0;
							int tmpWidth=0;
							int tmpHeight=0;
							
							// An empty slot (-1) takes the size of the pending facility type, so
							// the area tested is where the new facility would stand.
							int tmpTestIndex=GameMainAlgorithm.facilities_Now[i];
							if (tmpTestIndex==-1)
							{
								tmpTestIndex=GameMainAlgorithm.nowSelectFacilityBtnIndex;
							}
							switch (tmpTestIndex)
							{
								case 0:													
									tmpX=60*(i)+Facility.FACILITY_POS[0][0];
									tmpY=Facility.FACILITY_POS[0][1];
									tmpWidth=Facility.FACILITY_SIZE_DATA[0][0];
									tmpHeight=Facility.FACILITY_SIZE_DATA[0][1];
									break;
								case 1:
									tmpX=60*(i)+Facility.FACILITY_POS[1][0];
									tmpY=Facility.FACILITY_POS[1][1];
									tmpWidth=Facility.FACILITY_SIZE_DATA[1][0];
									tmpHeight=Facility.FACILITY_SIZE_DATA[1][1];
									break;
								case 2:
									tmpX=60*(i)+Facility.FACILITY_POS[2][0];
									tmpY=Facility.FACILITY_POS[2][1];
									tmpWidth=Facility.FACILITY_SIZE_DATA[2][0];
									tmpHeight=Facility.FACILITY_SIZE_DATA[2][1];
									break;
								case 3:
									tmpX=0;
									tmpY=Facility.FACILITY_POS[3][1];
									tmpWidth=Facility.FACILITY_SIZE_DATA[3][0];
									tmpHeight=Facility.FACILITY_SIZE_DATA[3][1];
									break;
							}	
						
							if (
								CommonAlg.isPointInRect(x, y, tmpX+GameData.offScreenX, tmpY+GameData.offScreenY, tmpX+tmpWidth+GameData.offScreenX, tmpY+tmpHeight+GameData.offScreenY)
							)
							{
								GameData.selectIndex=(byte)(i+MAINGAME_FACILITY_POS_OFFSET+1);
								
								break;
							}
						}
					}
					// The menu button toggles the menu and ends handling, so a tap on it never
					// reaches the dispatch below.
					if (CommonAlg.isPointInRect(x, y, gmc.menuBtns[GameGraphics.MENU_BUTTON_MENU].btnXPos, gmc.menuBtns[GameGraphics.MENU_BUTTON_MENU].btnYPos, gmc.menuBtns[GameGraphics.MENU_BUTTON_MENU].btnXPos+gmc.menuBtns[GameGraphics.MENU_BUTTON_MENU].width, gmc.menuBtns[GameGraphics.MENU_BUTTON_MENU].btnYPos+gmc.menuBtns[GameGraphics.MENU_BUTTON_MENU].height))
					{
						
						if (GameData.IS_PLAY_SOUND)
						{
							gmc.soundMgr.playmusicAndroid(SoundPlayerUtil.MUSIC_BUTTON_CLICK, 0);
						}
						
						// Closing the menu sets every button alpha to 125 and hides an open tips
						// panel. Opening it keeps button 0 at 125 and sets the others to 0.
						for (int i=0;i<gmc.menuBtns.length;i++)
						{
							if (GameData.isPressMenu)
							{
								gmc.menuBtns[i].btnAlphaValue=125;
								
								if (GameData.isGameTipsShow)
								{
									GameData.isGameTipsShow=false;
									gmc.menuBtns[GameGraphics.MENU_BUTTON_TIPS].buttonStr="提示";
								}
							}
							else
							{
								if (i==0)
								{
									gmc.menuBtns[i].btnAlphaValue=125;
									continue;
									
								}
								gmc.menuBtns[i].btnAlphaValue=0;
							}
						}
						GameData.isPressMenu=!GameData.isPressMenu;
						break;
					}
					// Pause, tips, speed-up and back are tested only while the menu is open.
					if (GameData.isPressMenu)
					{
						if (CommonAlg.isPointInRect(x, y, gmc.menuBtns[GameGraphics.MENU_BUTTON_PAUSE].btnXPos, gmc.menuBtns[GameGraphics.MENU_BUTTON_PAUSE].btnYPos, gmc.menuBtns[GameGraphics.MENU_BUTTON_PAUSE].btnXPos+gmc.menuBtns[GameGraphics.MENU_BUTTON_PAUSE].width, gmc.menuBtns[GameGraphics.MENU_BUTTON_PAUSE].btnYPos+gmc.menuBtns[GameGraphics.MENU_BUTTON_PAUSE].height))
						{
							GameData.selectIndex=MAINGAME_PAUSE_INPUT;
						}
						if (CommonAlg.isPointInRect(x, y, gmc.menuBtns[GameGraphics.MENU_BUTTON_TIPS].btnXPos, gmc.menuBtns[GameGraphics.MENU_BUTTON_TIPS].btnYPos, gmc.menuBtns[GameGraphics.MENU_BUTTON_TIPS].btnXPos+gmc.menuBtns[GameGraphics.MENU_BUTTON_TIPS].width, gmc.menuBtns[GameGraphics.MENU_BUTTON_TIPS].btnYPos+gmc.menuBtns[GameGraphics.MENU_BUTTON_TIPS].height))
						{
							GameData.selectIndex=MAINGAME_TIPS_INPUT;
						}
						if (CommonAlg.isPointInRect(x, y, gmc.menuBtns[GameGraphics.MENU_BUTTON_SPEEDUP].btnXPos, gmc.menuBtns[GameGraphics.MENU_BUTTON_SPEEDUP].btnYPos, gmc.menuBtns[GameGraphics.MENU_BUTTON_SPEEDUP].btnXPos+gmc.menuBtns[GameGraphics.MENU_BUTTON_SPEEDUP].width, gmc.menuBtns[GameGraphics.MENU_BUTTON_SPEEDUP].btnYPos+gmc.menuBtns[GameGraphics.MENU_BUTTON_SPEEDUP].height))
						{
							GameData.selectIndex=MAINGAME_SPEED_UP_INPUT;
						}
						// Back does not leave at once. It hides the tips panel and opens a confirm
						// dialog, which is answered at the top of this case.
						if (CommonAlg.isPointInRect(x, y, gmc.menuBtns[GameGraphics.MENU_BUTTON_BACK].btnXPos, gmc.menuBtns[GameGraphics.MENU_BUTTON_BACK].btnYPos, gmc.menuBtns[GameGraphics.MENU_BUTTON_BACK].btnXPos+gmc.menuBtns[GameGraphics.MENU_BUTTON_BACK].width, gmc.menuBtns[GameGraphics.MENU_BUTTON_BACK].btnYPos+gmc.menuBtns[GameGraphics.MENU_BUTTON_BACK].height))
						{
							gmc.dialog.setDialogPara(null, null, null, null, "是否返回地图", "", Dialog.defaultBtnStrs, Font.getFont(0, 1, 20), Font.getFont(0, 0, 18), 0xFFFFFFFF, 0xFF000000, 0xFFFFFFFF, 0xFF000000);
							
							GameData.isGameTipsShow=false;
							gmc.menuBtns[GameGraphics.MENU_BUTTON_TIPS].buttonStr="提示";
							Dialog.isOpenDialog=true;
							break;
						}
					}
					// A tap that hits nothing cancels any pending building or facility choice.
					if (GameData.selectIndex==-1)
					{
						GameMainAlgorithm.nowSelectBuildingBtnIndex=-1;
						GameMainAlgorithm.nowSelectBuildingPosIndex=-1;
						GameMainAlgorithm.nowSelectFacilityBtnIndex=-1;
						GameMainAlgorithm.nowSelectFacilityPosIndex=-1;
						break;
					}
					processInputMainGame(-5);
					break;
				case 31:
					// Before continuing, the introduction of the current map is reloaded when a
					// map is selected.
					if (CommonAlg.isPointInRect(x, y, gmc.continueBtn.btnXPos, gmc.continueBtn.btnYPos, gmc.continueBtn.btnXPos+gmc.continueBtn.width, gmc.continueBtn.btnYPos+gmc.continueBtn.height))
			    	{
						GameData.selectIndex=GAMERESULT_CONTINUE_INPUT;
						if (GameMainAlgorithm.nowSelectCityMapIndex>=0)
						{
							gmc.gma.loadData.loadMapIntroduce(GameMainAlgorithm.nowSelectCityMapIndex);
						}
						processInputGameOver(-5);
			    	}
					break;
				case 100:
					// On the login screen an open dialog is the exit prompt. The first button
					// saves progress and then runs the exit choice, and the third closes the
					// dialog.
					if (Dialog.isOpenDialog)
					{
						if (CommonAlg.isPointInRect(x, y, Dialog.dialogBtnPos[0][0], Dialog.dialogBtnPos[0][1], Dialog.dialogBtnPos[0][0]+Dialog.dialogBtnPos[0][2], Dialog.dialogBtnPos[0][1]+Dialog.dialogBtnPos[0][3]))
						{
							LoadData.saveNowGameData();
							GameData.selectIndex=LOGIN_EXIT_INPUT;
							Dialog.isOpenDialog=false;
							processInputLogin(-5);
						}
						else if (CommonAlg.isPointInRect(x, y, Dialog.dialogBtnPos[2][0], Dialog.dialogBtnPos[2][1], Dialog.dialogBtnPos[2][0]+Dialog.dialogBtnPos[2][2], Dialog.dialogBtnPos[2][1]+Dialog.dialogBtnPos[2][3]))
						{
							Dialog.isOpenDialog=false;
						}
						break;
					}
					// The first of start, catch baby or setup to be tapped loads map 0's
					// introduction and the saved game. isLoadPreData ensures this happens once per
					// run.
					if (CommonAlg.isPointInRect(x, y, gmc.loginStartBtn.btnXPos, gmc.loginStartBtn.btnYPos, gmc.loginStartBtn.btnXPos+gmc.loginStartBtn.width, gmc.loginStartBtn.btnYPos+gmc.loginStartBtn.height))
					{
						if (!GameData.isLoadPreData)
						{
							LoadData.loadMapIntroduce(0);
							LoadData.readNowGameData();
							GameData.isLoadPreData=true;
						}
						GameData.selectIndex=LOGIN_STARTGAME_INPUT;
						processInputLogin(-5);
						break;
					}
					if (CommonAlg.isPointInRect(x, y, gmc.loginCatchBabyBtn.btnXPos, gmc.loginCatchBabyBtn.btnYPos, gmc.loginCatchBabyBtn.btnXPos+gmc.loginCatchBabyBtn.width, gmc.loginCatchBabyBtn.btnYPos+gmc.loginCatchBabyBtn.height))
					{
						if (!GameData.isLoadPreData)
						{
							LoadData.loadMapIntroduce(0);
							LoadData.readNowGameData();
							GameData.isLoadPreData=true;
						}
						GameData.selectIndex=LOGIN_CATCHBABY_INPUT;
						processInputLogin(-5);
						break;
					}
					if (CommonAlg.isPointInRect(x, y, gmc.loginSetupBtn.btnXPos, gmc.loginSetupBtn.btnYPos, gmc.loginSetupBtn.btnXPos+gmc.loginSetupBtn.width, gmc.loginSetupBtn.btnYPos+gmc.loginSetupBtn.height))
					{
						if (!GameData.isLoadPreData)
						{
							LoadData.loadMapIntroduce(0);
							LoadData.readNowGameData();
							GameData.isLoadPreData=true;
						}
						GameData.selectIndex=LOGIN_SETUP_INPUT;
						processInputLogin(-5);
						break;
					}
					if (CommonAlg.isPointInRect(x, y, gmc.loginProductorBtn.btnXPos, gmc.loginProductorBtn.btnYPos, gmc.loginProductorBtn.btnXPos+gmc.loginProductorBtn.width, gmc.loginProductorBtn.btnYPos+gmc.loginProductorBtn.height))
					{
						GameData.selectIndex=LOGIN_PRODUCTOR_INPUT;
						processInputLogin(-5);
						break;
					}
					// The exit button calls the platform exit prompt directly, without saving.
					if (CommonAlg.isPointInRect(x, y, gmc.loginExitBtn.btnXPos, gmc.loginExitBtn.btnYPos, gmc.loginExitBtn.btnXPos+gmc.loginExitBtn.width, gmc.loginExitBtn.btnYPos+gmc.loginExitBtn.height))
					{
						CalroVikNew.gameMid.runOnUiThread(new Runnable(){
				    		public void run(){
				    			CheckTool.exit(CalroVikNew.gameMid, new ExitCallBack() {
				    				public void exit() {
				    				 	System.exit(0);
				    				}
				    				
				    				@Override
				    				public void cancel() {
				    				}
				    			});
				    		}
				    	});
						break;
					}
					if (CommonAlg.isPointInRect(x, y, gmc.helpBtn.btnXPos, gmc.helpBtn.btnYPos, gmc.helpBtn.btnXPos+gmc.helpBtn.width, gmc.helpBtn.btnYPos+gmc.helpBtn.height))
					{
						GameData.selectIndex=LOGIN_HELP_INPUT;
						processInputLogin(-5);
						break;
					}
					// More games hands off to CheckTool.more on the UI thread, and the screen
					// state is left unchanged.
					if (CommonAlg.isPointInRect(x, y, gmc.moreGameBtn.btnXPos, gmc.moreGameBtn.btnYPos, gmc.moreGameBtn.btnXPos+gmc.moreGameBtn.width, gmc.moreGameBtn.btnYPos+gmc.moreGameBtn.height))
					{
						CalroVikNew.gameMid.runOnUiThread(new Runnable(){
				    		public void run(){
				    			CheckTool.more(CalroVikNew.gameMid);
				    		}
				    	});
					}
					break;
				case 102:
					// The OK button fires the pincer through the key path. The back button pauses
					// the round and asks before leaving, because the catch-baby score is not
					// saved.
					if (CommonAlg.isPointInRect(x, y, gmc.catchBabyOKBtn.btnXPos, gmc.catchBabyOKBtn.btnYPos, gmc.catchBabyOKBtn.btnXPos+gmc.catchBabyOKBtn.width, gmc.catchBabyOKBtn.btnYPos+gmc.catchBabyOKBtn.height))
					{
						GameData.selectIndex=CATCHBABY_SURE_INPUT;
						processInputCatchBaby(-5);
					}
					if (CommonAlg.isPointInRect(x, y, gmc.backBtn.btnXPos, gmc.backBtn.btnYPos, gmc.backBtn.btnXPos+gmc.backBtn.width, gmc.backBtn.btnYPos+gmc.backBtn.height))
					{
						gmc.dialog.setDialogPara(null, null, null, null, "", "返回主菜单，将不会保存开心公仔的现有分数,是否返回主菜单？", Dialog.defaultBtnStrs, Font.getFont(0, 1, 20), Font.getFont(0, 0, 18), 0xFFFFFFFF, 0xFF000000, 0xFFFFFFFF, 0xFF000000);

						Dialog.isOpenDialog=true;
						GameData.isGamePause=true;
						break;
					}
					if (Dialog.isOpenDialog)
					{
						// Confirming the leave dialog unpauses and exits through -7, and the third
						// button unpauses and stays in the round.
						if (CommonAlg.isPointInRect(x, y, Dialog.dialogBtnPos[0][0], Dialog.dialogBtnPos[0][1], Dialog.dialogBtnPos[0][0]+Dialog.dialogBtnPos[0][2], Dialog.dialogBtnPos[0][1]+Dialog.dialogBtnPos[0][3]))
						{
							Dialog.isOpenDialog=false;
							GameData.isGamePause=false;
							processInputCatchBaby(-7);
						}
						else if (CommonAlg.isPointInRect(x, y, Dialog.dialogBtnPos[2][0], Dialog.dialogBtnPos[2][1], Dialog.dialogBtnPos[2][0]+Dialog.dialogBtnPos[2][2], Dialog.dialogBtnPos[2][1]+Dialog.dialogBtnPos[2][3]))
						{
							Dialog.isOpenDialog=false;
							GameData.isGamePause=false;
						}
					}
					break;
				case 103:
					// One tap is consumed per overlay, in this order: the new-building notice, the
					// continue-last-game dialog, the guide and the buy dialog. Only when none is
					// showing do the map buttons respond.
					if (GameData.isHaveNewUnlockBuilding)
					{
						GameData.isHaveNewUnlockBuilding=false;
						break;
					}
					
					if (GameData.isLastGameErr && Dialog.isOpenDialog)
					{
						// Continue restores the saved city and day and enters the main game. A
						// failed load is printed and leaves the screen on the map. Either way, the
						// error flag is cleared so the question is not asked again.
						if (CommonAlg.isPointInRect(x, y, Dialog.dialogBtnPos[0][0], Dialog.dialogBtnPos[0][1], Dialog.dialogBtnPos[0][0]+Dialog.dialogBtnPos[0][2], Dialog.dialogBtnPos[0][1]+Dialog.dialogBtnPos[0][3]))
						{
							Dialog.isOpenDialog=false;
							try {
								gmc.gma.loadCityData(GameMainAlgorithm.nowSelectCityMapIndex);
								gmc.gma.loadDayData(GameMainAlgorithm.nowDay);
								
								GameMainCanvas.setST((byte)30);
							} catch (IOException e) {
								e.printStackTrace();
							}
							GameData.isLastGameErr=false;
						}
						else if (CommonAlg.isPointInRect(x, y, Dialog.dialogBtnPos[2][0], Dialog.dialogBtnPos[2][1], Dialog.dialogBtnPos[2][0]+Dialog.dialogBtnPos[2][2], Dialog.dialogBtnPos[2][1]+Dialog.dialogBtnPos[2][3]))
						{
							// Declining clears the city, day and total days and saves at once, so
							// the old run is not offered again.
							Dialog.isOpenDialog=false;
							GameData.isLastGameErr=false;
							
							GameMainAlgorithm.nowSelectCityMapIndex=-1;
							GameMainAlgorithm.nowDay=-1;
							GameMainAlgorithm.nowTotalDays=-1;
							LoadData.saveNowGameData();
						}
						break;
					}
					if (GameData.isShowGuideGirlNow)
					{
						GameData.isShowGuideGirlNow=false;
						break;
					}
					// This dialog is handled only while the game is not bought: confirm starts
					// purchase item 0.
					if (Dialog.isOpenDialog && !GameData.isGameBuy)
					{
						if (CommonAlg.isPointInRect(x, y, Dialog.dialogBtnPos[0][0], Dialog.dialogBtnPos[0][1], Dialog.dialogBtnPos[0][0]+Dialog.dialogBtnPos[0][2], Dialog.dialogBtnPos[0][1]+Dialog.dialogBtnPos[0][3]))
						{
							Dialog.isOpenDialog=false;
							CalroVikNew.gameMid.doBuy(0);
						}
						else if (CommonAlg.isPointInRect(x, y, Dialog.dialogBtnPos[2][0], Dialog.dialogBtnPos[2][1], Dialog.dialogBtnPos[2][0]+Dialog.dialogBtnPos[2][2], Dialog.dialogBtnPos[2][1]+Dialog.dialogBtnPos[2][3]))
						{
							Dialog.isOpenDialog=false;
						}
						break;
					}
					// With no city selected, city names, catch-baby maps and back respond. A city
					// name stores its index as selectIndex and loads that map's introduction. With
					// a city selected, start, buy (only when visible and not bought), warehouse
					// and back respond.
					if (GameMainAlgorithm.nowSelectCityMapIndex<=-1)
					{
						int i=0;
						for (i=0;i<gmc.cityNamesBtn.length;i++)
						{
							if (CommonAlg.isPointInRect(x, y, gmc.cityNamesBtn[i].btnXPos, gmc.cityNamesBtn[i].btnYPos, gmc.cityNamesBtn[i].btnXPos+gmc.cityNamesBtn[i].width, gmc.cityNamesBtn[i].btnYPos+gmc.cityNamesBtn[i].height))
							{
								GameData.selectIndex=(byte)(i);
								
								gmc.gma.loadData.loadMapIntroduce(GameData.selectIndex);
								break;
					    	}
						}
						for (i=0;i<gmc.catchBabyMapBtn.length;i++)
						{
							if (CommonAlg.isPointInRect(x, y, gmc.catchBabyMapBtn[i].btnXPos, gmc.catchBabyMapBtn[i].btnYPos, gmc.catchBabyMapBtn[i].btnXPos+gmc.catchBabyMapBtn[i].width, gmc.catchBabyMapBtn[i].btnYPos+gmc.catchBabyMapBtn[i].height))
							{
								GameData.selectIndex=CHOOSE_MAP_CATCHBABY_INPUT;
								// The catch-baby map is stored separately, because selectIndex
								// carries the command code that chooseMapSelect checks against the
								// unlock limit.
								GameMainAlgorithm.nowCatchBabyMapIndex=(byte)i;
								break;
					    	}
						}
						if (CommonAlg.isPointInRect(x, y, gmc.backBtn.btnXPos, gmc.backBtn.btnYPos, gmc.backBtn.btnXPos+gmc.backBtn.width, gmc.backBtn.btnYPos+gmc.backBtn.height))
						{
							GameData.selectIndex=CHOOSE_MAP_BACK_INPUT;
					    }
					}
					else if (CommonAlg.isPointInRect(x, y, gmc.startMainGameBtn.btnXPos, gmc.startMainGameBtn.btnYPos, gmc.startMainGameBtn.btnXPos+gmc.startMainGameBtn.width, gmc.startMainGameBtn.btnYPos+gmc.startMainGameBtn.height))
					{
						GameData.selectIndex=CHOOSE_MAP_STARTGAME_INPUT;
					}
					else if (CommonAlg.isPointInRect(x, y, gmc.buyBtn.btnXPos, gmc.buyBtn.btnYPos, gmc.buyBtn.btnXPos+gmc.buyBtn.width, gmc.buyBtn.btnYPos+gmc.buyBtn.height)
						&& gmc.buyBtn.isVisible && !GameData.isGameBuy)
					{
						GameData.selectIndex=CHOOSE_MAP_BUY_INPUT;
					}
					else if (CommonAlg.isPointInRect(x, y, gmc.warehouseBtn.btnXPos, gmc.warehouseBtn.btnYPos, gmc.warehouseBtn.btnXPos+gmc.warehouseBtn.width, gmc.warehouseBtn.btnYPos+gmc.warehouseBtn.height))
					{
						GameData.selectIndex=CHOOSE_MAP_WAREHOUSE_INPUT;
					}
					else if (CommonAlg.isPointInRect(x, y, gmc.backBtn.btnXPos, gmc.backBtn.btnYPos, gmc.backBtn.btnXPos+gmc.backBtn.width, gmc.backBtn.btnYPos+gmc.backBtn.height))
					{
						GameData.selectIndex=CHOOSE_MAP_BACK_INPUT;
					}
					// Any hit is dispatched as a confirm on the map handler, which runs the
					// delayed map pick or the command.
					if (GameData.selectIndex!=-1)
					{
						processInputChooseMap(-5);
					}
					break;
				// In the warehouse, the shop drop button switches to the shop and back returns to
				// the map.
				case 107:
					if (CommonAlg.isPointInRect(x, y, gmc.shopDropBtn.btnXPos, gmc.shopDropBtn.btnYPos, gmc.shopDropBtn.btnXPos+gmc.shopDropBtn.width, gmc.shopDropBtn.btnYPos+gmc.shopDropBtn.height))
					{
						GameData.selectIndex=WAREHOUSE_TO_SHOP_INPUT;
					}
					if (CommonAlg.isPointInRect(x, y, gmc.backBtn.btnXPos, gmc.backBtn.btnYPos, gmc.backBtn.btnXPos+gmc.backBtn.width, gmc.backBtn.btnYPos+gmc.backBtn.height))
					{
						GameData.selectIndex=WAREHOUSE_BACK_INPUT;
					}
					if (GameData.selectIndex!=-1)
					{
						processInputWareHouse(-5);
					}
					break;
				// In the shop, the warehouse drop button switches to the warehouse and back
				// returns to the map.
				case 108:
					if (CommonAlg.isPointInRect(x, y, gmc.warehouseDropBtn.btnXPos, gmc.warehouseDropBtn.btnYPos, gmc.warehouseDropBtn.btnXPos+gmc.warehouseDropBtn.width, gmc.warehouseDropBtn.btnYPos+gmc.warehouseDropBtn.height))
					{
						GameData.selectIndex=SHOP_TO_WAREHOUSE_INPUT;
					}
					if (CommonAlg.isPointInRect(x, y, gmc.backBtn.btnXPos, gmc.backBtn.btnYPos, gmc.backBtn.btnXPos+gmc.backBtn.width, gmc.backBtn.btnYPos+gmc.backBtn.height))
					{
						GameData.selectIndex=SHOP_BACK_INPUT;
					}
					if (GameData.selectIndex!=-1)
					{
						processInputShop(-5);
					}
					break;
				case 109:
					// A building button reports its own index as selectIndex, which
					// chooseItemSelect reads as a building id to toggle. Confirm overrides it with
					// the start command, and back leaves at once.
					for (int i=0;i<gmc.buildingsBtn.length;i++)
					{
						if (CommonAlg.isPointInRect(x, y, gmc.buildingsBtn[i].btnXPos, gmc.buildingsBtn[i].btnYPos, gmc.buildingsBtn[i].btnXPos+gmc.buildingsBtn[i].width, gmc.buildingsBtn[i].btnYPos+gmc.buildingsBtn[i].height))
						{
							GameData.selectIndex=(byte)(i);
							break;
						}
					}
					if (CommonAlg.isPointInRect(x, y, gmc.confirmBtn.btnXPos, gmc.confirmBtn.btnYPos, gmc.confirmBtn.btnXPos+gmc.confirmBtn.width, gmc.confirmBtn.btnYPos+gmc.confirmBtn.height))
					{
						GameData.selectIndex=SELECT_ITEM_STARTGAME_INPUT;
					}
					if (CommonAlg.isPointInRect(x, y, gmc.backBtn.btnXPos, gmc.backBtn.btnYPos, gmc.backBtn.btnXPos+gmc.backBtn.width, gmc.backBtn.btnYPos+gmc.backBtn.height))
					{
						GameData.selectIndex=SELECT_ITEM_BACK_INPUT;
						processInputChooseItem(-7);
						break;
					}
					if (GameData.selectIndex!=-1)
					{
						processInputChooseItem(-5);
					}
					break;
				case 111:
					// After a passed round, any tap leaves. Otherwise only try-again or back
					// respond.
					if (BabyPool.isCatchBabyPass)
					{
						processInputCatchBaby(-7);
					}
					else if (CommonAlg.isPointInRect(x, y, gmc.catchBabyTryBtn.btnXPos, gmc.catchBabyTryBtn.btnYPos, gmc.catchBabyTryBtn.btnXPos+gmc.catchBabyTryBtn.width, gmc.catchBabyTryBtn.btnYPos+gmc.catchBabyTryBtn.height))
					{
						GameData.selectIndex=CATCHBABY_TRY_AGAIN_INPUT;
						processInputCatchBaby(-5);
					}
					else if (CommonAlg.isPointInRect(x, y, gmc.backBtn.btnXPos, gmc.backBtn.btnYPos, gmc.backBtn.btnXPos+gmc.backBtn.width, gmc.backBtn.btnYPos+gmc.backBtn.height))
					{
						processInputCatchBaby(-7);
					}
					break;
			}
		}
}
