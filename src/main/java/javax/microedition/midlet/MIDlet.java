package javax.microedition.midlet;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * A MIDlet as the Android Activity: the Activity callbacks run the MIDlet's life cycle.
 */
public abstract class MIDlet extends Activity {
	public static Context appContext;
	public static MIDlet DEFAULT_MIDLET;
	public static Activity DEFAULT_ACTIVITY;
	/**
	 * The real display, in pixels.
	 */
	public static int screenWidth;
	public static int screenHeight;
	/**
	 * The music stream's volume, 0 to 1.
	 */
	public static float streamVolume;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = this;
		DEFAULT_MIDLET = this;
		DEFAULT_ACTIVITY = this;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		streamVolume = (float) am.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		startApp();
	}

	@Override
	protected void onPause() {
		super.onPause();
		pauseApp();
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumeApp();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		restartApp();
	}

	@Override
	protected void onStop() {
		super.onStop();
		stopApp();
	}

	protected abstract void startApp();

	protected abstract void pauseApp();

	protected abstract void resumeApp();

	protected abstract void restartApp();

	protected abstract void stopApp();

	/**
	 * The app's drawable of that name, 0 if none: "/money_num_img.png.png" is money_num_img, the
	 * leading "/" dropped and the name cut at its first ".".
	 */
	public static int drawableId(String name) {
		String stem = name.startsWith("/") ? name.substring(1) : name;
		if (stem.indexOf('.') != -1)
			stem = stem.substring(0, stem.indexOf('.'));
		return appContext.getResources().getIdentifier(stem, "drawable", appContext.getPackageName());
	}

	public void destroyApp(boolean unconditional) {
		finish();
	}
}
