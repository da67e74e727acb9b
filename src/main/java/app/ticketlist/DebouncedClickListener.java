package app.ticketlist;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Subclasses put their click handling in onSingleClick. Clicks on the same view that come within
 * throttleMillis of the previous click are swallowed.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    /**
     * Keyed by view. The default weak-keyed map lets views that are no longer used be
     * garbage-collected.
     */
    private Map lastClickMap;
    private final long throttleMillis;

    public DebouncedClickListener(long throttleMillis, Map lastClickMap) {
        Intrinsics.checkNotNullParameter(lastClickMap, "lastClickMap");
        this.throttleMillis = throttleMillis;
        this.lastClickMap = lastClickMap;
    }

    // All defaults (Kotlin callers): 500 ms and a weak-keyed map.
    public DebouncedClickListener() {
        this(0L, null, 3, null);
    }

    public abstract void onSingleClick(View view);

    // Every click is recorded; it is passed on only if the previous one on the same view is older than the interval.
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "clickedView");
        Long lastClick = (Long) this.lastClickMap.get(view);
        // uptimeMillis is not affected by wall-clock changes.
        long now = SystemClock.uptimeMillis();
        // Worked example at 500 ms: clicks at 0, 400 and 800 pass only the first. Each dropped
        // click still resets the timestamp.
        this.lastClickMap.put(view, Long.valueOf(now));
        if (lastClick == null || Math.abs(now - lastClick.longValue()) > this.throttleMillis) {
            onSingleClick(view);
        }
    }

    // Default-arguments constructor: bit 1 selects a 500 ms interval, bit 2 a new weak-keyed map.
    public DebouncedClickListener(long throttleMillis, Map lastClickMap, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 500L : throttleMillis, (mask & 2) != 0 ? new WeakHashMap() : lastClickMap);
    }
}
