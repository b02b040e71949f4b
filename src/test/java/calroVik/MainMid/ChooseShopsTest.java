/*
 * Drives the postcard of city 0 into the shop grid. It checks that stray taps, and 继续 with no
 * choice, keep the game there. It then chooses shop 1 and then shop 0, and checks that play starts
 * with them as bottom buttons. availableBuildingsIndexSet holds the choices, with -1 for an empty
 * slot.
 */
package calroVik.MainMid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;

import Common.AnimateButton;
import calroVik.GameEngine.Algorithm.GameMainAlgorithm;
import calroVik.GameEngine.Data.GameData;

/** Postcard Start, pick shops in the grid, 继续; play starts with them as the bottom buttons. */
@RunWith(GameTestRunner.class)
public class ChooseShopsTest {
	@Test
	public void theChosenShopsBecomeThePlayButtons() throws Exception {
		GameDriver game = GameDriver.launch().toMenu();
		MapSteps.openPostcard(game, 0);
		game.tap(game.view.startMainGameBtn);
		assertTrue(game.until(() -> GameData.nowStatus == 109 && game.view.buildingsBtn[1].isVisible, 10000));
		game.run(300);
		game.savePng(new File("target/frames/shop-grid.png"));
		AnimateButton[] shops = game.view.buildingsBtn;
		assertEquals("Beijing's first shops, in the grid", 125, shops[0].btnXPos);
		assertEquals(185, shops[1].btnXPos);
		assertEquals(65, shops[1].btnYPos);

		// (10, 10) hits no shop, and (400, 48) is 继续.
		game.tap(10, 10);
		game.tap(400, 48);
		game.run(500);
		assertEquals("no locked shop was chosen", -1, GameMainAlgorithm.availableBuildingsIndexSet[0]);
		assertEquals("继续 with no shop chosen does nothing", 109, GameData.nowStatus);

		game.tap(shops[1]);
		game.tap(shops[0]);
		// Three taps on shop 0 leave it in the set once.
		game.tap(shops[0]);
		game.tap(shops[0]);
		assertArrayEquals(new int[] { 1, 0, -1, -1, -1, -1, -1, -1 }, GameMainAlgorithm.availableBuildingsIndexSet);
		game.tap(400, 48);
		assertTrue(game.untilState(30));
		game.run(500);
		game.savePng(new File("target/frames/play-chosen.png"));
		// In play the order is 0, 1, not the tap order 1, 0.
		assertArrayEquals(new int[] { 0, 1, -1, -1, -1, -1, -1, -1 }, GameMainAlgorithm.availableBuildingsIndexSet);
		for (int k = 0; k < 2; k++) {
			assertTrue(shops[k].isVisible);
			// The bottom row sits at y 270, 50 apart: shop 0 at x 0, shop 1 at x 50.
			assertEquals(50 * k, shops[k].btnXPos);
			assertEquals(270, shops[k].btnYPos);
		}
	}
}
