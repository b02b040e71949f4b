package calroVik.MainMid;

import static calroVik.MainMid.CatchBabyTest.catchOne;
import static calroVik.MainMid.CatchBabyTest.tapButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;

import Common.Tools;
import calroVik.GameEngine.Algorithm.GameMainAlgorithm;
import calroVik.GameEngine.Algorithm.LoadData;
import calroVik.GameEngine.CatchBabyGame.GameEngine.Algorithm.BabyPool;
import calroVik.GameEngine.Data.GameData;
import calroVik.GameEngine.Data.ImageResMgr;
import calroVik.GameEngine.MainCanvas.GameMainCanvas;
import cn.egame.terminal.paysdk.EgamePay;

/**
 * Continue on the passed result of city index 3 starts a catch-baby round for bus 1; its
 * pass stores the bus (saved), the warehouse shows it, and on a bus day of a later city the bus
 * lets its passengers out at a built bus stop.
 */
@RunWith(GameTestRunner.class)
public class BusRoundTest {
	@Test
	public void passTheBusRoundThenTheBusBringsPassengers() throws Exception {
		GameDriver game = GameDriver.launch().toMenu();
		GameMainCanvas gmc = game.view;
		tapButton(game, gmc.loginStartBtn);
		assertTrue(game.until(() -> GameData.nowStatus == 103 && GameData.isFinishLoadImg, 20000));
		// The state moveRoles leaves at the result screen of city index 3 passed as the furthest
		// city: progress advanced to 4 and saved.
		GameMainAlgorithm.nowCityInChooseMap = 3;
		GameMainAlgorithm.nowSelectCityMapIndex = 3;
		gmc.gma.loadCityData(3);
		GameMainAlgorithm.nowDay = GameMainAlgorithm.nowTotalDays - 1;
		GameMainAlgorithm.isFinishNowCity = GameMainAlgorithm.isPassNowCitySuccess = true;
		GameMainAlgorithm.nowCityInChooseMap = 4;
		LoadData.saveNowGameData();
		GameMainCanvas.setST((byte) 31);
		assertTrue(game.untilState(31));
		game.run(500);
		tapButton(game, gmc.continueBtn);
		assertTrue(game.untilState(102));
		assertTrue(GameMainAlgorithm.isNowPlayCatchBabyForBus && GameData.isShowGuideGirlNow);
		assertEquals(1, GameMainAlgorithm.nowUnLockBusLevel);
		game.run(500);
		game.savePng(new File("target/bus-102.png"));

		// Plays the round as a player would, and again after a fail, until it is passed.
		long end = System.currentTimeMillis() + 240000;
		while (!(GameData.nowStatus == 111 && BabyPool.isCatchBabyPass)) {
			assertTrue(System.currentTimeMillis() < end);
			if (GameData.nowStatus == 111)
				tapButton(game, gmc.catchBabyTryBtn);
			else
				catchOne(game, t -> t != 6 && t != 9);
		}
		game.run(1000);
		game.savePng(new File("target/bus-111-pass.png"));
		assertTrue(BabyPool.babiesScore >= 20000);
		assertEquals(1, GameMainAlgorithm.myBus[0]);
		assertTrue(Tools.readGameData()[2].startsWith("1,-1,"));

		game.tap(240, 160);
		assertTrue(game.untilState(103));
		assertTrue(GameData.isHaveNewUnlockBuilding);
		game.tap(240, 160); // dismisses the new-shop notice of city 4
		tapButton(game, gmc.cityNamesBtn[4]);
		assertTrue(game.until(() -> GameMainAlgorithm.nowSelectCityMapIndex == 4, 5000));
		tapButton(game, gmc.warehouseBtn);
		assertTrue(game.untilState(107));
		game.run(1000);
		game.savePng(new File("target/bus-107.png"));
		int w = ImageResMgr.busImg[0].getWidth() / 4, h = ImageResMgr.busImg[0].getHeight() / 2;
		assertEquals(ImageResMgr.busImg[0].bitmap.getPixel(w, h), game.pixel(185 + w, 90 + h));

		tapButton(game, gmc.backBtn);
		assertTrue(game.untilState(103));
		EgamePay.setPaidForTest(true);
		try {
			tapButton(game, gmc.startMainGameBtn);
		} finally {
			EgamePay.setPaidForTest(false);
		}
		tapButton(game, gmc.startMainGameBtn);
		assertTrue(game.untilState(109));
		tapButton(game, gmc.buildingsBtn[0]);
		game.tap(411, 48); // 继续
		assertTrue(game.untilState(30));
		tapButton(game, gmc.facilitiesBtn[3]);
		game.tap(38, 186); // bus stop slot 0
		assertTrue(GameMainAlgorithm.isBuildBusStop);
		tapButton(game, gmc.nextDayBtn);
		assertTrue(game.until(() -> !GameMainAlgorithm.isAllRolePass, 5000));
		assertTrue(game.until(() -> GameMainAlgorithm.isAllRolePass, 120000));
		tapButton(game, gmc.nextDayBtn);
		assertEquals(1, GameMainAlgorithm.nowDay);
		assertTrue(game.until(() -> gmc.gma.bus.busReleasePeopleNum >= 4, 60000));
		game.savePng(new File("target/bus-30.png"));
	}
}
