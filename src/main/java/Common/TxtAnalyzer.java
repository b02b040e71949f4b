package Common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import javax.microedition.midlet.MIDlet;

/**
 * Reads the game's text files and splits their lines.
 */
public class TxtAnalyzer {

	/**
	 * The lines of a data file, in order. Like the images, "/beijing.map" is the drawable
	 * resource beijing.
	 */
	public static String[] read_LineByLine_Android(String path) throws IOException {
		int id = MIDlet.drawableId(path);
		if (id == 0)
			throw new IOException("no data file " + path);
		BufferedReader in = new BufferedReader(new InputStreamReader(MIDlet.appContext.getResources().openRawResource(id), "UTF-8"));
		ArrayList<String> lines = new ArrayList<String>();
		try {
			for (String line = in.readLine(); line != null; line = in.readLine())
				lines.add(line);
		} finally {
			in.close();
		}
		return lines.toArray(new String[lines.size()]);
	}

	/**
	 * The text after the first "=".
	 */
	public static String getDataFromString(String line) {
		return line.substring(line.indexOf('=') + 1);
	}

	/**
	 * Splits on the literal separator, which may be several characters long.
	 */
	public static String[] split(String s, String separator) {
		ArrayList<String> parts = new ArrayList<String>();
		int from = 0;
		for (int at = s.indexOf(separator); at != -1; at = s.indexOf(separator, from)) {
			parts.add(s.substring(from, at));
			from = at + separator.length();
		}
		parts.add(s.substring(from));
		return parts.toArray(new String[parts.size()]);
	}

	public static int[] splitStrToIntAry(String s, String separator) {
		String[] parts = split(s, separator);
		int[] values = new int[parts.length];
		for (int i = 0; i < parts.length; i++)
			values[i] = Integer.parseInt(parts[i].trim());
		return values;
	}
}
