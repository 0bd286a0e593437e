/*
 * Filters libraryAdapter's songs by name. performFiltering builds the matching list from allSongs,
 * and publishResults makes that list displayedSongs and refreshes the view. allSongs is only ever
 * read, so clearing the query brings back the full list.
 */
package adapter;

import android.widget.Filter;

import java.util.ArrayList;

import model.Sarki;

class SongFilter extends Filter {
	private final libraryAdapter adapter;

	SongFilter(libraryAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	// Keeps the songs whose name contains the constraint, ignoring case
	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
		FilterResults results = new FilterResults();

		// A null or empty query returns allSongs itself rather than a copy. Because both sides are
		// upper-cased, the query ab matches Kabak.
		if (constraint != null && constraint.length() > 0) {

			ArrayList filteredList = new ArrayList();

			for (int i = 0; i < this.adapter.allSongs.size(); i++) {
				if (((Sarki) this.adapter.allSongs.get(i)).getName().toUpperCase()
						.contains(constraint.toString().toUpperCase())) {

					filteredList.add(this.adapter.allSongs.get(i));
				}
			}

			results.count = filteredList.size();
			results.values = filteredList;
		} else {
			results.count = this.adapter.allSongs.size();
			results.values = this.adapter.allSongs;
		}
		return results;
	}

	@Override
	protected void publishResults(CharSequence contraint, FilterResults res) {

		this.adapter.displayedSongs = (ArrayList) res.values;

		this.adapter.notifyDataSetChanged();

	}
}
