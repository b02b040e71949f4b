/*
 * Wraps an Android Paint set to a pixel text size and to a plain or bold typeface, and measures
 * text with it. Widths round up to whole pixels; height is the font's descent minus its ascent.
 */
package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A font of a given pixel size, measured with an Android Paint.
 */
public class Font {
	public static final int FACE_SYSTEM = 0;
	public static final int STYLE_PLAIN = 0;
	public static final int STYLE_BOLD = 1;

	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int size;

	private Font(int style, int size) {
		this.size = size;
		paint.setTextSize(size);
		// Only the bold bit of style is read; every other style value gives the default typeface.
		paint.setTypeface((style & STYLE_BOLD) != 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
	}

	/**
	 * size is in pixels.
	 */
	public static Font getFont(int face, int style, int size) {
		// face is ignored, and each call builds a new Font with its own Paint.
		return new Font(style, size);
	}

	public int getHeight() {
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		// Android reports ascent as a negative offset, so descent minus ascent is the full line
		// height, for example 4 - (-14) = 18.
		return fm.descent - fm.ascent;
	}

	public int stringWidth(String s) {
		// Rounds up, so a measured width of 17.2 counts as 18 pixels.
		return (int) Math.ceil(paint.measureText(s));
	}

	public int charWidth(char c) {
		return stringWidth(String.valueOf(c));
	}

	public int charsWidth(char[] ch, int offset, int length) {
		return stringWidth(new String(ch, offset, length));
	}

	public int getSize() {
		return size;
	}

	/**
	 * The advance of one CJK glyph.
	 */
	public int getWidth() {
		return charWidth('中');
	}
}
