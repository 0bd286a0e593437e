/*
 * Library tab. It lists songs from Home.turkuManager through a filterable libraryAdapter, plays a
 * tapped song through MyMediamanager and wires the player buttons. The list and player controls
 * are published in static fields, and TabsAdapter calls updateToSongList when page 1 is selected
 * and new songs exist. The filter query comes from a SearchView on API 11 and above, or from an
 * EditText otherwise.
 */
package com.dalridex;

import adapter.libraryAdapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.SeekBar;
import android.widget.TextView;

import helper.SessionStore;
import helper.Utils;

import java.util.ArrayList;

import model.Sarki;

import fenteFen.MyMediamanager;

import ui.ClearableEditText;

@SuppressWarnings("unused")
public class Turkulerim extends Fragment implements AdapterView.OnItemClickListener {
	ImageView coverImage;
	SessionStore sessionStore;
	View rootView;
	public static Utils utils;
	libraryAdapter songAdapter;
	public static ImageButton btnPlay, btnForward, btnBackward, btnNext, btnPrevious;
	static EditText searchEditText;
	/**
	 * Reassigned from Home.turkuManager.allSongs() by onCreateView and updateToSong.
	 */
	public static ArrayList<Sarki> songsList;
	Context context = Home.context;
	public static ListView lvSongs;

	public static TextView songCurrentDurationLabel;

	ClearableEditText searchBox;

	public static TextView songTotalDurationLabel;
	public static TextView songTitle;
	TextView countLabel;
	public static ProgressBar pbPlayingCover;
	public static SeekBar songProgressBar;
	public static boolean isFirstEnter = true;
	int seekStep = 5000;
	public static View player;
	MyMediamanager mediaManager;
	static SearchView searchView = null;
	public static LinearLayout layoutOptions;
	AudioManager audioManager;

	/**
	 * Prefers the SearchView query, falls back to the EditText text, and returns an empty string
	 * when neither exists.
	 */
	@TargetApi(11)
	public static CharSequence getFilterText() {
		if (searchView != null)
			return searchView.getQuery();
		if (searchEditText != null)
			return searchEditText.getText().toString();
		return "";
	}

	/**
	 * Reloads the songs and marks the first as new before refreshing; on an empty list get(0)
	 * throws, the exception is swallowed and no refresh happens.
	 */
	public static void updateToSong() {
		try {
			songsList = Home.turkuManager.allSongs();
			songsList.get(0).setNew(true);
			updateToSongList();
		} catch (Exception ex) {
		}
	}

	/**
	 * Redraws the list, then reapplies the current query so newly added songs still respect the
	 * active filter. Errors, such as lvSongs being null before the view exists, are swallowed.
	 */
	public static void updateToSongList() {
		try {
			((BaseAdapter) lvSongs.getAdapter()).notifyDataSetChanged();
			((libraryAdapter) lvSongs.getAdapter()).getFilter().filter(getFilterText());
		} catch (Exception ex) {
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.library, container, false);

		lvSongs = (ListView) rootView.findViewById(R.id.alllist);
		songsList = Home.turkuManager.allSongs();
		countLabel = (TextView) rootView.findViewById(R.id.count_label);
		songAdapter = new libraryAdapter(songsList, countLabel);
		lvSongs.setAdapter(songAdapter);
		lvSongs.setOnItemClickListener(this);
		// Selecting the first song waits 200 ms so the list has had time to lay out.
		rootView.postDelayed(new SelectFirstSongRunnable(this), 200);
		sessionStore = new SessionStore(Home.context);

		btnForward = (ImageButton) rootView.findViewById(R.id.btnForward);
		btnBackward = (ImageButton) rootView.findViewById(R.id.btnBackward);
		btnPlay = (ImageButton) rootView.findViewById(R.id.btnPlay);
		btnNext = (ImageButton) rootView.findViewById(R.id.btnNext);
		btnPrevious = (ImageButton) rootView.findViewById(R.id.btnPrevious);
		songProgressBar = (SeekBar) rootView.findViewById(R.id.songProgressBar);
		songCurrentDurationLabel = (TextView) rootView.findViewById(R.id.songCurrentDurationLabel);
		songTotalDurationLabel = (TextView) rootView.findViewById(R.id.songTotalDurationLabel);
		songTitle = (TextView) rootView.findViewById(R.id.songTitle);
		coverImage = (ImageView) rootView.findViewById(R.id.coverImgae);
		utils = new Utils();
		audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
		// MyMediamanager receives the views looked up above, so those lookups must come first.
		mediaManager = new MyMediamanager(context, btnPlay, songProgressBar, songTitle, layoutOptions, songCurrentDurationLabel,
				songTotalDurationLabel, coverImage);
		btnForward.setOnClickListener(new ForwardClickListener(this));
		btnBackward.setOnClickListener(new BackwardClickListener(this));
		btnPlay.setOnClickListener(new PlayClickListener(this));
		btnNext.setOnClickListener(new NextClickListener(this));
		btnPrevious.setOnClickListener(new PreviousClickListener(this));
		// SearchView needs API 11 (Honeycomb); older devices take the ClearableEditText path.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			searchView = (SearchView) rootView.findViewById(R.id.searchView1);
			searchView.setOnQueryTextListener(new SearchQueryListener(this));
		} else {
			if (searchEditText == null) {
				searchBox = (ClearableEditText) rootView.findViewById(R.id.searchLayout);
				searchEditText = (EditText) searchBox.findViewById(R.id.cleareditText);
				searchEditText.setHint(this.context.getResources().getString(R.string.turkuara));
				searchEditText.addTextChangedListener(new SearchTextWatcher(this));
			}
		}

		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the shared player and nulls the field so later checks of MyMediamanager.mp see
		// no player.
		if (MyMediamanager.mp != null) {
			MyMediamanager.mp.release();
			MyMediamanager.mp = null;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View rowView, int position, long id) {
		// Clears search focus, takes the song from the adapter rather than songsList, plays it and
		// redraws the rows; errors are swallowed.
		try {
			clearFocus();
			Sarki song = (Sarki) lvSongs.getAdapter().getItem(position);
			MyMediamanager.currentSongIndex = songsList.indexOf(song);
			MyMediamanager.playSong(song);
			((BaseAdapter) lvSongs.getAdapter()).notifyDataSetChanged();
		} catch (Exception ex) {
		}

	}

	public void clearFocus() {
		if (searchView != null)
			searchView.clearFocus();
		if (searchEditText != null)
			searchEditText.clearFocus();
	}

}
