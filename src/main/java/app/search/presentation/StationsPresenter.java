/*
 * Drives the station search screen through two stage machines kept in the shared
 * SearchStationState: applyState for the stations tab (page 0) and showState for the favourites
 * tab (page 1). Each load runs a use case, registers its subscription with addDisposable, and lets
 * callback classes fill the model's lists and change the stage. bind replays the stored stages.
 * onInteraction turns user actions into page or stage changes and hands chosen stations to the
 * mediator.
 */
package app.search.presentation;

import app.model.search.SearchAction;
import app.model.search.SearchAction.ClearSearch;
import app.model.search.SearchAction.CloseStation;
import app.model.search.SearchAction.Reset;
import app.model.search.SearchAction.SearchPhrase;
import app.model.search.SearchAction.ShowConnection;
import app.model.search.SearchView;
import app.model.search.SearchViewModel;
import app.model.search.SearchViewState;
import app.model.search.SearchViewState.Default;
import app.model.search.SearchViewState.Toggle;
import app.model.search.StationItem;

import app.search.SearchParams;
import app.search.LaunchMode.EndStation;
import app.search.LaunchMode.StartStation;
import app.search.LaunchMode.ViaStation;

import app.search.presentation.SearchStationState.FavouriteStationsPresentationModel;
import app.search.presentation.SearchStationState.PresentationStage;
import app.search.presentation.SearchStationState.StationsPresentationModel;

import app.usecase2.UseCaseFactory;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.torrevex.domain.model.Station;

/**
 * Klasa obsługująca prezentacje dla widoku wyszukiwania stacji
 * Prezenter odpowiada za zarządzanie danymi które wyświetla widok
 * Obsługuje:
 *  1. Wyświetlanie listy ulubionych stacji
 *  2. Wyświetlanie listy stacji
 *  3. Wyszukiwanie stacji
 *  4. Wyświetlanie stacji z poprzednich wyszukiwań
 * Informuje widok o zdarzeniach
 *
 * Indeks podstrony: 0 - zakładka stacji, 1 - zakładka ulubionych
 */
public final class StationsPresenter extends SearchViewModel
{
	/**
	 * Source of every use case; each execute() result is cast to the Single type its caller
	 * expects.
	 */
	private final UseCaseFactory useCaseFactory;
	/**
	 * Receives chosen stations tagged as start, end or via at a position.
	 */
	private final SearchParams stationsChangesMediator;

	public StationsPresenter(UseCaseFactory useCaseFactory, SearchParams stationsChangesMediator)
	{
		this.useCaseFactory = useCaseFactory;
		this.stationsChangesMediator = stationsChangesMediator;
	}

	/**
	 * The stations stage is replayed before the favourites stage. A fresh Initial stage therefore
	 * starts the recent-stations load and then the favourites load, while a stored Content stage
	 * redraws the current lists into the new view.
	 */
	@Override
	public void bind(SearchView view, SearchStationState presentationModel)
	{
		super.bind(view, presentationModel);

		applyState(getPresentationModel().getStationsPresentationModel().getState());
		showState(getPresentationModel().getFavouriteStationsPresentationModel().getState());
	}

	/**
	 * Marks favourites InProgress and starts two independent requests on the same model. The local
	 * reply replaces the list only when non-empty, and its errors are dropped. The remote reply
	 * sets Content, or Error on failure. Which reply lands last is not ordered here, and neither
	 * callback redraws the view.
	 */
	private void loadFavoritesAndStations()
	{
		FavouriteStationsPresentationModel fmodel = getPresentationModel().getFavouriteStationsPresentationModel();

		fmodel.setState(PresentationStage.InProgress);

		//ulubione są wczytywane z dwóch źródeł, błąd pierwszego jest pomijany
		final Single<List<StationItem>> local = (Single<List<StationItem>>) useCaseFactory.createFavouritesSync().execute();
		addDisposable(local.subscribe(new FavoritesLoadedCallback(fmodel), IgnoreErrorCallback.instance));

		final Single<List<StationItem>> remote = (Single<List<StationItem>>) useCaseFactory.createLoggedInFavourites().execute();
		addDisposable(remote.subscribe(new FavoritesLoadedWithoutClearCallback(fmodel), new FavoritesErrorCallback(fmodel)));
	}

	/**
	 * Group stations are hidden only when the launch context is a Toggle whose isEnabled is false.
	 * A Default or Position context, or a null one, shows them.
	 */
	boolean isShowGroups()
	{
		final SearchViewState viewState = getPresentationModel().getSearchStationLaunchContext();

		//stacje grupowe są ukryte tylko wtedy, gdy kontekst Toggle ma je wyłączone
		Toggle toggle = viewState instanceof Toggle ? (Toggle)viewState : null;
		return toggle == null || toggle.isEnabled();
	}

