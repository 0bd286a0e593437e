/*
 * Backs a list of two bundled ringtones. getView inflates a row or reuses one, sets the name from
 * ringtoneNames and attaches listeners that capture the row position. PlayRingtoneListener and
 * RingtoneMenuListener read ringtoneIds and ringtoneNames back through this adapter using that
 * position, so the two arrays must keep the same length and order.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dalridex.Home;
import com.dalridex.R;

import elsafen.QuikOp;

public class CustomSimpleAdapter extends BaseAdapter {

	/**
	 * Entry i pairs with entry i of ringtoneIds, and getCount uses this array's length.
	 */
	String[] ringtoneNames = { "Cricket", "Doorbell" };
	int[] ringtoneIds = { R.raw.cricket, R.raw.doorbell };

	RingtoneViewHolder viewHolder;
	LayoutInflater inflater;
	QuikOp quickOp;
	Activity activity = (Activity) Home.context;
	String ringtonesPath = "/sdcard/media/audio/ringtones/";
	Context context;

	public CustomSimpleAdapter(Context context) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		quickOp = new QuikOp(context);
	}

	@Override
	public int getCount() {
		return ringtoneNames.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// Android passes back a recycled row when it has one, and that row's holder is kept in its
		// tag, which avoids repeating the findViewById lookups.
		if (view == null) {
			view = inflater.inflate(R.layout.lyt_custom_ringtone_item, null);
			viewHolder = new RingtoneViewHolder(this);
			viewHolder.nameView = (TextView) view.findViewById(R.id.tv_title);
			viewHolder.playButton = (Button) view.findViewById(R.id.b_play_stop);
			viewHolder.menuButton = (Button) view.findViewById(R.id.menu_button);

			view.setTag(viewHolder);
		} else {
			viewHolder = (RingtoneViewHolder) view.getTag();
		}

		viewHolder.nameView.setText(ringtoneNames[position]);
		// New listeners are set on every bind, so a recycled row never keeps the position of its
		// earlier item.
		viewHolder.playButton.setOnClickListener(new PlayRingtoneListener(this, position));
		viewHolder.menuButton.setOnClickListener(new RingtoneMenuListener(this, position));

		viewHolder.nameView.setOnClickListener(new PlayRingtoneListener(this, position));

		return view;
	}
}
