package javax.microedition.lcdui;

import android.view.View;

import javax.microedition.midlet.MIDlet;

/**
 * Puts a canvas on the MIDlet's screen as its content view.
 */
public class Display {
	private final MIDlet midlet;

	private Display(MIDlet midlet) {
		this.midlet = midlet;
	}

	public static Display getDisplay(MIDlet m) {
		return new Display(m);
	}

	public void setCurrent(Displayable d) {
		midlet.setContentView((View) d);
	}
}
