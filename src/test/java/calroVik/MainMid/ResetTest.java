/*
 * Writes a 13-record save with a city under way, launches, and uses setup's reset. 否 must leave
 * the file byte for byte, and 是 must rewrite it with one city unlocked and none under way. Start
 * after that must reach the map with no resume question.
 */
package calroVik.MainMid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import Common.Dialog;
import Common.Tools;
import calroVik.GameEngine.Algorithm.GameMainAlgorithm;
import calroVik.GameEngine.Data.GameData;

/** Setup, reset, 否 keeps the save; 是 wipes it, and Start then has nothing to resume. */
@RunWith(GameTestRunner.class)
public class ResetTest {
	@Test
	public void resetWipesTheSaveAndLeavesNothingToResume() throws Exception {
		// A save three cities in, in the middle of city 1 (day 1 of 5).
		String[] save = { "900", "2", "-1,-1,-1,-1,-1,-1", "1,1,5", "0,-1,-1,-1,-1,-1,-1,-1",
				"-1,-1,-1,-1,-1,-1,-1,-1", "3000", "120", "5000", "0,1,-1,-1,-1,-1,-1,-1",
				"1,0,0,0,0,0,0,0,0,0,0,0", "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", "#234" };
		DataOutputStream out = new DataOutputStream(RuntimeEnvironment.getApplication().openFileOutput("gamedata.dat", 0));
		// The first string is the count of records that follow, the layout MapSteps.writeSave also
		// writes.
		out.writeUTF("13");
		for (String s : save)
			out.writeUTF(s);
		out.close();
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gamedata.dat");
		// Kept to prove that 否 writes nothing.
		byte[] saved = Files.readAllBytes(file.toPath());

		GameDriver game = GameDriver.launch().toMenu();
		assertTrue("the save holds a city to resume", game.until(() -> GameData.isLastGameErr, 10000));
		// (140, 180) opens setup (8) and (300, 185) is its reset; the dialog's 否 and 是 sit at
		// (330, 220) and (150, 220).
		game.tap(140, 180);
		Screens.reach(game, 8);
		game.tap(300, 185);
		assertTrue(Dialog.isOpenDialog);
		game.savePng(new File("target/frames/reset-dialog.png"));
		game.tap(330, 220);
		assertFalse("否 closes the dialog", Dialog.isOpenDialog);
		assertArrayEquals("否 leaves the save", saved, Files.readAllBytes(file.toPath()));
		assertEquals(2, GameMainAlgorithm.nowCityInChooseMap);

		game.tap(300, 185);
		assertTrue(Dialog.isOpenDialog);
		game.tap(150, 220);
		assertFalse(Dialog.isOpenDialog);
		String[] wiped = Tools.readGameData();
		assertEquals("one city unlocked", "0", wiped[1]);
		assertEquals("no city under way", "-1,-1,-1", wiped[3]);
		assertEquals("0", wiped[6]);
		assertEquals(0, GameMainAlgorithm.nowCityInChooseMap);

		game.tap(20, 270);
		Screens.reach(game, 100);
		// Start at (60, 130) must reach the map with no dialog, as the wiped save holds no city.
		game.tap(60, 130);
		Screens.reach(game, 103);
		game.savePng(new File("target/frames/reset-then-start.png"));
		assertFalse("Start after a reset asks nothing", Dialog.isOpenDialog);
		assertFalse(GameData.isLastGameErr);
	}
}
