/*
 * Handles the download button of the song dialog. It first counts the download toward the rating
 * prompt, then starts a download in the way Home.aramaTipi selects, refreshes the song list on the
 * UI thread and closes the dialog.
 */
package adapter;

import android.content.DialogInterface;

import com.dalridex.Home;
import com.dalridex.TurkuBul;

import helper.AramaTipi;
import helper.TurkuYukleManager;
import helper.Utils;

import model.Sarki;

class DownloadClickListener implements DialogInterface.OnClickListener {
	final ShowSongDialogRunnable dialogRunnable;

	DownloadClickListener(ShowSongDialogRunnable dialogRunnable) {
		this.dialogRunnable = dialogRunnable;
	}

	public void onClick(DialogInterface dialog, int id) {

		dialogRunnable.adapter.showRatingDialog(dialogRunnable.adapter.activity);
		// FAKE and FAKE2 download the stored song directly, while REAL first loads the song page
		// in a hidden WebView to find the link; any other value starts nothing.
		if (Home.aramaTipi == AramaTipi.FAKE || Home.aramaTipi == AramaTipi.FAKE2) {
			new TurkuYukleManager(Home.context).startDownload((Sarki) TurkuBul.songs.get(dialogRunnable.position));
		} else if (Home.aramaTipi == AramaTipi.REAL) {
			Utils.toastLong(dialogRunnable.adapter.activity, "15-20 sn. içerisinde indirme başlayacaktır.");
			dialogRunnable.adapter.web(dialogRunnable.position);
		}
		dialogRunnable.adapter.activity.runOnUiThread(new NotifyAfterDownloadRunnable(this));
		dialog.cancel();
	}
}
