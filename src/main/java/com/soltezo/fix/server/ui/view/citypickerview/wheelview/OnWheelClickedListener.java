package com.soltezo.fix.server.ui.view.citypickerview.wheelview;

/**
 * Listener for a tap on a wheel item, identified by its index.
 */
public interface OnWheelClickedListener {
	/**
	 * Callback method to be invoked when current item clicked
	 * @param wheel the wheel view
	 * @param itemIndex the index of clicked item
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
