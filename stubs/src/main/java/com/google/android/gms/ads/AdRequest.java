/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which is not rebuilt here: only the members that
 * the app calls. It shows no advert and fetches nothing; loadAd reports "loaded" at once.
 */
package com.google.android.gms.ads;

public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
