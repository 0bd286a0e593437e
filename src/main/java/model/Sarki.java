/*
 * Holds one song: its identity, name, local path, stream link, durations and UI extras, set
 * through constructors and setters. The name is trimmed of a parenthesised suffix when set, and a
 * millisecond duration is turned into minutes and seconds.
 */
package model;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.ProgressBar;

import com.dalridex.R;

import helper.DisplayImage;

import java.io.File;

public class Sarki {

	private String id, name, path, durationString, artist;
	private ProgressBar pbBar;
	boolean newSong = false;
	private Uri playLink;
	private long duration;

	private  String fullLink, webLink, alternateName;
	String bilgi, player, yuklemeLinki;

	public Sarki() {

	}

	/**
	 * Used for files on disk: stores the duration text exactly as given.
	 */
	public Sarki(String id, String name, String durationString, String path) {
		super();
		this.id = id;
		this.path = path;
		this.name = name;
		this.durationString = durationString;
		newSong = false;
	}

	/**
	 * Here the duration is stored only as plain digits, not in minutes:seconds form, and the
	 * numeric `duration` field stays 0.
	 */
	public Sarki(long id, String artist, String name, long duration) {
		super();
		this.id = String.valueOf(id);
		this.artist = artist;
		this.name = name;
		this.durationString = String.valueOf(duration);
		newSong = false;
	}

	public String getArtist() {
		return artist;
	}

	public String getBilgi() {
		return bilgi;
	}

	public long getDuration() {
		return duration;
	}

	public String getDurationString() {
		return durationString;
	}

	public String getFullLink() {
		return fullLink;
	}

	public String getAlternateName() {
		return alternateName;
	}

	public String getId() {
		return id;
	}

	/**
	 * Builds the cover location by joining `DisplayImage.cache_folder`, the name and ".jpg", so
	 * covers are looked up by song name.
	 */
	public Uri getImageURI() {
		return Uri.parse( DisplayImage.cache_folder + name + ".jpg");
	}

	public String getLink() {
		// Builds a web page address by appending `id` to a fixed prefix.
		return "http://www.youtube-mp3.org/?e=t_exp&r=true#v=" + id;
		
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the path
	 */
	public String getPath() {
		return path;
	}

	public ProgressBar getPbBar() {
		return pbBar;
	}

	public Uri getPlayLink() {
		// Parses `fullLink`, so the stream link must already be set.
		return Uri.parse(getFullLink());
	}

	public String getPlayer() {
		return player;
	}

	public Uri getURI(Context ctx) {
		File file = new File(Environment.getExternalStorageDirectory() + "/"
				+ ctx.getString(R.string.sdcard_folder));
		file = new File(file, getName() + ".mp3");

		return Uri.parse(getPath());
	}

	public String getYuklemeLinki() {
		return yuklemeLinki;
	}

	public boolean isNew() {
		return newSong;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public void setBilgi(String bilgi) {
		this.bilgi = bilgi;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	/**
	 * Takes milliseconds and sets both the numeric duration and its minutes:seconds text. A null
	 * value throws when it is unboxed in `setDuration`.
	 */
	public void setDurationString(Long duration) {
		setDuration(duration);
		setDurationToSongName(duration);
	}

	// formats the duration in milliseconds as minutes:seconds
	private void setDurationToSongName(Long duration) {
		int second = 0;
		try {
			second = (int) (duration / 1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Seconds are not zero-padded: 125000 ms gives 125 s, which becomes "2:5".
		this.durationString = second / 60 + ":" + second % 60;
	}

	public void setFullLink(String fullLink) {
		this.fullLink = fullLink;
	}

	public void setAlternateName(String alternateName) {
		this.alternateName = alternateName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLink(String webLink) {
		this.webLink = webLink;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		// Cuts at the first "(" only when it is not the first character: "Song (Live)" becomes
		// "Song " with the trailing space kept, while "(Intro)" is stored whole. A null name
		// throws.
		if (name.indexOf("(") > 0) {
			this.name = name.substring(0, name.indexOf("("));
		} else
			this.name = name;
	}

	public void setNew(boolean newSong) {
		this.newSong = newSong;
	}

	/**
	 * @param path
	 *            the path to set
	 */
	public void setPath(String path) {
		this.path = path;
	}

	public void setPbBar(ProgressBar pbBar) {
		this.pbBar = pbBar;
	}

	public void setPlayLink(Uri playLink) {
		this.playLink = playLink;
	}

	public void setPlayer(String player) {
		this.player = player;
	}

	public void setYuklemeLinki(String yuklemeLinki) {
		this.yuklemeLinki = yuklemeLinki;
	}

}
