/*
 * Declares the display operations that the search logic drives on its screen: loading and progress
 * indicators, empty and no-result states, the keyboard, focus and closing, and several station
 * lists, most of which take a boolean alongside the list.
 */
package app.model.search;

import java.util.List;

public interface SearchView {
   void hideLoading();

   void showProgress();

   void showNoResults(boolean showHint);

   void hideNoResults();

   void showSearchResults(List stations, boolean visible);

   void showSearchConnections(List stations);

   void showFavourites(List stations);

   void showRecentStations(List stations, boolean visible);

   void clearStations();

   void hideKeyboard();

   void setShowGroups(boolean enabled);

   void dismissStations();

   void showLoading();

   void showEmptySearch();

   void showRecentSearches(List stations, boolean visible);

   void showAllStations(List stations, boolean visible);

   void showSearchLayout();

   void focusSearch();

   void showEmptyState();

   void hideProgress();

   void showPopularStations(List stations, boolean visible);

   void close();

   void hideEmptyState();
}
