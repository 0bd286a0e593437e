package com.dalridex;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the AdMob interstitial once it has loaded; one shown from a search earns the ad-free day.
 */
class AdmobInterstitialListener extends AdListener {
	private final boolean isAdmobad;

	AdmobInterstitialListener(boolean isAdmobad) {
		this.isAdmobad = isAdmobad;
	}

	@Override
	public void onAdLoaded() {
		TurkuBul.interstitialAd.show();
		TurkuBul.grantAdFreePeriod(isAdmobad);
	}
}
