package javax.microedition.lcdui;

import android.content.res.Resources;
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
	 * "/money_num_img.png.png" is the drawable money_num_img: the leading "/" is dropped and the
	 * name is cut at its first ".".
	 */
	public static Image createImage(String name) throws IOException {
		String stem = name.startsWith("/") ? name.substring(1) : name;
		if (stem.indexOf('.') != -1)
			stem = stem.substring(0, stem.indexOf('.'));
		Resources res = MIDlet.appContext.getResources();
		int id = res.getIdentifier(stem, "drawable", MIDlet.appContext.getPackageName());
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inScaled = false;
		Bitmap bitmap = id == 0 ? null : BitmapFactory.decodeResource(res, id, opts);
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
