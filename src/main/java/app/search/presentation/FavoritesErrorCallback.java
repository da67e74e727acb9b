/*
 * Error handler for the remote favourites request: any failure only marks the favourites model as
 * Error, leaving its list untouched and ignoring the throwable.
 */
package app.search.presentation;

import app.search.presentation.SearchStationState.FavouriteStationsPresentationModel;
import app.search.presentation.SearchStationState.PresentationStage;

import io.reactivex.functions.Consumer;

final class FavoritesErrorCallback implements Consumer<Throwable>
{
	final FavouriteStationsPresentationModel favouritesModel;

	FavoritesErrorCallback(FavouriteStationsPresentationModel favouritesModel)
	{
		this.favouritesModel = favouritesModel;
	}

	@Override
	public void accept(Throwable e)
	{
		favouritesModel.setState(PresentationStage.Error);
	}
}
