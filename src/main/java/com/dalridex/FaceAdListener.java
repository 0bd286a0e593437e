package com.dalridex;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Keeps the search tab's banner layout shown once the Facebook banner has loaded, and hides it
 * when the banner fails.
 */
class FaceAdListener implements AdListener {
	private final TurkuBul screen;

	FaceAdListener(TurkuBul screen) {
		this.screen = screen;
	}

	@Override
	public void onAdLoaded(Ad ad) {
		screen.adLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onError(Ad ad, AdError error) {
		screen.adLayout.setVisibility(View.GONE);
	}
}
