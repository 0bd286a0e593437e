/*
 * Caches the views of one TurkulerAdapter row so that a recycled row can be refilled without
 * looking them up again.
 */
package adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class SongViewHolder {
	private final TurkulerAdapter adapter;

	SongViewHolder(TurkulerAdapter turkulerAdapter) {
		this.adapter = turkulerAdapter;
	}

	TextView nameView, infoView, numberView;
	ImageView coverView;
	ImageButton actionButton, downloadButton;
}
