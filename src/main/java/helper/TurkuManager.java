package helper;

import android.content.Context;
import android.os.Environment;

import com.dalridex.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import model.Sarki;

/**
 * The downloaded songs: every .mp3 in the songs folder on external storage.
 */
public class TurkuManager {
	private final Context context;
	/**
	 * One list for the life of the manager, refilled in place, since the library adapter keeps it.
	 */
	private final ArrayList<Sarki> songs = new ArrayList<Sarki>();

	public TurkuManager(Context context) {
		this.context = context;
	}

	/**
	 * Where the songs lie: the folder sdcard_folder on external storage.
	 */
	static File songsFolder(Context context) {
		return new File(Environment.getExternalStorageDirectory(), context.getString(R.string.sdcard_folder));
	}

	/**
	 * Newest file first; a missing folder gives an empty list.
	 */
	public ArrayList<Sarki> allSongs() {
		songs.clear();
		File[] files = songsFolder(context).listFiles();
		if (files == null) {
			return songs;
		}
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				return Long.compare(b.lastModified(), a.lastModified());
			}
		});
		for (File file : files) {
			if (file.getName().endsWith(".mp3")) {
				Sarki song = new Sarki();
				song.setName(file.getName().substring(0, file.getName().length() - 4));
				song.setPath(file.getAbsolutePath());
				songs.add(song);
			}
		}
		return songs;
	}
}
