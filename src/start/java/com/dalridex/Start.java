/*
 * Starts the app in its host: Robolectric runs Home and prints what its screen shows. A person's
 * taps and typing come as steps, one after another, and the screen is printed after each:
 *   mvn -B test -Dtest=Start -Dlang=tr -Dsteps="search bulut; tap 1; button Dinle"
 * Steps: search <words>, tap <row>, click <view id> [<row>], button <text>, action <item>,
 * filter <words>, tab <page>, menu <item id>, back.
 */
package com.dalridex;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SearchView;
import android.widget.TabHost;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * The activity that Host.start returns. Every step and every print reads the screen through
	 * it.
	 */
	Home home;
	/**
	 * How many toasts have already been printed. print compares it with the shown count so that
	 * each toast is reported once, on the step that showed it.
	 */
	int toasts = 0;

	@Test
	public void run() throws Exception {
		// The lang property picks the app's language and defaults to tr.
		home = Host.start(System.getProperty("lang", "tr"));
		print("start");
		// Steps are split on semicolons. Empty pieces, such as an empty steps property or a
		// trailing semicolon, are skipped.
		for (String step : System.getProperty("steps", "").split(";")) {
			if (!step.trim().isEmpty()) {
				// The first word is the step and the rest, spaces included, is its argument. For
				// example, "click imgOptions 2" gives step click and argument "imgOptions 2". A
				// step with no space gets an empty argument.
				perform(step.trim().split(" ", 2)[0], step.trim().contains(" ") ? step.trim().split(" ", 2)[1] : "");
				// Downloads started by the step are completed before the screen is printed, so the
				// printed screen shows their result.
				Host.finishDownloads();
				print(step.trim());
			}
		}
	}

	void perform(String step, String argument) throws Exception {
		switch (step) {
		case "search":
			// Same as SearchTest.search: fill the field, press search, then wait until
			// TurkuBul.fakeRunning is false.
			TurkuBul.etSearch.setText(argument);
			home.findViewById(R.id.search).performClick();
			Host.waitFor(() -> !TurkuBul.fakeRunning);
			break;
		case "tap":
			ListView list = page().findViewById(R.id.alllist);
			// Rows count from one, so tap 1 clicks position 0. The adapter builds a fresh row view
			// to pass as the clicked view.
			int row = Integer.parseInt(argument) - 1;
			list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
			break;
		case "click":
			String[] idAndRow = argument.split(" ");
			// The id is looked up by its resource name. For example, "click imgOptions 2" clicks
			// the second view with id imgOptions on the current page; without a row number the
			// first is used.
			int id = home.getResources().getIdentifier(idAndRow[0], "id", home.getPackageName());
			List<View> views = new ArrayList<>();
			find(page(), id, views);
			views.get(idAndRow.length > 1 ? Integer.parseInt(idAndRow[1]) - 1 : 0).performClick();
			break;
		case "button":
			// Clicks each of the latest dialog's three buttons whose text equals the argument,
			// ignoring case. If none matches, nothing happens. The cast needs the latest dialog to
			// be an AlertDialog.
			AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
			for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }) {
				Button button = alert.getButton(which);
				if (button != null && button.getText().toString().equalsIgnoreCase(argument)) {
					button.performClick();
				}
			}
			break;
		case "action":
			// The latest popup's content view holds the menu items as its children, counted from
			// one, so action 1 clicks the first item.
			ViewGroup items = (ViewGroup) popup().getContentView();
			items.getChildAt(Integer.parseInt(argument) - 1).performClick();
			break;
		case "filter":
			((SearchView) page().findViewById(R.id.searchView1)).setQuery(argument, false);
			// The filter runs on its own thread and hands its result to the main looper.
			Thread.sleep(200);
			break;
		case "tab":
			((TabHost) home.findViewById(R.id.tabhost)).setCurrentTab(Integer.parseInt(argument) - 1);
			break;
		case "menu":
			// The menu item id is given by its resource name, for example menu diger.
			shadowOf(home).clickMenuItem(home.getResources().getIdentifier(argument, "id", home.getPackageName()));
			break;
		case "back":
			home.onBackPressed();
			break;
		default:
			System.out.println("unknown step: " + step);
		}
		// Runs the main looper's pending work, unknown steps included, so the step's effects are
		// in place before downloads finish and the screen is printed.
		Host.idle();
	}

	View page() {
		// Pager pages are found by the tag FragmentPagerAdapter gives them,
		// android:switcher:<pager id>:<position>, so this is the view of the page now shown.
		return home.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + Home.mViewPager.getCurrentItem()).getView();
	}

	PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/**
	 * Collects, depth first and in child order, every view with the id, the given view included.
	 * Row numbers in the click step follow this order.
	 */
	static void find(View view, int id, List<View> found) {
		if (view.getId() == id) {
			found.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				find(((ViewGroup) view).getChildAt(i), id, found);
			}
		}
	}

	void print(String step) {
		// A moment passes before the person looks: the screen is laid out again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		// Each print opens with a header naming the step, or "start" for the first screen.
		StringBuilder screen = new StringBuilder("\n== " + step + " ==\n");
		// Once back has closed Home, only that note is printed.
		if (home.isFinishing()) {
			System.out.println(screen.append("(the app has closed)"));
			return;
		}
		TabHost tabHost = (TabHost) home.findViewById(R.id.tabhost);
		screen.append("tabs:");
		// A tab that the language lacks has no spec and is left out; for example, TurkuBul and
		// Library are missing outside Turkish. The current tab's label is shown in brackets.
		for (String tag : new String[] { "TurkuBul", "Library", "myphone" }) {
			TabHost.TabSpec spec = shadowOf(tabHost).getSpecByTag(tag);
			if (spec != null) {
				String label = ((TextView) shadowOf(spec).getIndicatorAsView().findViewById(R.id.thetext)).getText().toString();
				screen.append(spec == shadowOf(tabHost).getCurrentTabSpec() ? "  [" + label + "]" : "  " + label);
			}
		}
		screen.append("\n");
		texts(page(), screen, "  ");
		// Only a dialog that is still showing is printed, under its title, or an empty title if it
		// has none.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			screen.append("dialog: ").append(shadowOf(dialog).getTitle() == null ? "" : shadowOf(dialog).getTitle()).append("\n");
			texts(dialog.getWindow().getDecorView(), screen, "  ");
		}
		PopupWindow popup = popup();
		if (popup != null && popup.isShowing()) {
			screen.append("menu:\n");
			texts(popup.getContentView(), screen, "  ");
		}
		// The shown count only grows, so a larger count means a toast came since the last print.
		// Only the latest toast's text is printed, even if the step showed several.
		if (toasts < ShadowToast.shownToastCount()) {
			toasts = ShadowToast.shownToastCount();
			screen.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append("\n");
		}
		// Drains the queue of started activities and prints each intent as a URI, so each one is
		// reported once.
		for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
			screen.append("opens: ").append(intent.toUri(0)).append("\n");
		}
		System.out.println(screen);
	}

	/** The texts that show, a list's rows one to a line, and the images and image buttons by their ids. */
	static void texts(View view, StringBuilder screen, String indent) {
		// A hidden view is skipped together with everything inside it.
		if (!view.isShown()) {
			return;
		}
		// A list prints one line for each row view it has laid out, numbered from one by adapter
		// position. For example, with first visible position 5 the first child is row 6. A row's
		// texts are joined with " | ".
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			for (int i = 0; i < list.getChildCount(); i++) {
				StringBuilder row = new StringBuilder();
				texts(list.getChildAt(i), row, "");
				screen.append(indent).append("row ").append(list.getFirstVisiblePosition() + i + 1).append(": ")
						.append(row.toString().trim().replace("\n", " | ")).append("\n");
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), screen, indent);
			}
		} else if (view instanceof EditText) {
			// A field is printed even when it is empty, with its error, if any, in parentheses.
			screen.append(indent).append("field: ").append(((EditText) view).getText())
					.append(((EditText) view).getError() == null ? "" : "  (" + ((EditText) view).getError() + ")").append("\n");
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// Buttons are printed in brackets. Empty texts are left out.
			screen.append(indent).append(view instanceof Button ? "[" + ((TextView) view).getText() + "]" : ((TextView) view).getText()).append("\n");
		} else if (view instanceof ImageView && view.getId() != View.NO_ID) {
			// An image is printed by its id's resource name, and only if it has an id.
			screen.append(indent).append("(").append(view.getResources().getResourceEntryName(view.getId())).append(")\n");
		}
	}
}
