package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for the egame billing SDK, which is not available here. No payment can be made:
 * every purchase answers unpaid through payFailed, with the caller's params. Only a test's own
 * call to setPaidForTest makes it answer paySuccess.
 */
public class EgamePay {
	/** The error code of an unpaid answer. */
	public static final int NOT_PAID = -1;

	private static boolean paidForTest = false;

	public static void setPaidForTest(boolean paid) {
		paidForTest = paid;
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		if (paidForTest)
			listener.paySuccess(params);
		else
			listener.payFailed(params, NOT_PAID);
	}
}
