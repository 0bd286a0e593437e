/*
 * Plays the bundled ringtone at the captured position through Music.play, using the adapter's
 * context and id array; it is set on both the play button and the name.
 */
package adapter;

import android.view.View;

import helper.Music;

class PlayRingtoneListener implements View.OnClickListener {
	private final CustomSimpleAdapter adapter;
	final int position;

	PlayRingtoneListener(CustomSimpleAdapter customSimpleAdapter, int position) {
		this.adapter = customSimpleAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Music.play(this.adapter.context, this.adapter.ringtoneIds[position]);
	}
}
