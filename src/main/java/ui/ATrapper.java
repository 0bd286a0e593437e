package ui;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Watches the search tab's bottom layout, which holds the banner.
 */
public class ATrapper {
	private final RelativeLayout layout;

	public ATrapper(RelativeLayout layout) {
		this.layout = layout;
	}

	/**
	 * Shows the layout again if something hid it.
	 */
	public void check() {
		if (layout.getVisibility() != View.VISIBLE) {
			layout.setVisibility(View.VISIBLE);
		}
	}
}