	/**
	 * The model is marked InProgress before subscribing because StationsLoadedCallback applies
	 * Content only while that stage still holds. A failure only sets Error, so this path does not
	 * hide the loading indicator shown here.
	 */
	private void loadStations()
	{
		StationsPresentationModel imodel = getPresentationModel().getStationsPresentationModel();
		imodel.setState(PresentationStage.InProgress);

		SearchView view = getView();
		if(view != null)
			view.showLoading();

		//wczytanie wszystkich stacji
		final Single<List<Station>> single = (Single<List<Station>>) useCaseFactory.createStationsList().execute();
		addDisposable(single.subscribe(new StationsLoadedCallback(imodel,this), new StationsErrorCallback(imodel)));
	}

	private void searchStations()
	{
		StationsPresentationModel imodel = getPresentationModel().getStationsPresentationModel();

		//przeszukiwanie stacji szukając dopasowań
		final Single<List<Station>> api = (Single<List<Station>>) useCaseFactory.createStationSearch(getPresentationModel().getSearchPhrase()).execute();
		// doOnSubscribe switches to InProgress, which shows loading, just before the request
		// starts. A reply replaces the search results and applies Content. A failure stores the
		// throwable on the model and applies Error, which changes nothing else.
		Disposable disposable = api.doOnSubscribe(disposable1 -> applyState(PresentationStage.InProgress))
			.subscribe(new StationsRefreshCallback(imodel,this), new Consumer<Throwable>()
			{
				@Override
				public void accept(Throwable e)
				{
					getPresentationModel().setError(e);
					applyState(PresentationStage.Error);
				}
			});
		addDisposable(disposable);
	}

	/**
	 * Stage machine for the favourites tab. The stage is stored first. Initial starts the
	 * favourites load, Content draws the tab, and any other stage is only recorded.
	 */
	private void showState(PresentationStage state)
	{
		FavouriteStationsPresentationModel fmodel = getPresentationModel().getFavouriteStationsPresentationModel();
		fmodel.setState(state);

		switch(state)
		{
			case Initial:
				loadFavoritesAndStations();
				break;
			case Content:
			{
				//ulubione stacje są pokazywane tylko na zakładce ulubionych
				if(getPresentationModel().getPageIndex() == 0)
				{
					// Page 0 is the stations tab, so favourites reached while it is shown stay in
					// the model but are not drawn.
					break;
				}

				//wyświetlenie ulubionych stacji
				if(!fmodel.getFavourites().isEmpty())
				{
					SearchView view = getView();
					if(view != null)
						view.hideLoading();

					view = getView();
					if(view != null)
						view.showSearchLayout();

					view = getView();
					if(view != null)
						view.showFavourites(fmodel.getFavourites());
				}
				else //brak ulubionych stacji
				{
					// With no favourites, the login state is passed to setShowGroups; a failed
					// check passes false.
					final Single<Boolean> single = (Single<Boolean>) useCaseFactory.isLoggedInUseCase().execute();
					Disposable disposable = single.subscribe(new Consumer<Boolean>()
					{
						@Override
						public void accept(Boolean showGroups)
						{
							SearchView view = getView();
							if(view != null)
								view.setShowGroups(showGroups);
						}
					}, new Consumer<Throwable>()
					{
						@Override
						public void accept(Throwable throwable)
						{
							SearchView view = getView();
							if(view != null)
								view.setShowGroups(false);
						}
					});
					addDisposable(disposable);
				}

				break;
			}
		}
	}

