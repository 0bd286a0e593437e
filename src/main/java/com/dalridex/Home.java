/*
 * Hosts the app's tabbed screen. It publishes itself, a SessionStore, a TurkuManager and the
 * shared ImageLoader through static fields that the tab fragments read, then builds tabs by
 * locale, with TabsAdapter keeping the TabHost and ViewPager in step. Each launch alternates the
 * banner and interstitial ad providers through a counter in the store. The back key walks pages
 * backwards before leaving, and a download receiver lives from onCreate to onDestroy.
 */
package com.dalridex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import helper.AramaTipi;
import helper.SessionStore;
import helper.TurkuManager;
import helper.Utils;
import helper.updateChecker;

import java.util.Locale;

import fenteFen.WebPlayer;

import receiver.KaydetReceiver;

public class Home extends FragmentActivity {
	public static AramaTipi aramaTipi;
	/**
	 * Set in onCreate before any tab is built; createTabView, MyPhone and TurkuBul read these, so
	 * they are null until this activity has been created.
	 */
	public static Activity activity;
	public static ViewGroup reklam;
	public static Context context;
	public static SessionStore store;
	public static TurkuManager turkuManager;
	public static ImageLoader imageLoader;
	Menu menu;
	public static ViewPager mViewPager;
	static View tabView;
	static TabsAdapter tabsAdapter;
	static TabHost tabHost;
	KaydetReceiver kaydetReceiver;
	/**
	 * Set by rotateAdType: isFace picks the banner provider in TurkuBul.refreshAdBanner and
	 * isFaceIntersal the provider in showInter, and the two always end up opposite.
	 */
	public static boolean isFace = false;
	public static boolean isFaceIntersal = false;
	public static String hash = "";
	String tembelKey = "tembel";
	boolean turkishLocale = false;

	/**
	 * Reads the launch counter reklamTipi (0 when absent) and alternates by parity: even gives the
	 * AdMob banner with the Facebook interstitial, odd the reverse and also bumps facetag. The
	 * counter is saved plus one, so launch 0 gives isFace=false, launch 1 true, launch 2 false
	 * again. Needs store to be set.
	 */
	private void rotateAdType() {
		int i = store.getInt("reklamTipi", 0);
		if (i % 2 == 0) {
			isFace = false;
			isFaceIntersal = true;
		} else {
			isFace = true;
			int k = store.getInt("facetag", 0);
			store.saveInt("facetag", k + 1);
			isFaceIntersal = false;
		}
		System.out.println(i + " reklamTuru :" + isFace);
		store.saveInt("reklamTipi", i + 1);
	}

	private static void addMyPhoneTab() {
		tabView = createTabView(context.getResources().getString(R.string.bizim));
		tabsAdapter.addTab(tabHost.newTabSpec("myphone").setIndicator(tabView), MyPhone.class, null);
	}

	/**
	 * Tab order matters: TurkuBul is page 0 and Turkulerim page 1, which
	 * TabsAdapter.onPageSelected relies on when it refreshes the library at position 1.
	 */
	private static void addTurkuTabs() {
		tabView = createTabView(context.getResources().getString(R.string.sarkicevir));
		tabsAdapter.addTab(tabHost.newTabSpec("TurkuBul").setIndicator(tabView), TurkuBul.class, null);
		tabView = createTabView(context.getResources().getString(R.string.kutuphane));
		tabsAdapter.addTab(tabHost.newTabSpec("Library").setIndicator(tabView), Turkulerim.class, null);

	}

	/**
	 * Inflates the tab label with no parent from the static context, so it must run after onCreate
	 * has set context.
	 */
	public static View createTabView(String label) {
		View convertView = LayoutInflater.from(context).inflate(R.layout.tab, null);
		TextView text = (TextView) convertView.findViewById(R.id.thetext);
		text.setText(label);
		return convertView;
	}

