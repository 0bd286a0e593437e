package com.dalridex;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the library by name as the EditText changes, where there is no SearchView.
 */
class SearchTextWatcher implements TextWatcher {
	private final Turkulerim screen;

	SearchTextWatcher(Turkulerim screen) {
		this.screen = screen;
	}

	@Override
	public void afterTextChanged(Editable text) {
		screen.songAdapter.getFilter().filter(text);
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
