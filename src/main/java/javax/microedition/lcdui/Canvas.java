package javax.microedition.lcdui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import javax.microedition.midlet.MIDlet;

/**
 * A J2ME canvas as an Android view: GameCanvas draws it through paint.
 */
public abstract class Canvas extends View implements Displayable {

	/**
	 * Takes its Context from the running MIDlet.
	 */
	public Canvas(boolean isAllScreen) {
		super(MIDlet.DEFAULT_MIDLET);
	}

	public Canvas(Context context) {
		super(context);
	}

	public Canvas(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Canvas(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	protected abstract void paint(Graphics g);
}
