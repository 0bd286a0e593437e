/*
 * The search runs in AsyncTask's three steps: onPreExecute and onPostExecute run on the main
 * thread and change TurkuBul's static views and flags, while doInBackground does the network
 * request in between. Results are appended to TurkuBul.songs, never replacing them.
 */
package com.dalridex;

import android.os.AsyncTask;
import android.view.View;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import yeni.Customparser;

/**
 * Fetches the cloud music API's track list for the query, at most loadCount tracks, and shows them
 * in the search tab.
 */
class SongSearchTask extends AsyncTask<String, Void, List> {
	private final TurkuBul screen;

	SongSearchTask(TurkuBul screen) {
		this.screen = screen;
	}

	@Override
	protected void onPreExecute() {
		// fakeRunning stays true from here until onPostExecute resets it.
		TurkuBul.fakeRunning = true;
		TurkuBul.txtNoFound.setVisibility(View.GONE);
		TurkuBul.pbSearch.setVisibility(View.VISIBLE);
	}

	@Override
	protected List doInBackground(String... query) {
		try {
			// The query is URL-encoded as UTF-8, so spaces and non-ASCII letters survive in the
			// address.
			String json = Customparser.getUrlResponse(Customparser.cloudBase + "/tracks.json?client_id=YOUR_CLIENT_ID&q="
					+ URLEncoder.encode(query[0], "UTF-8") + "&limit=" + screen.loadCount);
			// No response yields an empty list rather than null.
			return json == null ? new ArrayList() : Customparser.getSongsCloudJson(json);
		} catch (Exception ex) {
			// Any failure, from encoding, network or parsing, also yields an empty list, so the
			// not-found text is shown instead of an exception.
			return new ArrayList();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(List found) {
		TurkuBul.fakeRunning = false;
		// addAll appends to what the list already holds; nothing here clears earlier results.
		TurkuBul.songs.addAll(found);
		TurkuBul.turkulerAdapter.notifyDataSetChanged();
		Home.activity.setProgressBarIndeterminateVisibility(false);
		TurkuBul.pbSearch.setVisibility(View.GONE);
		// Shown only when this search found nothing.
		TurkuBul.txtNoFound.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
