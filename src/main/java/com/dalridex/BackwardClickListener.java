/*
 * Click handler that passes every tap to MyMediamanager.backward(), whatever view was tapped.
 */
package com.dalridex;

import android.view.View;

import fenteFen.MyMediamanager;

class BackwardClickListener implements View.OnClickListener {
	private final Turkulerim screen;

	BackwardClickListener(Turkulerim screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View view) {
		MyMediamanager.backward();
	}
}
