package com.dalridex;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * An empty view for every tab: the ViewPager shows the real page.
 */
class DummyTabContent implements TabHost.TabContentFactory {
	private final Context context;

	DummyTabContent(Context context) {
		this.context = context;
	}

	@Override
	public View createTabContent(String tag) {
		View view = new View(context);
		view.setMinimumWidth(0);
		view.setMinimumHeight(0);
		return view;
	}
}
