package com.soltezo.fix.server.ui.view.calendar.models;

/**
 * Holder of a calendar row that takes part in the week/month switch animation: it is told the
 * progress (0..1) and when the switch ends.
 */
public abstract class AbstractViewHolder {

    public void animate(float ratio) {
        onAnimate(ratio);
    }

    protected abstract void onAnimate(float ratio);

    public abstract void onFinish(boolean appeared);
}
