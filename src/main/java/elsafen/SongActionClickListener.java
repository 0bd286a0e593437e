/*
 * Id 1 is handled here by reading the file's metadata. The other ids go to QuicOperations with a
 * SoundType and the label string for that sound, and an id outside 0 to 4 does nothing.
 */
package elsafen;

import android.media.MediaMetadataRetriever;

import com.dalridex.R;

import helper.Utils;

import model.Sarki;

/**
 * Acts on a library song by the ids of QuicOperations.getQuickAction: 0 ringtone, 1 length,
 * 2 notification sound, 3 alarm sound, 4 delete.
 */
class SongActionClickListener implements QuickAction.OnActionItemClickListener {
	private final Sarki song;

	SongActionClickListener(Sarki song) {
		this.song = song;
	}

	@Override
	public void onItemClick(int actionId) {
		switch (actionId) {
		case 0:
			QuicOperations.ringToneAlert(SoundType.ZILSESI, song, QuicOperations.context.getString(R.string.zil));
			break;
		case 1:
			showLength();
			break;
		case 2:
			QuicOperations.ringToneAlert(SoundType.BILDIRIMSESI, song, QuicOperations.context.getString(R.string.bildirim));
			break;
		case 3:
			QuicOperations.ringToneAlert(SoundType.ALARMSESI, song, QuicOperations.context.getString(R.string.alarm));
			break;
		case 4:
			QuicOperations.deleteSong(song);
			break;
		}
	}

	/**
	 * Reads the length from the song's file and shows it as m:ss.
	 */
	private void showLength() {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(song.getPath());
			// The duration comes back as a string of milliseconds; when it is missing, parseLong
			// throws and the error toast is shown. For example, "185000" becomes "3:05".
			long length = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
			// Past an hour the text is h:mm:ss, as milliSecondsToTimer switches format.
			Utils.toastShort(QuicOperations.context, song.getName() + " : " + new Utils().milliSecondsToTimer(length));
		} catch (Exception ex) {
			Utils.toastShort(QuicOperations.context, QuicOperations.context.getString(R.string.web_play_error));
		} finally {
			try {
				// Release runs even after a failure, and its own exception is swallowed so it
				// cannot hide the toast already shown.
				retriever.release();
			} catch (Exception ex) {
			}
		}
	}
}
