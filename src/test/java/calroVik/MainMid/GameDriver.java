package calroVik.MainMid;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.junit.Assert;
import org.robolectric.android.controller.ActivityController;

import Common.AnimateButton;
import Common.MenuButton;
import calroVik.GameEngine.Data.GameData;
import calroVik.GameEngine.MainCanvas.GameMainCanvas;

/**
 * Launches CalroVikNew as Android would and plays the display and the player: it draws the
 * game view into a bitmap every frame (Robolectric draws nothing by itself), runs the main
 * looper, and taps, drags and flings by touch events.
 */
public class GameDriver {
	static final int FRAME_MS = 56;

	public final ActivityController<CalroVikNew> controller;
	public final CalroVikNew activity;
	public final GameMainCanvas view;
	public final Bitmap screen;

	private GameDriver() {
		controller = Robolectric.buildActivity(CalroVikNew.class).setup();
		activity = controller.get();
		view = activity.gmCanvas;
		screen = Bitmap.createBitmap(view.getContext().getResources().getDisplayMetrics().widthPixels,
				view.getContext().getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);
	}

	public static GameDriver launch() {
		return new GameDriver();
	}

	/**
	 * Taps through the two logos and waits for the main menu: its save read, its images loaded
	 * and its fade-in over, so its buttons stand where they are drawn.
	 */
	public GameDriver toMenu() {
		tap(10, 10);
		tap(10, 10);
		Assert.assertTrue(until(() -> GameData.nowStatus == 100 && GameData.isLoadPreData && GameData.isFinishLoadImg
				&& GameMainCanvas.changeScreenAlpha + 15 >= 255, 20000));
		run(300);
		return this;
	}

	/** Draws one frame, as the display would, and runs what the main looper has due. */
	public void frame() {
		shadowOf(Looper.getMainLooper()).idle();
		view.draw(new Canvas(screen));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the game run for ms, drawing a frame every FRAME_MS. */
	public void run(long ms) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			frame();
			sleep(FRAME_MS);
		}
	}

	/** Runs frames until the condition holds; false if it did not within ms. */
	public boolean until(BooleanSupplier condition, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				return false;
			frame();
			sleep(FRAME_MS);
		}
		return true;
	}

	/** Runs frames until the game is in the state; false if it was not within 5 s. */
	public boolean untilState(int state) {
		return until(() -> GameData.nowStatus == state, 5000);
	}

	/** A tap at (x, y) of the 480x320 game, then the 350 ms a screen change takes, and a little more. */
	public void tap(int x, int y) {
		float sx = (float) screen.getWidth() / 480, sy = (float) screen.getHeight() / 320;
		long t = SystemClock.uptimeMillis();
		touch(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x * sx, y * sy, 0));
		touch(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x * sx, y * sy, 0));
		run(500);
	}

	/** A tap on the middle of the button, where it was last drawn. */
	public void tap(AnimateButton b) {
		tap(b.btnXPos + b.width / 2, b.btnYPos + b.height / 2);
	}

	public void tap(MenuButton b) {
		tap(b.btnXPos + b.width / 2, b.btnYPos + b.height / 2);
	}

	/** A finger moved from (x1, y1) to (x2, y2) in steps, 10 ms apart. */
	public void drag(int x1, int y1, int x2, int y2, int steps) {
		long t = SystemClock.uptimeMillis();
		touch(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
		for (int i = 1; i <= steps; i++)
			touch(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps,
					y1 + (y2 - y1) * i / steps, 0));
		touch(MotionEvent.obtain(t, t + 10 * steps + 5, MotionEvent.ACTION_UP, x2, y2, 0));
		run(300);
	}

	private void touch(MotionEvent e) {
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	/** The pixel of the last frame at (x, y) of the 480x320 game. */
	public int pixel(int x, int y) {
		return screen.getPixel(x * screen.getWidth() / 480, y * screen.getHeight() / 320);
	}

	public void savePng(File file) throws IOException {
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		try {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
