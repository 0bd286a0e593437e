/*
 * Single tab shown outside the tr/de locales: inflates myphone and fills its list through a
 * CustomSimpleAdapter bound to the host activity.
 */
package com.dalridex;

import adapter.CustomSimpleAdapter;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import elsafen.QuikOp;

@SuppressWarnings("unused")
public class MyPhone extends Fragment {
	QuikOp quickActions;
	/**
	 * Captured from Home.context when the fragment is constructed, so Home.onCreate must have run
	 * first; init casts it to Activity.
	 */
	Context context = Home.context;
	ListView listView;
	
	public static Activity activity;
	AudioManager audioManager;
	View rootView;


	


	public void init(View rootView) {
		activity = (Activity) context;
		quickActions = new QuikOp(activity);
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		listView = (ListView) rootView.findViewById(R.id.listviewPhone);
		listView.setAdapter(new CustomSimpleAdapter(activity));


	}
	

	@SuppressWarnings("unchecked")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.myphone, container, false);

		init(rootView);
		return rootView;

	}
}
