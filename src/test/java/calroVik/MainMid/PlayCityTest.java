/*
 * Plays Beijing across four tests that share one launch through the static game and gmc fields.
 * Each test starts where the one before stopped, so they only work in name order and together.
 */
package calroVik.MainMid;

import static calroVik.GameEngine.Algorithm.GameMainAlgorithm.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;

import Common.Dialog;
import Common.Tools;
import calroVik.GameEngine.Algorithm.Building;
import calroVik.GameEngine.Algorithm.Role;
import calroVik.GameEngine.Data.GameData;
import calroVik.GameEngine.Data.ImageResMgr;
import calroVik.GameEngine.MainCanvas.GameMainCanvas;
import cn.egame.terminal.paysdk.EgamePay;

/**
 * One player plays Beijing from the app's start: the tutorial builds a shop and a
 * chair and starts the first day; then the speed-up is bought, the shop upgraded and the city played to
 * its result; at last the next city is opened and left by the menu. The methods run in name order.
 */
@RunWith(GameTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PlayCityTest {
	/**
	 * Set by the first test; a later test run alone finds it null.
	 */
	static GameDriver game;
	static GameMainCanvas gmc;

	static void png(String name) throws IOException {
		game.savePng(new File("target/play/" + name + ".png"));
	}

	/** Map -> the city's tag -> postcard Start -> the first unlocked shop -> 继续: play. */
	static void startCity(int city) {
		// Waits until the map (103) has its images loaded before any tag is tapped.
		assertTrue(game.until(() -> GameData.nowStatus == 103 && GameData.isFinishLoadImg, 20000));
		game.run(300);
		game.tap(gmc.cityNamesBtn[city]);
		assertTrue(game.until(() -> nowSelectCityMapIndex == city, 5000));
		game.run(300);
		startFromPostcard(game);
	}

	/** Postcard Start -> the first unlocked shop -> 继续: play. */
	static void startFromPostcard(GameDriver game) {
		game.tap(game.view.startMainGameBtn);
		assertTrue(game.untilState(109));
		game.run(300);
		// (155, 95) picks the first unlocked shop on the chooser (109); confirm then enters play
		// (30).
		game.tap(155, 95);
		game.tap(game.view.confirmBtn);
		assertTrue(game.untilState(30));
		game.run(300);
	}

	/** The pixel of the Next-day button as drawn, and as its image has it. */
	static boolean nextDayLit() {
		// Frame point (440, 295) is taken as image point (39, 23), so a lit button matches and a
		// greyed one does not.
		return game.pixel(440, 295) == gmc.nextDayBtn.buttonImg.bitmap.getPixel(39, 23);
	}

	@Test
	public void a_tutorialBuildsAShopAndAChairAndCustomersPay() throws IOException {
		game = GameDriver.launch().toMenu();
		gmc = game.view;
		game.run(300);
		game.tap(gmc.loginStartBtn);
		startCity(0);
		assertTrue("city 0 runs the tutorial", GameData.isShowGuideGirlNow);
		assertEquals(300, nowMoney);
		png("tutorial");
		// Four taps at the centre pass the tutorial's talk steps 0 to 3 before the dress shop
		// button at step 4.
		for (int step = 0; step < 4; step++)
			game.tap(240, 150);
		game.tap(gmc.buildingsBtn[0]); // step 4: the dress shop
		game.tap(240, 150);
		// Taken just before the shop is placed, so the check after construction can require at
		// least buildTime[0] ms.
		long built = System.currentTimeMillis();
		game.tap(150, 100); // step 6: slot 2
		assertEquals(0, buildings_Now[2]);
		assertEquals(300 - buildings_Normal[0].price[0], nowMoney);
		assertEquals("under construction", 1, buildings_Normal[0].nowState);
		png("building");
		game.tap(240, 150);
		game.tap(240, 150);
		game.tap(gmc.facilitiesBtn[0]); // step 9: the chair, in slot 3
		game.tap(210, 196);
		assertEquals(0, facilities_Now[3] % 4);
		assertEquals(300 - buildings_Normal[0].price[0] - facilities_Normal[0].price, nowMoney);
		game.tap(240, 150);
		assertEquals(11, GameData.guideStep);
		game.tap(gmc.nextDayBtn);
		assertEquals(0, nowDay);
		assertFalse(GameData.isShowGuideGirlNow);
		assertTrue(game.until(() -> buildings_Normal[0].nowState == 3, 10000));
		assertTrue("built after its build time", System.currentTimeMillis() - built >= buildings_Normal[0].buildTime[0]);

		assertFalse("Next day is grey while customers walk", nextDayLit());
		game.tap(gmc.nextDayBtn);
		assertEquals(0, nowDay);
		game.tap(gmc.menuBtns[0]);
		game.run(400);
		game.tap(gmc.menuBtns[1]);
		assertTrue(GameData.isGamePause);
		int x = gmc.gma.rolePool.roles[0].movX;
		game.run(1000);
		assertEquals("paused", x, gmc.gma.rolePool.roles[0].movX);
		game.tap(gmc.menuBtns[1]);
		assertFalse(GameData.isGamePause);
		game.tap(gmc.menuBtns[2]);
		assertTrue(GameData.isGameTipsShow);
		png("tips");
		game.tap(gmc.menuBtns[2]);
		assertFalse(GameData.isGameTipsShow);
		game.tap(gmc.menuBtns[0]);

		assertTrue("customers go into the shop", game.until(() -> nowTotalMoney > 300, 30000));
		png("customers");
		assertTrue("and sit on the chair", game.until(() -> inFacility(), 30000));
		assertTrue("the day ends and the tutorial goes on", game.until(() -> GameData.isShowGuideGirlNow, 60000));
		assertTrue(isAllRolePass);
		// The 50 is what is left of 300 after the shop and the chair; total also started at 300,
		// so equal gains mean each payment went to both.
		assertEquals("every payment adds to money and total", nowTotalMoney - 300, nowMoney - 50);
		assertTrue(nowScore - 300 >= nowTotalMoney - 300 + 50);
		game.tap(240, 150);
		game.tap(240, 150);
		assertFalse(GameData.isShowGuideGirlNow);
		assertTrue(nextDayLit());
	}

	static boolean inFacility() {
		for (Role r : gmc.gma.rolePool.roles)
			if (r.isHaveInFacility)
				return true;
		return false;
	}

	/** Frames the game thread runs in ms. */
	static int framesIn(long ms) {
		// The count is taken as wrapping at 5001, so adding 5001 before the modulo keeps the
		// difference positive: 4990 to 20 gives (20 − 4990 + 5001) % 5001 = 31.
		int c = GameMainCanvas.gameCount;
		game.run(ms);
		return (GameMainCanvas.gameCount - c + 5001) % 5001;
	}

	@Test
	public void b_speedUpOnlyOnceBought() {
		game.tap(gmc.menuBtns[0]);
		game.run(400);
		int normal = framesIn(3000);
		game.tap(gmc.menuBtns[3]);
		assertFalse(GameData.isBuyGameSpeedUp);
		assertFalse(GameData.isGameSpeedUp);
		assertEquals(0, CalroVikNew.settings.getInt("DATA_BUYSPEEDUP", 0));
		EgamePay.setPaidForTest(true);
		// The finally turns the paid answer off even if the tap throws, so later taps and tests
		// get unpaid answers.
		try {
			game.tap(gmc.menuBtns[3]);
		} finally {
			EgamePay.setPaidForTest(false);
		}
		assertTrue(GameData.isBuyGameSpeedUp);
		assertEquals("kept in the SETTINGInfos preferences", 1, CalroVikNew.settings.getInt("DATA_BUYSPEEDUP", 0));
		long buildingTime = Building.BUILDING_TIME;
		// Once bought, the next tap switches the speed-up on; BUILDING_TIME is read first so the
		// halving can be checked.
		game.tap(gmc.menuBtns[3]);
		assertTrue(GameData.isGameSpeedUp);
		assertEquals("the shared building time halved once", buildingTime / 2, Building.BUILDING_TIME);
		assertEquals("减速", gmc.menuBtns[3].buttonStr);
		int fast = framesIn(3000);
		// Over the same 3 s the sped-up thread must run more than 1.5 times the baseline frames;
		// 60 normal frames needs over 90.
		assertTrue(normal + " frames, sped up " + fast, fast > normal * 3 / 2);
		game.tap(gmc.menuBtns[0]);
	}

	@Test
	public void c_theCityPlayedToItsResult() throws IOException {
		Building dress = buildings_Normal[0];
		// At most 150 s of wall time while play (30) lasts, so a stuck city fails untilState below
		// instead of hanging.
		long end = System.currentTimeMillis() + 150000;
		while (GameData.nowStatus == 30 && System.currentTimeMillis() < end) {
			if (dress.buildingLevel_Now == 1 && gmc.gma.isCanUpdateBuilding(0))
				game.tap(150, 100); // upgrade the shop in slot 2
			// Next day is tapped only once all customers have passed and a day remains; with 5
			// days the last tap moves day 3 to day 4.
			if (isAllRolePass && nowDay + 1 < nowTotalDays)
				game.tap(gmc.nextDayBtn);
			game.run(300);
		}
		assertTrue(game.untilState(31));
		game.run(1000);
		png("result");
		assertEquals("upgraded", 2, dress.buildingLevel_Now);
		// Total earned minus cash in hand is everything spent: the shop's level-0 and level-1
		// prices plus the chair's.
		assertEquals("spent", dress.price[0] + facilities_Normal[0].price + dress.price[1], nowTotalMoney - nowMoney);
		assertTrue(isFinishNowCity);
		assertTrue(nowTotalMoney + " of " + nowTaskMoney, nowTotalMoney >= nowTaskMoney);
		assertTrue(isPassNowCitySuccess);
		assertEquals(ImageResMgr.resultSuccessStrImg.bitmap.getPixel(5, 20), game.pixel(194, 28));
		assertEquals("the next city unlocked", 1, nowCityInChooseMap);
		assertEquals("and saved", "1", Tools.readGameData()[1]);
		game.tap(gmc.continueBtn);
		assertTrue(game.untilState(103));
		game.run(500);
		assertEquals(-1, nowSelectCityMapIndex);
		assertTrue(gmc.cityNamesBtn[1].isVisible);
		png("map");
	}

	@Test
	public void d_menuBackToTheMap() throws IOException {
		startCity(1);
		assertFalse(GameData.isShowGuideGirlNow);
		game.tap(gmc.menuBtns[0]);
		game.run(400);
		// menuBtns[4] asks before leaving; 否 keeps play, and 是 returns to the map with day and
		// city reset to -1.
		game.tap(gmc.menuBtns[4]);
		assertTrue(Dialog.isOpenDialog);
		png("dialog");
		game.tap(330, 220); // 否
		assertFalse(Dialog.isOpenDialog);
		assertEquals(30, GameData.nowStatus);
		game.tap(gmc.menuBtns[4]);
		game.tap(150, 220); // 是
		assertTrue(game.untilState(103));
		assertEquals(-1, nowDay);
		assertEquals(-1, nowSelectCityMapIndex);
	}
}
