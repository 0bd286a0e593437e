/*
 * Holds the views of one libraryAdapter row, looked up once when the row is inflated and stored as
 * the row's tag.
 */
package adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class LibraryViewHolder {
	private final libraryAdapter adapter;

	LibraryViewHolder(libraryAdapter library) {
		this.adapter = library;
	}

	TextView titleView;
	TextView durationView;
	ImageView coverView;
	ImageView newBadge;
	ImageButton menuButton;
}
