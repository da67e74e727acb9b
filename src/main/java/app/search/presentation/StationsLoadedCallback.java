package app.search.presentation;

import app.model.search.StationItem;

import app.search.presentation.SearchStationState.PresentationStage;
import app.search.presentation.SearchStationState.StationsPresentationModel;

import io.reactivex.functions.Consumer;

import pl.torrevex.domain.model.Station;

import java.util.ArrayList;
import java.util.List;

/**
 * Appends the full station list to the model and shows it only if the load is still InProgress. A
 * stage changed in the meantime, such as a search, keeps its own content.
 */
final class StationsLoadedCallback implements Consumer<List<Station>>
{
	final StationsPresentationModel presentationModel;

	final StationsPresenter presenter;

	StationsLoadedCallback(StationsPresentationModel presentationModel, StationsPresenter presenter)
	{
		this.presentationModel = presentationModel;
		this.presenter = presenter;
	}

	@Override
	public void accept(List<Station> stations)
	{
		//lista wszystkich stacji jest tworzona, jeżeli jeszcze nie istnieje
		List<StationItem> temporary = presentationModel.getAllStations();
		// Creates the list on the first load so the append below has a target; later loads add to
		// the same list.
		presentationModel.setAllStations(temporary == null ? new ArrayList<>() : temporary);

		//pominięcie stacji grupowych, jeżeli nie są pokazywane
		boolean showGroups = presenter.isShowGroups();

		//dodanie wszystkich stacji do listy
		temporary = presentationModel.getAllStations();
		if(temporary != null)
		{
			List<Station> allStations = new ArrayList<>();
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
			temporary.addAll(mapped);
		}

		//zawartość jest pokazywana tylko wtedy, gdy wczytywanie jest nadal w toku
		if(presentationModel.getState() == PresentationStage.InProgress)
		{
			presenter.applyState(PresentationStage.Content);
		}
	}
}
