/*
 * Draws through the game's Tools, Dialog and SpriteEX onto bitmap images under GameTestRunner,
 * then reads pixels back. Split text must wrap and stack one line per font height, dialog labels
 * and image parts must land inside the panel, and an alpha frame must leave no clip behind.
 */
package Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static javax.microedition.lcdui.GraphicsTest.ink;

import android.graphics.Color;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import calroVik.MainMid.GameTestRunner;

/** Text layout, dialogs and sprite frames as the game's screens draw them. */
@RunWith(GameTestRunner.class)
public class DrawingTest {
	@Before
	public void setUp() {
		// Image lookups go through MIDlet.appContext, so it is pointed at the test application
		// before any image is made.
		MIDlet.appContext = RuntimeEnvironment.getApplication();
		// The halves are derived from Data.SW and Data.SH, because the position checks below are
		// written in terms of them.
		Data.SW_HALF = Data.SW >> 1;
		Data.SH_HALF = Data.SH >> 1;
	}

	@Test
	public void splitSegmentsStackLineAfterLineAfterAWrap() {
		Font font = Font.getFont(0, 0, 18);
		String wraps = "中中中中中中";
		// Six CJK glyphs at 18 px are at least 60 wide, so the first segment must wrap at width 60
		// into two lines. With the three one-glyph segments that makes five lines.
		assertTrue(font.stringWidth(wraps) >= 60);
		// Seven line heights leave empty room below line five to prove that nothing else was
		// drawn.
		Image img = Image.createImage(100, 2 + font.getHeight() * 7);
		Tools.drawSplitLineString(img.getGraphics(), wraps + "/r/n中/r/n中/r/n中", "/r/n", 0, 0, 2, 2, font, 0xffffff, 60);
		int h = font.getHeight();
		// Each band from 2 + h * line to the next must hold ink, so no line is drawn over another.
		for (int line = 0; line < 5; line++)
			assertTrue("line " + line, ink(img, 2 + h * line, 2 + h * (line + 1)));
		assertFalse(ink(img, 2 + h * 5, img.getHeight()));
	}

	@Test
	public void dialogLabelsAndButtonsSitInThePanel() {
		Image screen = Image.createImage(Data.SW, Data.SH);
		Dialog dialog = new Dialog();
		Font font = Font.getFont(0, 0, 18);
		// The check below looks for pixels with a red channel above 200 inside each button
		// rectangle from Dialog.dialogBtnPos.
		dialog.setDialogPara(null, null, null, null, "t", "", new String[] { "a", "b", "c" }, font, font, 0xffffff,
				0, 0xff0000, 0x0000ff);
		dialog.drawDialog(screen.getGraphics());
		for (int b = 0; b < 3; b++) {
			int[] r = Dialog.dialogBtnPos[b];
			boolean label = false;
			for (int y = r[1]; y < r[1] + r[3]; y++)
				for (int x = r[0]; x < r[0] + r[2]; x++)
					label |= Color.red(screen.bitmap.getPixel(x, y)) > 200;
			assertTrue("the label of button " + b, label);
		}

		// Image parts with no background image and no title font: the drawn panel's place.
		Image title = Image.createImage(40, 10), button = Image.createImage(40, 20);
		title.getGraphics().setColor(0x00ff00);
		title.getGraphics().fillRect(0, 0, 40, 10);
		dialog.buttons = new AnimateButton[] { new AnimateButton(button, 40, 20), new AnimateButton(button, 40, 20) };
		dialog.setDialogPara(null, title, null, null, null, "x", null, null, font, 0xffffff, 0, 0, 0);
		screen = Image.createImage(Data.SW, Data.SH);
		dialog.drawDialog(screen.getGraphics());
		// The green title image must cover the horizontal centre at a quarter of the screen height
		// plus 5, for example y 85 when SH_HALF is 160.
		assertEquals(Color.GREEN, screen.bitmap.getPixel(Data.SW_HALF, (Data.SH_HALF >> 1) + 5));
		// The first button starts at the left quarter line; the second ends on the right quarter
		// line (its 40-pixel width subtracted), and its top sits 25 above the lower quarter line.
		assertEquals(Data.SW_HALF >> 1, dialog.buttons[0].btnXPos);
		assertEquals(Data.SW_HALF + (Data.SW_HALF >> 1) - 40, dialog.buttons[1].btnXPos);
		assertEquals(Data.SH_HALF + (Data.SH_HALF >> 1) - 25, dialog.buttons[1].btnYPos);
	}

	@Test
	public void aFrameDrawnWithAlphaLeavesTheClipOpen() {
		Image screen = Image.createImage(Data.SW, Data.SH);
		Graphics g = screen.getGraphics();
		// Draws one frame with alpha 125, then fills the whole screen.
		new SpriteEX(Image.createImage(20, 10), 10, 10, 100, true).drawFrameAlpha(g, 0, 0, 0, 1, 125);
		g.setColor(0x0000ff);
		g.fillRect(0, 0, Data.SW, Data.SH);
		// The fill reaches (100, 100) only if the frame's clip was closed after drawing.
		assertEquals(Color.BLUE, screen.bitmap.getPixel(100, 100));
	}
}
