/*
 * Holds one entry for an action menu: an integer id, an optional title and icon, a thumbnail, and
 * selected and sticky flags. Every constructor ends in the three-argument one, so any title or
 * icon not passed stays null. The thumbnail and both flags are only ever set through their
 * setters.
 */
package elsafen;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class ActItem {
	private String title;
	private Drawable icon;
	private Bitmap thumb;
    /**
     * -1 is the id of an item built without one; the constructors that take no id also pass -1
     * explicitly.
     */
    private int actionId = -1;
    private boolean selected;
    private boolean sticky;
    
	public ActItem() {
		this(-1,null,null);
	}
	public ActItem(int actionId,Drawable icon) {
		this(actionId,null,icon);
	}
    public ActItem(int actionId,String title) {
    	this(actionId,title,null);
    }
	/**
	 * The only constructor that assigns fields; the other four delegate here.
	 */
	public ActItem(int actionId,String title, Drawable icon) {
		this.title = title;
		this.icon = icon;
        this.actionId = actionId;
	}
	public ActItem(Drawable icon) {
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
