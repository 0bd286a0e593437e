/*
 * Reads console output from the page that TurkulerAdapter.web loads and passes any download link
 * it extracts back to the adapter, along with the song and the WebView so the adapter can stop it.
 */
package adapter;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import model.Sarki;

class DownloadConsoleClient extends WebChromeClient {
	private final TurkulerAdapter adapter;
	final Sarki song;
	final WebView webView;

	DownloadConsoleClient(TurkulerAdapter turkulerAdapter, Sarki song, WebView webView) {
		this.adapter = turkulerAdapter;
		this.song = song;
		this.webView = webView;
	}

	// The injected script reports the download link between "lbasla" and "lbitis" markers
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		String link = consoleMessage.message();
		System.out.println("linkk: " + link);
		if (link.indexOf("lbasla") >= 0) {
			// Adding 6 skips the marker itself, so lbaslaABClbitis yields ABC.
			link = link.substring(link.indexOf("lbasla") + 6, link.indexOf("lbitis"));
			if (link.indexOf("h=-1") >= 0 || link.indexOf("http") < 0) {
				Log.i("tadapter", "bu tıklanmaz : " + link);
			} else {
				adapter.hadiGetir(link, song, webView);
			}
		}

		// Returning true marks every console message as handled.
		return true;
	}

	public void onProgressChanged(WebView view, int progress) {

	}
}
