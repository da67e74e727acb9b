/*
 * Single-method listener that receives each EcommerceEvent passed to onData.
 */
package callbacks;

import app.analytics2.EcommerceEvent;

public interface DataCallback {
    void onData(EcommerceEvent dataEvent);
}
