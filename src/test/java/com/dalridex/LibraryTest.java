/*
 * Tests the library page: downloading songs from search results and where they land, the library's
 * newest-first order and new badge, the name filter, the player and its buttons, releasing the
 * player when the page is rebuilt, the rating prompt, and the download notification. Most tests
 * begin with downloadBoth, which searches bulut and downloads both results, so the library holds
 * two songs. download taps a result row, confirms its dialog through SongMenuTest.confirm and lets
 * Host finish the download.
 */
package com.dalridex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.SearchView;

import adapter.TurkulerAdapter;

import fenteFen.MyMediamanager;

import helper.DisplayImage;

import java.io.File;
import java.time.Duration;

import model.Sarki;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	/** Taps search result n and its dialog's download button, then lets the device download. */
	static void download(int position) throws Exception {
		// A fresh row view for the position is passed as the clicked view. Host.idle lets the
		// dialog appear before confirm presses its positive button.
		TurkuBul.lvSongs.performItemClick(SearchTest.row(position), position, position);
		Host.idle();
		SongMenuTest.confirm();
		Host.finishDownloads();
		Thread.sleep(20);
	}

	static Home downloadBoth() throws Exception {
		Home home = Host.start("tr");
		SearchTest.search(home, "bulut");
		download(0);
		download(1);
		return home;
	}

	/**
	 * Reads the library list's adapter, so positions follow the order shown there, newest first.
	 */
	static Sarki librarySong(int position) {
		return (Sarki) Turkulerim.lvSongs.getAdapter().getItem(position);
	}

	@Test
	public void downloadedSongsLandInTheSongsFolderAndTheLibraryNewestFirst() throws Exception {
		Home home = downloadBoth();
		// Songs are saved by title in Turkuler under external storage, and each song's image goes
		// to DisplayImage's cache folder.
		File folder = new File(Environment.getExternalStorageDirectory(), "Turkuler");
		assertTrue(new File(folder, "Bulut Türküsü.mp3").length() > 0);
		assertTrue(new File(DisplayImage.cache_folder + "Dere Boyu Bulutlar.jpg").length() > 0);
		// The library is shown before it is read. The second download, Dere Boyu Bulutlar, comes
		// first, is marked new and shows its badge, while count_label stays hidden.
		Home.mViewPager.setCurrentItem(1);
		Host.idle();
		assertEquals(2, Turkulerim.lvSongs.getAdapter().getCount());
		assertEquals("Dere Boyu Bulutlar", librarySong(0).getName());
		assertTrue(librarySong(0).isNew());
		assertEquals("Bulut Türküsü", librarySong(1).getName());
		View row = Turkulerim.lvSongs.getAdapter().getView(0, null, Turkulerim.lvSongs);
		assertEquals(View.VISIBLE, row.findViewById(R.id.newBadge).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.count_label).getVisibility());
	}

	@Test
	public void theSearchViewFiltersTheLibraryByName() throws Exception {
		Home home = downloadBoth();
		((SearchView) home.findViewById(R.id.searchView1)).setQuery("türkü", false);
		// Filtering is not finished when setQuery returns, so the test waits for one row. Only
		// Bulut Türküsü has türkü in its name.
		Host.waitFor(() -> Turkulerim.lvSongs.getAdapter().getCount() == 1);
		assertEquals(1, Turkulerim.lvSongs.getAdapter().getCount());
		assertEquals("Bulut Türküsü", librarySong(0).getName());
	}

	@Test
	public void thePlayerPlaysTheTappedSongAndMovesBetweenSongs() throws Exception {
		Home home = downloadBoth();
		Home.mViewPager.setCurrentItem(1);
		// Position 1 is Bulut Türküsü. Previous moves to position 0, and next moves back again.
		Turkulerim.lvSongs.performItemClick(null, 1, 1);
		assertEquals("Bulut Türküsü", Turkulerim.songTitle.getText().toString());
		assertTrue(MyMediamanager.mp.isPlaying());
		Turkulerim.btnPrevious.performClick();
		assertEquals("Dere Boyu Bulutlar", Turkulerim.songTitle.getText().toString());
		Turkulerim.btnNext.performClick();
		assertEquals("Bulut Türküsü", Turkulerim.songTitle.getText().toString());
		// Play toggles: the first press pauses and the second resumes.
		Turkulerim.btnPlay.performClick();
		assertFalse(MyMediamanager.mp.isPlaying());
		Turkulerim.btnPlay.performClick();
		// After 1250 ms of play the label reads 0:01 and the bar is at 66 or more.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1250));
		assertEquals("0:01", Turkulerim.songCurrentDurationLabel.getText().toString());
		assertTrue(Turkulerim.songProgressBar.getProgress() >= 66);
		// Setting the bar to 50 and releasing it seeks the player to 750 ms.
		Turkulerim.songProgressBar.setProgress(50);
		shadowOf(Turkulerim.songProgressBar).getOnSeekBarChangeListener().onStopTrackingTouch(Turkulerim.songProgressBar);
		Host.idle();
		assertEquals(750, MyMediamanager.mp.getCurrentPosition());
		// Backward from 750 ms lands on 0, not below it, and forward from there moves on to Dere
		// Boyu Bulutlar.
		Turkulerim.btnBackward.performClick();
		Host.idle();
		assertEquals(0, MyMediamanager.mp.getCurrentPosition());
		Turkulerim.btnForward.performClick();
		Host.idle();
		assertEquals("Dere Boyu Bulutlar", Turkulerim.songTitle.getText().toString());
	}

	@Test
	public void aNewLibraryViewReleasesThePlayerBefore() throws Exception {
		Home home = downloadBoth();
		// Playing creates a player. Detaching and reattaching the library fragment rebuilds its
		// view, and by then the earlier player must be released, in state END.
		Turkulerim.lvSongs.performItemClick(null, 0, 0);
		MediaPlayer before = MyMediamanager.mp;
		Fragment library = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
		home.getSupportFragmentManager().beginTransaction().detach(library).commit();
		home.getSupportFragmentManager().executePendingTransactions();
		home.getSupportFragmentManager().beginTransaction().attach(library).commit();
		home.getSupportFragmentManager().executePendingTransactions();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
	}

	@Test
	public void theRatingPromptShowsFromTheThirdDownloadAndItsOkOpensTheStore() throws Exception {
		// downloadCount is static, so it is reset first. After two downloads the latest dialog is
		// not the rating prompt; the third download shows it.
		TurkulerAdapter.downloadCount = 0;
		Home home = downloadBoth();
		String title = home.getString(R.string.dinleyinindirbaslik);
		assertFalse(title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		download(0);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(prompt).getTitle().toString());
		// Its positive button sets oyhakkinda to false and opens the store page.
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertFalse(Home.store.getBoolValue("oyhakkinda"));
		assertEquals("market://details?id=com.dalridex", HomeTest.next().getDataString());
	}

	@Test
	public void aTapOnTheDownloadNotificationShowsTheLibrary() {
		Home home = Host.start("tr");
		// A download-notification click broadcast moves the pager to the library, position 1.
		home.sendBroadcast(new Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED));
		Host.idle();
		assertEquals(1, Home.mViewPager.getCurrentItem());
	}
}
