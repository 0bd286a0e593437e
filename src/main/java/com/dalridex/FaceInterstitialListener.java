package com.dalridex;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows the Facebook interstitial once it has loaded.
 */
class FaceInterstitialListener implements InterstitialAdListener {

	@Override
	public void onAdLoaded(Ad ad) {
		TurkuBul.faceInterstitialAd.show();
	}

	@Override
	public void onError(Ad ad, AdError error) {
	}
}
