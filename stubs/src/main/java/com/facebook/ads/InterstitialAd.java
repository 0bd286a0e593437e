/*
 * Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: only the members that
 * the app calls. It shows no advert and fetches nothing; loadAd reports "loaded" at once.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		if (listener != null) {
			listener.onAdLoaded(this);
		}
	}

	public void show() {
	}
}