	/**
	 * Configures the ImageLoader singleton with reduced thread priority, one cached size per image
	 * in memory, MD5-hashed disk cache names and LIFO order, so the most recently requested images
	 * load first.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO)
				// connectTimeout (5 s), readTimeout (30 s)
				.imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000))
				.build();

		ImageLoader.getInstance().init(config);
		imageLoader = ImageLoader.getInstance();
	}

	/**
	 * Uses whichever interstitial provider rotateAdType picked; AdMob gets false as its isAdmobad
	 * flag.
	 */
	public static void showInter() {
		if (!isFaceIntersal) {
			TurkuBul.showAdmobIntersal(context, false);
		} else {
			TurkuBul.showFaceIntersal();
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Lifts every StrictMode thread check on API levels above 9, so disk and network work on
		// the main thread is not reported; it runs before super.onCreate so the policy is in place
		// first.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects window features requested after
		// content is set; it enables the title spinner that searches show and onResume hides.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.home);
		// Static handles are set before the store, tabs and fragments exist, since all of them
		// read Home.context or Home.store.
		context = this;
		activity = this;
		Home.store = new SessionStore(context);

		rotateAdType();
		aramaTipi = AramaTipi.FAKE;

		tabHost = (TabHost) findViewById(R.id.tabhost);
		tabHost.setup();
		Home.mViewPager = (ViewPager) findViewById(R.id.pager);
		reklam = (ViewGroup) findViewById(R.id.AdContainer);
		// A limit of 25 keeps every tab's fragment alive while swiping, so the static views the
		// fragments publish stay attached.
		mViewPager.setOffscreenPageLimit(25);

		tabsAdapter = new TabsAdapter(this, tabHost, Home.mViewPager);

		// Language codes "tr" and "de" get the search and library tabs; any other locale gets only
		// MyPhone, and turkishLocale later gates ads and update checks.
		if (Locale.getDefault().getLanguage().equals("tr") || Locale.getDefault().getLanguage().equals("de")) {
			turkishLocale = true;
			addTurkuTabs();
		} else {
			turkishLocale = false;
			addMyPhoneTab();
		}

		// last saved state
		if (savedInstanceState != null) {
			tabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
		}

		turkuManager = new TurkuManager(context);
		kaydetReceiver = new KaydetReceiver();
		// The receiver hears of finished downloads and taps on download notifications; onDestroy
		// unregisters it.
		IntentFilter kaydetReceiverFilter = new IntentFilter();
		kaydetReceiverFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		kaydetReceiverFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
		registerReceiver(kaydetReceiver, kaydetReceiverFilter);
		initImageLoader(this);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.activity_main, menu);
		this.menu = menu;
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (kaydetReceiver != null) {
			unregisterReceiver(kaydetReceiver);
			WebPlayer.pause();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.diger:
			Utils.displayStore(context, context.getPackageName());
			break;
		case R.id.paylas:
			Utils.shareApp(this);
			break;
		case R.id.gizli:
			Utils.displayWeb(context, "https://www.facebook.com/examplepage/");
			break;
		case R.id.reklam:
			Utils.reklamHakkinda();
			break;
		case R.id.mail:
			Utils.sendMail(context);
			break;
		}
		// Every branch falls through to the superclass, whose result is returned.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		setProgressBarIndeterminateVisibility(false);
		super.onResume();
		// btnTembel is null until TurkuBul has built its view, hence the check.
		if (turkishLocale) {
			if (TurkuBul.btnTembel != null) {
				if (!store.getBoolValue("tembel")) {
					TurkuBul.btnTembel.setVisibility(View.GONE);
					TurkuBul.closeTembel.setVisibility(View.GONE);
				}
			}
			updateChecker.appUptadable(context);
			updateChecker.newApp(context, context.getResources().getString(R.string.yeniguncelleme));
		}
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	public void onBackPressed() {

		// Back first steps the pager one page left. Only from page 0 does it show an interstitial
		// (tr/de only), empty the search results and close. The clear is wrapped because the
		// TurkuBul list and adapter are null if that tab was never built.
		if (mViewPager.getCurrentItem() > 0)
			mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
		else {
			if (turkishLocale) {
				showInter();
			}
			try {
				TurkuBul.songs.clear();
				TurkuBul.turkulerAdapter.notifyDataSetChanged();
			} catch (Exception ex) {
			}
			super.onBackPressed();
		}
	}

	/**
	 * Has the signature Android needs for an onClick handler; hides both tembel buttons when the
	 * stored tembel flag is false.
	 */
	public void closeTembel(View view) {
		if (TurkuBul.btnTembel != null) {
			if (!store.getBoolValue("tembel")) {
				TurkuBul.btnTembel.setVisibility(View.GONE);
				TurkuBul.closeTembel.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Clearing the flag makes onResume and TurkuBul.onCreateView hide the tembel buttons from then
	 * on.
	 */
	public void tembel(View view) {
		store.saveBoolValue(tembelKey, false);
		Utils.displayStore(context, "com.example.guideapp");
	}
}
