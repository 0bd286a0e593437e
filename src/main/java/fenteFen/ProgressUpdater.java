/*
 * Refreshes the elapsed and total time labels and the bar percentage from the shared player, then
 * reposts itself after 100 ms. If an exception is thrown, the tick is not reposted and the loop
 * ends.
 */
package fenteFen;

final class ProgressUpdater implements Runnable {

	@Override
	public void run() {
		if (MyMediamanager.mp != null) {
			try {
				long totalDuration = MyMediamanager.mp.getDuration();
				long currentDuration = MyMediamanager.mp.getCurrentPosition();

				MyMediamanager.songTotalDurationLabel.setText("" + MyMediamanager.utils.milliSecondsToTimer(totalDuration));
				MyMediamanager.songCurrentDurationLabel.setText("" + MyMediamanager.utils.milliSecondsToTimer(currentDuration));

				int progress = MyMediamanager.utils.getProgressPercentage(currentDuration, totalDuration);

				MyMediamanager.songProgressBar.setProgress(progress);

				MyMediamanager.mHandler.postDelayed(this, 100);
			} catch (Exception e) {

			}

		}

	}

}
