/*
 * Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: only the members that
 * the app calls. It shows no advert and fetches nothing; loadAd reports "loaded" at once.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
}
