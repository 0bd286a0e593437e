/*
 * Handles the listen button for non-REAL results. It closes the dialog, builds a WebPlayer for the
 * song on the adapter's view and starts playback. The player is kept in the adapter's webPlayer
 * field, which each tap replaces.
 */
package adapter;

import android.content.DialogInterface;

import com.dalridex.Home;

import model.Sarki;

import fenteFen.WebPlayer;

class WebPlayClickListener implements DialogInterface.OnClickListener {

	private final Sarki song;
	private final ShowSongDialogRunnable dialogRunnable;

	WebPlayClickListener(ShowSongDialogRunnable dialogRunnable, Sarki song) {
		this.dialogRunnable = dialogRunnable;
		this.song = song;

	}

	public void onClick(DialogInterface dialog, int id) {

		dialog.cancel();
		dialogRunnable.adapter.webPlayer = new WebPlayer(Home.activity, dialogRunnable.adapter.view, song);
		dialogRunnable.adapter.webPlayer.play();
	}
}
