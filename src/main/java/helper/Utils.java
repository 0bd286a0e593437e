/*
 * Static helpers open store, web, video, share and mail intents, show toasts, check the network
 * and build cover paths and image options. The instance methods, called as new Utils(), do the
 * time and progress arithmetic for playback. reklamHakkinda and hideSoftKeyboard work through the
 * static Home.activity.
 */
package helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dalridex.Home;
import com.dalridex.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.Locale;

public class Utils {
	/**
	 * The package name is appended to this address, both for the web fallback and for the shared
	 * text.
	 */
	static final String storePage = "https://play.google.com/store/apps/details?id=";
	static final String mailAddress = "info@example.com";

	/**
	 * Opens the package's page in the store app, or on the web when no store app takes it.
	 */
	public static void displayStore(Context context, String packageName) {
		try {
			// The market scheme is opened by a store app. FLAG_ACTIVITY_NEW_TASK lets a
			// non-Activity context start it.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch (ActivityNotFoundException ex) {
			// Reached only when no app handles the market address.
			displayWeb(context, storePage + packageName);
		}
	}

	public static void displayWeb(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	public static void playVideo(Activity activity, String url) {
		// No new-task flag is needed, since an Activity starts it.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static void shareApp(Activity activity) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		// The shared text is the app's own store page.
		share.putExtra(Intent.EXTRA_TEXT, storePage + activity.getPackageName());
		// The chooser is titled with the app name, so the user picks the sharing app.
		activity.startActivity(Intent.createChooser(share, activity.getString(R.string.app_name)));
	}

	public static void sendMail(Context context) {
		// ACTION_SENDTO with a mailto address limits the choice to mail apps.
		Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mailAddress));
		mail.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
		context.startActivity(mail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/**
	 * Tells why the app shows adverts and how a day without them is earned.
	 */
	public static void reklamHakkinda() {
		// A null button listener means OK only closes the dialog. Home.activity must be set.
		new AlertDialog.Builder(Home.activity).setMessage(R.string.advertMsg).setPositiveButton(android.R.string.ok, null)
				.create().show();
	}

	public static void hideSoftKeyboard() {
		// With no activity or no focused view there is no window token, so nothing is hidden.
		View focus = Home.activity == null ? null : Home.activity.getCurrentFocus();
		if (focus != null) {
			((InputMethodManager) Home.activity.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	public static boolean isOnline(Context context) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// getActiveNetworkInfo is null with no network, which counts as offline.
		return network != null && network.isConnected();
	}

	public static void toastLong(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	public static void toastShort(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Covers are kept in memory and on disk once loaded.
	 */
	public static DisplayImageOptions getOptions() {
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}

	public static Uri getCoverPath(String name) {
		// Same folder and name.jpg pattern that TurkuYukleManager downloads covers into. The
		// result is a plain path with no scheme.
		return Uri.parse(DisplayImage.cache_folder + name + ".jpg");
	}

	/**
	 * "m:ss", or "h:mm:ss" from an hour on.
	 */
	public String milliSecondsToTimer(long milliseconds) {
		// Integer division drops the leftover milliseconds. For example, 65,400 ms gives 65 s,
		// which is "1:05".
		long seconds = milliseconds / 1000;
		if (seconds < 3600) {
			return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
		}
		// 3,725,000 ms gives 3725 s, which is 1 h, 2 min and 5 s, so "1:02:05".
		return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}

	/**
	 * How far, 0 to 100, the current position is into the song.
	 */
	public int getProgressPercentage(long currentDuration, long totalDuration) {
		// A total of zero or less returns 0 instead of dividing by zero. For example, 30,000 of
		// 120,000 ms gives 25.
		return totalDuration <= 0 ? 0 : (int) (currentDuration * 100 / totalDuration);
	}

	/**
	 * The position in milliseconds for a 0 to 100 progress value.
	 */
	public int progressToTimer(int progress, int totalDuration) {
		// The long cast keeps progress times total from overflowing int for long songs. For
		// example, 50 of 240,000 ms gives 120,000.
		return (int) ((long) progress * totalDuration / 100);
	}
}
