/*
 * Streams one `Sarki` from its `fullLink` inside a control panel view. `play` starts an
 * asynchronous prepare; then either `onPrepared` starts playback and shows the panel, or `onError`
 * resets the player and shows a toast. Button clicks pause, resume, seek or close. `closePlayer`
 * resets the player and hides the panel after 300 ms through `HidePlayerTask`. The player and the
 * play/pause button are static, so the static `pause` used by `MyMediamanager` acts on the most
 * recently built panel.
 */
package fenteFen;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dalridex.Home;
import com.dalridex.R;

import java.io.IOException;

import model.Sarki;

public class WebPlayer implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnPreparedListener, View.OnClickListener {

	/**
	 * Static so that the static `pause` can update the icon; each construction overwrites it with
	 * that panel's button.
	 */
	private static ImageButton btnPlayPause;
	private TextView txtTitle;
	private ImageButton btnForward;
	private ImageButton btnRewind;
	private ImageButton btnClose;
	private Sarki song;
	private Activity activity;
	View playerView;

	private Boolean hasError = false;

	/**
	 * One player shared by all instances, created when the class loads.
	 */
	private static MediaPlayer mediaPlayer = new MediaPlayer();

	final int seekForwardTime = 5000;

	/**
	 * Negative because the rewind case adds it to the current position, so at 8000 ms it seeks to
	 * 3000.
	 */
	final int seekBackwardTime = -5000;

	public WebPlayer(Activity activity, View playerView, Sarki song) {
		this.activity = activity;
		this.song = song;
		this.playerView = playerView;
		initViews();

	}

	private void initViews() {
		// The panel stays hidden until `onPrepared` or `openPlayer` shows it.
		playerView.setVisibility(View.GONE);

		txtTitle = (TextView) playerView
				.findViewById(R.id.web_playing_song_title);
		btnPlayPause = (ImageButton) playerView
				.findViewById(R.id.web_play_pause);
		btnForward = (ImageButton) playerView.findViewById(R.id.web_forward);
		btnRewind = (ImageButton) playerView.findViewById(R.id.web_rewind);
		btnClose = (ImageButton) playerView.findViewById(R.id.web_close);

		btnPlayPause.setOnClickListener(this);
		btnForward.setOnClickListener(this);
		btnRewind.setOnClickListener(this);
		btnClose.setOnClickListener(this);
	}

	public static void pause() {
		// The icon is only changed while the player is playing.
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			btnPlayPause.setImageResource(R.drawable.btn_play);

		}
	}

	public void closePlayer() {
		// `reset` stops the stream at once, while the panel hides later so the leave animation can
		// run.
		if (mediaPlayer != null)
			mediaPlayer.reset();


		// wait for leave animation
		new Handler()
				.postDelayed(new HidePlayerTask(this), 300);
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {

		// Any buffering report turns off the activity's busy indicator that `play` turned on.
		activity.setProgressBarIndeterminateVisibility(false);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.web_play_pause:
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				btnPlayPause.setImageResource(R.drawable.btn_play);
			} else {
				// Makes sure the panel is visible before playback resumes.
				openPlayer();
				mediaPlayer.start();
				btnPlayPause.setImageResource(R.drawable.btn_pause);
			}
			break;

		case R.id.web_forward:
			// forward song
			mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + seekForwardTime);
			break;

		case R.id.web_rewind:
			// rewind song
			mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + seekBackwardTime);
			break;
		case R.id.web_close:
			// close player
			closePlayer();
			break;

		default:
			break;
		}

	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		activity.setProgressBarIndeterminateVisibility(false);
		hasError = true;

		// Clears the failed data source so a later `play` starts from the idle state.
		mediaPlayer.reset();

		Toast.makeText(activity, activity.getString(R.string.web_play_error), Toast.LENGTH_LONG)
				.show();
		// Returning false tells MediaPlayer that the error was not handled here.
		return false;
	}

	/**
	 * Called once the `prepareAsync` started in `play` completes. It only starts playback and
	 * shows the panel if the player is not already playing.
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {

		if (!mediaPlayer.isPlaying()) {
			mediaPlayer.start();
		
			activity.setProgressBarIndeterminateVisibility(true);

			playerView.setVisibility(View.VISIBLE);

			txtTitle.setText(song.getName());

		}

	}

	public void openPlayer() {

		// check if it is already visible
		if (playerView.getVisibility() != View.VISIBLE) {
			playerView.setVisibility(View.VISIBLE);
			playerView.setAnimation(AnimationUtils.loadAnimation(
					Home.activity, android.R.anim.fade_in));
		}

	}

	/**
	 * Returns straight after queuing the asynchronous prepare; the outcome arrives later in
	 * `onPrepared` or `onError`. If an exception is thrown first, a toast is shown, the busy
	 * indicator is cleared and the icon goes back to play.
	 */
	public void play() {

		activity.setProgressBarIndeterminateVisibility(true);

		hasError = false;

		mediaPlayer.reset();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

		try {
			mediaPlayer.setDataSource(song.getFullLink());
			// The listeners are set before `prepareAsync` so that its callbacks reach this
			// instance.
			mediaPlayer.setOnBufferingUpdateListener(this);
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnErrorListener(this);
			mediaPlayer.prepareAsync();
			btnPlayPause.setImageResource(R.drawable.btn_pause);
			return;

		} catch (IllegalArgumentException e) {
			Toast.makeText(activity,
					activity.getString(R.string.web_play_error),
					Toast.LENGTH_LONG).show();
			activity.setProgressBarIndeterminateVisibility(false);
			e.printStackTrace();
		} catch (SecurityException e) {
			Toast.makeText(activity, activity.getString(R.string.web_play_error),
					Toast.LENGTH_LONG).show();
			activity.setProgressBarIndeterminateVisibility(false);
			e.printStackTrace();
		} catch (IllegalStateException e) {
			Toast.makeText(activity, activity.getString(R.string.web_play_error),
					Toast.LENGTH_LONG).show();
			activity.setProgressBarIndeterminateVisibility(false);
			e.printStackTrace();
		} catch (IOException e) {
			Toast.makeText(activity, activity.getString(R.string.web_play_error),
					Toast.LENGTH_LONG).show();
			activity.setProgressBarIndeterminateVisibility(false);
			e.printStackTrace();
		}
		btnPlayPause.setImageResource(R.drawable.btn_play);

	}

}
