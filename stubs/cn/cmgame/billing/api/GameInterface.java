/*
 * Stand-in for the China Mobile game billing SDK (cn.cmgame.billing.api), which no package registry serves.
 * It is not the SDK: it sells nothing and talks to no server. Every purchase answers unpaid (onBillingFail);
 * only a test's own call to setPaidForTest may make it answer paid. exit asks with a plain confirm dialog.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class GameInterface {
	public interface BillingCallback {
		void onBillingSuccess(String billingIndex);

		void onBillingFail(String billingIndex);

		void onUserOperCancel(String billingIndex);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	private static boolean paid = false;

	/** For tests only: makes doBilling answer paid (true) or unpaid (false). */
	public static void setPaidForTest(boolean answerPaid) {
		paid = answerPaid;
	}

	public static void initializeApp(Activity activity) {
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void viewMoreGames(Context context) {
	}

	public static void doBilling(Context context, boolean isRepeated, boolean useSms, String billingIndex,
			BillingCallback callback) {
		if (paid) {
			callback.onBillingSuccess(billingIndex);
		} else {
			callback.onBillingFail(billingIndex);
		}
	}

	/** asks on the activity's UI thread, whichever thread calls */
	public static void exit(Context context, final GameExitCallback callback) {
		((Activity) context).runOnUiThread(() -> new AlertDialog.Builder(context).setMessage("Exit?")
				.setPositiveButton("OK", (d, w) -> callback.onConfirmExit())
				.setNegativeButton("Cancel", (d, w) -> callback.onCancelExit())
				.setCancelable(false).show());
	}
}
