/*
 * Success handler for the logged-in favourites request. A non-empty result replaces the model's
 * favourites. An empty one is appended to the kept list, which changes nothing. In both cases the
 * model is marked Content, so an empty reply still ends the loading stage.
 */
package app.search.presentation;

import app.model.search.StationItem;

import app.search.presentation.SearchStationState.FavouriteStationsPresentationModel;
import app.search.presentation.SearchStationState.PresentationStage;

import io.reactivex.functions.Consumer;

import java.util.List;

final class FavoritesLoadedWithoutClearCallback implements Consumer<List<StationItem>>
{
	final FavouriteStationsPresentationModel favouritesModel;

	FavoritesLoadedWithoutClearCallback(FavouriteStationsPresentationModel favouritesModel)
	{
		this.favouritesModel = favouritesModel;
	}

	@Override
	public void accept(List<StationItem> stations)
	{
		//poprzednie ulubione są usuwane tylko wtedy, gdy przyszły nowe
		if(!stations.isEmpty())
		{
			favouritesModel.getFavourites().clear();
		}

		List<StationItem> favourites = favouritesModel.getFavourites();
		favourites.addAll(stations);

		//model prezentacji ulubionych stacji zawiera dane
		favouritesModel.setState(PresentationStage.Content);
	}
}
