/*
 * Click handler that passes every tap to MyMediamanager.previous(), whatever view was tapped.
 */
package com.dalridex;

import android.view.View;

import fenteFen.MyMediamanager;

class PreviousClickListener implements View.OnClickListener {
	private final Turkulerim screen;

	PreviousClickListener(Turkulerim screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View view) {
		MyMediamanager.previous();
	}
}
