/*
 * The toast tells whether File.delete succeeded, and the library is refreshed before the dialog
 * closes.
 */
package elsafen;

import android.content.DialogInterface;

import com.dalridex.R;

import helper.Utils;

import java.io.File;

import model.Sarki;

/**
 * The delete confirmation's OK: removes the song's file and refreshes the library.
 */
class DeleteSongListener implements DialogInterface.OnClickListener {
	private final Sarki song;

	DeleteSongListener(Sarki song) {
		this.song = song;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// delete() returns false rather than throwing when the file is missing or cannot be
		// removed.
		boolean deleted = new File(song.getPath()).delete();
		Utils.toastShort(QuicOperations.context, QuicOperations.context.getString(deleted ? R.string.silindi : R.string.silinemedi));
		// Runs whether or not the delete worked.
		QuicOperations.updateAdapter();
		dialog.dismiss();
	}
}
