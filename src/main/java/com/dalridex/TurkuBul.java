/*
 * Search tab. The search button clears the shared results, checks connectivity and a non-empty
 * query, then runs SongSearchTask on the query text while the activity's title spinner shows. It
 * publishes its list, adapter, search field and tembel buttons in static fields that Home and
 * others read, and these are replaced each time the view is rebuilt. The banner follows
 * Home.isFace, and every seventh counted search triggers an interstitial, alternating providers.
 */
package com.dalridex;

import adapter.TurkulerAdapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import helper.Utils;
import helper.XMLParser;

import java.util.ArrayList;
import java.util.List;

import ui.ATrapper;
import ui.ClearableEditText;

import yeni.Customparser;

@SuppressWarnings("unused")
public class TurkuBul extends Fragment implements View.OnClickListener, AdapterView.OnItemLongClickListener {
	View rootView;
	public static ListView lvSongs;
	RelativeLayout adContainer;
	public static TurkulerAdapter turkulerAdapter;
	LinearLayout adLayout;
	public Button btnSearch;
	public static Button btnTembel;
	XMLParser xmlParser;
	Customparser customParser;
	public static EditText etSearch;
	public static ProgressBar pbSearch;
	public static TextView txtNoFound;
	TextView txtSearchInfo;
	public static View playerView;
	String searchHint = "", emptyText = "";
	/**
	 * loadCount grows by loadStep on each search; onClick resets it to 25, so the first search
	 * runs with 25 + 15 = 40.
	 */
	int loadCount = 20, initialLoadCount = 20, loadStep = 15;
	XMLParser songXmlParser;
	public static ClearableEditText layoutEdittext;
	public static com.google.android.gms.ads.InterstitialAd interstitialAd;
	public static com.facebook.ads.InterstitialAd faceInterstitialAd;
	public static ImageButton closeTembel;
	ATrapper trapper;
	/**
	 * Shared result list, emptied before each new search and by Home when leaving from page 0.
	 */
	public static List songs = new ArrayList<>();
	public static boolean fakeRunning = false;
	int searchMode = 0;
	public static int counter = 0;
	AdView facebookBanner = null;
	/**
	 * Read once when the class is first loaded, so Home.context must already be set by then.
	 */
	static Context appContext = Home.context;


	private com.google.android.gms.ads.AdView createAdmobBanner(Context context) {
		String adUnitId = context.getString(R.string.bannerId);
		com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
		adView.setAdUnitId(adUnitId);
		adView.setAdSize(AdSize.SMART_BANNER);
		// Emulators are registered as test devices, so they get test ads.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
		return adView;
	}

	/**
	 * Saves the advert date and shows a toast only when isAdmobad is true; otherwise does nothing.
	 */
	static void grantAdFreePeriod(boolean isAdmobad) {
		if (isAdmobad) {
			Home.store.saveAdvertDate();
			Utils.toastLong(Home.activity, "Teşekkürler, gün içerisinde arama yaparken zırt pırt reklam göstermeyeceğiz.");
		}
	}

	/**
	 * Builds and loads the banner once per fragment instance; later calls return the same view.
	 * Failures are swallowed and the field, possibly still null, is returned.
	 */
	private AdView createFacebookBanner(Context context) {
		try {
			if (facebookBanner == null) {
				facebookBanner = new AdView(context, context.getString(R.string.facebook_bannerId), com.facebook.ads.AdSize.BANNER_320_50);
				facebookBanner.setAdListener(new FaceAdListener(this));
				// Initiate a request to load an ad.
				facebookBanner.loadAd();
			}
		} catch (Exception ex) {
		}
		return facebookBanner;
	}

	/**
	 * When offline nothing happens beyond hiding the keyboard; an empty query only sets an error
	 * on the field.
	 */
	private void performSearch() {
		if (Utils.isOnline(Home.context)) {
			if (etSearch.getText().length() < 1) {
				etSearch.setError("Birşeyler yaz !");
			} else {
				Home.activity.setProgressBarIndeterminateVisibility(true);
				startSearch();
			}
		} 
		Utils.hideSoftKeyboard();
	}

	private void startSearch() {
		loadCount = loadCount + loadStep;
		displayInterstitial(appContext);
		new SongSearchTask(this).execute(etSearch.getText().toString());

	}

