/*
 * After each page finishes loading, runs the script from the R.string.js resource inside it, and
 * that script produces the console messages DownloadConsoleClient reads.
 */
package adapter;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalridex.R;

class DownloadPageClient extends WebViewClient {
	private final TurkulerAdapter adapter;

	public void onPageFinished(WebView view, String url) {
		String js = adapter.activity.getString(R.string.js);

		view.loadUrl("javascript:" + js);
	}

	DownloadPageClient(TurkulerAdapter turkulerAdapter) {
		this.adapter = turkulerAdapter;
	}
}
