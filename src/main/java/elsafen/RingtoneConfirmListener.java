package elsafen;

import android.content.DialogInterface;

import model.Sarki;

/**
 * The confirmation's OK: the song becomes the chosen system sound.
 */
class RingtoneConfirmListener implements DialogInterface.OnClickListener {
	private final SoundType type;
	private final Sarki song;

	RingtoneConfirmListener(SoundType type, Sarki song) {
		this.type = type;
		this.song = song;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		QuicOperations.setAsSystemSound(type, song);
		dialog.dismiss();
	}
}
