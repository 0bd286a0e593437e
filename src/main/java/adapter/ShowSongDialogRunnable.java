/*
 * Builds and shows the choice dialog for a tapped song; TurkulerAdapter.showSongDialog posts it to
 * the UI thread. The positive button downloads through DownloadClickListener. The negative button
 * plays the song, by video for REAL results and through the web player for other types. Both
 * listeners keep this runnable so they can reach the adapter and the position.
 */
package adapter;

import android.app.AlertDialog;

import com.dalridex.Home;
import com.dalridex.R;
import com.dalridex.TurkuBul;

import helper.AramaTipi;

import model.Sarki;

class ShowSongDialogRunnable implements Runnable {
	final TurkulerAdapter adapter;
	final int position;

	ShowSongDialogRunnable(TurkulerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void run() {
		try {

			// The position indexes the shared TurkuBul.songs list, and if anything here throws, no
			// dialog is shown.
			final Sarki song = (Sarki) TurkuBul.songs.get(position);
			AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
			builder.setTitle(song.getName());
			builder.setCancelable(true);
			builder.setMessage(adapter.activity.getResources().getString(R.string.baslamabekleme));
			builder.setPositiveButton(adapter.activity.getResources().getString(R.string.indirmesecenekleri),
					new DownloadClickListener(this));

			if (Home.aramaTipi == AramaTipi.REAL) {
				builder.setNegativeButton("Dinle", new PlayVideoClickListener(this));
			} else {
				builder.setNegativeButton(adapter.activity.getResources().getString(R.string.dinle),
						new WebPlayClickListener(this, song));
			}
			builder.setCancelable(true);
			AlertDialog alert = builder.create();
			alert.show();
		} catch (Exception ex) {

		}
	}
}
