package calroVik.MainMid;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;

import calroVik.GameEngine.Data.GameData;

/**
 * The start command (see README): launches the game under Robolectric as Android would, lets it
 * run to its main menu, and writes the first frame of each screen it passes through
 * (target/screen-2.png, -24, -100) and the last frame (target/screen.png).
 */
@RunWith(GameTestRunner.class)
public class StartGame {
	@Test
	public void start() throws IOException {
		GameDriver game = GameDriver.launch();
		int saved = -1;
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end && !(saved == 100 && GameData.isFinishLoadImg)) {
			game.run(GameDriver.FRAME_MS * 14);
			if (GameData.nowStatus != saved) {
				saved = GameData.nowStatus;
				game.savePng(new File("target/screen-" + saved + ".png"));
				System.out.println("screen " + saved);
			}
		}
		game.run(1000);
		game.savePng(new File("target/screen.png"));
	}
}
