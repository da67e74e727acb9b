/*
 * Drives the connection-search screen. It wires the SearchConnectionView callbacks (stations, via
 * stations, date, search button) into ViewInteraction objects sent to SearchPresenter. As the
 * SearchView, it lets that presenter push stations, dates, errors and navigation back.
 * TicketListPresenter fills a horizontal, page-snapping order list, and a BannerAdapter fills the
 * snap list. Child screens go into the activity's container, and station and date-picker results
 * come back through fragment-result listeners keyed by fixed strings. The binding lives from
 * onCreateView to onDestroyView, so each view access re-reads it and skips work when it is null.
 */
package app.search2;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.binding.SearchResultsBinding;

import app.model.search.SearchViewState;
import app.model.search.StationItem;

import app.mvp.MvpFragment;

import app.resources3.AttrIds;
import app.resources3.DrawableIds;
import app.resources3.ResourceIds;
import app.resources3.StringIds2;

import app.search.SearchPresenter;
import app.search.SearchState;
import app.search.SearchView;
import app.search.ViewInteraction;

import tickets.OrderTicketsState;

import app.ticketlist.DebouncedClickListener;
import app.ticketlist.TicketAdapter;
import app.ticketlist.TicketListPresenter;
import app.ticketlist.TicketListView;

import app.ui.DialogHelper;
import app.ui.util.LocationProvider;
import app.ui.util.UiExtensionsKt;

import banner.BannerAdapter;
import banner.BannerClickListener;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.melvoza.torrevex.view.searchconnection.SearchConnectionView;
import pl.torrevex.domain.model.Banner;
import pl.torrevex.domain.model.ConnectionListDTO;
import pl.torrevex.domain.model.OrderWithTickets;
import pl.torrevex.domain.model.SearchNormalConnectionLaunchContext;

import retrofit2.HttpException;

import ui.fragments.FragmentFactory;

