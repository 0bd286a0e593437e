/*
 * Each added item becomes a TextView in one vertical layout, with its ActionItem stored as the
 * view's tag. This QuickAction is the click listener for every item view, and onClick reads the
 * tag back to find the action id. Items must be added before show; the listener may be set at any
 * time before a tap.
 */
package elsafen;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup list of ActionItems, each an icon and a title, shown under the view it is anchored at.
 * A tap on an item closes the popup and hands the item's action id to the listener.
 */
public class QuickAction implements View.OnClickListener {

	public interface OnActionItemClickListener {
		void onItemClick(int actionId);
	}

	private final Context context;
	private final LinearLayout itemsLayout;
	private final PopupWindow popupWindow;
	/**
	 * May stay null, and then a tap only closes the popup.
	 */
	private OnActionItemClickListener listener;

	public QuickAction(Context context) {
		this.context = context;
		itemsLayout = new LinearLayout(context);
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		itemsLayout.setBackgroundColor(0xFFECEFF1);
		// The final true makes the popup focusable, so it takes key events such as back.
		popupWindow = new PopupWindow(itemsLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// With a background drawable set, taps outside the popup close it.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFECEFF1));
		popupWindow.setOutsideTouchable(true);
	}

	public void addActionItem(ActionItem item) {
		TextView itemView = new TextView(context);
		itemView.setText(item.getTitle());
		itemView.setTextColor(0xFF212121);
		itemView.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
		// These sizes are in pixels, not dp.
		itemView.setCompoundDrawablePadding(16);
		itemView.setGravity(Gravity.CENTER_VERTICAL);
		itemView.setPadding(24, 16, 24, 16);
		// The tag is what onClick reads back, so every item view must carry its ActionItem.
		itemView.setTag(item);
		itemView.setOnClickListener(this);
		itemsLayout.addView(itemView);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		this.listener = listener;
	}

	public void show(View anchor) {
		popupWindow.showAsDropDown(anchor);
	}

	@Override
	public void onClick(View itemView) {
		// The popup is closed before the listener runs, so any dialog the listener opens is not
		// covered by it.
		popupWindow.dismiss();
		if (listener != null) {
			listener.onItemClick(((ActionItem) itemView.getTag()).getActionId());
		}
	}
}
