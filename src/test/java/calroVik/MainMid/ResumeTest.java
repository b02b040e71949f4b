package calroVik.MainMid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;

import Common.AnimateButton;
import Common.Dialog;
import calroVik.GameEngine.Algorithm.GameMainAlgorithm;
import calroVik.GameEngine.Data.GameData;
import calroVik.GameEngine.MainCanvas.GameMainCanvas;

/**
 * Leave Beijing after its first Next day (which saves), launch again, Start: "是否继续上一次的游戏";
 * 是 resumes the saved city, day, buildings and money; after a later launch 否 drops it, and the launch after
 * that has nothing to resume.
 */
@RunWith(GameTestRunner.class)
public class ResumeTest {
	@Test
	public void leaveMidCityThenResumeOrDrop() throws Exception {
		GameDriver first = GameDriver.launch().toMenu(), game = first;
		MapSteps.openPostcard(game, 0);
		game.tap(game.view.startMainGameBtn);
		assertTrue(game.until(() -> GameData.nowStatus == 109 && first.view.buildingsBtn[0].isVisible, 10000));
		game.tap(game.view.buildingsBtn[0]);
		game.tap(400, 48);
		assertTrue(game.untilState(30));
		// Beijing's tutorial: four taps, the dress shop's button, a tap, slot 7 (builds it), two taps, the
		// chair's button and the chair place of slot 7 (builds it), a tap, then Next day.
		for (int i = 0; i < 4; i++)
			game.tap(240, 160);
		game.tap(game.view.buildingsBtn[0]);
		game.tap(240, 160);
		game.tap(450, 100);
		game.tap(240, 160);
		game.tap(240, 160);
		game.tap(game.view.facilitiesBtn[0]);
		game.tap(450, 196);
		game.tap(240, 160);
		assertEquals(0, GameMainAlgorithm.buildings_Now[7]);
		assertEquals(0, GameMainAlgorithm.facilities_Now[7]);
		int money = GameMainAlgorithm.nowMoney;
		int[] buildings = GameMainAlgorithm.buildings_Now.clone(), facilities = GameMainAlgorithm.facilities_Now.clone();
		game.tap(game.view.nextDayBtn);
		assertEquals(0, GameMainAlgorithm.nowDay);
		assertFalse(GameData.isShowGuideGirlNow);

		game = relaunch(game);
		game.tap(game.view.loginStartBtn);
		assertTrue(game.until(() -> GameData.nowStatus == 103 && Dialog.isOpenDialog && GameData.isLastGameErr, 10000));
		game.run(500);
		game.savePng(new File("target/frames/resume-question.png"));
		game.tap(150, 220);
		assertTrue("是 goes straight into the city", game.untilState(30));
		assertEquals(0, GameMainAlgorithm.nowSelectCityMapIndex);
		assertEquals(0, GameMainAlgorithm.nowDay);
		assertArrayEquals(buildings, GameMainAlgorithm.buildings_Now);
		assertArrayEquals(facilities, GameMainAlgorithm.facilities_Now);
		assertEquals(money, GameMainAlgorithm.nowMoney);
		assertEquals(3, GameMainAlgorithm.buildings_Normal[0].nowState);
		assertArrayEquals(new int[] { 0, -1, -1, -1, -1, -1, -1, -1 }, GameMainAlgorithm.availableBuildingsIndexSet);
		game.run(500);
		game.savePng(new File("target/frames/resumed.png"));

		game = relaunch(game);
		game.tap(game.view.loginStartBtn);
		assertTrue(game.until(() -> GameData.nowStatus == 103 && Dialog.isOpenDialog && GameData.isLastGameErr, 10000));
		game.run(500);
		game.tap(330, 220);
		assertFalse(Dialog.isOpenDialog);
		assertEquals("否 stays on the map with no city open", 103, GameData.nowStatus);
		assertEquals(-1, GameMainAlgorithm.nowSelectCityMapIndex);

		game = relaunch(game);
		game.tap(game.view.loginStartBtn);
		assertTrue(game.untilState(103));
		game.run(1000);
		assertFalse("nothing to resume", GameData.isLastGameErr || Dialog.isOpenDialog);
	}

	/**
	 * Leaves the app as the host does (pause, stop, destroy) and launches it again. On a device the host ends
	 * the process after that and the next launch starts a fresh one; here the JVM goes on, so the test ends
	 * what that process owned: its game thread (never ending by itself, so stopped) and the statics a fresh
	 * process starts without (the save-read flag, the resume flags, progress, the button list). The new
	 * GameMainCanvas re-creates the rest (its GameMainAlgorithm empties city, day, buildings and money), so
	 * all a resume finds comes from the save file.
	 */
	@SuppressWarnings("deprecation")
	static GameDriver relaunch(GameDriver game) throws InterruptedException {
		Thread loop = GameMainCanvas.gameThread;
		game.controller.pause().stop().destroy();
		GameDriver.sleep(300);
		loop.stop();
		loop.join(5000);
		assertFalse(loop.isAlive());
		GameData.isLoadPreData = false;
		GameData.isLastGameErr = false;
		Dialog.isOpenDialog = false;
		GameMainAlgorithm.nowCityInChooseMap = 0;
		AnimateButton.gameButtons.clear();
		AnimateButton.btnTotalCount = 0;
		return GameDriver.launch().toMenu();
	}
}
