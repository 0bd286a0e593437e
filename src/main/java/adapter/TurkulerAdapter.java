/*
 * Shows the search results held in the shared TurkuBul.songs list and reacts to taps on them. When
 * the device is online, a tap posts ShowSongDialogRunnable to the UI thread. For REAL results, web
 * loads the song page in an off-screen WebView, DownloadPageClient runs the script and
 * DownloadConsoleClient pulls the link from the console. That link goes to hadiGetir, which stops
 * the WebView and hands the song to the shared TurkuYukleManager.
 */
package adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dalridex.Home;
import com.dalridex.R;
import com.dalridex.TurkuBul;

import helper.AramaTipi;
import helper.TurkuYukleManager;
import helper.Utils;

import model.Sarki;

import fenteFen.WebPlayer;

public class TurkulerAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	Sarki currentSong;
	SongViewHolder viewHolder;
	/**
	 * Taken from Home when the adapter is built, so Home.activity must be set first. Dialogs,
	 * toasts and posts to the UI thread all use it.
	 */
	Activity activity = Home.activity;
	private LayoutInflater inflater;
	/**
	 * The field is static, so each new adapter replaces the manager that every other user of it
	 * sees.
	 */
	public static TurkuYukleManager turkuYukleManager;
	ImageLoader imageLoader;
	WebPlayer webPlayer;
	private ListView listView;
	/**
	 * One listener serves every row, and its fade record is static, so a cover fades in only the
	 * first time it is displayed.
	 */
	private ImageLoadingListener imageLoadingListener = new ImageFadeListener();
	View view;
	MediaPlayer mediaPlayer = null;

	public TurkulerAdapter(View view, ListView listView) {
		this.view = view;
		this.inflater = LayoutInflater.from(activity);
		this.turkuYukleManager = new TurkuYukleManager(activity);
		this.imageLoader = Home.imageLoader;
		this.listView = listView;
		Utils.hideSoftKeyboard();
		// The adapter registers itself on TurkuBul.lvSongs, not on the listView argument.
		TurkuBul.lvSongs.setOnItemClickListener(this);
	}

	private void showSongDialog(final int position) {
		activity.runOnUiThread(new ShowSongDialogRunnable(this, position));
	}

	/**
	 * Counts the downloads started from any adapter instance during the process; showRatingDialog
	 * increments it.
	 */
	public static int downloadCount = 0;

	// Asks the user to rate the app once more than two downloads were started
	void showRatingDialog(Context context) {
		downloadCount++;
		// The third call raises the count to 3, and only then does the prompt appear, provided
		// oyhakkinda is still true. It keeps appearing on later calls until RateAppClickListener
		// clears the flag.
		if (Home.store.getBoolValue("oyhakkinda") && downloadCount > 2) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setCancelable(true);
			builder.setMessage(context.getResources().getString(R.string.dinleyinindir));
			builder.setTitle(context.getResources().getString(R.string.dinleyinindirbaslik));
			builder.setPositiveButton(context.getResources().getString(android.R.string.ok),
					new RateAppClickListener(this));
			builder.setCancelable(true);
			AlertDialog alert = builder.create();
			alert.show();
		}
	}

	@Override
	public int getCount() {
		int toReturn = 0;
		try {
			// If the songs list cannot be read, this returns 0 and the list shows no rows.
			toReturn = TurkuBul.songs.size();
		} catch (Exception ex) {
		}
		return toReturn;

	}

	@Override
	public Sarki getItem(int position) {
		return (Sarki) TurkuBul.songs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		if (view == null) {

			view = inflater.inflate(R.layout.lyt_song_layout, null);
			viewHolder = new SongViewHolder(this);
			viewHolder.nameView = (TextView) view.findViewById(R.id.songName);
			viewHolder.numberView = (TextView) view.findViewById(R.id.songNumber);
			viewHolder.infoView = (TextView) view.findViewById(R.id.songInfo);
			viewHolder.actionButton = (ImageButton) view.findViewById(R.id.menu_button);
			viewHolder.downloadButton = (ImageButton) view.findViewById(R.id.iv_download);
			viewHolder.coverView = (ImageView) view.findViewById(R.id.songImage);
			view.setTag(viewHolder);
		} else {
			viewHolder = (SongViewHolder) view.getTag();

		}
		try {
			currentSong = (Sarki) TurkuBul.songs.get(position);

			// FAKE2 rows show the info text and no cover. Other types show the duration and load
			// the cover from the song's path, with the fade listener. Rows are numbered from 1, so
			// position 0 shows 1 -.
			if (Home.aramaTipi == AramaTipi.FAKE2) {
				viewHolder.nameView.setText(currentSong.getName());
				viewHolder.infoView.setText(currentSong.getBilgi());
				viewHolder.numberView.setText((position + 1) + " -");

			} else {
				viewHolder.nameView.setText(currentSong.getName());
				viewHolder.infoView.setText("Süre : " + currentSong.getDurationString());
				viewHolder.numberView.setText((position + 1) + " -");
				viewHolder.coverView.setTag(currentSong.getPath());
				imageLoader.displayImage(currentSong.getPath(), viewHolder.coverView, Utils.getOptions(),
						imageLoadingListener);

			}

		} catch (Exception ex) {
		}

		return view;

	}

	public void hadiGetir(final String link, final Sarki currentSong, final WebView webView) {
		// The page WebView is stopped first so its page stops running once the link is known.
		stopWeb(webView);
		currentSong.setFullLink(link);
		turkuYukleManager.startDownload(currentSong);
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();

	}

	@Override
	public void onItemClick(AdapterView parent, View rowView, int position, long id) {
		if (Utils.isOnline(activity)) {
			showSongDialog(position);
		}
	}

	public void stopWeb(final WebView wv) {
		wv.stopLoading();
		wv.clearView();
		wv.removeAllViews();
		wv.destroy();

	}

	public void updateSongs() {
		activity.runOnUiThread(new NotifyAdapterRunnable(this));
	}

	public void web(final int pos) {
		final Sarki currentSong = (Sarki) TurkuBul.songs.get(pos);
		// A new WebView is made on each call and is not added to any layout here; it lasts until
		// stopWeb destroys it.
		WebView webView = new WebView(Home.context);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new DownloadPageClient(this));
		// This replaces the plain client set two lines above, so console messages reach
		// DownloadConsoleClient.
		webView.setWebChromeClient(new DownloadConsoleClient(this, currentSong, webView));
		webView.setDownloadListener(new StopWebDownloadListener(this, webView));

		webView.loadUrl(currentSong.getLink());
	}

}
