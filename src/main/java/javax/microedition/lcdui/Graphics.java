/*
 * Draws images, text, rectangles, round rectangles and arcs onto the Android canvas through one
 * shared Paint, placing each by the anchor bits. Only HCENTER and VCENTER move a shape; any other
 * anchor leaves x and y as the top-left corner. The alpha variants put the old alpha back after
 * their single draw. The stroke variants return the style to FILL, which the fill methods depend
 * on.
 */
package javax.microedition.lcdui;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * J2ME drawing over an Android Canvas. Anchor 0 means TOP|LEFT; TOP is the top of the text.
 * One save() stays open on the canvas: setClip restores and saves again, so a clip replaces the
 * last one, and the owner's restore() closes it.
 */
public class Graphics {
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int TOP = 16;

	/**
	 * Set by the constructor, so text drawn before any setFont uses 16-pixel plain type.
	 */
	private static final Font DEFAULT_FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, 16);
	/**
	 * A colour filter with saturation 0, built once in the static block and shared by every
	 * instance.
	 */
	private static final ColorMatrixColorFilter GRAY;
	static {
		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(0);
		GRAY = new ColorMatrixColorFilter(cm);
	}

	public android.graphics.Canvas canvas;
	/**
	 * Its alpha applies to every draw that follows; setColor keeps it.
	 */
	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	public Graphics(android.graphics.Canvas canvas) {
		this.canvas = canvas;
		// Opens the save that the first setClip pops; without it that restore would have no
		// matching save.
		canvas.save();
		setFont(DEFAULT_FONT);
	}

	public void setColor(int rgb) {
		// Keeps the current alpha in the top byte and masks off any alpha in rgb: alpha 128 with
		// 0xff0000 gives 0x80ff0000.
		paint.setColor((paint.getAlpha() << 24) | (rgb & 0xffffff));
	}

	public void setColor(int r, int g, int b) {
		// Packs the three components as 0xRRGGBB, for example (255, 128, 0) gives 0xff8000.
		setColor((r << 16) | (g << 8) | b);
	}

	public void setFont(Font f) {
		// Only the size and typeface are copied; drawing always uses this object's paint, never
		// the Font's own.
		paint.setTextSize(f.getSize());
		paint.setTypeface(f.paint.getTypeface());
	}

	public void setClip(int x, int y, int w, int h) {
		canvas.restore();
		canvas.save();
		// The rectangle spans x to x + w and y to y + h.
		canvas.clipRect(x, y, x + w, y + h);
	}

	private static int left(int x, int w, int anchor) {
		// With HCENTER, x is the middle: x 100 and width 40 give a left edge of 80. Otherwise x is
		// the left edge.
		return (anchor & HCENTER) != 0 ? x - w / 2 : x;
	}

	private static int top(int y, int h, int anchor) {
		// With VCENTER, y is the middle: y 50 and height 20 give a top of 40. Otherwise y is the
		// top.
		return (anchor & VCENTER) != 0 ? y - h / 2 : y;
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		// Centring uses the bitmap's own pixel size.
		canvas.drawBitmap(img.bitmap, left(x, img.getWidth(), anchor), top(y, img.getHeight(), anchor), paint);
	}

	public void drawAlphaImage(Image img, int x, int y, int anchor, int alpha) {
		// Saves the alpha so it can be put back after this one draw.
		int a = paint.getAlpha();
		paint.setAlpha(alpha);
		drawImage(img, x, y, anchor);
		paint.setAlpha(a);
	}

	public void drawZoomImage(Image img, int x, int y, int w, int h, int alpha) {
		int a = paint.getAlpha();
		paint.setAlpha(alpha);
		// A null source rectangle scales the whole bitmap into the w by h box; no anchor is
		// applied here.
		canvas.drawBitmap(img.bitmap, null, new Rect(x, y, x + w, y + h), paint);
		paint.setAlpha(a);
	}

	public void drawGrayImage(Image img, int x, int y, int anchor) {
		// The filter is cleared to null afterwards, not restored to whatever was set before.
		paint.setColorFilter(GRAY);
		drawImage(img, x, y, anchor);
		paint.setColorFilter(null);
	}

	public void drawString(String s, int x, int y, int anchor) {
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		int w = (int) Math.ceil(paint.measureText(s));
		// drawText places the baseline, so subtracting the negative ascent turns a top into a
		// baseline: top 10 with ascent -14 draws at 24. VCENTER centres on the full
		// descent-to-ascent height.
		canvas.drawText(s, left(x, w, anchor), top(y, fm.descent - fm.ascent, anchor) - fm.ascent, paint);
	}

	public void drawChar(char c, int x, int y, int anchor) {
		drawString(String.valueOf(c), x, y, anchor);
	}

	public void drawChars(char[] data, int offset, int length, int x, int y, int anchor) {
		drawString(new String(data, offset, length), x, y, anchor);
	}

	public void fillRect(int x, int y, int w, int h) {
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	public void drawRect(int x, int y, int w, int h) {
		// The style goes back to FILL afterwards, because fillRect and the other fills draw with
		// whatever style is set.
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(x, y, x + w, y + h, paint);
		paint.setStyle(Paint.Style.FILL);
	}

	public void fillRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
		// J2ME arc sizes are diameters and Android takes radii, so both are halved: arcW 10
		// becomes a 5-pixel radius.
		canvas.drawRoundRect(new RectF(x, y, x + w, y + h), arcW / 2f, arcH / 2f, paint);
	}

	public void drawRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
		paint.setStyle(Paint.Style.STROKE);
		// Reuses the fill path with the stroke style set, so only the outline is drawn.
		fillRoundRect(x, y, w, h, arcW, arcH);
		paint.setStyle(Paint.Style.FILL);
	}

	/**
	 * Angles in degrees, counter-clockwise from three o'clock, as in J2ME.
	 */
	public void fillArc(int x, int y, int w, int h, int startAngle, int arcAngle) {
		// Android measures angles clockwise, so both are negated. Start 90 and span 90 become -90
		// and -90, the upper-left quarter. useCenter is true only when filling, which gives a pie
		// wedge; drawArc's stroke gives an open arc.
		canvas.drawArc(new RectF(x, y, x + w, y + h), -startAngle, -arcAngle, paint.getStyle() == Paint.Style.FILL, paint);
	}

	public void drawArc(int x, int y, int w, int h, int startAngle, int arcAngle) {
		paint.setStyle(Paint.Style.STROKE);
		fillArc(x, y, w, h, startAngle, arcAngle);
		paint.setStyle(Paint.Style.FILL);
	}

	/**
	 * This method and the two below it set alpha for one draw and then restore the previous value.
	 */
	public void fillAlphaRect(int x, int y, int w, int h, int alpha) {
		int a = paint.getAlpha();
		paint.setAlpha(alpha);
		fillRect(x, y, w, h);
		paint.setAlpha(a);
	}

	public void drawAlphaRect(int x, int y, int w, int h, int alpha) {
		int a = paint.getAlpha();
		paint.setAlpha(alpha);
		drawRect(x, y, w, h);
		paint.setAlpha(a);
	}

	public void fillAlphaRoundRect(int x, int y, int w, int h, int arcW, int arcH, int alpha) {
		int a = paint.getAlpha();
		paint.setAlpha(alpha);
		fillRoundRect(x, y, w, h, arcW, arcH);
		paint.setAlpha(a);
	}
}
