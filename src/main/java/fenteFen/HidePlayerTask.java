/*
 * Runs as the delayed last step of closing the web player: hides the given WebPlayer's view and
 * gives it a fade-out animation.
 */
package fenteFen;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.dalridex.Home;

class HidePlayerTask implements Runnable {

	final WebPlayer player;

	HidePlayerTask(WebPlayer container) {
		player = container;
	}

	@Override
	public void run() {
		player.playerView.setVisibility(View.GONE);
		player.playerView.setAnimation(AnimationUtils.loadAnimation(Home.activity,
				android.R.anim.fade_out));
	}
}
