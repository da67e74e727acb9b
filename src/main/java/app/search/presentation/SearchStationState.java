package app.search.presentation;

import java.io.Serializable;
import java.util.List;

import app.model.search.SearchViewState;
import app.model.search.StationItem;

/**
 * Presentation model of the station picker: how it was launched, the stations tab, the favourites
 * tab, the typed phrase, the last error and the selected page (0 stations, 1 favourites). The
 * concrete state (NormalSearchStationPresentationModelParcelable) holds the values; the
 * constructor takes them in that order.
 */
public abstract class SearchStationState {

    protected SearchStationState(SearchViewState searchStationLaunchContext, FavouriteStationsPresentationModel favouriteStationsPresentationModel, StationsPresentationModel stationsPresentationModel, String searchPhrase, Throwable error, int selectedTab) {
    }

    public abstract SearchViewState getSearchStationLaunchContext();

    public abstract FavouriteStationsPresentationModel getFavouriteStationsPresentationModel();

    public abstract StationsPresentationModel getStationsPresentationModel();

    public abstract String getSearchPhrase();

    public abstract void setSearchPhrase(String value);

    public abstract void setError(Throwable value);

    public abstract int getSelectedTab();

    public abstract void setSelectedTab(int value);

    /** The presenter's name for the selected tab. */
    public final int getPageIndex() {
        return getSelectedTab();
    }

    public final void setPageIndex(int value) {
        setSelectedTab(value);
    }

    /** Loading stage of one tab. Search is the stations tab's step from a new phrase to results. */
    public enum PresentationStage {
        Initial, InProgress, Content, Error, Search
    }

    /** The favourites tab: the user's favourite routes and their loading stage. */
    public static final class FavouriteStationsPresentationModel implements Serializable {
        private final List favourites;
        private PresentationStage state;

        public FavouriteStationsPresentationModel(List favourites, PresentationStage state) {
            this.favourites = favourites;
            this.state = state;
        }

        public List getFavourites() {
            return favourites;
        }

        public PresentationStage getState() {
            return state;
        }

        public void setState(PresentationStage state) {
            this.state = state;
        }
    }

    /**
     * The stations tab: results for the phrase, recently searched stations, and the full list
     * (null until first loaded), with the tab's loading stage.
     */
    public static final class StationsPresentationModel implements Serializable {
        private final List<StationItem> searchResults;
        private final List<StationItem> recentSearches;
        private List<StationItem> allStations;
        private PresentationStage state;

        public StationsPresentationModel(List<StationItem> searchResults, List<StationItem> recentSearches, List<StationItem> allStations, PresentationStage state) {
            this.searchResults = searchResults;
            this.recentSearches = recentSearches;
            this.allStations = allStations;
            this.state = state;
        }

        public List<StationItem> getSearchResults() {
            return searchResults;
        }

        public List<StationItem> getRecentSearches() {
            return recentSearches;
        }

        public List<StationItem> getAllStations() {
            return allStations;
        }

        public void setAllStations(List<StationItem> allStations) {
            this.allStations = allStations;
        }

        public PresentationStage getState() {
            return state;
        }

        public void setState(PresentationStage state) {
            this.state = state;
        }
    }
}
