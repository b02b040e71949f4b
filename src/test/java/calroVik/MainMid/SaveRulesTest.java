/*
 * Checks that what LoadData saves reads back the same, that the player record and a ranking sit
 * beside the save, and that only a paid answer to doBuy(0) buys the game. All tests share one
 * lazily made launch, and @After turns the paid answer off after each test.
 */
package calroVik.MainMid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import Common.Save;
import Common.Tools;
import calroVik.GameEngine.Algorithm.GameMainAlgorithm;
import calroVik.GameEngine.Algorithm.LoadData;
import calroVik.GameEngine.CatchBabyGame.GameEngine.Algorithm.BabyPool;
import calroVik.GameEngine.Data.GameData;
import cn.egame.terminal.paysdk.EgamePay;

/** The save record read back as written, and the purchase answer through the billing stand-in. */
@RunWith(GameTestRunner.class)
public class SaveRulesTest {
	/**
	 * Static, so every test shares one launch whatever order JUnit picks.
	 */
	private static GameDriver game;

	/** One launch for the class, idle on the menu once the menu has read the (missing) save. */
	private static GameDriver game() {
		if (game == null)
			game = GameDriver.launch().toMenu();
		return game;
	}

	@Test
	public void theSaveReadsBackAsWritten() throws Exception {
		GameDriver game = game();
		BabyPool.topRecordScore = 1234;
		// Each field gets a value that differs from its reset value, so a field that is not saved
		// or read back fails.
		GameMainAlgorithm.nowCityInChooseMap = 5;
		GameMainAlgorithm.myBus = new int[] { 1, -1, 1, -1, -1, -1 };
		GameMainAlgorithm.nowSelectCityMapIndex = 3;
		GameMainAlgorithm.nowDay = 2;
		GameMainAlgorithm.nowTotalDays = 6;
		int[] buildings = { 2, -1, 0, -1, -1, -1, -1, 5 }, facilities = { 3, -1, 4, -1, -1, -1, -1, 9 };
		int[] available = { 0, 2, 5, -1, -1, -1, -1, -1 };
		GameMainAlgorithm.buildings_Now = buildings.clone();
		GameMainAlgorithm.facilities_Now = facilities.clone();
		GameMainAlgorithm.availableBuildingsIndexSet = available.clone();
		GameMainAlgorithm.nowMoney = 777;
		GameMainAlgorithm.nowScore = 888;
		GameMainAlgorithm.nowTotalMoney = 999;
		// Levels cycle 1, 2, 3 over the twelve buildings; building 5 gets 5 % 3 + 1 = 3.
		for (int i = 0; i < 12; i++)
			GameMainAlgorithm.buildings_Normal[i].buildingLevel_Now = i % 3 + 1;
		for (int f : new int[] { 3, 4, 9 })
			GameMainAlgorithm.facilities_Normal[f].isUse = true;
		GameData.isGameBuy = true;
		LoadData.saveNowGameData();

		// initGameData and the resets clear what was set, so the checks below can pass only on
		// values read from the save.
		game.view.gma.initGameData();
		BabyPool.topRecordScore = 0;
		GameMainAlgorithm.nowCityInChooseMap = 0;
		GameData.isGameBuy = false;
		LoadData.readNowGameData();

		assertEquals(1234, BabyPool.topRecordScore);
		assertEquals(5, GameMainAlgorithm.nowCityInChooseMap);
		// nowUnLockBusLevel was not set before saving, so this 1 comes from the read itself.
		assertEquals(1, GameMainAlgorithm.nowUnLockBusLevel);
		assertArrayEquals(new int[] { 1, -1, 1, -1, -1, -1 }, GameMainAlgorithm.myBus);
		assertTrue("a city in progress to resume", GameData.isLastGameErr);
		assertEquals(3, GameMainAlgorithm.nowSelectCityMapIndex);
		assertEquals(2, GameMainAlgorithm.nowDay);
		assertEquals(6, GameMainAlgorithm.nowTotalDays);
		assertArrayEquals(buildings, GameMainAlgorithm.buildings_Now);
		assertArrayEquals(facilities, GameMainAlgorithm.facilities_Now);
		assertTrue("pool copy 3 is a bus stop", GameMainAlgorithm.isBuildBusStop);
		assertEquals(777, GameMainAlgorithm.nowMoney);
		assertEquals(888, GameMainAlgorithm.nowScore);
		assertEquals(999, GameMainAlgorithm.nowTotalMoney);
		assertArrayEquals(available, GameMainAlgorithm.availableBuildingsIndexSet);
		for (int i = 0; i < 12; i++)
			assertEquals(i % 3 + 1, GameMainAlgorithm.buildings_Normal[i].buildingLevel_Now);
		assertEquals(3, GameMainAlgorithm.buildings_Normal[5].nowState);
		for (int f = 0; f < 32; f++)
			assertEquals(f == 3 || f == 4 || f == 9, GameMainAlgorithm.facilities_Normal[f].isUse);
		assertTrue(GameData.isGameBuy);

		// Saving unbought and then reading with the flag set to true shows that the read sets
		// isGameBuy from the saved tag.
		GameData.isGameBuy = false;
		LoadData.saveNowGameData();
		GameData.isGameBuy = true;
		LoadData.readNowGameData();
		assertFalse("the tag of a game not bought", GameData.isGameBuy);
	}

	@Test
	public void playerInfoAndRankingAreKeptBesideTheGameSave() throws Exception {
		game();
		GameMainAlgorithm.nowCityInChooseMap = 2;
		LoadData.saveNowGameData();
		Tools.writePlayerInfo("ann", "pw");
		// Writing the player info must leave the game save's slot 1 as it was.
		assertEquals("the game save stays", "2", Tools.readGameData()[1]);
		assertArrayEquals(new String[] { "ann", "pw" }, Tools.readDB());

		// The ranking lists high scores first: bob's 30 comes before ann's 10, though ann was
		// saved first.
		new Save("ranking", "ann", 10);
		Save save = new Save("ranking", "bob", 30);
		assertArrayEquals(new String[] { "bob", "ann" }, save.getPlayerNameS());
		assertArrayEquals(new int[] { 30, 10 }, save.getPlayerScore());
	}

	@Test
	public void onlyAPaidAnswerBuysTheGame() {
		CalroVikNew app = game().activity;
		GameData.isGameBuy = false;
		// Index 0 is the game purchase and index 1 the speed-up, so with a paid answer only
		// doBuy(0) sets isGameBuy.
		app.doBuy(0);
		assertFalse("the billing stand-in answers unpaid", GameData.isGameBuy);
		EgamePay.setPaidForTest(true);
		app.doBuy(1);
		assertFalse("the speed-up's answer does not buy the game", GameData.isGameBuy);
		app.doBuy(0);
		assertTrue(GameData.isGameBuy);
	}

	@After
	public void unpaid() {
		EgamePay.setPaidForTest(false);
	}
}
