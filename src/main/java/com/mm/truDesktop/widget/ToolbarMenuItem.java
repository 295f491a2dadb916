/*
 * Implements MenuItem for a fullscreen toolbar, holding the item's properties in fields and
 * turning them into a view on demand. getView returns a custom action view if one was set;
 * otherwise it inflates one ImageButton and keeps it. Icon and enabled changes go through
 * updateButton, which copies them to the button once it exists. A click on the button is
 * forwarded, with this item, to the registered OnMenuItemClickListener. Several MenuItem methods
 * are no-ops that return false or null, and sub-menus are not supported.
 */
package com.mm.truDesktop.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.ImageButton;

import com.mm.truDesktop.R;

public class ToolbarMenuItem implements MenuItem {
	
	/**
	 * One shared 44 by 44 size object, returned as-is by the getter for every item.
	 */
	private final static Graphics.Size FULLSCREEN_TOOLBAR_MENU_ITEM_SIZE = new Graphics.Size(44, 44);
	
	public final static Graphics.Size getFullscreenToolbarMenuItemSize() {
		return FULLSCREEN_TOOLBAR_MENU_ITEM_SIZE;
	}
	
	private int mGroupId = 0;
	private int mItemId = 0;
	private int mOrder = 0;
	/**
	 * Title fields start as empty strings, so getTitle returns null only if null is set
	 * explicitly.
	 */
	private CharSequence mTitle = new String();
	private CharSequence mTitleCondensed = new String();
	private char mNumericShortcut;
	private char mAlphabeticShortcut;
	private boolean mCheckable;
	private boolean mChecked;
	private int mShowAsAction;
	private boolean mEnabled = true;
	private Intent mIntent;
	/**
	 * Has no initializer, so items start invisible until setVisible(true) is called.
	 */
	private boolean mVisible;
	private Context mContext;
	private View mActionView = null;
	private OnMenuItemClickListener mMenuItemClickListener = null;
	private Drawable mIcon = null;
	/**
	 * A value of -1 means no resource is set, and mIcon is then the icon to show.
	 */
	private int mIconRes = -1;
	/**
	 * Created lazily by getView and reused afterwards; updateButton does nothing while it is null.
	 */
	private ImageButton mButton;
	
	/**
	 * mContext is assigned before setTitle because resolving a resource title needs it.
	 */
	public ToolbarMenuItem(Context context, int titleResource){
		mContext = context;
		this.setTitle(titleResource);
	}
	
	public ToolbarMenuItem(Context context, CharSequence title){
		mContext = context;
		this.setTitle(title);
	}

	@Override
	public boolean collapseActionView() {
		// No-op.
		return false;
	}

	@Override
	public boolean expandActionView() {
		// No-op.
		return false;
	}

	@Override
	public ActionProvider getActionProvider() {
		// No-op.
		return null;
	}

	@Override
	public View getActionView() {
		return mActionView;
	}

	@Override
	public char getAlphabeticShortcut() {
		return mAlphabeticShortcut;
	}

	@Override
	public int getGroupId() {
		return this.mGroupId;
	}

	@Override
	public Drawable getIcon() {
		return mIcon;
	}

	@Override
	public Intent getIntent() {
		return mIntent;
	}

	@Override
	public int getItemId() {
		return mItemId;
	}

	@Override
	public ContextMenu.ContextMenuInfo getMenuInfo() {
		// No-op.
		return null;
	}

	@Override
	public char getNumericShortcut() {
		return mNumericShortcut;
	}

	@Override
	public int getOrder() {
		return mOrder;
	}

	@Override
	public SubMenu getSubMenu() {
		// Throws instead of returning null; hasSubMenu reports false so that callers can check
		// first.
		throw new RuntimeException("ToolbarMenuItem does not support sub-menus.");
	}

	@Override
	public CharSequence getTitle() {
		return mTitle;
	}

	@Override
	public CharSequence getTitleCondensed() {
		return mTitleCondensed;
	}

	@Override
	public boolean hasSubMenu() {
		// No-op.
		return false;
	}

	@Override
	public boolean isActionViewExpanded() {
		// No-op.
		return false;
	}

	@Override
	public boolean isCheckable() {
		return mCheckable;
	}

	@Override
	public boolean isChecked() {
		return mChecked;
	}

	@Override
	public boolean isEnabled() {
		return mEnabled;
	}

	@Override
	public boolean isVisible() {
		return mVisible;
	}

	/**
	 * Once set, getView returns this view instead of the button, even if the button was already
	 * created.
	 */
	@Override
	public ToolbarMenuItem setActionView(View view) {
		mActionView = view;
		return this;
	}

	public MenuItem setActionProvider(android.support.v4.view.ActionProvider provider) {
		// No-op.
		return null;
	}

	@Override
	public MenuItem setActionProvider(ActionProvider provider) {
		// No-op.
		return null;
	}

	/**
	 * Ignores the layout resource and returns null rather than this, so it can't be chained.
	 */
	@Override
	public ToolbarMenuItem setActionView(int resource) {
		// No-op.
		return null;
	}

	@Override
	public ToolbarMenuItem setAlphabeticShortcut(char ch) {
		mAlphabeticShortcut = ch;
		return this;
	}

