// Stand-in for the EventBusActivityScope library (not served): only the members this app calls.
package me.yokeyword.eventbusactivityscope;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/** One EventBus per activity, dropped when that activity is destroyed. */
public class EventBusActivityScope {
    private static final Map<Activity, EventBus> BUSES = new HashMap<>();

    /** The bus of this activity; the app-wide default bus for a null activity. */
    public static synchronized EventBus getDefault(Activity activity) {
        if (activity == null) return EventBus.getDefault();
        EventBus bus = BUSES.get(activity);
        if (bus == null) {
            BUSES.put(activity, bus = new EventBus());
            activity.getApplication().registerActivityLifecycleCallbacks(new DropOnDestroy(activity));
        }
        return bus;
    }

    private static class DropOnDestroy implements Application.ActivityLifecycleCallbacks {
        private final Activity activity;

        DropOnDestroy(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (a != activity) return;
            synchronized (EventBusActivityScope.class) {
                BUSES.remove(a);
            }
            a.getApplication().unregisterActivityLifecycleCallbacks(this);
        }

        @Override public void onActivityCreated(Activity a, Bundle b) { }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    }
}