	/**
	 * Creates and loads a fresh interstitial on every call, its listener carrying isAdmobad. The
	 * zirtpirt counter starts at 0: the first call stores 1, the second sees 1, calls
	 * Utils.reklamHakkinda and jumps to 21, and after that it only climbs, so that branch is not
	 * reached again here.
	 */
	public static void showAdmobIntersal(Context context, boolean isAdmobad) {
		interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
		interstitialAd.setAdUnitId(context.getString(R.string.intertitalId));
		interstitialAd.setAdListener(new AdmobInterstitialListener(isAdmobad));
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		interstitialAd.loadAd(adRequest);
		int zirtpirt = Home.store.getInt("zirtpirt", 0);
		if (zirtpirt == 1) {
			Utils.reklamHakkinda();
			Home.store.saveInt("zirtpirt", 21);
		} else {
			zirtpirt++;
			Home.store.saveInt("zirtpirt", zirtpirt);
		}
	}

	public static void showFaceIntersal() {
		faceInterstitialAd = new InterstitialAd(Home.activity, Home.activity.getString(R.string.faceinterIid));
		faceInterstitialAd.setAdListener(new FaceInterstitialListener());
		faceInterstitialAd.loadAd();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		// Each press starts a new search: the trapper check runs, results are emptied and
		// loadCount reset before performSearch.
		case R.id.search:
			trapper.check();
			searchMode = 1;
			loadCount = 25;
			songs.clear();
			performSearch();
			break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.turkubul, container, false);
		lvSongs = (ListView) rootView.findViewById(R.id.alllist);
		adLayout = (LinearLayout) rootView.findViewById(R.id.AdContainer);
		playerView = rootView.findViewById(R.id.playerView);
		songXmlParser = new XMLParser();

		turkulerAdapter = new TurkulerAdapter(playerView, lvSongs);

		layoutEdittext = (ClearableEditText) rootView.findViewById(R.id.searchLayout);
		txtSearchInfo = (TextView) rootView.findViewById(R.id.txtSeachinfo);
		etSearch = (EditText) layoutEdittext.findViewById(R.id.cleareditText);
		adContainer = (RelativeLayout) rootView.findViewById(R.id.AdLayoutbottom);
		adContainer.setVisibility(View.VISIBLE);
		btnSearch = (Button) rootView.findViewById(R.id.search);
		pbSearch = (ProgressBar) rootView.findViewById(R.id.search_progress);
		txtNoFound = (TextView) rootView.findViewById(R.id.txt_sonuc);

		btnSearch.setOnClickListener(this);
		xmlParser = new XMLParser();
		customParser = new Customparser();
		searchHint = getResources().getString(R.string.ara);
		emptyText = getResources().getString(R.string.listeiniz);
		lvSongs.setAdapter(turkulerAdapter);
		lvSongs.setFooterDividersEnabled(false);
		btnTembel = (Button) rootView.findViewById(R.id.btnTembel);
		closeTembel = (ImageButton) rootView.findViewById(R.id.closeTembel);
		// Same rule as Home.onResume: the tembel buttons show only while the stored flag is true.
		if (!Home.store.getBoolValue("tembel")) {
			btnTembel.setVisibility(View.GONE);
			closeTembel.setVisibility(View.GONE);
		}
		RelativeLayout layout = (RelativeLayout) rootView.findViewById(R.id.bottomMain);
		trapper = new ATrapper(layout);
		refreshAdBanner();
		return rootView;
		
	}

	/**
	 * Clears the container first so exactly one banner is shown; Home.isFace picks the provider,
	 * and errors only print a message.
	 */
	void refreshAdBanner() {
		try {
			adLayout.setVisibility(View.VISIBLE);
			adLayout.removeAllViews();
			if (!Home.isFace)
				adLayout.addView(createAdmobBanner(getActivity()));
			else
				adLayout.addView(createFacebookBanner(getActivity()));

		} catch (Exception ex) {
			System.out.println("reklam olusturuken hata");
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

		// Returning false leaves the long press unconsumed.
		return false;
	}

	/**
	 * Runs only while the store reports adverts as showing. Every call bumps intersalCount, and an
	 * interstitial shows when the count before the bump is a multiple of 7 (0, 7, 14...). counter
	 * alternates the provider: even values use AdMob with isAdmobad true, odd ones Facebook, so
	 * the first showing is AdMob and the next Facebook. Errors are swallowed.
	 */
	public void displayInterstitial(Context context) {
		try {
			if (Home.store.advertIsShowing()) {
				boolean showIntersal = Home.store.getInt("intersalCount") % 7 == 0;
				System.out.println(showIntersal + "sayiii" + Home.store.getInt("intersalCount") + ": " + counter);
				if (showIntersal) {
					if (counter % 2 != 0) {
						showFaceIntersal();
					} else {
						showAdmobIntersal(context, true);
					}
					counter++;
				}
				Home.store.saveInt("intersalCount", Home.store.getInt("intersalCount") + 1);
			}
		} catch (Exception ex) {
		}

	}

	@Override
	public void onDestroy() {
		if (facebookBanner != null) {
			System.out.println("ondestroyyyy");
			facebookBanner.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

}
