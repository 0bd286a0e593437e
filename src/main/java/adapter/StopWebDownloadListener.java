/*
 * Runs when the hidden song page in TurkulerAdapter.web tries to start a file download. Instead of
 * downloading anything, it has the adapter stop and destroy that WebView.
 */
package adapter;

import android.annotation.SuppressLint;
import android.webkit.DownloadListener;
import android.webkit.WebView;

class StopWebDownloadListener implements DownloadListener {
	private final TurkulerAdapter adapter;
	final WebView webView;

	StopWebDownloadListener(TurkulerAdapter turkulerAdapter, final WebView webView) {
		this.adapter = turkulerAdapter;
		this.webView = webView;
	}

	@SuppressLint("NewApi")
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		adapter.stopWeb(webView);
	}
}
