/*
 * Declares a single no-argument refresh action with no result.
 */
package app.links;

public interface Refreshable {

    void refresh();

}
