/*
 * Caches the name view and the two buttons of one ringtone row; CustomSimpleAdapter stores it as
 * the row's tag.
 */
package adapter;

import android.widget.Button;
import android.widget.TextView;

class RingtoneViewHolder {
	private final CustomSimpleAdapter adapter;

	public RingtoneViewHolder(CustomSimpleAdapter customSimpleAdapter) {
		this.adapter = customSimpleAdapter;
	}

	TextView nameView;
	Button playButton;
	Button menuButton;
}
