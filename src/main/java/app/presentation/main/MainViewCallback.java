/*
 * Declares a single no-argument callback, onReset, for main views to implement.
 */
package app.presentation.main;

public interface MainViewCallback {

    void onReset();
}
