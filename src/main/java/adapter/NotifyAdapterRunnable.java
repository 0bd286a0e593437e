/*
 * Wraps notifyDataSetChanged so TurkulerAdapter.updateSongs can post it to the UI thread.
 */
package adapter;

class NotifyAdapterRunnable implements Runnable {
	final TurkulerAdapter adapter;

	NotifyAdapterRunnable(TurkulerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		adapter.notifyDataSetChanged();
	}
}
