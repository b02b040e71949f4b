/*
 * Holds a command's label, type and priority in public final fields that the constructor sets
 * once.
 */
package javax.microedition.lcdui;

public class Command {
	public static final int SCREEN = 1;
	public static final int STOP = 6;

	public final String label;
	public final int commandType;
	public final int priority;

	public Command(String label, int commandType, int priority) {
		this.label = label;
		this.commandType = commandType;
		this.priority = priority;
	}
}
