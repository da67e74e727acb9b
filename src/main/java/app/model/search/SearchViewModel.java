package app.model.search;

import presentation.BasePresenter;

/**
 * Subclasses receive every SearchAction through this single method.
 */
public abstract class SearchViewModel extends BasePresenter<SearchView, app.search.presentation.SearchStationState> {
   public abstract void onInteraction(SearchAction action);

   /** The bound view, or null between stop and the next bind. */
   protected final SearchView getView() {
      return getModel();
   }
}
