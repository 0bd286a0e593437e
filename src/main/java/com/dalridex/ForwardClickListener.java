/*
 * Click handler that passes every tap to MyMediamanager.forward(), whatever view was tapped.
 */
package com.dalridex;

import android.view.View;

import fenteFen.MyMediamanager;

class ForwardClickListener implements View.OnClickListener {
	private final Turkulerim screen;

	ForwardClickListener(Turkulerim screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View view) {
		MyMediamanager.forward();
	}
}
