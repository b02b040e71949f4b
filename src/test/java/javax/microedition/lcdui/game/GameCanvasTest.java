/*
 * Feeds Android key and touch events straight to a GameCanvas subclass and checks which MIDP
 * callbacks they reach. Recorder logs keyPressed game actions and pointer drags and releases into
 * the test's calls list, and the test compares that log, and the key-state bit mask, with what it
 * expects. The game is launched before the canvas is built.
 */
package javax.microedition.lcdui.game;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;
import org.junit.runner.RunWith;

import calroVik.MainMid.GameDriver;
import calroVik.MainMid.GameTestRunner;

/** Keys and touches as a game canvas gets them from Android. */
@RunWith(GameTestRunner.class)
public class GameCanvasTest {
	/**
	 * Written by Recorder, an inner class, and cleared between the key part and the touch part.
	 */
	final List<String> calls = new ArrayList<String>();

	class Recorder extends GameCanvas {
		Recorder() {
			super(true);
		}

		protected void paint(Graphics g) {
		}

		protected void keyPressed(int keyCode) {
			// Logs the game action rather than the Android key code, so the log checks the
			// key-to-action mapping.
			calls.add("pressed " + getGameAction(keyCode));
		}

		protected void keyReleased(int keyCode) {
		}

		protected void keyRepeated(int keyCode) {
		}

		protected void pointerFling(float startPointX, float startPointY, float endPointX, float endPointY,
				float velocityX, float velocityY, boolean isZoomOut, boolean isZoomIn, byte movXDirect,
				byte movYDirect, boolean isEvent, float[] lastApointX, float[] lastApointY, float[] lastBpointX,
				float[] lastBpointY) {
		}

		protected void pointerScroll(float startPointX, float startPointY, float endPointX, float endPointY,
				float dxFloat, float dyFloat) {
		}

		protected void pointerPressed(int x, int y) {
		}

		protected void pointerReleased(int x, int y) {
			calls.add("released " + x + "," + y);
		}

		protected void pointerDragged(int x, int y) {
			calls.add("dragged " + x + "," + y);
		}

		protected void pointerLongPressed(float x, float y, long t) {
		}
	}

	@Test
	public void keysGiveTheirOwnActionsAndStatesAndTouchesTheirReleaseAndDrag() {
		GameDriver.launch();
		Recorder canvas = new Recorder();
		canvas.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
		canvas.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, null);
		// Each held key sets the bit at its action's position; releasing LEFT clears only its own
		// bit.
		assertEquals((1 << GameCanvas.LEFT) | (1 << GameCanvas.UP), canvas.getKeyStates());
		canvas.onKeyUp(KeyEvent.KEYCODE_DPAD_LEFT, null);
		assertEquals(1 << GameCanvas.UP, canvas.getKeyStates());
		canvas.onKeyDown(KeyEvent.KEYCODE_5, null);
		// One entry per key-down, in order, including key 5; key-ups log nothing since keyReleased
		// is empty.
		assertEquals("[pressed 2, pressed 1, pressed 0]", calls.toString());

		calls.clear();
		// The down logs nothing, pointerPressed being empty; the move is reported at its new point
		// and the up at its own point.
		canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
		canvas.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 30, 40, 0));
		canvas.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 60, 0));
		assertEquals("[dragged 30,40, released 50,60]", calls.toString());
	}
}
