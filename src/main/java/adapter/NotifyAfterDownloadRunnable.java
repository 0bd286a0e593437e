/*
 * Refreshes the song list after a download choice, reaching the adapter through the listener and
 * its dialog runnable.
 */
package adapter;

class NotifyAfterDownloadRunnable implements Runnable {
	private final DownloadClickListener clickListener;

	NotifyAfterDownloadRunnable(DownloadClickListener downloadClickListener) {
		this.clickListener = downloadClickListener;
	}

	public void run() {
		clickListener.dialogRunnable.adapter.notifyDataSetChanged();
	}
}
