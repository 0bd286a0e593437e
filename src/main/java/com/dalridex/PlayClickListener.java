/*
 * Click handler that passes every tap to MyMediamanager.playButton with the static
 * Turkulerim.btnPlay, not the tapped view.
 */
package com.dalridex;

import android.view.View;

import fenteFen.MyMediamanager;

class PlayClickListener implements View.OnClickListener {
	private final Turkulerim screen;

	PlayClickListener(Turkulerim screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View view) {
		MyMediamanager.playButton(Turkulerim.btnPlay);
	}
}
