package callbacks;

import events.DataEvent;

/**
 * Single-method callback that takes one data event.
 */
public interface DataCallback {
    void onData(DataEvent dataEvent);
}
