/*
 * Holds a text field's label, initial text, maximum size and constraint flags in public fields.
 * setMaxSize stores the value and returns it unchanged.
 */
package javax.microedition.lcdui;

public class TextField {
	public static final int ANY = 0;

	public String label;
	public String text;
	public int maxSize;
	public int constraints;

	public TextField(String label, String text, int maxSize, int constraints) {
		this.label = label;
		this.text = text;
		this.maxSize = maxSize;
		this.constraints = constraints;
	}

	public int setMaxSize(int maxSize) {
		this.maxSize = maxSize;
		return maxSize;
	}
}
