/*
 * Writes strings or objects to the Android log at verbose level under one fixed tag.
 */
package javax.microedition.lcdui;

import android.util.Log;

public class SystemEX {
	private static final String TAG = "J2meGame.Test";
	public static void println(String str) {
		Log.v(TAG, str); 
	}
	public static void println(Object objectStr) {
		// A null argument logs "null".
		Log.v(TAG, String.valueOf(objectStr)); 
	}
}
