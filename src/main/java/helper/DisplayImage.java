package helper;

import android.os.Environment;

/**
 * Where the downloaded covers lie, one "name.jpg" per song.
 */
public class DisplayImage {
	public static String cache_folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Turkuler/.kapak/";
}
