/*
 * Error handler for the full stations request: it only sets the stations model to Error, without
 * storing the throwable or updating the view.
 */
package app.search.presentation;

import app.search.presentation.SearchStationState.PresentationStage;
import app.search.presentation.SearchStationState.StationsPresentationModel;

import io.reactivex.functions.Consumer;

final class StationsErrorCallback implements Consumer<Throwable>
{
	final StationsPresentationModel presentationModel;

	StationsErrorCallback(StationsPresentationModel presentationModel)
	{
		this.presentationModel = presentationModel;
	}

	@Override
	public void accept(Throwable e)
	{
		presentationModel.setState(PresentationStage.Error);
	}
}
