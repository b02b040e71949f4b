/*
 * Checks three CommonAlg helpers by their results: rectangle containment, the index of a byte in
 * an array, and an array's minimum with or without zeros.
 */
package Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommonAlgTest {
	@Test
	public void aRectangleContainsTheOnesInsideIt() {
		assertTrue(CommonAlg.isRectContainRect(0, 0, 100, 100, 10, 10, 20, 20));
		// A second rectangle reaching 110 on x is not contained in one that ends at 100; the next
		// line checks the same on y.
		assertFalse(CommonAlg.isRectContainRect(0, 0, 100, 100, 90, 10, 110, 20));
		assertFalse(CommonAlg.isRectContainRect(0, 0, 100, 100, 10, 90, 20, 110));
	}

	@Test
	public void aByteMissingFromTheArrayHasNoIndex() {
		// An absent byte gives -1, and a match at the front gives index 0.
		assertEquals(-1, CommonAlg.getNumIndexInByteAry(new byte[] { 3, 4 }, (byte) 5));
		assertEquals(0, CommonAlg.getNumIndexInByteAry(new byte[] { 3, 4 }, (byte) 3));
	}

	@Test
	public void theMinimumWithoutZerosSkipsALeadingZero() {
		// With zeros skipped, the minimum of {0, 5, 3} is 3 and of {4, 0, 2} is 2, whether the
		// zero leads or sits in the middle. Without skipping, the zero itself is the minimum.
		assertEquals(3, CommonAlg.getMaxAndMinInArray(new int[] { 0, 5, 3 }, CommonAlg.GET_MIN, true));
		assertEquals(2, CommonAlg.getMaxAndMinInArray(new int[] { 4, 0, 2 }, CommonAlg.GET_MIN, true));
		assertEquals(0, CommonAlg.getMaxAndMinInArray(new int[] { 0, 5, 3 }, CommonAlg.GET_MIN, false));
	}
}
