/*
 * Shows the ringtone action popup anchored on the tapped button, passing the resource id and the
 * name found at the captured position.
 */
package adapter;

import android.view.View;

import elsafen.QuikOp;

class RingtoneMenuListener implements View.OnClickListener {
	private final CustomSimpleAdapter adapter;
	final int position;

	RingtoneMenuListener(CustomSimpleAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		QuikOp.getQuickAction(this.adapter.ringtoneIds[position], this.adapter.ringtoneNames[position]).show(v);
	}
}
