package elsafen;

import android.content.Context;
import android.os.Environment;

import com.dalridex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import model.Sarki;

/**
 * The menu of a bundled sound: ringtone, notification sound or alarm sound. A choice copies the
 * sound into the ringtones folder and asks, as for a library song, before setting it.
 */
public class QuikOp {
	/**
	 * Static, and set only by the constructor, so a QuikOp must be created before getQuickAction
	 * or copyToRingtones is called, or they fail on a null context.
	 */
	static Context context;

	public QuikOp(Context context) {
		QuikOp.context = context;
	}

	/**
	 * Only ids 0, 2 and 3 are offered, which SongActionClickListener maps to ringtone,
	 * notification and alarm. The length and delete choices are not offered.
	 */
	public static QuickAction getQuickAction(final int rawId, final String name) {
		QuickAction quickAction = new QuickAction(context);
		quickAction.addActionItem(new ActionItem(0, context.getString(R.string.action_item_editrington_title),
				context.getResources().getDrawable(R.drawable.edit_button)));
		quickAction.addActionItem(new ActionItem(2, context.getString(R.string.action_item_notification_title),
				context.getResources().getDrawable(R.drawable.ic_bell)));
		quickAction.addActionItem(new ActionItem(3, context.getString(R.string.action_item_alarm_title),
				context.getResources().getDrawable(R.drawable.ic_alarm)));
		quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
			@Override
			public void onItemClick(int actionId) {
				// The copy happens on each tap, not when the menu is built, and rewrites the same
				// name.wav each time.
				Sarki sound = copyToRingtones(rawId, name);
				// When the copy failed, the tap does nothing more.
				if (sound != null) {
					// Reuses the library song path, so the bundled sound gets the same
					// confirmation dialog.
					new SongActionClickListener(sound).onItemClick(actionId);
				}
			}
		});
		return quickAction;
	}

	/**
	 * Null when the copy fails.
	 */
	static Sarki copyToRingtones(int rawId, String name) {
		// mkdirs returns false when the folder already exists, which is harmless here.
		File folder = new File(Environment.getExternalStorageDirectory(), "media/audio/ringtones");
		folder.mkdirs();
		// The sound's name gives the file name, so two sounds with the same name share one file.
		File file = new File(folder, name + ".wav");
		try {
			InputStream in = context.getResources().openRawResource(rawId);
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			// read returns -1 at the end of the stream, which ends the loop; each pass writes only
			// the bytes actually read.
			for (int read; (read = in.read(buffer)) > 0;) {
				out.write(buffer, 0, read);
			}
			out.close();
			in.close();
		} catch (Exception ex) {
			return null;
		}
		// The Sarki points at the copied file, not at the raw resource.
		Sarki sound = new Sarki();
		sound.setName(name);
		sound.setPath(file.getAbsolutePath());
		return sound;
	}
}