	/**
	 * Stage machine for the stations tab. The stage is stored before acting, so nested calls and
	 * callbacks see it; StationsLoadedCallback, for example, checks for InProgress. Error only
	 * records the stage.
	 */
	void applyState(PresentationStage newState)
	{
		StationsPresentationModel imodel = getPresentationModel().getStationsPresentationModel();
		imodel.setState(newState);

		switch(newState)
		{
			//stan początkowy: wczytanie ostatnio wyszukiwanych stacji
			case Initial:
			{
				// Recent stations are appended to the model's list rather than swapped in. Hidden
				// group stations are dropped first. Any station whose StationItem conversion
				// throws is also dropped, and its throwable goes to error reporting.
				final Single<List<Station>> single = (Single<List<Station>>) useCaseFactory.createRecentStationsList().execute();
				Disposable disposable = single.subscribe(new Consumer<List<Station>>()
				{
					@Override
					public void accept(List<Station> stations)
					{
						//pominięcie stacji grupowych, jeżeli nie są pokazywane
						boolean showGroups = isShowGroups();
						List<StationItem> temporary = imodel.getRecentSearches();
						List<Station> filtered = new ArrayList<>();
						for(Station station : stations)
						{
							if(!showGroups && station.isGroup())
								continue;
							filtered.add(station);
						}

						//stacje, których nie udało się przekształcić, są zgłaszane i pomijane
						List<StationItem> models = new ArrayList<>();
						for(Station station : filtered)
						{
							StationItem object;
							try
							{
								object = new StationItem(station);
							}
							catch(Throwable e)
							{
								useCaseFactory.createErrorReporting(e).execute();
								object = null;
							}
							if(object != null)
								models.add(object);
						}
						temporary.addAll(models);

						//ostatnio użyte stacje zostały wczytane, przełączenie na zawartość strony
						if(!imodel.getRecentSearches().isEmpty())
						{
							// Example: three recent stations that are all groups, while groups are
							// hidden, add nothing; an empty list then falls back to loading every
							// station.
							applyState(PresentationStage.Content);
						}
						else //nie wczytano niczego
						{
							//wczytaj listę wszystkich stacji
							loadStations();
						}
					}
				}, new Consumer<Throwable>()
				{
					// A failed recent-stations read also falls back to the full station list.
					@Override
					public void accept(Throwable e)
					{
						//w przypadku błędu wczytaj listę wszystkich stacji
						loadStations();
					}
				});
				addDisposable(disposable);
				break;
			}
			case Search:
			{
				//wyszukiwanie przełącza na zakładkę stacji
				getPresentationModel().setPageIndex(0);

				// An empty phrase clears stale matches, so Content falls through to the recent or
				// all-stations lists instead.
				final String search = getPresentationModel().getSearchPhrase();
				if(search.length() == 0) //nie wyszukuj - pokaż ponownie to co było
				{
					imodel.getSearchResults().clear();
					applyState(PresentationStage.Content);
				}
				else
				{
					searchStations();
				}

				break;
			}
			case Error:
				break;
			case InProgress:
			{
				SearchView view = getView();
				if(view != null)
					view.showLoading();

				break;
			}
			// Nothing is drawn while page 1 is shown. Otherwise the first matching case wins:
			// search results; then, if a phrase is typed, the empty-search message; then recent
			// stations; then all stations; else a new load. Example: phrase "ab" with no matches
			// shows the empty-search message even when recent stations exist.
			case Content:
			{
				//stacje są pokazywane tylko gdy zakładka ulubionych nie jest widoczna
				if(getPresentationModel().getPageIndex() != 1)
				{
					SearchView view = getView();
					if(view != null) view.hideLoading();
					view = getView();
					if(view != null) view.hideNoResults();
					view = getView();
					if(view != null) view.hideKeyboard();

					//wyświetlenie wyników wyszukiwania lub ostatnich wyszukań gdy pusty ciąg
					if(!imodel.getSearchResults().isEmpty())
					{
						SearchView view1 = getView();
						if(view1 != null)
							view1.showSearchResults(imodel.getSearchResults(), true);
					}
					else if(getPresentationModel().getSearchPhrase().length() > 0)
					{
						//brak wyników dla wpisanej frazy
						SearchView view1 = getView();
						if(view1 != null) view1.showEmptySearch();
					}
					else if(!imodel.getRecentSearches().isEmpty())
					{
						SearchView view1 = getView();
						if(view1 != null)
							view1.showRecentSearches(imodel.getRecentSearches(), true);
					}
					else if(imodel.getAllStations() != null && !imodel.getAllStations().isEmpty())
					{
						SearchView view1 = getView();
						if(view1 != null)
						{
							List<StationItem> allStations = imodel.getAllStations();
							view1.showAllStations(allStations == null ? Collections.<StationItem>emptyList() : allStations, true);
						}
					}
					else //brak stacji do pokazania
					{
						//wczytanie listy wszystkich stacji
						SearchView view1 = getView();
						if(view1 != null) view1.showLoading();
						// loadStations sets InProgress, so a successful reply makes
						// StationsLoadedCallback apply Content again; that pass reaches the
						// all-stations branch once stations were added.
						loadStations();
					}
				}

				break;
			}
		}
	}

