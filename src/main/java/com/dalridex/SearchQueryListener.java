package com.dalridex;

import android.widget.SearchView;

/**
 * Filters the library by name as the query is typed.
 */
class SearchQueryListener implements SearchView.OnQueryTextListener {
	private final Turkulerim screen;

	SearchQueryListener(Turkulerim screen) {
		this.screen = screen;
	}

	@Override
	public boolean onQueryTextChange(String query) {
		screen.songAdapter.getFilter().filter(query);
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		screen.clearFocus();
		return true;
	}
}
