/*
 * Provides static helpers over small arrays and rectangles: int/byte array conversion, linear
 * searches, max/min scans, copy-and-sort, zero removal, set difference and inclusive
 * point/rectangle tests. Zero doubles as an "empty" marker in the byte helpers: deleteArrayInArray
 * blanks matches to 0 and then relies on deleteZeroInArray to drop them. Rectangles are passed as
 * left, top, right and bottom corners, with all bounds inclusive.
 */
package Common;

public class CommonAlg {

	public static byte[] convertIntAryToByteAry(int[] intAry) {
		byte[] tmpByteAry = new byte[intAry.length];
		for (int i = 0; i < intAry.length; i++) {
			// The cast keeps only the low 8 bits, so 300 becomes 44 and 200 becomes -56.
			tmpByteAry[i] = (byte) intAry[i];
		}
		return tmpByteAry;
	}

	public static int[] convertByteAryToIntAry(byte[] byteAry) {
		int[] tmpIntAry = new int[byteAry.length];
		for (int i = 0; i < byteAry.length; i++) {
			// Bytes are sign-extended, so a stored -56 comes back as -56, not 200.
			tmpIntAry[i] = byteAry[i];
		}
		return tmpIntAry;
	}

	// 在int数组中取num的Index转置值
	public static int getNumIndexInIntAry(int[] intAry, int num) {

		// Linear scan that returns the first matching index, or -1 when the value is absent or the
		// array is empty.
		for (int i = 0; i < intAry.length; i++) {
			if (num == intAry[i]) {
				return i;
			}
		}
		return -1;
	}

	// 在byte数组中取Num的Index转置值
	public static int getNumIndexInByteAry(byte[] byteAry, byte num) {

		for (int i = 0; i < byteAry.length; i++) {
			if (num == byteAry[i]) {
				return i;
			}
		}
		return -1;
	}

	// 判断数字num是否为byte数组中的一个元素
	public static boolean isNumInByteAry(byte[] byteAry, byte num) {

		for (int i = 0; i < byteAry.length; i++) {
			if (num == byteAry[i]) {
				return true;
			}
		}
		return false;
	}

	// 判断数字num是否为int数组中的一个元素
	public static boolean isNumInIntAry(int[] intAry, int num) {

		for (int i = 0; i < intAry.length; i++) {
			if (num == intAry[i]) {
				return true;
			}
		}
		return false;
	}

	public byte[] splitInt(int num) {
		byte[] tmpByte = new byte[4];

		return tmpByte;
	}

	// 在数组里最大或者最小值
	static public final byte GET_MAX = 1;
	static public final byte GET_MIN = 2;

	/**
	 * Reads array[0] first, so an empty array throws ArrayIndexOutOfBoundsException for GET_MAX or
	 * GET_MIN. Any other flag returns 1.
	 */
	public static byte getMaxAndMinInArray(byte[] array, byte maxOrMinPar) {
		byte tmpValue = 1;
		if (maxOrMinPar == GET_MAX) {
			tmpValue = array[0];
			for (int i = 1; i < array.length; i++) {
				if (tmpValue < array[i]) {
					tmpValue = array[i];
				}
			}
			return tmpValue;
		} else if (maxOrMinPar == GET_MIN) {
			tmpValue = array[0];
			for (int i = 1; i < array.length; i++) {
				if (tmpValue > array[i]) {
					tmpValue = array[i];
				}
			}
		}
		return tmpValue;
	}