	@Override
	public ToolbarMenuItem setCheckable(boolean checkable) {
		mCheckable = checkable;
		return this;
	}

	@Override
	public ToolbarMenuItem setChecked(boolean checked) {
		mChecked = checked;
		return this;
	}

	@Override
	public ToolbarMenuItem setEnabled(boolean enabled) {
		mEnabled = enabled;
		// Pushes the new state to the button if it has been inflated; otherwise getView applies it
		// later.
		updateButton();
		
		return this;
	}

	@Override
	public ToolbarMenuItem setIcon(Drawable icon) {
		this.mIcon = icon;
		// Clearing the resource lets the new drawable take effect, since updateButton prefers a
		// resource ID over mIcon.
		this.mIconRes = -1;
		updateButton();
		
		return this;
	}

	@Override
	public ToolbarMenuItem setIcon(int resource) {
		// The old drawable stays in mIcon and getIcon still returns it, but the button shows this
		// resource.
		this.mIconRes = resource;
		updateButton();
		
		return this;
	}

	@Override
	public ToolbarMenuItem setIntent(Intent intent) {
		mIntent = intent;
		return this;
	}

	@Override
	public ToolbarMenuItem setNumericShortcut(char ch) {
		mNumericShortcut = ch;
		return this;
	}

	@Override
	public MenuItem setOnActionExpandListener(final OnActionExpandListener listener) {
		// No-op.
		return null;
	}

	@Override
	public ToolbarMenuItem setOnMenuItemClickListener(final OnMenuItemClickListener listener) {
		mMenuItemClickListener = listener;
		return this;
	}

	@Override
	public ToolbarMenuItem setShortcut(char numericChar, char alphaChar) {
		mNumericShortcut = numericChar;
		mAlphabeticShortcut = alphaChar;
		return this;
	}

	public int getShowAsAction() {
		return this.mShowAsAction;
	}

	@Override
	public void setShowAsAction(int actionValue) {
		// Only stores the value; within this class, only getShowAsAction reads it.
		mShowAsAction = actionValue;
	}

	/**
	 * Returns null instead of this, so calls can't be chained from it.
	 */
	@Override
	public MenuItem setShowAsActionFlags(int actionValue) {
		// No-op.
		return null;
	}

	@Override
	public ToolbarMenuItem setTitle(CharSequence title) {
		mTitle = title;
		return this;
	}

	@Override
	public ToolbarMenuItem setTitle(int resId) {
		// Resolved to a String right away and stored through the CharSequence overload.
		String title = mContext.getResources().getString(resId);
		
		return setTitle(title);
	}

	@Override
	public ToolbarMenuItem setTitleCondensed(CharSequence title) {
		mTitleCondensed = title;
		return this;
	}

	@Override
	public ToolbarMenuItem setVisible(boolean visible) {
		mVisible = visible;
		return this;
	}
	
	/**
	 * Sets the group ID of this {@link ToolbarMenuItem}.
	 * 
	 * @param groupId
	 * 		The group ID to set.
	 * 
	 * @return This object.
	 */
	public ToolbarMenuItem setGroupId(int groupId) {
		mGroupId = groupId;
		return this;
	}
	
	/**
	 * Sets the ID of this {@link ToolbarMenuItem}.
	 * 
	 * @param itemId
	 * 		The ID to set.
	 * 
	 * @return This object.
	 */
	public ToolbarMenuItem setItemId(int itemId) {
		this.mItemId = itemId;
		return this;
	}
	
	/**
	 * Sets the order of this {@link ToolbarMenuItem}.
	 * 
	 * @param order
	 * 		The order to set.
	 * 
	 * @return This object.
	 */
	public MenuItem setOrder(int order) {
		this.mOrder = order;
		return this;
	}
	
	/**
	 * Updates the {@link View} associated with this {@link ToolbarMenuItem}
	 * to reflect changes to the data stored internally by this class.
	 */
	private void updateButton() {
		if(mButton != null) {
			// A resource ID wins over the drawable whenever both are set.
			if(mIconRes != -1)
				mButton.setImageResource(mIconRes);
			else
				mButton.setImageDrawable(mIcon);
			mButton.setEnabled(mEnabled);
		}
	}
	
	/**
	 * Retrieves the {@link View} associated with this {@link ToolbarMenuItem}.
	 * 
	 * @return
	 * 		The action view if one is set; otherwise the toolbar button,
	 * 		which is created on first use.
	 * 		
	 */
	public View getView() {
		if(mActionView != null) {
			return mActionView;
		}
		else {
			if(mButton == null) {
				// Inflated with no parent, so the caller must add it to a layout.
				mButton = (ImageButton) LayoutInflater.from(mContext).inflate(R.layout.button_fullscreen_toolbar, null);
				mButton.setOnClickListener(new ButtonOnClickListener());
				// Applies any icon and enabled state that were set before the button existed.
				updateButton();
			}
			
			return mButton;
		}
	}

	/**
	 * A class to handle clicks on the {@link ImageButton} for this item.
	 */
	class ButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Clicks without a listener are ignored; the listener receives the item, not the
			// clicked view.
			if(mMenuItemClickListener != null) {
				mMenuItemClickListener.onMenuItemClick(ToolbarMenuItem.this);
			}
		}
		
	}
}
