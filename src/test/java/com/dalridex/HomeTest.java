/*
 * Tests Home's frame: the tabs each language gets and how the tab host and the pager follow each
 * other, what back does on each page, where each options menu item leads, and the fallback from
 * the store app to the web store page. Started activities are read one at a time through next.
 * next takes them from Robolectric's queue in the order they were started, so each check follows
 * right after the click that started its intent.
 */
package com.dalridex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TabHost;

import model.Sarki;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void turkishHomeHasSearchAndLibraryTabsKeptInStepWithThePager() {
		Home home = Host.start("tr");
		TabHost tabHost = (TabHost) home.findViewById(R.id.tabhost);
		// Turkish gets two pages. Moving either the tab host or the pager moves the other to the
		// same index.
		assertEquals(2, Home.mViewPager.getAdapter().getCount());
		assertNotNull(shadowOf(tabHost).getSpecByTag("TurkuBul"));
		assertNotNull(shadowOf(tabHost).getSpecByTag("Library"));
		tabHost.setCurrentTab(1);
		assertEquals(1, Home.mViewPager.getCurrentItem());
		Home.mViewPager.setCurrentItem(0);
		assertEquals(0, tabHost.getCurrentTab());
	}

	@Test
	public void otherLanguagesHaveOnlyTheRingtonesTab() {
		Home home = Host.start("en");
		TabHost tabHost = (TabHost) home.findViewById(R.id.tabhost);
		// Any other language gets a single page, the ringtones tab, and no search tab.
		assertEquals(1, Home.mViewPager.getAdapter().getCount());
		assertNotNull(shadowOf(tabHost).getSpecByTag("myphone"));
		assertNull(shadowOf(tabHost).getSpecByTag("TurkuBul"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void backStepsLeftThenEmptiesTheResultsAndCloses() {
		Home home = Host.start("tr");
		// The first back, from the library, returns to the search page without closing. The second
		// back, on the search page, empties the results (the added song makes that visible) and
		// finishes the activity.
		Home.mViewPager.setCurrentItem(1);
		TurkuBul.songs.add(new Sarki());
		home.onBackPressed();
		assertEquals(0, Home.mViewPager.getCurrentItem());
		assertFalse(home.isFinishing());
		home.onBackPressed();
		assertTrue(TurkuBul.songs.isEmpty());
		assertTrue(home.isFinishing());
	}

	@Test
	public void optionsMenuOpensStoreShareWebAboutAdsAndMail() {
		Home home = Host.start("tr");
		// Each item's intent is checked right after its click, so next returns that item's intent
		// and no other.
		shadowOf(home).clickMenuItem(R.id.diger);
		assertEquals("market://details?id=com.dalridex", next().getDataString());
		shadowOf(home).clickMenuItem(R.id.paylas);
		// Share goes through a chooser whose EXTRA_INTENT carries the send intent with the store
		// link as its text.
		Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.dalridex"));
		shadowOf(home).clickMenuItem(R.id.gizli);
		assertEquals("https://www.facebook.com/examplepage/", next().getDataString());
		shadowOf(home).clickMenuItem(R.id.mail);
		assertTrue(next().getDataString().startsWith("mailto:"));
		shadowOf(home).clickMenuItem(R.id.reklam);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		assertEquals(home.getString(R.string.advertMsg), shadowOf(about).getMessage().toString());
	}

	@Test
	public void storePageFallsBackToTheWebWithoutAStoreApp() throws Exception {
		Home home = Host.start("tr");
		// A browser that handles https views is registered and activity checks are turned on. A
		// market: intent then has no handler and fails, and the app falls back to the
		// play.google.com link.
		ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addDataScheme("https");
		web.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(home.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(home.getPackageManager()).addIntentFilterForActivity(browser, web);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(home).clickMenuItem(R.id.diger);
		assertEquals("https://play.google.com/store/apps/details?id=com.dalridex", next().getDataString());
	}

	/**
	 * Returns and removes the next started activity's intent, or null when none is left.
	 */
	static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
