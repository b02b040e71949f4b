package calroVik.MainMid;

import static org.junit.Assert.assertTrue;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;

import org.robolectric.RuntimeEnvironment;

import calroVik.GameEngine.Algorithm.GameMainAlgorithm;
import calroVik.GameEngine.Data.GameData;

/** A player's steps from the launch to a city's postcard, shared by the map, shop, warehouse and resume tests. */
final class MapSteps {
	/** Menu Start, then the city's tag on the world map: its postcard opens. */
	static void openPostcard(GameDriver game, int city) {
		game.tap(game.view.loginStartBtn);
		assertTrue(game.until(() -> GameData.nowStatus == 103 && game.view.cityNamesBtn[city].isVisible, 10000));
		game.tap(game.view.cityNamesBtn[city]);
		assertTrue(game.until(() -> GameMainAlgorithm.nowSelectCityMapIndex == city, 5000));
		game.run(500);
	}

	/** A save as Tools.writeGameData writes it, with no city in progress: record, progress, buses, purchase tag. */
	static void writeSave(int progress, String buses, String purchaseTag) throws IOException {
		String none = "-1,-1,-1,-1,-1,-1,-1,-1";
		String[] slots = { "0", String.valueOf(progress), buses, "-1,-1,-1", none, none, "0", "0", "0", none,
				"1,1,1,1,1,1,1,1,1,1,1,1", "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0",
				purchaseTag };
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), RecordStore.DATA_DIR + ".dat");
		DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
		try {
			out.writeUTF(String.valueOf(slots.length));
			for (String slot : slots)
				out.writeUTF(slot);
		} finally {
			out.close();
		}
	}
}
