/*
 * Shows the action popup for the song at the captured position of libraryAdapter's displayed list,
 * anchored on the tapped button.
 */
package adapter;

import android.view.View;

import elsafen.QuicOperations;

class SongMenuClickListener implements View.OnClickListener {
	private final libraryAdapter adapter;
	final int position;

	SongMenuClickListener(libraryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		QuicOperations.getQuickAction(this.adapter.getItem(position)).show(v);
	}
}
