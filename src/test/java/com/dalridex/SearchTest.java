/*
 * Tests the search page against the songs that Host's server offers: titles that match and their
 * durations, an empty field, being offline, a query with no match, streaming a tapped song in the
 * web player, and a stream that fails to play. search types the query, presses the search button
 * and waits until TurkuBul.fakeRunning is false. row builds a fresh view for a result through the
 * page's adapter, and text reads one TextView of such a row, so the tests read what a row would
 * display.
 */
package com.dalridex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.IOException;

import model.Sarki;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	static void search(Home home, String query) throws InterruptedException {
		TurkuBul.etSearch.setText(query);
		home.findViewById(R.id.search).performClick();
		Host.waitFor(() -> !TurkuBul.fakeRunning);
	}

	static View row(int position) {
		return TurkuBul.turkulerAdapter.getView(position, null, TurkuBul.lvSongs);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void searchListsOnlyTheMatchingTitlesWithTheirDurations() throws Exception {
		Home home = Host.start("tr");
		// Matching ignores case: BULUT finds the two titles that contain bulut, Bulutlar included.
		// Durations are shown as minutes and unpadded seconds, 0:1 and 0:2, and both the no-result
		// text and the progress bar are hidden once done.
		search(home, "BULUT");
		assertEquals(2, TurkuBul.turkulerAdapter.getCount());
		assertEquals("Bulut Türküsü", text(row(0), R.id.songName));
		assertEquals("Süre : 0:1", text(row(0), R.id.songInfo));
		assertEquals("Dere Boyu Bulutlar", text(row(1), R.id.songName));
		assertEquals("Süre : 0:2", text(row(1), R.id.songInfo));
		assertEquals(View.GONE, TurkuBul.txtNoFound.getVisibility());
		assertEquals(View.GONE, TurkuBul.pbSearch.getVisibility());
	}

	@Test
	public void anEmptyFieldOnlySetsTheError() throws Exception {
		Home home = Host.start("tr");
		// An empty query only sets the field's error; nothing is listed.
		search(home, "");
		assertEquals("Birşeyler yaz !", TurkuBul.etSearch.getError().toString());
		assertEquals(0, TurkuBul.turkulerAdapter.getCount());
	}

	@Test
	public void offlineNothingHappens() throws Exception {
		Home home = Host.start("tr");
		ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the search neither lists results nor sets an error.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		search(home, "bulut");
		assertEquals(0, TurkuBul.turkulerAdapter.getCount());
		assertNull(TurkuBul.etSearch.getError());
	}

	@Test
	public void aQueryThatMatchesNothingShowsNoResultText() throws Exception {
		Home home = Host.start("tr");
		search(home, "zzz");
		assertEquals(0, TurkuBul.turkulerAdapter.getCount());
		assertEquals(View.VISIBLE, TurkuBul.txtNoFound.getVisibility());
	}

	@Test
	public void listeningStreamsTheTappedSongInTheWebPlayer() throws Exception {
		Home home = Host.start("tr");
		// yayla finds Yayla Yolu. The negative button of its dialog streams the song from the
		// server's /tracks/3/stream and shows the web player with a pause button, which a click
		// turns into play.
		search(home, "yayla");
		Sarki song = (Sarki) TurkuBul.songs.get(0);
		TurkuBul.lvSongs.performItemClick(row(0), 0, 0);
		Host.idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Yayla Yolu", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Host.idle();
		assertTrue(song.getFullLink().startsWith(Host.server.address() + "/tracks/3/stream"));
		assertEquals(View.VISIBLE, TurkuBul.playerView.getVisibility());
		assertEquals("Yayla Yolu", ((TextView) TurkuBul.playerView.findViewById(R.id.web_playing_song_title)).getText().toString());
		ImageButton playPause = (ImageButton) TurkuBul.playerView.findViewById(R.id.web_play_pause);
		assertEquals(R.drawable.btn_pause, shadowOf(playPause.getDrawable()).getCreatedFromResId());
		playPause.performClick();
		assertEquals(R.drawable.btn_play, shadowOf(playPause.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void aStreamThatCannotPlayShowsTheError() throws Exception {
		Home home = Host.start("tr");
		search(home, "yayla");
		Sarki song = (Sarki) TurkuBul.songs.get(0);
		// When the player is made to throw for that song's link, listening shows web_play_error as
		// a toast and the web player stays hidden.
		ShadowMediaPlayer.addException(DataSource.toDataSource(song.getFullLink()), new IOException("no stream"));
		TurkuBul.lvSongs.performItemClick(row(0), 0, 0);
		Host.idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Host.idle();
		assertEquals(home.getString(R.string.web_play_error), ShadowToast.getTextOfLatestToast());
		assertFalse(TurkuBul.playerView.getVisibility() == View.VISIBLE);
	}
}
