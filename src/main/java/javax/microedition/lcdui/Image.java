package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

/**
 * An image over an Android Bitmap. Named images are the app's drawables, at their own pixel size.
 */
public class Image {
	public final Bitmap bitmap;
	private Graphics graphics;

	private Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * The drawable of that name (see MIDlet.drawableId), at its own pixel size.
	 */
	public static Image createImage(String name) throws IOException {
		int id = MIDlet.drawableId(name);
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inScaled = false;
		Bitmap bitmap = id == 0 ? null : BitmapFactory.decodeResource(MIDlet.appContext.getResources(), id, opts);
		if (bitmap == null)
			throw new IOException("no image " + name);
		return new Image(bitmap);
	}

	/**
	 * A mutable image; its Graphics is made once and kept.
	 */
	public static Image createImage(int width, int height) {
		return new Image(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
	}

	public Graphics getGraphics() {
		if (graphics == null)
			graphics = new Graphics(new android.graphics.Canvas(bitmap));
		return graphics;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}
}
