package calroVik.MainMid;

import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import java.util.function.Consumer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calroVik.GameEngine.MainCanvas.GameMainCanvas;

/** What the menu screens show, read from the driver's last frame. */
class Screens {
	/** Waits for the state and the end of its fade-in; by then its buttons stand where drawn. */
	static void reach(GameDriver game, int state) {
		assertTrue("state " + state, game.untilState(state));
		assertTrue(game.until(() -> GameMainCanvas.changeScreenAlpha + 15 >= 255, 5000));
		game.run(300);
	}

	/** Whether every pure white pixel that draw paints on a black 480x320 image is white in the frame. */
	static boolean shows(GameDriver game, Consumer<Graphics> draw) {
		Image img = Image.createImage(480, 320);
		Graphics g = img.getGraphics();
		g.setColor(0);
		g.fillRect(0, 0, 480, 320);
		draw.accept(g);
		int white = 0;
		for (int y = 0; y < 320; y++)
			for (int x = 0; x < 480; x++)
				if (img.bitmap.getPixel(x, y) == Color.WHITE) {
					white++;
					if (game.pixel(x, y) != Color.WHITE)
						return false;
				}
		return white > 0;
	}
}
