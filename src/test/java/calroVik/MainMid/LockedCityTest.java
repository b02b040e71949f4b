package calroVik.MainMid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import Common.Tools;
import calroVik.GameEngine.Algorithm.GameMainAlgorithm;
import calroVik.GameEngine.Data.GameData;
import cn.egame.terminal.paysdk.EgamePay;

/** A city from index 4 on opens only once the full game is bought; the purchase is saved. */
@RunWith(GameTestRunner.class)
public class LockedCityTest {
	@Test
	public void mumbaiStaysShutUntilPaid() throws Exception {
		// A player who has reached Mumbai (city 4) without buying the game.
		MapSteps.writeSave(4, "-1,-1,-1,-1,-1,-1", "#234");
		GameDriver game = GameDriver.launch().toMenu();
		MapSteps.openPostcard(game, 4);
		game.tap(game.view.startMainGameBtn);
		game.run(1000);
		assertFalse("the billing stand-in answered unpaid", GameData.isGameBuy);
		assertEquals("the game stays on the map", 103, GameData.nowStatus);
		assertEquals("the city did not load", -1, GameMainAlgorithm.nowLevel);

		// Paid: the answer buys the game and saves it; the city opens on the next Start, as a real
		// billing SDK answers only after its own pages.
		EgamePay.setPaidForTest(true);
		game.tap(game.view.startMainGameBtn);
		assertTrue(GameData.isGameBuy);
		assertTrue("the purchase is saved", Tools.readGameData()[12].startsWith("#1"));
		game.tap(game.view.startMainGameBtn);
		assertTrue("Mumbai opens", game.untilState(109));
		assertEquals(4, GameMainAlgorithm.nowLevel);
	}

	@After
	public void unpaid() {
		EgamePay.setPaidForTest(false);
	}
}
