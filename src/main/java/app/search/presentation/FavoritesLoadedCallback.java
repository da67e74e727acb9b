/*
 * Success handler for the local favourites request. A non-empty result replaces the model's
 * favourites in place and marks the model Content. An empty result changes nothing, so the model
 * keeps its previous list and its stage, for example InProgress.
 */
package app.search.presentation;

import app.model.search.StationItem;

import app.search.presentation.SearchStationState.FavouriteStationsPresentationModel;
import app.search.presentation.SearchStationState.PresentationStage;

import io.reactivex.functions.Consumer;

import java.util.List;

final class FavoritesLoadedCallback implements Consumer<List<StationItem>>
{
	final FavouriteStationsPresentationModel favouritesModel;

	FavoritesLoadedCallback(FavouriteStationsPresentationModel favouritesModel)
	{
		this.favouritesModel = favouritesModel;
	}

	@Override
	public void accept(List<StationItem> stations)
	{
		//pusta lista nie zmienia ulubionych
		if(!stations.isEmpty())
		{
			//zastąpienie ulubionych stacji w modelu prezentacji
			List<StationItem> favourites = favouritesModel.getFavourites();
			favourites.clear();
			favourites.addAll(stations);

			//model prezentacji ulubionych stacji zawiera dane
			favouritesModel.setState(PresentationStage.Content);
		}
	}
}
