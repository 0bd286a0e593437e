package helper;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays a bundled sound; a new one stops the one before.
 */
public class Music {
	private static MediaPlayer player;

	public static void play(Context context, int rawId) {
		if (player != null) {
			player.release();
		}
		player = MediaPlayer.create(context, rawId);
		player.start();
	}
}
