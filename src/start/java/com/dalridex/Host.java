/*
 * The app's host: Robolectric plays the device that runs Home. Beside it runs the stand-in for the
 * cloud music API and the update address (stubs/server), and the app's "cloud" and "update"
 * settings point at it. Where Robolectric leaves the device's part undone, this does it: the
 * DownloadManager's fetch and its broadcast, and the lengths that the media framework reads from
 * a sound's header, and a media provider as older devices have it.
 */
package com.dalridex;

import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import stubserver.CloudServer;

final class Host {
	static final CloudServer server;

	static {
		try {
			server = new CloudServer(Integer.getInteger("port", 0), Paths.get("stubs/server/catalogue").toAbsolutePath());
		} catch (Exception ex) {
			throw new IllegalStateException(ex);
		}
		System.setProperty("cloud", server.address());
		System.setProperty("update", server.address() + "/version.txt");
	}

	/** Starts Home in the given language, as the launcher would. */
	static Home start(String language) {
		Locale.setDefault(new Locale(language));
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
				soundLength(ReflectionHelpers.getField(source, "dataSource")), 0));
		Robolectric.setupContentProvider(LegacyMediaProvider.class, MediaStore.AUTHORITY);
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		idle();
		return home;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until the condition holds, for work that ends on another thread. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
	}

	/**
	 * The DownloadManager's part: fetches each waiting request's address into its destination,
	 * then tells the app with ACTION_DOWNLOAD_COMPLETE. Returns how many it finished.
	 */
	static int finishDownloads() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
		int finished = 0;
		for (long id = 0, seen = 0; seen < downloads.getRequestCount(); id++) {
			if (downloads.getRequest(id) == null) {
				continue;
			}
			seen++;
			ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
			if (request.getStatus() == DownloadManager.STATUS_SUCCESSFUL) {
				continue;
			}
			File file = new File(request.getDestination().getPath());
			file.getParentFile().mkdirs();
			try (InputStream in = new URL(request.getUri().toString()).openStream()) {
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
			ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
					String.valueOf(soundLength(file.getPath())));
			context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
			finished++;
		}
		idle();
		return finished;
	}

	/** A WAV sound's length in milliseconds from its header; 1000 for what is not one. */
	static int soundLength(String source) {
		try (DataInputStream in = new DataInputStream(source.startsWith("http")
				? new URL(source).openStream() : Files.newInputStream(Paths.get(source)))) {
			byte[] header = new byte[44];
			in.readFully(header);
			int byteRate = littleEndian(header, 28);
			return (int) (littleEndian(header, 40) * 1000L / byteRate);
		} catch (Exception ex) {
			return 1000;
		}
	}

	private static int littleEndian(byte[] bytes, int at) {
		return (bytes[at] & 0xff) | (bytes[at + 1] & 0xff) << 8 | (bytes[at + 2] & 0xff) << 16 | (bytes[at + 3] & 0xff) << 24;
	}
}
