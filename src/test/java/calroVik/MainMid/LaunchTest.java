/*
 * Walks the launch from the company logo (state 2) to the menu (state 100). It waits for the
 * fade-in, checks the logo frame, skips the logo with a tap, lets the product logo give way by
 * time, then checks each menu button's place and that its image is drawn there.
 */
package calroVik.MainMid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;

import Common.AnimateButton;
import calroVik.GameEngine.Data.GameData;
import calroVik.GameEngine.MainCanvas.GameMainCanvas;

/** The company logo, then the product logo, then the main menu, by a tap or by time. */
@RunWith(GameTestRunner.class)
public class LaunchTest {
	@Test
	public void logosThenTheMenuWithItsButtons() {
		GameDriver game = GameDriver.launch();
		assertEquals(2, GameData.nowStatus);
		// The wait stops when one more step of 15 would reach 255, and the extra frame then draws
		// the logo fully.
		assertTrue(game.until(() -> GameMainCanvas.changeScreenAlpha + 15 >= 255, 5000));
		game.frame();
		assertEquals(2, GameData.nowStatus);
		assertNotEquals(Color.WHITE, game.pixel(240, 160));
		assertEquals(Color.WHITE, game.pixel(5, 5));
		game.tap(10, 10);
		assertEquals("a tap skips the company logo", 24, GameData.nowStatus);
		assertTrue("the product logo gives way by time", game.until(() -> GameData.nowStatus == 100, 4000));
		game.run(1500);
		GameMainCanvas gmc = game.view;
		AnimateButton[] buttons = { gmc.loginStartBtn, gmc.loginCatchBabyBtn, gmc.loginSetupBtn,
				gmc.loginProductorBtn, gmc.loginExitBtn };
		int[][] at = { { 30, 115 }, { 185, 115 }, { 108, 163 }, { 30, 210 }, { 185, 210 } };
		for (int i = 0; i < buttons.length; i++) {
			assertTrue(buttons[i].isVisible);
			assertEquals(at[i][0], buttons[i].btnXPos);
			assertEquals(at[i][1], buttons[i].btnYPos);
			// Pixel (70, 22) of each button's own image must appear in the frame at the button's
			// place plus that offset; for the start button that is (100, 137).
			assertEquals(buttons[i].buttonImg.bitmap.getPixel(70, 22), game.pixel(at[i][0] + 70, at[i][1] + 22));
		}
		assertEquals(397, gmc.helpBtn.btnXPos);
		assertEquals(257, gmc.moreGameBtn.btnXPos);
		assertEquals(284, gmc.moreGameBtn.btnYPos);
	}
}
