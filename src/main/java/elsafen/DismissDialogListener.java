/*
 * Closes the dialog on a button tap without counting it as a cancel.
 */
package elsafen;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