	/**
	 * Dispatches on the action's runtime type; an action matching no branch is ignored.
	 */
	@Override
	public void onInteraction(final SearchAction interaction)
	{
		if(interaction instanceof SearchPhrase)
		{
			//zmień stan z przeglądania na stan szukania
			getPresentationModel().setSearchPhrase(((SearchPhrase)interaction).getPhrase());
			// The phrase is stored first because the Search stage reads it to choose between
			// clearing results and searching.
			applyState(PresentationStage.Search);
		}
		else if(interaction instanceof ClearSearch)
		{
			//zmień podstronę na zakładkę ulubionych
			getPresentationModel().setPageIndex(1);

			// Stored favourites are drawn directly, without touching the favourites stage. When
			// there are none, the login state goes to setShowGroups, or false on error, as in
			// showState.
			SearchView view = getView();
			if(view != null) view.hideKeyboard();

			//jeżeli są ulubione stacje
			if(!getPresentationModel().getFavouriteStationsPresentationModel().getFavourites().isEmpty())
			{
				view = getView();
				if(view != null)
					view.hideLoading();

				view = getView();
				if(view != null)
					view.showFavourites(getPresentationModel().getFavouriteStationsPresentationModel().getFavourites());
			}
			else
			{
				final Single<Boolean> single = (Single<Boolean>) useCaseFactory.isLoggedInUseCase().execute();
				Disposable disposable = single.subscribe(new Consumer<Boolean>()
				{
					@Override
					public void accept(Boolean showGroups)
					{
						SearchView view = getView();
						if(view != null)
							view.setShowGroups(showGroups);
					}
				}, new Consumer<Throwable>()
				{
					@Override
					public void accept(Throwable throwable)
					{
						SearchView view = getView();
						if(view != null)
							view.setShowGroups(false);
					}
				});
				addDisposable(disposable);
			}
		}
		else if(interaction instanceof Reset)
		{
			//powrót na zakładkę stacji
			getPresentationModel().setPageIndex(0);

			// A view redraw happens only from a Content stage. From InProgress, the keyboard and
			// loading indicator are hidden but the load keeps running. Error, Initial and Search
			// leave the view unchanged.
			final StationsPresentationModel model = getPresentationModel().getStationsPresentationModel();
			switch(model.getState())
			{
				case Error:
				case Initial:
					break;
				case InProgress:
				{
					SearchView view = getView();
					if(view != null)
						view.hideKeyboard();
					view = getView();
					if(view != null)
						view.hideLoading();
				}
				break;
				case Content:
				{
					SearchView view = getView();
					if(view != null)
						view.hideKeyboard();
					SearchView view1 = getView();
					if(view1 != null)
						view1.hideLoading();

					applyState(PresentationStage.Content);
					break;
				}
				case Search:
					break;
			}
		}
		else if(interaction instanceof CloseStation)
		{
			//przekazanie wybranej stacji zgodnie z kontekstem uruchomienia
			SearchViewState viewState = getPresentationModel().getSearchStationLaunchContext();
			// Toggle gives the start station, Default the end station, and Position a via station
			// at its stored position. Any other context passes nothing on, but the view is still
			// dismissed.
			if(viewState instanceof Toggle)
			{
				stationsChangesMediator.addStation(((CloseStation)interaction).getStation(), StartStation.INSTANCE);
			}
			else if(viewState instanceof Default)
			{
				stationsChangesMediator.addStation(((CloseStation)interaction).getStation(), EndStation.INSTANCE);
			}
			else if(viewState instanceof SearchViewState.Position)
			{
				stationsChangesMediator.addStation(((CloseStation)interaction).getStation(), new ViaStation(((SearchViewState.Position)viewState).getPosition()));
			}

			//zamknięcie widoku stacji
			SearchView view = getView();
			if(view != null)
				view.dismissStations();
		}
		else if(interaction instanceof ShowConnection)
		{
			// Start and end are always passed on. An empty via list clears the via stations.
			// Otherwise they are added at indices 0, 1, 2 and so on in list order, without
			// clearing existing via stations first.
			stationsChangesMediator.addStation(((ShowConnection)interaction).getStartStation(), StartStation.INSTANCE);
			stationsChangesMediator.addStation(((ShowConnection)interaction).getEndStation(), EndStation.INSTANCE);

			if(((ShowConnection)interaction).getViaStations().isEmpty())
			{
				//usunięcie wszystkich stacji via
				stationsChangesMediator.clearViaStations();
			}
			else //dodanie nowych stacji via
			{
				int index = 0;
				for(final StationItem via : (List<StationItem>) ((ShowConnection)interaction).getViaStations())
				{
					stationsChangesMediator.addStation(via, new ViaStation(index++));
				}
			}

			//zamknij widok stacji
			SearchView view = getView();
			if(view != null)
				view.dismissStations();
		}
	}
}
