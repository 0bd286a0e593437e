/*
 * Cancels the dialog on a button tap, which also fires its cancel listener.
 */
package elsafen;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
