/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which is not rebuilt here: only the members that
 * the app calls. It shows no advert and fetches nothing; loadAd reports "loaded" at once.
 */
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
