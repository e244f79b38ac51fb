/*
 * TextView that adds a custom "current" drawable state, so state-list drawables and colors can
 * style it differently once setCurrent(true) is called.
 */
package com.soltezo.fix.server.ui.view.calendar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.soltezo.fix.server.R;

public class DayView extends TextView {

	private static final int[] STATE_CURRENT = { R.attr.state_current };

	private boolean mCurrent;

	public DayView(Context context) {
		super(context);
	}

	public DayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DayView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setCurrent(boolean current) {

		if (mCurrent != current) {

			mCurrent = current;
			refreshDrawableState();
		}
	}

	public boolean isCurrent() {

		return mCurrent;
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {

		// One extra slot is reserved so mergeDrawableStates has room for STATE_CURRENT without
		// needing a larger array.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

		if (mCurrent) {

			mergeDrawableStates(drawableState, STATE_CURRENT);
		}

		return drawableState;
	}
}
