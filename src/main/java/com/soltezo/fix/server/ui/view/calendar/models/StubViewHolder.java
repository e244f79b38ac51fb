/*
 * Gives AbstractViewHolder's animation and finish callbacks empty bodies, so this holder ignores
 * both.
 */
package com.soltezo.fix.server.ui.view.calendar.models;

public class StubViewHolder extends AbstractViewHolder {

	@Override
	protected void onAnimate(float ratio) {
		// Do nothing...
	}

	@Override
	public void onFinish(boolean appeared) {
		// Do nothing...
	}

}
