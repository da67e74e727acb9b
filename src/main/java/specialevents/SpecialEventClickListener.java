/*
 * Receives the id of the special event whose card was tapped.
 */
package specialevents;

public interface SpecialEventClickListener {
    void onEventSelected(long eventId);
}
