/*
 * Holds one entry for the popup menu: an integer id, an optional title and icon, a thumbnail, and
 * selected and sticky flags. QuicOperations.getQuickAction builds five of these with ids 0 to 4.
 * Every constructor ends in the three-argument one, and thumb and both flags start unset.
 */
package elsafen;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class ActionItem {
	private String title;
	private Drawable icon;
	private Bitmap thumb;
    /**
     * -1 is the id of an item built without one; constructors that take no id pass -1 as well.
     */
    private int actionId = -1;
    private boolean selected;
    private boolean sticky;
    
	public ActionItem() {
		this(-1,null,null);
	}
	public ActionItem(int actionId,Drawable icon) {
		this(actionId,null,icon);
	}
    public ActionItem(int actionId,String title) {
    	this(actionId,title,null);
    }
	/**
	 * The only constructor that assigns fields, leaving any title or icon not given as null.
	 */
	public ActionItem(int actionId,String title, Drawable icon) {
		this.title = title;
		this.icon = icon;
        this.actionId = actionId;
	}
	public ActionItem(Drawable icon) {
    	this(-1,null,icon);
    }
	public int getActionId(){
	   return actionId;
	}
	public Drawable getIcon() {
		return icon;
	}
	public Bitmap getThumb() {
		return thumb;
	}
	public String getTitle() {
		return title;
	}
	public boolean isSelected() {
	    return selected;
	}
	public boolean isSticky() {
	    return sticky;
	}
	
	public void setActionId(int actionId){
     this.actionId = actionId;
	}
	public void setIcon(Drawable icon){
    this.icon = icon;
	}
	public void setSelected(boolean selected) {
	    this.selected = selected;
	}
	public void setSticky(boolean sticky) {
	    this.sticky = sticky;
	}
	
	public void setThumb(Bitmap thumb) {
		this.thumb = thumb;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
}
