/*
 * Click handler that passes every tap to MyMediamanager.next(), ignoring the tapped view.
 */
package com.dalridex;

import android.view.View;

import fenteFen.MyMediamanager;

class NextClickListener implements View.OnClickListener {
	private final Turkulerim screen;

	NextClickListener(Turkulerim screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View view) {
		MyMediamanager.next();
	}
}
