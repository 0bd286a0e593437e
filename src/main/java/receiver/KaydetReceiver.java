package receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalridex.Home;
import com.dalridex.Turkulerim;

import helper.TurkuYukleManager;

/**
 * Hears the DownloadManager: a finished download refreshes the library, a tap on its notification
 * shows the library page.
 */
public class KaydetReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
			TurkuYukleManager.isNewSongs = true;
			Turkulerim.updateToSong();
		} else if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
			Home.mViewPager.setCurrentItem(1);
		}
	}
}
