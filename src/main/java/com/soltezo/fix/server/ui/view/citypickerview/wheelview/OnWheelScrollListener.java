package com.soltezo.fix.server.ui.view.citypickerview.wheelview;

/**
 * Listener bracketing a scroll gesture, with one call when scrolling starts and one when it
 * finishes.
 */
public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling started.
	 * @param wheel the wheel view whose state has changed.
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * Callback method to be invoked when scrolling ended.
	 * @param wheel the wheel view whose state has changed.
	 */
	void onScrollingFinished(WheelView wheel);
}
