/*
 * Tests the options menus on library songs and bundled sounds: making a sound the notification or
 * alarm sound, showing a song's length, deleting a song, and playing a sound. choose opens a row
 * button's popup and clicks one item by child index, counted from zero. confirm presses the latest
 * alert's positive button and idles. fileOf reads back, through LegacyMediaProvider, the file
 * behind the media row that a sound setting points to, so a test can check which file was chosen.
 */
package com.dalridex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import helper.Music;

import java.io.File;

import model.Sarki;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SongMenuTest {

	/** Taps item n of the menu that the given row button opened. */
	static void choose(View menuButton, int item) {
		menuButton.performClick();
		// Items count from zero here, unlike Start's action step, which counts from one.
		ViewGroup items = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		items.getChildAt(item).performClick();
		Host.idle();
	}

	static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle();
	}

	static View libraryRow(int position) {
		return Turkulerim.lvSongs.getAdapter().getView(position, null, Turkulerim.lvSongs);
	}

	/** The file of the media row that the setting names. */
	static String fileOf(Uri setting) {
		// The cast requires the media authority to be served by LegacyMediaProvider. The setting
		// uri's id then picks the row whose _data is returned.
		LegacyMediaProvider media = (LegacyMediaProvider) RuntimeEnvironment.getApplication().getContentResolver()
				.acquireContentProviderClient(MediaStore.AUTHORITY).getLocalContentProvider();
		return media.row(setting).getAsString(MediaStore.MediaColumns.DATA);
	}

	@Test
	public void aLibrarySongBecomesTheNotificationSoundAfterTheConfirmation() throws Exception {
		LibraryTest.downloadBoth();
		Sarki song = LibraryTest.librarySong(1);
		// Item 2 asks under the song's name. After confirm, the default notification uri names a
		// media row whose _data is that song's path.
		choose(libraryRow(1).findViewById(R.id.imgOptions), 2);
		assertEquals(song.getName(), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		confirm();
		Uri set = RingtoneManager.getActualDefaultRingtoneUri(RuntimeEnvironment.getApplication(), RingtoneManager.TYPE_NOTIFICATION);
		assertEquals(song.getPath(), fileOf(set));
	}

	@Test
	public void theLengthItemShowsTheSongsLength() throws Exception {
		LibraryTest.downloadBoth();
		// Item 1 toasts the name and the length with two-digit seconds, 0:02, where search rows
		// show 0:2.
		choose(libraryRow(0).findViewById(R.id.imgOptions), 1);
		assertEquals("Dere Boyu Bulutlar : 0:02", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deleteRemovesTheFileAndTheRowAfterTheConfirmation() throws Exception {
		LibraryTest.downloadBoth();
		Sarki song = LibraryTest.librarySong(0);
		// Item 4 asks first, so the file remains until confirm. After that the file is gone and
		// the list shrinks to the other song.
		choose(libraryRow(0).findViewById(R.id.imgOptions), 4);
		assertTrue(new File(song.getPath()).exists());
		confirm();
		Host.waitFor(() -> Turkulerim.lvSongs.getAdapter().getCount() == 1);
		assertFalse(new File(song.getPath()).exists());
		assertEquals("Bulut Türküsü", LibraryTest.librarySong(0).getName());
	}

	@Test
	public void aBundledSoundBecomesTheAlarmSound() throws Exception {
		// In English the ringtones tab lists bundled sounds, and row 1 is Doorbell. Confirming
		// item 2 copies it into media/audio/ringtones under external storage and sets that copy as
		// the alarm sound.
		Home home = Host.start("en");
		ListView sounds = (ListView) home.findViewById(R.id.listviewPhone);
		choose(sounds.getAdapter().getView(1, null, sounds).findViewById(R.id.menu_button), 2);
		assertEquals("Doorbell", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		confirm();
		File copy = new File(android.os.Environment.getExternalStorageDirectory(), "media/audio/ringtones/Doorbell.wav");
		assertTrue(copy.length() > 0);
		Uri set = RingtoneManager.getActualDefaultRingtoneUri(home, RingtoneManager.TYPE_ALARM);
		assertEquals(copy.getAbsolutePath(), fileOf(set));
	}

	@Test
	public void aTapOnASoundsPlayButtonPlaysIt() {
		Home home = Host.start("en");
		ListView sounds = (ListView) home.findViewById(R.id.listviewPhone);
		sounds.getAdapter().getView(0, null, sounds).findViewById(R.id.b_play_stop).performClick();
		Host.idle();
		// Music keeps its player in a static field named player, which is read by reflection.
		MediaPlayer player = ReflectionHelpers.getStaticField(Music.class, "player");
		assertTrue(player.isPlaying());
	}
}
