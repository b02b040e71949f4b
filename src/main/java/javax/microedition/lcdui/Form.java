package javax.microedition.lcdui;

import java.util.Vector;

/**
 * A form holds its fields and commands; the game builds one but never shows it.
 */
public class Form implements Displayable {
	public String title;
	public Vector<TextField> items = new Vector<TextField>();
	public Vector<Command> commands = new Vector<Command>();
	public CommandListener listener;

	public Form(String title) {
		this.title = title;
	}

	public int append(TextField item) {
		items.add(item);
		return items.size() - 1;
	}

	public void addCommand(Command cmd) {
		commands.add(cmd);
	}

	public void setCommandListener(CommandListener l) {
		listener = l;
	}
}
