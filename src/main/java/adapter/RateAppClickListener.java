/*
 * Handles OK in the rating prompt. It stores false under oyhakkinda so showRatingDialog skips
 * later prompts, opens the store page for this package and closes the dialog.
 */
package adapter;

import android.content.DialogInterface;

import com.dalridex.Home;

import helper.Utils;

class RateAppClickListener implements DialogInterface.OnClickListener {
	private final TurkulerAdapter adapter;

	RateAppClickListener(TurkulerAdapter turkulerAdapter) {
		this.adapter = turkulerAdapter;
	}

	public void onClick(DialogInterface dialog, int id) {
		Home.store.saveBoolValue("oyhakkinda", false);
		Utils.displayStore(Home.context, Home.context.getPackageName());
		dialog.cancel();
	}
}
