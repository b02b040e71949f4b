/*
 * Opens help from the menu, then about, and checks each page by redrawing chosen lines on their
 * own and matching their white pixels in the last frame. Back must return to the menu (state 100)
 * after each page.
 */
package calroVik.MainMid;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;
import org.junit.runner.RunWith;

import Common.Data;
import Common.Tools;

/** Help and About show their text pages, and back returns to the menu. */
@RunWith(GameTestRunner.class)
public class HelpAboutTest {
	/** Whether the page shows line i (drawn 50 + 25 i from the top). */
	static boolean line(GameDriver game, int i, String s) {
		return Screens.shows(game, g -> Tools.drawShadowString(Data.fontSmall3, s, 240, 50 + 25 * i,
				Graphics.TOP | Graphics.HCENTER, 0xffffffff, g));
	}

	@Test
	public void helpAndAboutPagesAndBack() throws Exception {
		GameDriver game = GameDriver.launch().toMenu();
		game.tap(430, 300);
		Screens.reach(game, 9);
		game.savePng(new File("target/frames/help.png"));
		assertTrue(line(game, 0, "游戏帮助"));
		assertTrue(line(game, 1, "点击游戏开始按钮进入游戏关卡选择"));
		assertTrue(line(game, 5, "祝您游戏愉快！ "));
		// The about title must not match on the help page, which shows that line() does not pass
		// for any text.
		assertFalse(line(game, 0, "关于我们"));
		game.tap(30, 270);
		Screens.reach(game, 100);
		game.tap(60, 230);
		Screens.reach(game, 10);
		game.savePng(new File("target/frames/about.png"));
		assertTrue(line(game, 0, "关于我们"));
		assertTrue(line(game, 8, "本游戏由<示例工作室>版权所有"));
		game.tap(30, 270);
		Screens.reach(game, 100);
	}
}