	/**
	 * Same contract as the byte version: an empty array throws for either flag, and an unknown
	 * flag returns 1.
	 */
	public static int getMaxAndMinInArray(int[] array, byte maxOrMinPar, boolean isWithOutZero) {
		int tmpValue = 1;
		if (maxOrMinPar == GET_MAX) {
			tmpValue = array[0];
			for (int i = 1; i < array.length; i++) {
				if (tmpValue < array[i]) {
					tmpValue = array[i];
				}
			}
			return tmpValue;
		} else if (maxOrMinPar == GET_MIN) {
			tmpValue = array[0];
			// With isWithOutZero a leading 0 gives way to the first non-zero value: {0,5,3} gives
			// 3, and only an all-zero array gives 0. The flag has no effect for GET_MAX.
			if (isWithOutZero) {
				for (int i = 1; i < array.length; i++) {
					if ((tmpValue > array[i] || tmpValue == 0) && array[i] != 0) {
						tmpValue = array[i];
					}
				}
			} else {
				for (int i = 1; i < array.length; i++) {
					if (tmpValue > array[i]) {
						tmpValue = array[i];
					}
				}
			}
		}
		return tmpValue;
	}

	/**
	 * Sort a copy of a byte array, descending for GET_MAX, ascending for GET_MIN
	 * 
	 * @param array
	 * @param maxOrMinPar
	 */
	public static byte[] sortMaxAndMinInArray(byte[] array, byte maxOrMinPar) {
		// Works on a copy so the caller's array keeps its order.
		byte tmpArray[] = new byte[array.length];
		for (int i = 0; i < tmpArray.length; i++) {
			tmpArray[i] = array[i];
		}
		if (maxOrMinPar == GET_MAX) {
			// Exchange sort, O(n^2): slot i is swapped with each later larger value, so {3,1,2}
			// becomes {3,2,1}. An unknown flag returns the unsorted copy.
			for (int i = 0; i < array.length - 1; i++) {
				for (int j = i + 1; j < array.length; j++) {
					if (tmpArray[i] < tmpArray[j]) {
						byte tmpValue = tmpArray[i];
						tmpArray[i] = tmpArray[j];
						tmpArray[j] = tmpValue;
					}
				}
			}
			return tmpArray;
		}

		else if (maxOrMinPar == GET_MIN) {
			for (int i = 0; i < array.length - 1; i++) {
				for (int j = i + 1; j < array.length; j++) {
					if (tmpArray[i] > tmpArray[j]) {
						byte tmpValue = tmpArray[i];
						tmpArray[i] = tmpArray[j];
						tmpArray[j] = tmpValue;
					}
				}
			}
		}
		return tmpArray;
	}

	/**
	 * Sort shorts array
	 * 
	 * @param array
	 * @param maxOrMinPar
	 */
	public static short[] sortMaxAndMinInArray(short[] array, byte maxOrMinPar) {
		short tmpArray[] = new short[array.length];
		for (int i = 0; i < tmpArray.length; i++) {
			tmpArray[i] = array[i];
		}
		if (maxOrMinPar == GET_MAX) {
			for (int i = 0; i < array.length - 1; i++) {
				for (int j = i + 1; j < array.length; j++) {
					if (tmpArray[i] < tmpArray[j]) {
						short tmpValue = tmpArray[i];
						tmpArray[i] = tmpArray[j];
						tmpArray[j] = tmpValue;
					}
				}
			}
			return tmpArray;
		}

		else if (maxOrMinPar == GET_MIN) {
			for (int i = 0; i < array.length - 1; i++) {
				for (int j = i + 1; j < array.length; j++) {
					if (tmpArray[i] > tmpArray[j]) {
						short tmpValue = tmpArray[i];
						tmpArray[i] = tmpArray[j];
						tmpArray[j] = tmpValue;
					}
				}
			}
		}
		return tmpArray;
	}

	/**
	 * 去除数组里的0元素
	 * 
	 * @param array
	 * @return
	 */
	public static byte[] deleteZeroInArray(byte[] array) {
		// Uses two passes: the first counts non-zero values to size the result exactly, and the
		// second copies them in order, so {0,4,0,7} gives {4,7}.
		byte tmpArray[];
		int k = 0;
		for (int i = 0; i < array.length; i++) {
			if (array[i] != 0) {
				k++;
			}
		}
		tmpArray = new byte[k];
		k = 0;
		for (int i = 0; i < array.length; i++) {
			if (array[i] != 0) {
				tmpArray[k] = array[i];
				k++;
			}
		}
		return tmpArray;
	}

