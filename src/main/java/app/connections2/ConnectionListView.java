/*
 * Declares only void operations, so the presenter pushes state to the screen and reads nothing
 * back through this interface. A single implementation must supply both groups of methods.
 */
package app.connections2;

import java.util.List;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionFilter;
import pl.torrevex.domain.model.SpecialEvent;

/**
 * The connection results screen as ConnectionListPresenter drives it (first group), and the
 * screen's own view operations that ConnectionListFragment implements (second group); the
 * fragment carries the first group out through the second.
 */
public interface ConnectionListView {
    // Called by ConnectionListPresenter.
    void setStationNames(String originName, String destinationName);

    void setInitialListItems(List items);

    void setListItems(List items);

    void clearConnections();

    void showList();

    void hideContent();

    void showProgress();

    void hideProgress();

    void hideErrorViews();

    void showEmptyResults();

    void showNoConnections();

    void showErrorMessage(String message);

    /**
     * Receives an error code string rather than display text, unlike showErrorMessage, which takes
     * a ready message.
     */
    void showApiError(String code);

    void showError(Throwable error);

    void hideLoadMore();

    /**
     * Earlier-page and later-page failures each have their own method and receive the Throwable,
     * so the screen can tell which end of the list failed.
     */
    void showLoadEarlierError(Throwable error);

    void showLoadLaterError(Throwable error);

    void scrollToTop();

    void updateFilters();

    void openFilter(ConnectionFilter filter);

    void showResetFilterButton();

    void hideResetFilterButton();

    /**
     * setPurchasable and setFavorite take the new state as a flag. Favourite changes are also
     * reported through showFavoriteAdded and showFavoriteRemoved.
     */
    void setPurchasable(boolean purchasable);

    void setFavorite(boolean favorite);

    void showFavoriteAdded();

    void showFavoriteRemoved();

    void openConnectionDetails(Connection connection);

    void showSpecialEventProgress();

    void showSpecialEvent(SpecialEvent specialEvent);

    void showNoSpecialEvent();

    // The fragment's view operations.
    void showConnections(List connections);

    void updateConnections(List connections);

    void showEmptyState(String message);

    void showRetryButton();

    void showLoadError(Throwable error);

    void stopRefreshing();

    void hideRefreshIndicator();

    void showLoadingProgress();

    void hideStateLayout();

    void startRefreshing();

    void refreshAdapter();

    void showRefreshError(Throwable error);

    void showLoadingError();

    void showSearchError();

    void showToolbarProgress();

    void showSavingProgress();

    /**
     * Takes whether a filter is set, so one call both shows and clears the indicator.
     */
    void setFilterIcon(boolean hasFilter);

    void setFabVisible(boolean visible);

    void hideLoading();

    void showRefreshIndicator();

    void hideToolbarProgress();

    void openAuthSlide();

    void openFilterDialog(ConnectionFilter filter);

    void showStationNames(String startStationName, String endStationName);

    void onError(Throwable error);
}
