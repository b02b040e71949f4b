/*
 * Checks the MIDP Graphics, Image and Font layer over Android bitmaps: setUp runs before each
 * test, setting the app context and then a fresh 100 by 100 target with its Graphics, and each
 * test draws and reads pixels back. The tests expect 0 from any pixel nothing has been drawn on.
 */
package javax.microedition.lcdui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Color;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import calroVik.MainMid.GameTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(GameTestRunner.class)
public class GraphicsTest {
	Image target;
	Graphics g;

	@Before
	public void setUp() {
		MIDlet.appContext = RuntimeEnvironment.getApplication();
		target = Image.createImage(100, 100);
		g = target.getGraphics();
	}

	int pixel(int x, int y) {
		return target.bitmap.getPixel(x, y);
	}

	@Test
	public void imageAnchorsZeroIsTopLeftAndCentresCentre() {
		Image red = Image.createImage(10, 10);
		red.getGraphics().setColor(0xff0000);
		red.getGraphics().fillRect(0, 0, 10, 10);
		// Anchor 0 puts the image's top-left corner at (20,30).
		g.drawImage(red, 20, 30, 0);
		assertEquals(Color.RED, pixel(20, 30));
		assertEquals(0, pixel(19, 30));
		// Centred on (70,70), the 10 by 10 image covers 65 to 74 on both axes, so 64 and 75 stay
		// empty.
		g.drawImage(red, 70, 70, Graphics.HCENTER | Graphics.VCENTER);
		assertEquals(Color.RED, pixel(65, 65));
		assertEquals(0, pixel(64, 65));
		assertEquals(0, pixel(75, 75));
	}

	@Test
	public void textTopIsTheTopOfTheTextAndVcenterCentresIt() {
		Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, 20);
		g.setFont(font);
		g.drawString("中", 0, 10, Graphics.TOP | Graphics.LEFT);
		// With TOP, rows 0 to 9 hold no ink and the glyph lies within one font height below y 10.
		assertTrue(!ink(target, 0, 10) && ink(target, 10, 10 + font.getHeight()));
		Image centred = Image.createImage(100, 100);
		centred.getGraphics().setFont(font);
		centred.getGraphics().drawString("中", 50, 50, Graphics.HCENTER | Graphics.VCENTER);
		// VCENTER at 50 puts ink on both sides of row 50 and none in rows 0 to 34 or 65 to 99.
		assertTrue(ink(centred, 40, 50) && ink(centred, 50, 60));
		assertTrue(!ink(centred, 0, 35) && !ink(centred, 65, 100));
	}

	/**
	 * True as soon as any pixel in rows [fromY,toY), over the full width, has nonzero alpha.
	 */
	public static boolean ink(Image img, int fromY, int toY) {
		for (int y = fromY; y < toY; y++)
			for (int x = 0; x < img.getWidth(); x++)
				if (Color.alpha(img.bitmap.getPixel(x, y)) != 0)
					return true;
		return false;
	}

	@Test
	public void setClipReplacesTheClipEvenWhenLarger() {
		// The larger clip must replace the 10 by 10 one rather than intersect it, or the green
		// fill would not reach (50,50).
		g.setClip(0, 0, 10, 10);
		g.setClip(0, 0, 100, 100);
		g.setColor(0x00ff00);
		g.fillRect(0, 0, 100, 100);
		assertEquals(Color.GREEN, pixel(50, 50));
		g.setClip(40, 40, 10, 10);
		g.setColor(0x0000ff);
		g.fillRect(0, 0, 100, 100);
		assertEquals(Color.BLUE, pixel(45, 45));
		assertEquals(Color.GREEN, pixel(30, 30));
	}

	@Test
	public void setColorKeepsThePaintAlphaAndAlphaCallsRestoreIt() {
		// A colour with alpha byte ff must not reset the paint alpha of 128; the delta of 2 allows
		// rounding.
		g.paint.setAlpha(128);
		g.setColor(0xffff0000);
		g.fillRect(0, 0, 10, 10);
		assertEquals(128, Color.alpha(pixel(5, 5)), 2);
		g.paint.setAlpha(255);
		g.setColor(0x000000);
		g.fillAlphaRect(20, 20, 10, 10, 55);
		assertEquals(55, Color.alpha(pixel(25, 25)), 2);
		// After fillAlphaRect at alpha 55, a plain fillRect is opaque again, so that call restores
		// the paint's alpha.
		g.fillRect(40, 40, 10, 10);
		assertEquals(Color.BLACK, pixel(45, 45));
	}

	@Test
	public void namedImagesAreDrawablesAtTheirPixelSize() throws IOException {
		// Names are looked up exactly as given; sizes are the images' pixel sizes, and an unknown
		// name throws IOException.
		Image digits = Image.createImage("/money_num_img.png.png");
		assertEquals(70, digits.getWidth());
		assertEquals(10, digits.getHeight());
		Image chair = Image.createImage("/facility_chair_img.png.png.png");
		assertEquals(36, chair.getWidth());
		assertEquals(16, chair.getHeight());
		try {
			Image.createImage("/no_such_img.png");
			fail();
		} catch (IOException expected) {
		}
	}

	@Test
	public void fontSizesArePixels() {
		Font small = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, 12);
		Font big = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, 24);
		assertEquals(24, big.getSize());
		assertTrue(big.getHeight() >= 24 && big.getHeight() <= 36);
		// Sizes are pixels: a 24 glyph is twice as wide as a 12 glyph, within 2, and a string is
		// as wide as its characters added, within 1.
		assertEquals(2 * small.charWidth('中'), big.charWidth('中'), 2);
		assertEquals(big.stringWidth("中中"), 2 * big.charWidth('中'), 1);
	}
}