	/*
	 * * 从大数组里去小数组(大数组里面包含小数组)
	 * 
	 * @param smallAry 小数组（小）
	 * 
	 * @param bigAry 大数组（大）
	 */
	public static byte[] deleteArrayInArray(byte[] smallAry, byte[] bigAry) {
		byte tmpSmallAry[] = new byte[smallAry.length];
		byte tmpBigAry[] = new byte[bigAry.length];
		System.arraycopy(smallAry, 0, tmpSmallAry, 0, smallAry.length);
		System.arraycopy(bigAry, 0, tmpBigAry, 0, bigAry.length);

		// Every element of bigAry equal to any value in smallAry is set to 0 and then removed. All
		// duplicates therefore go, and zeros already in bigAry vanish too: {1,2,2,0,3} minus {2}
		// gives {1,3}.
		for (int i = 0; i < tmpBigAry.length; i++) {
			for (int j = 0; j < tmpSmallAry.length; j++) {
				if (tmpBigAry[i] == tmpSmallAry[j]) {
					tmpBigAry[i] = 0;
				}
			}
		}
		return deleteZeroInArray(tmpBigAry);
	}

	public static int getByteAryLengthWithoutZero(byte[] byteAry) {
		int tmpLength = 0;
		for (int i = 0; i < byteAry.length; i++) {
			if (byteAry[i] != 0) {
				tmpLength++;
			}
		}
		return tmpLength;
	}

	/*
	 * 判断字符串在数据里是否存在
	 * 
	 * @param str 字符串
	 * 
	 * @param strAry 字符串数组
	 */
	public static boolean isStringInAry(String str, String[] strAry) {

		// str must be non-null because equals is called on it, while null entries in strAry simply
		// fail to match.
		for (int i = 0; i < strAry.length; i++) {
			if (str.equals(strAry[i])) {
				return true;
			}
		}
		return false;
	}

	public static boolean isPointInRect(int nX, int nY, int rX, int rY, int rrX, int rrY) {
		// Edges count as inside: with corners (0,0)-(10,10), the point (10,10) is contained.
		if (nX >= rX && nX <= rrX && nY >= rY && nY <= rrY) { // 包含
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 判斷兩個矩形是否相交
	 * 
	 * @param nX
	 * @param nY
	 * @param nrrX
	 * @param nrrY
	 * @param rX
	 * @param rY
	 * @param rrX
	 * @param rrY
	 * @return
	 */

	public static boolean isRectIntersectRect(int nX, int nY, int nrrX, int nrrY, int rX, int rY, int rrX, int rrY) {
		// Touching edges count as intersecting, so (0,0)-(10,10) and (10,0)-(20,10) return true.
		if (rrY >= nY && rY <= nrrY && rrX >= nX && rX <= nrrX) {
			return true;
		}
		return false;
	}

	/**
	 * 判斷是否矩形包含矩形
	 * 
	 * @param nX
	 * @param nY
	 * @param nrrX
	 * @param nrrY
	 * @param rX
	 * @param rY
	 * @param rrX
	 * @param rrY
	 * @return
	 */
	public static boolean isRectContainRect(int nX, int nY, int nrrX, int nrrY, int rX, int rY, int rrX, int rrY) {
		// True when the first rectangle fully covers the second, and identical rectangles count.
		if (nX <= rX && nrrX >= rrX && nY <= rY && nrrY >= rrY) {
			return true;
		}
		return false;
	}

	// 打乱数组
	public void shuffleAry(int[] orderAry, int shuffleNum) {
		// Shuffles in place: each round swaps every position with an index from Tools.getRnd(0,
		// length - 1). A shuffleNum of 0 or less leaves the array unchanged.
		for (int i = 0; i < shuffleNum; i++) {
			for (int j = 0; j < orderAry.length; j++) {
				int k = Tools.getRnd(0, orderAry.length - 1);
				int tmp = orderAry[k];
				orderAry[k] = orderAry[j];
				orderAry[j] = tmp;
			}
		}
	}
}
