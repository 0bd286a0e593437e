/*
 * Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: only the members that
 * the app calls. It shows no advert and fetches nothing; loadAd reports "loaded" at once.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
	private AdListener listener;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		if (listener != null) {
			listener.onAdLoaded(this);
		}
	}

	public void destroy() {
	}
}
