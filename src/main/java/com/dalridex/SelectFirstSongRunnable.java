/*
 * A Runnable that, whenever it runs, selects the song at index 0 through MyMediamanager.
 */
package com.dalridex;

import fenteFen.MyMediamanager;

class SelectFirstSongRunnable implements Runnable {
	private final Turkulerim screen;

	SelectFirstSongRunnable(Turkulerim screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		MyMediamanager.selectSong(0);
	}
}
