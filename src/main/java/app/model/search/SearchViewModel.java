package app.model.search;

import presentation.BasePresenter;

/**
 * Subclasses receive every SearchAction through this single method.
 */
public abstract class SearchViewModel extends BasePresenter {
   public abstract void onInteraction(SearchAction action);
}
