/*
 * Drives playback of the local song list from static state shared by every caller. `playSong`
 * resets the player, loads the file synchronously, starts it and kicks off `ProgressUpdater`,
 * which polls the player every 100 ms. `onCompletion` picks the next track by checking repeat,
 * then shuffle, then moving forward with wrap-around. Touching the seek bar stops the polling, and
 * releasing it seeks and restarts the polling. Local playback calls `WebPlayer.pause` first, so
 * the stream player is paused before a local song plays.
 */
package fenteFen;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalridex.Home;
import com.dalridex.R;
import com.dalridex.Turkulerim;

import helper.Utils;

import java.io.IOException;
import java.util.Random;

import model.Sarki;

/**
 * Playback state is static and shared. Each construction rebinds the views and replaces the
 * MediaPlayer, releasing the one before.
 */
public class MyMediamanager implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

	public static Context context;
	public static SeekBar songProgressBar;
	public static TextView songTotalDurationLabel;
	public static TextView songCurrentDurationLabel;
	public static MediaPlayer mp;
	/**
	 * Built with the no-argument `Handler` constructor, so it posts to the looper of the thread
	 * that first loads this class.
	 */
	public static Handler mHandler = new Handler();
	public static ImageButton btnPlay, btnNext, btnPrevious, pbPlayingCover;
	public static Utils utils;
	/**
	 * Seek steps are in milliseconds, so 5000 is a 5 second jump.
	 */
	public static int seekForwardTime = 5000;
	public static int seekBackwardTime = 5000;
	/**
	 * Index into `Turkulerim.songsList`; `next` and `previous` recompute it from the position of
	 * `playingSong` after each switch.
	 */
	public static int currentSongIndex = 0;
	public static Sarki playingSong;
	/**
	 * Stays true until the first `playSong`, so the first press of play starts a song from the
	 * list instead of resuming the empty player.
	 */
	public static boolean played = true;
	public static TextView txtSongTitle;
	public static LinearLayout layoutOptions;
	public static boolean isShuffle = false;
	public static boolean isRepeat = false;
	public static ImageView imgPlayingCover;

	public MyMediamanager(Context context, ImageButton btnPlay, SeekBar songProgressBar,
			TextView txtSongTitle, LinearLayout layoutOptions, TextView songCurrentDurationLabel,
			TextView songTotalDurationLabel, ImageView imgPlayingCover) {

		MyMediamanager.context = context;
		MyMediamanager.btnPlay = btnPlay;
		MyMediamanager.songProgressBar = songProgressBar;
		MyMediamanager.txtSongTitle = txtSongTitle;
		MyMediamanager.layoutOptions = layoutOptions;
		MyMediamanager.songTotalDurationLabel = songTotalDurationLabel;
		MyMediamanager.songCurrentDurationLabel = songCurrentDurationLabel;
		MyMediamanager.imgPlayingCover = imgPlayingCover;
		utils = new Utils();
		// The player from an earlier construction is released before it is replaced, so its native
		// resources are freed.
		if (mp != null) {
			mp.release();
		}
		mp = new MediaPlayer();

		// This instance becomes the listener for both seek-bar drags and track completion.
		songProgressBar.setOnSeekBarChangeListener(this);
		mp.setOnCompletionListener(this);

	}

	/**
	 * Clamps at the start, so from 3000 ms the target of -2000 becomes a seek to 0.
	 */
	public static void backward() {
		int currentPosition = mp.getCurrentPosition();
		// check if seekBackward time is greater than 0 sec
		if (currentPosition - seekBackwardTime >= 0) {
			// backward song
			mp.seekTo(currentPosition - seekBackwardTime);
		} else {
			// backward to starting position
			mp.seekTo(0);
		}
		Turkulerim.updateToSongList();
	}

	/**
	 * Clamps at the end, so at 58000 ms of a 60000 ms track the seek goes to 60000 rather than
	 * 63000.
	 */
	public static void forward() {
		int currentPosition = mp.getCurrentPosition();
		// check if seekForward time is lesser than song duration
		if (currentPosition + seekForwardTime <= mp.getDuration()) {
			mp.seekTo(currentPosition + seekForwardTime);
		} else {
			mp.seekTo(mp.getDuration());
		}
		Turkulerim.updateToSongList();
	}

	/**
	 * `reset` returns the player to its idle state, so a data source must be set again before
	 * anything can play.
	 */
	public static void kill() {

		if (mp != null) {
			mp.pause();
			mp.reset();
		}
	}

	/**
	 * Wraps around after the last entry: with 3 songs and index 2, index 0 plays. The next song is
	 * found from the list position of `playingSong`.
	 */
	public static void next() {
		if (currentSongIndex < (Turkulerim.songsList.size() - 1)) {
			playSong(Turkulerim.songsList.get(Turkulerim.songsList.indexOf(playingSong) + 1));

			currentSongIndex = Turkulerim.songsList.indexOf(playingSong);
		} else {
			playSong(Turkulerim.songsList.get(0));
			currentSongIndex = 0;
		}
	}

	public static void pause(ImageButton btnPlay) {
		if (mp != null && mp.isPlaying()) {
			mp.pause();
		}
		if (btnPlay != null) {
			btnPlay.setImageResource(R.drawable.btn_play);
		}
	}

	/**
	 * Three cases: on the first press a fresh song starts; if a song is playing it pauses;
	 * otherwise the paused song resumes. Any exception is swallowed.
	 */
	public static void playButton(ImageButton btnPlay) {
		try {
			WebPlayer.pause();
			if (played) {
				playSong(Turkulerim.songsList.get(currentSongIndex));
			} else if (mp.isPlaying()) {
				pause(btnPlay);
			} else {
				if (mp != null) {
					mp.start();
					btnPlay.setImageResource(R.drawable.btn_pause);
				}

			}

		} catch (Exception e) {

		}
	}

	/**
	 * The order reset, setDataSource, prepare, start follows the MediaPlayer state machine. Here
	 * `prepare` blocks until the file is loaded.
	 */
	public static void playSong(Sarki nextSong) {

		// With no songs or a null song, only a short toast is shown and nothing changes.
		if (Turkulerim.songsList == null || Turkulerim.songsList.size() <= 0 || nextSong == null) {
			Utils.toastShort(Home.context, "Şarkı yok.");
			return;
		}
		try {
			WebPlayer.pause();
			playingSong = nextSong;

			txtSongTitle.setText(nextSong.getName());

			imgPlayingCover.setImageURI(nextSong.getImageURI());

			// Marks that a song has been loaded, so `playButton` now toggles pause and resume.
			played = false;
			mp.reset();
			mp.setDataSource(nextSong.getPath());
			mp.prepare();
			mp.start();

			btnPlay.setImageResource(R.drawable.btn_pause);
			songProgressBar.setProgress(0);
			// The bar works in percent from 0 to 100; `ProgressUpdater` fills it from the elapsed
			// and total times.
			songProgressBar.setMax(100);
			Turkulerim.updateToSongList();
			updateProgressBar();

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			Utils.toastShort(context, context.getResources().getString(R.string.web_play_error));
			e.printStackTrace();
		}
	}

	/**
	 * Plays a song from its `fullLink` with a blocking `prepare`. It does not pause `WebPlayer`,
	 * set the cover or change the play icon.
	 */
	public static void playSongFromWeb(Sarki song) {

		try {
			mp.reset();
			mp.setDataSource(song.getFullLink());
			mp.prepare();
			mp.start();

			songProgressBar.setProgress(0);
			songProgressBar.setMax(100);

			txtSongTitle.setText(song.getName());
			updateProgressBar();

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			Utils.toastShort(context, context.getResources().getString(R.string.errorMsg_hasLoad));
			e.printStackTrace();
		}
	}

	/**
	 * Steps to the entry before the list position of `playingSong` and recomputes
	 * `currentSongIndex` from it. Exceptions are swallowed.
	 */
	public static void previous() {
		try {

			if (currentSongIndex > 0) {
				playSong(Turkulerim.songsList.get(Turkulerim.songsList.indexOf(playingSong) - 1));
				currentSongIndex = Turkulerim.songsList.indexOf(playingSong);
			} else {
				playSong(Turkulerim.songsList.get(Turkulerim.songsList.indexOf(playingSong) - 1));
				currentSongIndex = Turkulerim.songsList.indexOf(playingSong);
			}

			Turkulerim.updateToSongList();
		} catch (Exception e) {

		}

	}

	/**
	 * Turning repeat on also turns shuffle off; turning it off leaves shuffle as it was.
	 */
	public static void repeat() {
		if (isRepeat) {
			isRepeat = false;
			Utils.toastShort(context, context.getResources().getString(R.string.repeatOFF));
		} else {
			// make repeat to true
			isRepeat = true;
			Utils.toastShort(context, context.getResources().getString(R.string.repeatON));
			// make shuffle to false
			isShuffle = false;

		}

	}

	/**
	 * Copies the artist, name and path of the chosen entry into a new `playingSong` and resets the
	 * bar, without touching the player or `currentSongIndex`.
	 */
	public static void selectSong(int index) {
		if (Turkulerim.songsList.size() > 0)
			try {
				playingSong = new Sarki();
				playingSong.setArtist(Turkulerim.songsList.get(index).getArtist());
				playingSong.setName(Turkulerim.songsList.get(index).getName());
				playingSong.setPath(Turkulerim.songsList.get(index).getPath());
				txtSongTitle.setText(Turkulerim.songsList.get(index).getName());
				songProgressBar.setProgress(0);
				songProgressBar.setMax(100);

			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		else {
			Utils.toastShort(Home.context, Home.context.getResources().getString(R.string.noSongs));
		}
	}

	public static void updateProgressBar() {
		// The first tick comes after 100 ms; each later tick is scheduled by `ProgressUpdater`
		// itself.
		mHandler.postDelayed(progressUpdater, 100);

	}

	/**
	 * A single shared instance, so `removeCallbacks` in the seek-bar handlers can find the queued
	 * tick.
	 */
	private static Runnable progressUpdater = new ProgressUpdater();

	@Override
	public void onCompletion(MediaPlayer mp) {
		// check for repeat is ON or OFF
		try {
			// Repeat is checked before shuffle, so repeat wins if both flags are set.
			if (isRepeat) {
				// repeat is on play same song again
				playSong(Turkulerim.songsList.get(currentSongIndex));
			} else if (isShuffle) {
				// shuffle is on - play a random song
				Random rand = new Random();
				// Picks from 0 to size-1; with 4 songs, `nextInt(4)` gives 0 to 3.
				currentSongIndex = rand.nextInt((Turkulerim.songsList.size() - 1 - 0) + 1) + 0;
				playSong(Turkulerim.songsList.get(currentSongIndex));
				// next song
			} else if (currentSongIndex < (Turkulerim.songsList.size() - 1)) {
				playSong(Turkulerim.songsList.get(currentSongIndex + 1));
				currentSongIndex = currentSongIndex + 1;
			} else {
				playSong(Turkulerim.songsList.get(0));
				currentSongIndex = 0;
			}

		} catch (Exception e) {

		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

		// Stops the polling while the thumb is dragged, so the ticks do not pull the thumb back to
		// the playback position.
		mHandler.removeCallbacks(progressUpdater);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		mHandler.removeCallbacks(progressUpdater);
		int totalDuration = mp.getDuration();
		// `utils.progressToTimer` converts the bar position, against the total duration, into a
		// target time in milliseconds.
		int currentPosition = utils.progressToTimer(seekBar.getProgress(), totalDuration);

		// forward or backward to certain seconds
		mp.seekTo(currentPosition);

		// update timer progress again
		updateProgressBar();
	}
}
