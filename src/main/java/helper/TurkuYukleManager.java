package helper;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import java.io.File;

import model.Sarki;

/**
 * Hands a song and its cover to the system's DownloadManager: the song into the songs folder as
 * "name.mp3", the cover into DisplayImage.cache_folder as "name.jpg".
 */
public class TurkuYukleManager {
	/**
	 * Set once a download has finished, so the library reloads when it is shown.
	 */
	public static boolean isNewSongs = false;
	private final Context context;

	public TurkuYukleManager(Context context) {
		this.context = context;
	}

	public void startDownload(Sarki song) {
		DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		File folder = TurkuManager.songsFolder(context);
		folder.mkdirs();
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(song.getFullLink()));
		request.setTitle(song.getName());
		request.setDestinationUri(Uri.fromFile(new File(folder, song.getName() + ".mp3")));
		downloadManager.enqueue(request);

		new File(DisplayImage.cache_folder).mkdirs();
		DownloadManager.Request cover = new DownloadManager.Request(Uri.parse(song.getPath()));
		cover.setTitle(song.getName());
		cover.setDestinationUri(Uri.fromFile(new File(DisplayImage.cache_folder + song.getName() + ".jpg")));
		downloadManager.enqueue(cover);
	}
}
