/*
 * Taps the menu's more-games spot and reads the toast, then opens the exit dialog twice. Cancel,
 * with the main looper idled so the click's work runs, must leave the menu drawing frames. Confirm
 * runs under NoExit, which turns System.exit into a SecurityException and keeps its status. The
 * old security manager is put back in finally.
 */
package calroVik.MainMid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.io.File;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import calroVik.GameEngine.Data.GameData;
import calroVik.GameEngine.MainCanvas.GameMainCanvas;

/** Exit asks; cancel keeps the game, confirm ends the process. More games reaches its page. */
@RunWith(GameTestRunner.class)
public class ExitTest {
	/** Refuses System.exit and keeps its status, so that the test JVM goes on. */
	static class NoExit extends SecurityManager {
		/**
		 * Null until checkExit runs, so the last assertion fails if exit is never called.
		 */
		Integer status;

		@Override
		public void checkExit(int status) {
			this.status = status;
			throw new SecurityException("exit " + status);
		}

		/**
		 * Allows every other check, so that setting the old manager back succeeds.
		 */
		@Override
		public void checkPermission(Permission perm) {
		}
	}

	static AlertDialog exitDialog(GameDriver game) {
		game.tap(250, 230);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("确定退出游戏吗？", shadowOf(dialog).getMessage());
		return dialog;
	}

	@Test
	public void exitAsksCancelKeepsConfirmEnds() throws Exception {
		GameDriver game = GameDriver.launch().toMenu();
		game.tap(320, 300);
		assertEquals("更多游戏：暂无", ShadowToast.getTextOfLatestToast());

		AlertDialog dialog = exitDialog(game);
		game.savePng(new File("target/frames/exit-dialog.png"));
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs what the click posted to the main looper before the dialog is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		int count = GameMainCanvas.gameCount;
		assertTrue("the game goes on", game.until(() -> GameMainCanvas.gameCount != count, 5000));
		assertEquals(100, GameData.nowStatus);

		dialog = exitDialog(game);
		NoExit noExit = new NoExit();
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(noExit);
		try {
			// The refused exit comes back as a SecurityException, caught below, and only its
			// recorded status counts.
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		} catch (SecurityException refused) {
		} finally {
			System.setSecurityManager(before);
		}
		assertEquals("confirm calls System.exit(0)", Integer.valueOf(0), noExit.status);
	}
}
