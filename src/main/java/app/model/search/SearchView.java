package app.model.search;

import java.util.List;

public interface SearchView {
   void hideLoading();

   void showProgress();

   void showNoResults();

   void hideResults();

   void showStationList(List stations, boolean visible);

   void showStations(List stations);

   void showFavourites(List stations, boolean visible);

   void showRecentStations(List stations, boolean visible);

   void clearInput();

   void hideKeyboard();

   void setSearchEnabled(boolean enabled);

   void closeSearch();
}
