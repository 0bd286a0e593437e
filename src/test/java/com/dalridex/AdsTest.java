/*
 * Tests the adverts and prompts that Home shows: which network's banner fills the search page's ad
 * container on alternate launches, the interstitial on searches and the advert day it grants, the
 * explanation dialog after AdMob interstitials, the update prompt, and the tembel button. Each
 * test starts Home through Host. Later launches in a test see what earlier ones did, as the banner
 * and tembel tests show, so the order of launches matters.
 */
package com.dalridex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * The search page is pager position 0, found by its fragment tag; its AdContainer holds the
	 * banner.
	 */
	static ViewGroup banner(Home home) {
		return (ViewGroup) home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView()
				.findViewById(R.id.AdContainer);
	}

	@Test
	public void theBannerAlternatesByLaunch() {
		// The first launch gets the AdMob banner and the second the Facebook banner, which is
		// shown.
		Home first = Host.start("tr");
		assertTrue(banner(first).getChildAt(0) instanceof com.google.android.gms.ads.AdView);
		Home second = Host.start("tr");
		assertTrue(banner(second).getChildAt(0) instanceof com.facebook.ads.AdView);
		assertEquals(View.VISIBLE, banner(second).getVisibility());
	}

	@Test
	public void everySeventhSearchShowsAnInterstitialAndAnAdmobOneGrantsTheDay() throws Exception {
		// The search counter and both interstitials are static, so they are cleared before the
		// launch.
		TurkuBul.counter = 0;
		TurkuBul.interstitialAd = null;
		TurkuBul.faceInterstitialAd = null;
		Home home = Host.start("tr");
		// With the counter at zero, the first search already shows the AdMob interstitial. Its
		// toast starts with Teşekkürler, and it leaves the advert not flagged as showing.
		SearchTest.search(home, "bulut");
		assertTrue(TurkuBul.interstitialAd != null);
		assertFalse(Home.store.advertIsShowing());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Teşekkürler"));
		// The next day: the saved advert date no longer matches.
		home.getSharedPreferences("turkuler", Context.MODE_PRIVATE).edit().remove("reklamTarihi").commit();
		// Searches two to seven show no interstitial. The eighth search, seven after the first,
		// shows the Facebook one and the advert is then flagged as showing.
		for (int search = 1; search < 7; search++) {
			SearchTest.search(home, "bulut");
		}
		assertNull(TurkuBul.faceInterstitialAd);
		SearchTest.search(home, "bulut");
		assertTrue(TurkuBul.faceInterstitialAd != null);
		assertTrue(Home.store.advertIsShowing());
	}

	@Test
	public void theSecondAdmobInterstitialExplainsTheAdsOnce() {
		Host.start("tr");
		// After the second call the latest dialog carries advertMsg. A third call opens no new
		// dialog, so the explanation appears once.
		TurkuBul.showAdmobIntersal(Home.context, false);
		TurkuBul.showAdmobIntersal(Home.context, false);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(Home.context.getString(R.string.advertMsg), shadowOf(about).getMessage().toString());
		TurkuBul.showAdmobIntersal(Home.context, false);
		assertSame(about, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void theUpdatePromptShowsForANewerVersionOnly() throws Exception {
		Home home = Host.start("tr");
		// The launch shows the update prompt, and its positive button opens the app's store page.
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(home.getString(R.string.yeniguncelleme), shadowOf(prompt).getMessage().toString());
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertEquals("market://details?id=com.dalridex", HomeTest.next().getDataString());
		// With the installed versionCode raised to 2, the next launch shows no new prompt, so the
		// earlier one stays the latest dialog.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.dalridex").versionCode = 2;
		Host.start("tr");
		assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void tembelOpensTheGuideAndHidesFromThenOn() {
		Home home = Host.start("tr");
		// The tembel button starts visible and opens another app's store page. Closing it hides
		// both it and its close button, and the next launch keeps it hidden, so the choice
		// outlives the activity.
		assertEquals(View.VISIBLE, TurkuBul.btnTembel.getVisibility());
		TurkuBul.btnTembel.performClick();
		assertEquals("market://details?id=com.example.guideapp", HomeTest.next().getDataString());
		TurkuBul.closeTembel.performClick();
		assertEquals(View.GONE, TurkuBul.btnTembel.getVisibility());
		assertEquals(View.GONE, TurkuBul.closeTembel.getVisibility());
		Host.start("tr");
		assertEquals(View.GONE, TurkuBul.btnTembel.getVisibility());
	}
}
