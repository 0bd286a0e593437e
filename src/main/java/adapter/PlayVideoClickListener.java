/*
 * Handles the listen button shown for REAL results. It finds the song by the dialog's position,
 * passes that song's player value to Utils.playVideo and then closes the dialog.
 */
package adapter;

import android.content.DialogInterface;

import helper.Utils;

class PlayVideoClickListener implements DialogInterface.OnClickListener {
	private final ShowSongDialogRunnable dialogRunnable;

	PlayVideoClickListener(ShowSongDialogRunnable dialogRunnable) {
		this.dialogRunnable = dialogRunnable;
	}

	public void onClick(DialogInterface dialog, int id) {
		Utils.playVideo(dialogRunnable.adapter.activity, dialogRunnable.adapter.getItem(dialogRunnable.position).getPlayer());
		dialog.cancel();
	}
}
