/*
 * Runs as the game's MIDlet entry point. startApp restores the speed-up purchase flag from shared
 * preferences, builds the main canvas, starts or stops background music from the sound flags and
 * shows the canvas. The pause, stop, restart and resume callbacks switch GameData.IS_GAME_RUN and
 * the music on or off. doBuy sends one pay code to EgamePay, whose listener hands the reported
 * alias to OnBillingResult, which unlocks the game or the speed-up.
 */
package calroVik.MainMid;

import Common.Dialog;
import Common.SoundPlayerUtil;

import android.content.SharedPreferences;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import calroVik.GameEngine.Algorithm.LoadData;
import calroVik.GameEngine.Data.GameData;
import calroVik.GameEngine.MainCanvas.GameMainCanvas;
import calroVik.GameEngine.MainCanvas.InputFrm;

public class CalroVikNew extends MIDlet{
	public GameMainCanvas gmCanvas = null;	
	/**
	 * Set in startApp; the static exitApp reaches the instance through it, so exitApp depends on
	 * startApp having run first.
	 */
	public static CalroVikNew gameMid=null;
	public static InputFrm inputFrm=null;
	public static Display display=null;
	
	/**
	 * Preference key that holds 1 once the speed-up is bought; startApp treats any other value,
	 * including the default 0, as not bought.
	 */
	public static final String DATA = "DATA_BUYSPEEDUP";
	public static SharedPreferences settings;
	public static final String SETTING_INFOS = "SETTINGInfos";
	
	
	// ======= 与支付相关的内容 ===========
	private static String APPID = "YOUR_APP_ID";
	private static String APPKEY = "YOUR_APP_KEY";
	private static String payCode = "";
	private static int itemNum = 0;
	/**
	 * Indexed together with payDescribe by doBuy's order argument: 0 unlocks the game and 1 buys
	 * the speed-up, so any other order throws ArrayIndexOutOfBoundsException.
	 */
	public String[] payCodes = { "5114170", "5114171"};
	public String[] payDescribe = { "激活游戏，解锁更多建筑，体验更多精彩内容","游戏加速，体验极速快感" };

	/**
	 * Trims the returned alias and each pay code before comparing them, and does nothing on
	 * failure, cancel or an unknown alias. The game purchase is saved through LoadData, while the
	 * speed-up is stored only in preferences under DATA.
	 */
	public void OnBillingResult(String result,boolean isSuccess) {
		if(isSuccess){
			if (result.trim().equals(payCodes[0].trim())) {
				// 购买成功
				GameData.isGameBuy = true;
				Dialog.isOpenDialog = false;
				LoadData.saveNowGameData();
			} else if (result.trim().equals(payCodes[1].trim())) {
				GameData.isBuyGameSpeedUp = true;
				settings.edit().putInt(DATA, 1).commit();  
			}
		}
	}
	@Override
	public void startApp() {
		//======加载存档信息=====
		settings = getSharedPreferences(SETTING_INFOS, MODE_PRIVATE);
		int buySpeedUpTag = settings.getInt(DATA, 0);
		if (buySpeedUpTag == 1)
			GameData.isBuyGameSpeedUp = true;
		
		
		gameMid=this;
		GameData.IS_GAME_RUN=true;
		
		try {
			gmCanvas = new GameMainCanvas();	
		} catch (IOException e) {
			e.printStackTrace();
		}
		// IS_PLAY_SOUND is set true just before the check, so startup takes the branch that plays
		// background music.
		GameData.IS_PLAY_SOUND=true;
        if(GameData.IS_PLAY_SOUND)
        {
        	GameData.IS_PLAY_SOUND_NOW=true;
        	gmCanvas.soundMgr.playmusicAndroid(SoundPlayerUtil.MUSIC_BG, -1);
        }
        else 
        {
        	GameData.IS_PLAY_SOUND_NOW=false;
			gmCanvas.soundMgr.stopAllMusicAndroid();
		}
			
			// The input form and the display are set up after the canvas exists, and the canvas
			// then becomes the current screen.
			inputFrm=new InputFrm(gmCanvas);
			display=Display.getDisplay(this);
			display.setCurrent(gmCanvas);
	}


	@Override
	public void pauseApp() {
		System.out.println("pauseApp");
		gmCanvas.soundMgr.stopAllMusic();
		GameData.IS_GAME_RUN=false;
	}
	
	public static void exitApp() {
		System.gc();
		gameMid.destroyApp(true);
		gameMid.stopMusic();
	}

	public void stopMusic() {
		gmCanvas.soundMgr.stopAllMusicAndroid();
	}

	@Override
	public void restartApp() {
		GameData.IS_GAME_RUN=true;
		if(GameData.IS_PLAY_SOUND)
        {
			GameData.IS_PLAY_SOUND_NOW=true;
			gmCanvas.soundMgr.playmusicAndroid(SoundPlayerUtil.MUSIC_BG, -1);
        }
        else 
        {
        	GameData.IS_PLAY_SOUND_NOW=false;
			gmCanvas.soundMgr.stopAllMusicAndroid();
		}
	}

	@Override
	public void stopApp() {
		stopMusic();
	}
	@Override
	public void resumeApp() {
		if(GameData.IS_PLAY_SOUND)
		{
			GameData.IS_PLAY_SOUND_NOW=true;
			gmCanvas.soundMgr.playmusicAndroid(SoundPlayerUtil.MUSIC_BG, -1);
	    }
	    else 
	    {
	    	GameData.IS_PLAY_SOUND_NOW=false;
			gmCanvas.soundMgr.stopAllMusicAndroid();
		}
		GameData.IS_GAME_RUN=true;
	}
	
	
	
	//支付接口

	public void doBuy(int order) {
		payCode = payCodes[order];
		HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", payCode);
		payParams.put("toolsDesc",payDescribe[order].trim());
		// Each listener callback reads toolsAlias from the returned params and forwards it; only
		// paySuccess passes true, so only a success changes game state.
		EgamePay.pay(this, payParams, new EgamePayListener() {

					String result = "";
					@Override
					public void paySuccess(Map<String, String> params) {
						String toolsAlias = params.get("toolsAlias");
						System.out.println(toolsAlias);

						result = "购买成功！";
						OnBillingResult(toolsAlias, true);
					}

					@Override
					public void payFailed(Map<String, String> params, int errorInt) {
						String toolsAlias = params.get("toolsAlias");
						System.out.println(toolsAlias);

						result = "购买失败！";
						OnBillingResult(toolsAlias, false);
					}

					@Override
					public void payCancel(Map<String, String> params) {
						String toolsAlias = params.get("toolsAlias");
						System.out.println(toolsAlias);

						result = "购买取消！";
						OnBillingResult(toolsAlias, false);
					}
				});

	}

}
