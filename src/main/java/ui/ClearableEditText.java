/*
 * The constructor takes an AttributeSet so the view can be declared in XML. It inflates its layout
 * into itself and wires the clear button to this view's onClick.
 */
package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.dalridex.R;

/**
 * An EditText (cleareditText) with a button beside it that empties it.
 */
public class ClearableEditText extends RelativeLayout implements View.OnClickListener {
	private final EditText editText;

	public ClearableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// attachToRoot true puts the inflated children directly inside this RelativeLayout.
		LayoutInflater.from(context).inflate(R.layout.clearable_edit_text, this, true);
		// Both ids must exist in the layout, or findViewById returns null and the view fails.
		editText = (EditText) findViewById(R.id.cleareditText);
		findViewById(R.id.clearable_button_clear).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Setting the text notifies any TextWatcher on the field, so a filter attached to it sees
		// an empty query.
		editText.setText("");
	}
}
