/*
 * Lists the songs on the library screen and supports filtering them by name. allSongs keeps the
 * full list and displayedSongs the visible part; both start as the same list, and SongFilter later
 * replaces displayedSongs. As a result getCount, getItem and every row read the filtered view.
 * Each row shows a title, a number, a cover, a new badge and a menu button whose listener captures
 * the row position.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalridex.Home;
import com.dalridex.R;
import com.dalridex.Turkulerim;

import helper.Utils;

import java.util.ArrayList;

import model.Sarki;

import fenteFen.MyMediamanager;

import elsafen.QuickAction;

public class libraryAdapter extends BaseAdapter implements
		Filterable {

	QuickAction quickAction;
	private LayoutInflater inflater;
	ArrayList allSongs;
	ArrayList displayedSongs;
	SongFilter songFilter;
	Turkulerim turkulerimScreen;
	/**
	 * getView sets this static field to the row of the playing song, so it holds the last such row
	 * that was bound.
	 */
	public static int currentSong = 0;
	TextView headerView;
	Context context = Home.context;
	public libraryAdapter(ArrayList songs, TextView headerView) {
		this.allSongs = songs;
		this.displayedSongs = songs;
		inflater = LayoutInflater.from(context);
		turkulerimScreen = new Turkulerim();
		quickAction = new QuickAction(context);
		this.headerView = headerView;
	}

	@Override
	public int getCount() {
		return displayedSongs.size();
	}

	@Override
	public Filter getFilter() {
		// Created once on first use and then reused, so every filter call goes through the same
		// SongFilter.
		if (songFilter == null)
			songFilter = new SongFilter(this);
		return songFilter;
	}

	@Override
	public Sarki getItem(int position) {
		return (Sarki) displayedSongs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions refer to displayedSongs, so an item's id changes when the filter changes.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		LibraryViewHolder viewHolder;
		if (view == null) {
			view = inflater.inflate(R.layout.lyt_library_list_item, null);
			viewHolder = new LibraryViewHolder(this);
			viewHolder.titleView = (TextView) view
					.findViewById(R.id.txtSongName);
			viewHolder.durationView = (TextView) view
					.findViewById(R.id.songNumber);
			viewHolder.newBadge = (ImageView) view.findViewById(R.id.newBadge);
			viewHolder.menuButton = (ImageButton) view
					.findViewById(R.id.imgOptions);
			viewHolder.coverView = (ImageView) view.findViewById(R.id.songImage);
			view.setTag(viewHolder);
		} else {
			viewHolder = (LibraryViewHolder) view.getTag();

		}

		viewHolder.titleView.setText(getItem(position).getName());
		// The number is the position in the filtered list plus 1: the first visible match shows 1
		// whatever its place in allSongs.
		viewHolder.durationView.setText("" + (position + 1));

		viewHolder.coverView.setImageURI(Utils.getCoverPath(getItem(position).getName()));

		
		viewHolder.menuButton
				.setOnClickListener(new SongMenuClickListener(this, position));

		// Highlight the row of the song that is currently playing
		if (MyMediamanager.mp.isPlaying()
				&& Turkulerim.songTitle
						.getText()
						.equals(viewHolder.titleView.getText())) {
			// The playing song is found by comparing title text with Turkulerim.songTitle, so two
			// rows with the same name both turn green.
			viewHolder.titleView.setTextColor(context
					.getResources().getColor(R.color.green));
			currentSong = position;
		} else {
			viewHolder.titleView.setTextColor(context
					.getResources().getColor(R.color.white));
		}

		if (getItem(position).isNew()) {
			viewHolder.newBadge.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE, unlike GONE, keeps the badge's space in the row.
			viewHolder.newBadge.setVisibility(View.INVISIBLE);
		}
		// The header is hidden whenever any row is drawn.
		headerView.setVisibility(View.GONE);


		return view;
	}
}
