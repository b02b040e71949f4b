/*
 * Opens a packaged asset from the MIDlet's Android context. A J2ME resource path becomes an asset
 * name by lowercasing it and dropping its first character, so "/Img/A.png" opens "img/a.png".
 */
package rentaLor;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.midlet.MIDlet;

public class AndroidLoadAsset {

	public static InputStream getInputStreamFromAsset(String path) {
		String resName = path.toLowerCase();
		resName = resName.substring(1, resName.length());
		System.out.println("load normal resName = " + resName);
		if (MIDlet.appContext == null)
			System.out.println("context null");
		InputStream is = null;
		try {
			is = MIDlet.appContext.getAssets().open(resName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Null when the asset could not be opened; the IOException is only printed.
		return is;
	}

}
