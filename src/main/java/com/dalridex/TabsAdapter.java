/*
 * Pages fragments in a ViewPager while keeping a TabHost in step: a tab tap moves the pager, and a
 * swipe selects the matching tab. Each addTab appends to both the internal list and the TabHost,
 * so list index and tab index always match. Fragments are built lazily from the stored class and
 * arguments.
 */
package com.dalridex;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import helper.TurkuYukleManager;
import helper.Utils;

import java.util.ArrayList;

public class TabsAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener {
	private final Context context;
	private final TabHost tabHost;
	private final ViewPager pager;
	private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();

	public TabsAdapter(FragmentActivity activity, TabHost tabHost, ViewPager pager) {
		super(activity.getSupportFragmentManager());
		this.context = activity;
		this.tabHost = tabHost;
		this.pager = pager;
		this.tabHost.setOnTabChangedListener(this);
		this.pager.setAdapter(this);
		this.pager.setOnPageChangeListener(this);
	}
	
	/**
	 * The TabHost only gets placeholder content because the pager shows the real page;
	 * notifyDataSetChanged lets the pager pick up the new count.
	 */
	public void addTab(TabHost.TabSpec tabSpec, Class content, Bundle args) {
		tabSpec.setContent(new DummyTabContent(context));
		String tag = tabSpec.getTag();
		TabInfo info = new TabInfo(tag, content, args);
		tabs.add(info);
		tabHost.addTab(tabSpec);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return tabs.size();
	}

	@Override
	public Fragment getItem(int position) {
		TabInfo info = tabs.get(position);

		// Creates the fragment by class name with the stored arguments; FragmentPagerAdapter calls
		// this only for positions that have no fragment yet.
		return Fragment.instantiate(context, info.contentClass.getName(), info.args);
	}

	@Override
	public void onTabChanged(String tabId) {
		int position = tabHost.getCurrentTab();
		pager.setCurrentItem(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageSelected(int position) {
		TabWidget widget = tabHost.getTabWidget();
		int oldFocusability = widget.getDescendantFocusability();
		// Blocking descendant focus during the switch keeps the tab strip from taking focus, then
		// the old setting is restored.
		widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		tabHost.setCurrentTab(position);
		widget.setDescendantFocusability(oldFocusability);
		Utils.hideSoftKeyboard();
		// Yenileri kitaplığa atamak için
		if (position == 1 && TurkuYukleManager.isNewSongs) {
			Turkulerim.updateToSongList();
		}
	}

}
