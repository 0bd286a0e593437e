package helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import yeni.Customparser;

/**
 * Learns the newest version code, as plain text, from the update address, and offers the store
 * page when it is newer than the installed one.
 */
public class updateChecker {
	/**
	 * Read once from the Java system property "update".
	 */
	static final String updateUrl = System.getProperty("update", "http://www.example.com/turkuler/version.txt");
	static final String newestVersionKey = "sonVersiyon";

	/**
	 * An address that does not answer, or text that is not a number, changes nothing.
	 */
	public static void appUptadable(Context context) {
		String text = Customparser.getUrlResponse(updateUrl);
		try {
			new SessionStore(context).saveInt(newestVersionKey, Integer.parseInt(text.trim()));
		} catch (Exception ex) {
		}
	}

	public static void newApp(final Context context, String message) {
		try {
			int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			if (new SessionStore(context).getInt(newestVersionKey) > installed) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage(message);
				builder.setPositiveButton("Güncelle", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Utils.displayStore(context, context.getPackageName());
					}
				});
				builder.create().show();
			}
		} catch (PackageManager.NameNotFoundException ex) {
		}
	}
}