public final class SearchConnectionFragment
    extends MvpFragment<SearchNormalConnectionParams, SearchView, SearchPresenter>
    implements SearchView, BannerClickListener, TicketListView {

    /**
     * Null before onCreateView and after onDestroyView; every method reads it afresh rather than
     * caching a view, so calls that arrive outside that window do nothing to the UI.
     */
    private SearchResultsBinding binding;
    /**
     * Created in setupOrdersList; showTickets leaves the list contents untouched while this is
     * still null.
     */
    private TicketAdapter orderAdapter;
    /**
     * At most one pending location request; requestLocation replaces it and onDestroyView disposes
     * it and clears the reference.
     */
    private Disposable locationSubscription;
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created; a granted result leads to requestLocation, a denied one to
     * nothing.
     */
    private final ActivityResultLauncher<String> permissionLauncher =
        registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            result -> onLocationPermissionResult(this, result)
        );
    /**
     * These three public fields are assigned from outside this class; their getters below throw
     * UninitializedPropertyAccessException if read before assignment.
     */
    public LocationProvider locationProvider;
    public TicketListPresenter availableOrderPresenter;
    public FragmentFactory fragmentProvider;

    /**
     * Shows the connection view's progress, then subscribes to the provider's location Single. A
     * fix becomes a SearchStationByLocation interaction carrying only latitude and longitude,
     * copied into the domain Location type; a failure goes to handleError.
     */
    private final void requestLocation() {
        SearchResultsBinding currentBinding = this.binding;
        if (currentBinding != null) {
            SearchConnectionView connectionView = currentBinding.connectionView;
            if (connectionView != null) {
                connectionView.showProgress();
            }
        }

        Single<Location> locationSingle = this.getLocationProvider().getLocationSingle();
        Function1 locationHandler = value -> {
            Location location = (Location) value;
            ((SearchPresenter) this.getPresenter()).handleInteraction(
                new ViewInteraction.SearchStationByLocation(
                    new pl.torrevex.domain.model.Location(location.getLatitude(), location.getLongitude())));
            return Unit.INSTANCE;
        };
        // The Consumer lambdas adapt the Kotlin Function1 handlers to the RxJava subscribe
        // signature, via callOnNext and callOnError.
        Consumer onNext = value -> callOnNext(locationHandler, value);

        Function1 errorHandler = value -> {
            this.handleError((Throwable) value);
            return Unit.INSTANCE;
        };
        // Each call disposes the previous subscription and stores the newest one.
        if (this.locationSubscription != null) {
            this.locationSubscription.dispose();
        }
        this.locationSubscription = locationSingle.subscribe(onNext, value -> callOnError(errorHandler, value));
    }

    /**
     * Runs the location request either immediately, when fine location is already granted, or
     * after the user grants it through the launcher callback. With no Context attached nothing
     * happens at all, not even the prompt.
     */
    private final void ensureLocationPermission() {
        Context context = this.getContext();
        if (context != null) {
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted; any other result
            // launches the system permission request.
            if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                this.permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
            } else {
                this.requestLocation();
            }
        }

    }

    /**
     * Adds the fragment over this one in the activity's container, rather than replacing it, and
     * pushes the transaction onto the back stack under this fragment's tag. Any exception while
     * committing, for example after state has been saved, goes to handleError instead of crashing.
     */
    private final void showFragment(Fragment fragment) {
        try {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    int enterAnimation = AttrIds.enterAnimation;
                    int exitAnimation = AttrIds.exitAnimation;
                    // The same enter and exit pair is passed for the push and the pop, so going
                    // back plays the same two animations.
                    transaction.setCustomAnimations(enterAnimation, exitAnimation, enterAnimation, exitAnimation);
                    transaction.add(ResourceIds.fragmentContainer, fragment, this.getTag());
                    transaction.addToBackStack(this.getTag());
                    transaction.commit();
                }
            }
        } catch (Throwable error) {
            this.handleError(error);
        }

    }

    /**
     * Receives the long that the order adapter reports for a clicked item and forwards it
     * unchanged as a ShowTicketInteraction.
     */
    private final void dispatchDateSelected(long time) {
        SearchPresenter presenter = (SearchPresenter) this.getPresenter();
        presenter.handleInteraction(new ViewInteraction.ShowTicketInteraction(time));
    }

    /**
     * Wires each view callback to exactly one presenter interaction. Start-station click clears
     * the search, the location action runs the permission check, and end-station click reloads. A
     * via-station click opens that index, the date row opens the picker at the reported millis,
     * and the search layout starts a search. Each block re-reads the binding, so it must run after
     * onCreateView.
     */
    private final void bindClickListeners() {
        SearchResultsBinding currentBinding = this.binding;
        if (currentBinding != null) {
            SearchConnectionView connectionView = currentBinding.connectionView;
            if (connectionView != null) {
                Function0 startStationClickAction = () -> {
                    ((SearchPresenter) this.getPresenter()).handleInteraction(ViewInteraction.ClearSearchInteraction.INSTANCE);
                    return Unit.INSTANCE;
                };
                Function0 locationClickAction = () -> {
                    this.ensureLocationPermission();
                    return Unit.INSTANCE;
                };
                connectionView.setupStartStationCallbacks(startStationClickAction, locationClickAction);
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            SearchConnectionView connectionView = currentBinding.connectionView;
            if (connectionView != null) {
                Function0 endStationClickAction = () -> {
                    ((SearchPresenter) this.getPresenter()).handleInteraction(ViewInteraction.ReloadInteraction.INSTANCE);
                    return Unit.INSTANCE;
                };
                connectionView.setupEndStationClickListener(endStationClickAction);
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            SearchConnectionView connectionView = currentBinding.connectionView;
            if (connectionView != null) {
                Function1 viaStationIndexCallback = value -> {
                    ((SearchPresenter) this.getPresenter()).handleInteraction(
                        new ViewInteraction.OpenSearchViaStationInteraction(((Number) value).intValue()));
                    return Unit.INSTANCE;
                };
                // Only the first via-station listener reaches the presenter; the second receives
                // the shared callback that discards its index.
                connectionView.setupViaStationListeners(viaStationIndexCallback, IgnoreIntCallback.INSTANCE);
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            SearchConnectionView connectionView = currentBinding.connectionView;
            if (connectionView != null) {
                Function1 dateTimeCallback = value -> {
                    ((SearchPresenter) this.getPresenter()).handleInteraction(
                        new ViewInteraction.OpenDateTimePickerInteraction(((Number) value).longValue()));
                    return Unit.INSTANCE;
                };
                connectionView.setupDateTimeClickListener(dateTimeCallback);
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            View searchLayout = currentBinding.searchLayout;
            if (searchLayout != null) {
                // The arguments (0L, null, 3, null) call a Kotlin default-argument constructor:
                // mask 3 sets bits for the first two parameters, so both take their declared
                // defaults rather than 0L and null.
                searchLayout.setOnClickListener(new DebouncedClickListener(0L, null, 3, null) {
                    @Override
                    public void onSingleClick(View v) {
                        SearchPresenter presenter = (SearchPresenter) SearchConnectionFragment.this.getPresenter();
                        SearchResultsBinding clickBinding = SearchConnectionFragment.this.binding;
                        if (clickBinding != null) {
                            SearchConnectionView connectionView = clickBinding.connectionView;
                            if (connectionView != null) {
                                // A null request means no interaction is sent and the click has no
                                // effect.
                                SearchState searchState = connectionView.buildSearchRequest();
                                if (searchState != null) {
                                    presenter.handleInteraction(new ViewInteraction.StartSearchInteraction(searchState));
                                }
                            }
                        }

                    }
                });
            }
        }

    }

    /**
     * Builds the order list and then attaches this fragment to the order presenter. Clicked items
     * go to dispatchDateSelected. The layout manager is horizontal (orientation 0) and not
     * reversed, and a PagerSnapHelper stops flings on a single item. Without a Context the layout
     * manager is null, and the list gets none.
     */
    private final void setupOrdersList() {
        Function1 orderClickCallback = value -> {
            this.dispatchDateSelected(((Number) value).longValue());
            return Unit.INSTANCE;
        };
        this.orderAdapter = new TicketAdapter(orderClickCallback);
        Context context = this.getContext();
        LinearLayoutManager layoutManager;
        if (context != null) {
            layoutManager = new LinearLayoutManager(context, 0, false);
        } else {
            layoutManager = null;
        }

        if (layoutManager != null) {
            layoutManager.setStackFromEnd(false);
        }

        SnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        SearchResultsBinding currentBinding = this.binding;
        RecyclerView resultsList;
        if (currentBinding != null) {
            resultsList = currentBinding.resultsList;
        } else {
            resultsList = null;
        }

        if (resultsList != null) {
            resultsList.setLayoutManager(layoutManager);
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            resultsList = currentBinding.resultsList;
        } else {
            resultsList = null;
        }

        if (resultsList != null) {
            resultsList.setAdapter(this.orderAdapter);
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            resultsList = currentBinding.resultsList;
            if (resultsList != null) {
                resultsList.setHasFixedSize(false);
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            resultsList = currentBinding.resultsList;
            if (resultsList != null) {
                // The listener shares the same manager instance, which can be null here, and
                // OrdersScrollListener checks for that.
                resultsList.addOnScrollListener(new OrdersScrollListener(layoutManager));
            }
        }

        currentBinding = this.binding;
        // SnapHelper.attachToRecyclerView accepts null, which leaves the helper unattached when
        // there is no binding.
        snapHelper.attachToRecyclerView(currentBinding != null ? currentBinding.resultsList : null);
        // Attached last, after the adapter is in place; onDestroyView detaches it again.
        this.getAvailableOrderPresenter().attachView(this);
    }

    /**
     * Listens on the activity's FragmentManager, the same manager showFragment adds children to.
     * This lets those children deliver results under this key, and the listener is bound to this
     * fragment's lifecycle. The result bundle itself is not read.
     */
    private final void registerStationResultListener() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.setFragmentResultListener("SearchStationFragmentResultKey", this,
                    (resultKey, bundle) -> onStationResult(this, resultKey, bundle));
            }
        }

    }

    // Describes the search button for accessibility: the filled-in route, or a hint when no station is set.
    private final void updateContentDescription() {
        SearchResultsBinding currentBinding = this.binding;
        View targetView = null;
        SearchConnectionView connectionView;
        String startStationName;
        if (currentBinding != null && (connectionView = currentBinding.connectionView) != null) {
            startStationName = connectionView.getStartStationName();
        } else {
            startStationName = null;
        }

        // The hint path is taken only when start and end are both null or blank; a filled start or
        // a filled end alone still yields the route description.
        if (startStationName == null || StringsKt.isBlank(startStationName)) {
            SearchResultsBinding endBinding = this.binding;
            String endStationName;
            if (endBinding != null && (connectionView = endBinding.connectionView) != null) {
                endStationName = connectionView.getEndStationName();
            } else {
                endStationName = null;
            }

            if (endStationName == null || StringsKt.isBlank(endStationName)) {
                SearchResultsBinding emptyBinding = this.binding;
                if (emptyBinding != null) {
                    targetView = emptyBinding.connectionView;
                }

                if (targetView == null) {
                    return;
                }

                // The empty hint is set on the connection view, whereas the route description goes
                // on the search layout, so the two never overwrite each other.
                targetView.setContentDescription(this.getString(StringIds2.searchConnectionEmptyDescription));
                return;
            }
        }

        SearchResultsBinding layoutBinding = this.binding;
        if (layoutBinding != null) {
            targetView = layoutBinding.searchLayout;
        }

        if (targetView != null) {
            int descriptionId = StringIds2.searchConnectionDescription;
            // Three format arguments: start, end, date. For example, start A, end B and a null
            // date give the values A, B and an empty string, never the text null.
            Object[] formatArgs = new Object[3];
            String searchDate = "";
            String startName;
            if (layoutBinding == null || (connectionView = layoutBinding.connectionView) == null
                    || (startName = connectionView.getStartStationName()) == null) {
                startName = "";
            }

            formatArgs[0] = startName;
            SearchResultsBinding endBinding = this.binding;
            String endName;
            if (endBinding == null || (connectionView = endBinding.connectionView) == null
                    || (endName = connectionView.getEndStationName()) == null) {
                endName = "";
            }

            formatArgs[1] = endName;
            SearchResultsBinding dateBinding = this.binding;
            if (dateBinding != null) {
                SearchConnectionView dateView = dateBinding.connectionView;
                if (dateView != null) {
                    String date = dateView.getSearchDate();
                    if (date != null) {
                        searchDate = date;
                    }
                }
            }

            formatArgs[2] = searchDate;
            targetView.setContentDescription(this.getString(descriptionId, formatArgs));
        }

    }

    /**
     * Registered each time the picker opens; registering again under the same key replaces the
     * earlier listener, so callbacks do not accumulate.
     */
    private final void registerDatePickerResultListener() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.setFragmentResultListener("DatePickerDialogResultKey", this,
                    (resultKey, bundle) -> onDatePickerResult(this, resultKey, bundle));
            }
        }

    }

    /**
     * Both helpers call the Kotlin function and drop its Unit result so it fits RxJava's void
     * Consumer.
     */
    private static final void callOnNext(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void callOnError(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * The toolbar up arrow goes through the back-press dispatcher, so registered back callbacks
     * and the back stack handle it the same way as system back.
     */
    private static final void onNavigationClick(SearchConnectionFragment fragment, View view) {
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                dispatcher.onBackPressed();
            }
        }

    }

    /**
     * A denial leaves the screen as it is; no progress was shown yet, because requestLocation is
     * what shows it.
     */
    private static final void onLocationPermissionResult(SearchConnectionFragment fragment, Boolean granted) {
        if (granted) {
            fragment.requestLocation();
        }
    }

    /**
     * The bundle is ignored; a station result makes this fragment rerun its own onStart, whose
     * behaviour comes from MvpFragment.
     */
    private static final void onStationResult(SearchConnectionFragment fragment, String resultKey, Bundle bundle) {
        if (resultKey.equals("SearchStationFragmentResultKey")) {
            fragment.onStart();
        }

    }

    /**
     * Reads the chosen Calendar under DatePickerDialogDateKey. A missing date leaves both the form
     * and the description unchanged. The date is written straight into the view, not sent to the
     * presenter, and the description is then recomputed.
     */
    private static final void onDatePickerResult(SearchConnectionFragment fragment, String resultKey, Bundle bundle) {
        if (resultKey.equals("DatePickerDialogResultKey")) {
            Calendar date = (Calendar) fragment.getSerializableCompat(bundle, "DatePickerDialogDateKey", Calendar.class);
            if (date != null) {
                SearchResultsBinding currentBinding = fragment.binding;
                if (currentBinding != null) {
                    SearchConnectionView connectionView = currentBinding.connectionView;
                    if (connectionView != null) {
                        connectionView.setDateTime(date);
                    }
                }

                fragment.updateContentDescription();
            }
        }

    }

    /**
     * Replaces this screen with the connection list built from the DTO, keeping this one reachable
     * through the back stack.
     */
    @Override
    public void showConnectionList(ConnectionListDTO dto) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            UiExtensionsKt.replaceFragmentWithBackStack(activity, this.getFragmentProvider().createConnectionsListFragment(dto), "CONNECTION_LIST_FRAGMENT");
        }

    }

    /**
     * Only an exactly empty href opens the in-app banner details by id. Any other href, even one
     * holding only spaces, is passed to openUrl.
     */
    @Override
    public void onBannerClick(Banner banner) {
        if (banner.getHref().length() == 0) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                UiExtensionsKt.replaceFragmentWithBackStack(activity, this.getFragmentProvider().createBannerFragment(banner.getId()), "BANNER_DETAILS_FRAGMENT");
            }
        } else {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                UiExtensionsKt.openUrl(activity, banner.getHref());
            }
        }

    }

    /**
     * On every resume, including a return from child screens, the presenter is asked for
     * favourites, the connection view refreshes, and the order presenter loads only if it decides
     * it needs to.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((SearchPresenter) this.getPresenter()).handleInteraction(ViewInteraction.ShowFavouritesInteraction.INSTANCE);
        SearchResultsBinding currentBinding = this.binding;
        if (currentBinding != null) {
            SearchConnectionView connectionView = currentBinding.connectionView;
            if (connectionView != null) {
                connectionView.refresh();
            }
        }

        this.getAvailableOrderPresenter().loadIfNeeded();
    }

    /**
     * showSearchForm, showDefaultView and showSearchViaStation open the same search-launch
     * fragment with Toggle(true), Default or Position(index), each added over this screen.
     */
    @Override
    public void showSearchForm() {
        this.showFragment(this.getFragmentProvider().createSearchLaunchFragment(new SearchViewState.Toggle(true)));
    }

    /**
     * Only when hosted by MainActivity does the toolbar become the action bar, with an empty title
     * and the up arrow enabled. The navigation icon and click handler are set on any host. The
     * last three calls need the binding from onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = (Toolbar) view.findViewById(ResourceIds.toolbar);
        if (toolbar != null) {
            FragmentActivity activity = this.getActivity();
            MainActivity mainActivity;
            if (activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            } else {
                mainActivity = null;
            }

            if (mainActivity != null) {
                mainActivity.setSupportActionBar(toolbar);
            }

            if (mainActivity != null) {
                mainActivity.setTitle("");
            }

            if (mainActivity != null) {
                ActionBar actionBar = mainActivity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
            }

            toolbar.setNavigationOnClickListener(clickedView -> onNavigationClick(this, clickedView));
            toolbar.setNavigationIcon(DrawableIds.backIcon);
        }

        this.bindClickListeners();
        this.registerStationResultListener();
        this.setupOrdersList();
    }

    @Override
    public void showStartStation(StationItem startStation) {
        SearchResultsBinding currentBinding = this.binding;
        if (currentBinding != null) {
            SearchConnectionView connectionView = currentBinding.connectionView;
            if (connectionView != null) {
                connectionView.setStartStation(startStation);
            }
        }

        this.updateContentDescription();
    }

    /**
     * Builds a BannerAdapter over a copy of the given list, with this fragment receiving banner
     * clicks, and sets it on the snap list on every call. Without a Context the adapter is null,
     * so the snap list is left with no adapter.
     */
    @Override
    public void showRecentStations(List banners) {
        Context context = this.getContext();
        RecyclerView bannerList = null;
        BannerAdapter bannerAdapter = context != null
            ? new BannerAdapter(context, new ArrayList<>((Collection) banners), this)
            : null;
        SearchResultsBinding currentBinding = this.binding;
        if (currentBinding != null) {
            bannerList = currentBinding.snapList;
        }

        if (bannerList != null) {
            bannerList.setAdapter(bannerAdapter);
        }

    }

    /**
     * A non-empty list shows the results list and title and hands the orders to the adapter. An
     * empty list hides both through goneView and does not touch the adapter, so it keeps whatever
     * it held before.
     */
    @Override
    public void showTickets(List orders) {
        if (!((Collection) orders).isEmpty()) {
            SearchResultsBinding currentBinding = this.binding;
            if (currentBinding != null) {
                RecyclerView resultsList = currentBinding.resultsList;
                if (resultsList != null) {
                    UiExtensionsKt.showView(resultsList);
                }
            }

            currentBinding = this.binding;
            if (currentBinding != null) {
                TextView titleText = currentBinding.titleText;
                if (titleText != null) {
                    UiExtensionsKt.showView(titleText);
                }
            }

            TicketAdapter adapter = this.orderAdapter;
            if (adapter != null) {
                adapter.setTickets(orders);
            }
        } else {
            SearchResultsBinding currentBinding = this.binding;
            if (currentBinding != null) {
                RecyclerView resultsList = currentBinding.resultsList;
                if (resultsList != null) {
                    UiExtensionsKt.goneView(resultsList);
                }
            }

            currentBinding = this.binding;
            if (currentBinding != null) {
                TextView titleText = currentBinding.titleText;
                if (titleText != null) {
                    UiExtensionsKt.goneView(titleText);
                }
            }
        }

    }

    /**
     * Offline, the error goes to handleError (which offers the settings). Otherwise HTTP 422 and 500
     * show a message containing the code, for example "500". Everything else, including non-HTTP
     * errors, gets a message chosen by ErrorMessages.
     */
    @Override
    public void showError(Throwable error) {
        boolean isHttpError = error instanceof HttpException;
        Integer code = null;
        HttpException httpException;
        if (isHttpError) {
            httpException = (HttpException) error;
        } else {
            httpException = null;
        }

        if (httpException != null) {
            code = httpException.code();
        }

        // The connectivity check comes first, so an HTTP 500 while offline still goes to
        // handleError rather than the coded message.
        if (!this.getErrorUtils().isNetworkAvailable()) {
            this.handleError(error);
        } else if ((code == null || code.intValue() != 422) && (code == null || code.intValue() != 500)) {
            String message = this.getString(ErrorMessages.getErrorMessageId(error));
            this.showErrorMessage(message);
        } else {
            // The code is non-null here, because only 422 or 500 fail both conditions above.
            String message = this.getString(StringIds2.errorWithCode, code.toString());
            this.showErrorMessage(message);
        }

    }

    /**
     * Only the via stations are reset; the start, end and date stay as entered.
     */
    @Override
    public void showNoConnections() {
        SearchResultsBinding currentBinding = this.binding;
        if (currentBinding != null) {
            SearchConnectionView connectionView = currentBinding.connectionView;
            if (connectionView != null) {
                connectionView.resetViaStations();
            }
        }

    }

    /**
     * Sends the same request as the search-layout click, but triggered by the presenter; when the
     * view can build no request, nothing is sent.
     */
    @Override
    public void showReadyToSearch() {
        SearchPresenter presenter = (SearchPresenter) this.getPresenter();
        SearchResultsBinding currentBinding = this.binding;
        if (currentBinding != null) {
            SearchConnectionView connectionView = currentBinding.connectionView;
            if (connectionView != null) {
                SearchState searchState = connectionView.buildSearchRequest();
                if (searchState != null) {
                    presenter.handleInteraction(new ViewInteraction.StartSearchInteraction(searchState));
                }
            }
        }

    }

    @Override
    public void hideProgress() {
        SearchResultsBinding currentBinding = this.binding;
        if (currentBinding != null) {
            SearchConnectionView connectionView = currentBinding.connectionView;
            if (connectionView != null) {
                connectionView.hideProgress();
            }
        }

    }

    /**
     * Outside MainActivity this does nothing.
     */
    @Override
    public void showUser() {
        FragmentActivity activity = this.getActivity();
        MainActivity mainActivity;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }

        if (mainActivity != null) {
            mainActivity.openHome();
        }

    }

    @Override
    public void showDefaultView() {
        this.showFragment(this.getFragmentProvider().createSearchLaunchFragment(SearchViewState.Default.INSTANCE));
    }

    /**
     * Takes the launch context from the arguments under NormalBundleKey and falls back to Normal
     * when there are no arguments or no value. Mask 6 sets bits for the second and third
     * parameters, so both take their declared defaults instead of the false values passed.
     */
    @Override
    public SearchNormalConnectionParams createSavedState() {
        Bundle arguments = this.getArguments();
        SearchNormalConnectionLaunchContext launchContext;
        if (arguments == null || (launchContext = (SearchNormalConnectionLaunchContext) this.getSerializableCompat(arguments, "NormalBundleKey",
                SearchNormalConnectionLaunchContext.class)) == null) {
            launchContext = SearchNormalConnectionLaunchContext.Normal.INSTANCE;
        }

        return new SearchNormalConnectionParams(launchContext, false, false, 6, (DefaultConstructorMarker) null);
    }

    /**
     * Replaces this screen with the ticket screen for one order. The two flags in
     * OrderTicketsState are fixed here as false and true.
     */
    @Override
    public void showTickets(OrderWithTickets order) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            UiExtensionsKt.replaceFragmentWithBackStack(activity, this.getFragmentProvider().createTicketFragment(new OrderTicketsState(order, false, true)), "TICKET_FRAGMENT");
        }

    }

    /**
     * Each of these three getters returns the field when it has been assigned and otherwise throws
     * UninitializedPropertyAccessException; the return null after the throw is never reached.
     */
    public final TicketListPresenter getAvailableOrderPresenter() {
        TicketListPresenter presenter = this.availableOrderPresenter;
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("availableOrderPresenter");
        return null;
    }

    public final FragmentFactory getFragmentProvider() {
        FragmentFactory provider = this.fragmentProvider;
        if (provider != null) {
            return provider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentProvider");
        return null;
    }

    public final LocationProvider getLocationProvider() {
        LocationProvider provider = this.locationProvider;
        if (provider != null) {
            return provider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("locationProvider");
        return null;
    }

    /**
     * The result listener is registered before the dialog is shown, so a picked date always has a
     * receiver. The dialog starts at the given epoch millis in the default time zone. Without an
     * activity the dialog is created but never shown.
     */
    @Override
    public void showDateTimePicker(long date) {
        this.registerDatePickerResultListener();
        FragmentFactory factory = this.getFragmentProvider();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        DialogFragment dialog = factory.createDatePickerDialogFragment(calendar, true);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                dialog.show(fragmentManager, (String) null);
            }
        }

    }

    @Override
    public void showSearchViaStation(int index) {
        this.showFragment(this.getFragmentProvider().createSearchLaunchFragment(new SearchViewState.Position(index)));
    }

    /**
     * Like showStartStation, showEndStation and showViaStation, this updates the view and then
     * recomputes the accessibility description so it matches the new value.
     */
    @Override
    public void showDateTime(Calendar dateTime) {
        SearchResultsBinding currentBinding = this.binding;
        if (currentBinding != null) {
            SearchConnectionView connectionView = currentBinding.connectionView;
            if (connectionView != null) {
                connectionView.setDateTime(dateTime);
            }
        }

        this.updateContentDescription();
    }

    @Override
    public void showEndStation(StationItem endStation) {
        SearchResultsBinding currentBinding = this.binding;
        if (currentBinding != null) {
            SearchConnectionView connectionView = currentBinding.connectionView;
            if (connectionView != null) {
                connectionView.setEndStation(endStation);
            }
        }

        this.updateContentDescription();
    }

    /**
     * Inflates with attachToParent false, because the fragment manager attaches the returned root
     * itself. The stored binding is what every later view access depends on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SearchResultsBinding inflated = SearchResultsBinding.inflate(inflater, container, false);
        this.binding = inflated;
        return inflated != null ? inflated.getRoot() : null;
    }

    @Override
    public void showViaStation(StationItem station, int index) {
        SearchResultsBinding currentBinding = this.binding;
        if (currentBinding != null) {
            SearchConnectionView connectionView = currentBinding.connectionView;
            if (connectionView != null) {
                connectionView.setViaStation(station, index);
            }
        }

        this.updateContentDescription();
    }

    /**
     * Teardown order: the order presenter detaches, and the location request is disposed so a late
     * fix cannot reach the presenter. Next, MainActivity stops using this fragment's toolbar as
     * its action bar. The binding is cleared before super runs, so later callbacks find no views.
     */
    @Override
    public void onDestroyView() {
        this.getAvailableOrderPresenter().detachView();
        if (this.locationSubscription != null) {
            this.locationSubscription.dispose();
            this.locationSubscription = null;
        }
        FragmentActivity activity = this.getActivity();
        AppCompatActivity appCompatActivity;
        if (activity instanceof MainActivity) {
            appCompatActivity = (MainActivity) activity;
        } else {
            appCompatActivity = null;
        }

        if (appCompatActivity != null) {
            appCompatActivity.setSupportActionBar((Toolbar) null);
        }

        this.binding = null;
        super.onDestroyView();
    }

    /**
     * Shows the message in a titled dialog through the host activity, always with the generic
     * error title.
     */
    public void showErrorMessage(String provideString) {
        DialogHelper dialogHelper = this.getHostActivity();
        String title = this.getString(StringIds2.errorTitle);
        dialogHelper.showTitledMessage(title, provideString);
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Has no members; the constructor taking DefaultConstructorMarker only delegates to the
     * private no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

}
