/*
 * Builds the per-song popup menu and the dialogs behind its actions, all from one static context
 * read from Home. getQuickAction fills a QuickAction with five ActionItems and attaches a
 * SongActionClickListener for the chosen song. ringToneAlert and deleteSong only ask for
 * confirmation and hand the choice to their listeners. setAsSystemSound registers the song file in
 * MediaStore and makes it a default system sound. updateAdapter reloads the song data and
 * refreshes the list.
 */
package elsafen;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.dalridex.Home;
import com.dalridex.R;
import com.dalridex.Turkulerim;

import helper.Utils;

import java.io.File;

import model.Sarki;

public class QuicOperations {

	/**
	 * Holds the menu built most recently; each getQuickAction call replaces it.
	 */
	static QuickAction quickAction;

	/**
	 * Read once, when the class is first initialised, so later changes to Home.context are not
	 * seen here.
	 */
	static Context context = Home.context;

	/**
	 * Inserts a new MediaStore audio row for the song's file and makes the returned URI the
	 * default sound for the given type. For a type other than the three checked, the row is still
	 * inserted, but no default changes and no toast is shown.
	 */
	static void setAsSystemSound(SoundType type, Sarki secilenSarki) {
		File file = new File(secilenSarki.getPath());
		ContentValues newValues = new ContentValues();
		newValues.put(MediaStore.MediaColumns.TITLE, secilenSarki.getName());
		newValues.put(MediaStore.MediaColumns.SIZE, file.length());
		newValues.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
		newValues.put(MediaStore.Audio.Media.ARTIST, secilenSarki.getArtist());
		newValues.put(MediaStore.Audio.Media.DURATION, 230);
		newValues.put(MediaStore.Audio.Media.IS_MUSIC, false);

		// The content URI is chosen from the file path, so internal and external files go to their
		// matching MediaStore table.
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(file
				.getAbsolutePath());
		newValues.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());

		// newUri names the inserted row, and it is this URI, not the file path, that is set as the
		// default below.
		Uri newUri = context.getContentResolver().insert(uri, newValues);

		if (type == SoundType.ZILSESI) {
			RingtoneManager.setActualDefaultRingtoneUri(context,
					RingtoneManager.TYPE_RINGTONE, newUri);
			Utils.toastShort(
					context,
					context.getResources().getString(
							R.string.info_message_ringtone_updated));
		} else if (type == SoundType.BILDIRIMSESI) {
			RingtoneManager.setActualDefaultRingtoneUri(context,
					RingtoneManager.TYPE_NOTIFICATION, newUri);
			Utils.toastShort(
					context,
					context.getResources().getString(
							R.string.info_message_notification_updated));
		} else if (type == SoundType.ALARMSESI) {
			RingtoneManager.setActualDefaultRingtoneUri(context,
					RingtoneManager.TYPE_ALARM, newUri);
			Utils.toastShort(
					context,
					context.getResources().getString(
							R.string.info_message_alarm_updated));
		}
	}

	/**
	 * Deletes nothing itself; DeleteSongListener receives the song and runs when the positive
	 * button is pressed. Any exception thrown while building or showing the dialog is caught, and
	 * the call returns with no dialog shown.
	 */
	public static void deleteSong(final Sarki secilenSarki) {

		try {
			AlertDialog.Builder alBuild = new AlertDialog.Builder(context);

			alBuild.setTitle(secilenSarki.getName());
			alBuild.setMessage(context.getResources().getString(
					R.string.alert_message_entire_delete));
			alBuild.setPositiveButton(context.getResources().getString(
					R.string.alert_button_set),
					new DeleteSongListener(secilenSarki));
			alBuild.setNegativeButton(context.getResources().getString(
					R.string.alert_button_cancel),
					new DismissDialogListener());
			alBuild.setCancelable(true);
			alBuild.create().show();
		} catch (Exception e) {

		}
	}

	/**
	 * Item ids run 0 to 4 in the order the items are added. Each call builds a fresh menu bound to
	 * this one song.
	 */
	public static QuickAction getQuickAction(Sarki secilenSarki) {
		ActionItem edituzunluk = new ActionItem(
				0,
				context.getResources().getString(
						R.string.action_item_editrington_title),
				context.getResources().getDrawable(R.drawable.edit_button));
		ActionItem uzunluk = new ActionItem(
				1,
				context.getResources().getString(
						R.string.action_item_length_title),
				context.getResources().getDrawable(R.drawable.clock_black));
		ActionItem bildirimsesi = new ActionItem(
				2,
				context.getResources().getString(
						R.string.action_item_notification_title),
				context.getResources().getDrawable(R.drawable.ic_bell));
		ActionItem alarmsesi = new ActionItem(
				3,
				context.getResources().getString(
						R.string.action_item_alarm_title),
				context.getResources().getDrawable(R.drawable.ic_alarm));
		ActionItem sil = new ActionItem(4, context.getResources().getString(
				R.string.action_item_delete_title), context.getResources()
				.getDrawable(R.drawable.trash_ac));
		// A new popup is stored in the shared field before its items and listener are attached.
		quickAction = new QuickAction(context);

		quickAction.addActionItem(edituzunluk);
		quickAction.addActionItem(uzunluk);
		quickAction.addActionItem(bildirimsesi);
		quickAction.addActionItem(alarmsesi);
		quickAction.addActionItem(sil);

		quickAction
				.setOnActionItemClickListener(new SongActionClickListener(
						secilenSarki));
		return quickAction;
	}

	/**
	 * The dialog message is title, a space, then a fixed string. Nothing changes unless the user
	 * confirms, which passes type and song to RingtoneConfirmListener.
	 */
	public static void ringToneAlert(final SoundType type,
			final Sarki secilenSarki, String title) {

		AlertDialog.Builder alBuild = new AlertDialog.Builder(context);
		alBuild.setTitle(secilenSarki.getName());
		alBuild.setMessage(title
				+ " "
				+ context.getResources().getString(
						R.string.alert_message_ringtone_making));
		alBuild.setPositiveButton(context.getResources().getString(
				R.string.alert_button_set), new RingtoneConfirmListener(type,
				secilenSarki));
		alBuild.setNegativeButton(context.getResources().getString(
				R.string.alert_button_cancel), new CancelDialogListener());
		alBuild.setCancelable(true);
		alBuild.create().show();
	}

	/**
	 * The song manager is reloaded first and the list is refreshed after it.
	 */
	public static void updateAdapter() {
		Home.turkuManager.allSongs();
		Turkulerim.updateToSongList();
	}
}
