/*
 * Display callbacks the train-stop presenter calls: header text, the list of stop rows and
 * headers, or the empty state.
 */
package app.train.ui;

import java.util.List;

public interface ZalriZoView {
    void hideDetails();
    void showEmptyMessage();

    void showHeader(String station, String stationTo, String title, String trainNr);

    void showStops(List<?> list);
}
