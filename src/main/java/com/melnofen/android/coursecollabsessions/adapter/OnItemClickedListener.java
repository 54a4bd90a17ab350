package com.melnofen.android.coursecollabsessions.adapter;

import android.view.View;

/**
 * Interface definition for a callback to be invoked when an item is clicked.
 */
public interface OnItemClickedListener<T> {
	/**
	 * LIST_ITEM is a tap on the whole row; SETTING_OPTIONS is a tap on its settings icon.
	 */
	enum Type {
		LIST_ITEM, SETTING_OPTIONS
	}
	/**
	 * Callback method to be invoked when an item in this view has been clicked.
	 * @param target The view within the recycler view which was clicked
	 * @param itemData The corresponding view data of clicked item

	 */
	void onItemClicked(View target, T itemData, Type clickEventType);
}
