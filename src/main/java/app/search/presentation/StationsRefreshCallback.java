/*
 * Success handler for a phrase search. It drops the previous search results and skips group
 * stations when the presenter hides them. It wraps the rest as StationItem and appends them, then
 * asks the presenter to apply Content whatever the model's current stage.
 */
package app.search.presentation;

import app.model.search.StationItem;

import app.search.presentation.SearchStationState.PresentationStage;
import app.search.presentation.SearchStationState.StationsPresentationModel;

import io.reactivex.functions.Consumer;

import pl.torrevex.domain.model.Station;

import java.util.ArrayList;
import java.util.List;

final class StationsRefreshCallback implements Consumer<List<Station>>
{
	final StationsPresentationModel stationsModel;

	final StationsPresenter presenter;

	StationsRefreshCallback(StationsPresentationModel stationsModel, StationsPresenter presenter)
	{
		this.stationsModel = stationsModel;
		this.presenter = presenter;
	}

	@Override
	public void accept(List<Station> stations)
	{
		//nowe wyniki wyszukiwania zastępują poprzednie
		List<StationItem> results = stationsModel.getSearchResults();
		results.clear();

		//pominięcie stacji grupowych, jeżeli nie są pokazywane
		boolean showGroups = presenter.isShowGroups();

		List<StationItem> searchResults = stationsModel.getSearchResults();

		//dodanie wyników do listy wyników
		List<Station> allStations = new ArrayList<>();
		// Example: five stations, two of them groups, leave three results when groups are hidden.
		// An empty reply leaves no results, so Content shows the empty-search message for a
		// non-empty phrase.
		for(Station item : stations)
		{
			if(!showGroups && item.isGroup())
				continue;
			allStations.add(item);
		}
		List<StationItem> mapped = new ArrayList<>(allStations.size());
		for(Station item : allStations)
		{
			mapped.add(new StationItem(item));
		}
		searchResults.addAll(mapped);

		//wyniki wyszukiwania są gotowe
		presenter.applyState(PresentationStage.Content);
	}
}
