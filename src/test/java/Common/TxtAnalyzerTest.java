/*
 * Checks split on one- and multi-character separators, including the empty part after a trailing
 * separator. Also checks integer parsing of split parts, and that getDataFromString keeps
 * everything after the first "=", later "=" signs and spaces included.
 */
package Common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TxtAnalyzerTest {
	@Test
	public void splitsOnTheLiteralSeparator() {
		assertArrayEquals(new String[] { "coin_sound", "ogg" }, TxtAnalyzer.split("coin_sound.ogg", "."));
		assertArrayEquals(new String[] { "a", "b", "" }, TxtAnalyzer.split("a/r/nb/r/n", "/r/n"));
		assertArrayEquals(new int[] { 3, -1, 5 }, TxtAnalyzer.splitStrToIntAry("3,-1,5", ","));
		assertEquals(" 4=5", TxtAnalyzer.getDataFromString("goalDays= 4=5"));
	}
}
