/*
 * Shows a station's departures or arrivals timetable, acting as the view for TimetablePresenter:
 * user actions (tab changes, station and date taps, location retry) become ViewInteraction objects
 * sent to the presenter, and the presenter calls the show/hide methods back to swap between the
 * two RecyclerViews and the empty-state panel. Departures always go into resultList and arrivals
 * into recentList, each time with a freshly built TimetableAdapter. The binding is created in
 * onCreateView and read null-safely everywhere after. Location search runs as permission check,
 * then location fetch, then presenter call. Station and date pickers report back through
 * fragment-result listeners.
 */
package app.stationsearch;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.Disposable;

import app.mvp.MvpFragment;
import app.resources3.AttrIds;
import app.resources3.DrawableIds;
import app.resources3.ResourceIds;
import app.resources3.StringIds2;
import app.binding.SearchResultsBinding2;
import app.binding.ToolbarBinding2;
import app.model.search.SearchViewState;
import app.model.search.StationItem;
import app.ui.util.LocationProvider;
import app.ui.util.UiExtensionsKt;

import animation.ViewAnimator;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.melvoza.torrevex.view.ProgressOverlayView;
import pl.melvoza.torrevex.view.searchstation.SearchStationView;
import pl.torrevex.domain.model.TimetableTypes;

import timetable.TimetablePresenter;
import timetable.TimetableView;
import timetable.ViewInteraction;

import ui.fragments.FragmentFactory;

public final class StationSearchFragment extends MvpFragment<TimetableState, TimetableView, TimetablePresenter> implements TimetableView {
    /**
     * Holder with no members, built through the constructor that takes a DefaultConstructorMarker.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Injected from outside through StationSearchFragmentInjector; reading it through
     * getFragmentProvider before it is set throws.
     */
    public FragmentFactory fragmentProvider;

    /**
     * Injected like fragmentProvider and used only through getLocationProvider inside
     * fetchLocation.
     */
    public LocationProvider locationProvider;
    /**
     * The one pending location request; fetchLocation disposes the old one before subscribing
     * again, and onDestroyView disposes it so no result arrives after the view is gone.
     */
    private Disposable locationSubscription;
    /**
     * Set in onCreateView and never cleared here, so every view method reads it and each child
     * view null-safely.
     */
    private SearchResultsBinding2 binding;

    /**
     * Maps tab positions to timetable types the same way showTimetableType does: position 0 means
     * departures and 1 means arrivals. Any other position, or a null tab, sends nothing.
     */
    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            Integer position = tab != null ? tab.getPosition() : null;
            if (position != null && position.intValue() == 0) {
                StationSearchFragment.getPresenter(StationSearchFragment.this).onInteraction(ViewInteraction.DeparturesSelected.INSTANCE);
            } else if (position != null && position.intValue() == 1) {
                StationSearchFragment.getPresenter(StationSearchFragment.this).onInteraction(ViewInteraction.ArrivalsSelected.INSTANCE);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Registered when the field is initialised, so during fragment construction as the activity
     * result API requires; the callback receives whether ACCESS_FINE_LOCATION was granted.
     */
    private final ActivityResultLauncher<String> locationPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            granted -> onLocationPermissionResult(this, granted)
    );

    /**
     * Static accessor used from lambdas so they read the current binding field, not a copy
     * captured earlier.
     */
    public static final SearchResultsBinding2 getBinding(StationSearchFragment fragment) {
        return fragment.binding;
    }

    /**
     * Casts the base class's presenter to the concrete TimetablePresenter type.
     */
    public static final TimetablePresenter getPresenter(StationSearchFragment fragment) {
        return (TimetablePresenter) fragment.getPresenter();
    }

    /**
     * Entry point for the search view's retry-location callback; it restarts the whole
     * permission-then-fetch flow.
     */
    public static final void onRetryLocation(StationSearchFragment fragment) {
        fragment.ensureLocationPermission();
    }

    /**
     * Shows a fetching-location message on the overlay, then asks the LocationProvider for a
     * single fix. On success the overlay is hidden and the latitude and longitude are wrapped into
     * the domain Location and sent as SearchStationByLocation. On error the throwable goes to
     * handleError, and the overlay is not hidden on that path.
     */
    private final void fetchLocation() {
        SearchResultsBinding2 bindingLocal = this.binding;
        ProgressOverlayView progressOverlay;
        if (bindingLocal != null && (progressOverlay = bindingLocal.progressOverlay) != null) {
            progressOverlay.showMessageRes(StringIds2.fetchingLocation);
        }
        Single<Location> locationSingle = getLocationProvider().getLocation();
        Function1<Location, Unit> onLocation = (Location location) -> {
            SearchResultsBinding2 bindingLocal2 = getBinding(this);
            ProgressOverlayView progressOverlay2;
            if (bindingLocal2 != null && (progressOverlay2 = bindingLocal2.progressOverlay) != null) {
                progressOverlay2.hide();
            }
            getPresenter(this).onInteraction(
                    new ViewInteraction.SearchStationByLocation(
                            new pl.torrevex.domain.model.Location(location.getLatitude(), location.getLongitude())
                    )
            );
            return Unit.INSTANCE;
        };
        Function1<Throwable, Unit> onError = (Throwable throwable) -> {
            Intrinsics.checkNotNull(throwable);
            handleError(throwable);
            return Unit.INSTANCE;
        };
        // Disposing the previous request first means repeated retries never leave two fixes racing
        // to drive the presenter.
        Disposable previous = this.locationSubscription;
        if (previous != null) {
            previous.dispose();
        }
        locationSubscription = locationSingle.subscribe(
                location -> forwardLocation(onLocation, location),
                throwable -> forwardError(onError, throwable)
        );
    }

    /**
     * Adapts a Function1 to the subscribe success callback by invoking it with the emitted value.
     */
    private static final void forwardLocation(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Same adapter for the error callback of subscribe.
     */
    private static final void forwardError(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * With no attached context nothing happens. PERMISSION_GRANTED is 0, so any other value
     * launches the system request and leaves fetching to onLocationPermissionResult; a granted
     * permission fetches at once.
     */
    private final void ensureLocationPermission() {
        Context ctx = getContext();
        if (ctx != null) {
            int permissionCheck = ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_FINE_LOCATION");
            if (permissionCheck != 0) {
                locationPermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
            } else {
                fetchLocation();
            }
        }
    }

    /**
     * Toolbar navigation handler: it routes the up arrow through the activity's back dispatcher so
     * it behaves like the back button. Without an activity it does nothing.
     */
    private static final void onNavigateUp(StationSearchFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ComponentActivity activity = fragment.getActivity();
        OnBackPressedDispatcher dispatcher;
        if (activity != null && (dispatcher = activity.getOnBackPressedDispatcher()) != null) {
            dispatcher.onBackPressed();
        }
    }

    /**
     * A denied permission is dropped without notice; only a grant starts fetchLocation.
     */
    private static final void onLocationPermissionResult(StationSearchFragment fragment, Boolean granted) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNull(granted);
        if (granted.booleanValue()) {
            fragment.fetchLocation();
        }
    }

    /**
     * Both listeners are registered on the activity's fragment manager with this fragment as
     * lifecycle owner, so results are only delivered while the fragment is at least started. With
     * no activity, neither is registered.
     */
    private final void registerResultListeners() {
        final StationSearchFragment fragment = this;
        FragmentActivity activity = getActivity();
        FragmentManager manager = activity != null ? activity.getSupportFragmentManager() : null;
        if (manager != null) {
            manager.setFragmentResultListener(
                    "SearchStationFragmentResultKey",
                    this,
                    (resultKey, result) -> onStationResult(fragment, resultKey, result)
            );
        }
        activity = getActivity();
        manager = activity != null ? activity.getSupportFragmentManager() : null;
        if (manager != null) {
            manager.setFragmentResultListener(
                    "DatePickerDialogResultKey",
                    this,
                    (resultKey, result) -> onDateResult(fragment, resultKey, result)
            );
        }
    }

    /**
     * The result bundle is ignored; a matching key just runs onStart again so the fragment reloads
     * for the newly chosen station.
     */
    private static final void onStationResult(StationSearchFragment fragment, String resultKey, Bundle result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(resultKey, "resultKey");
        Intrinsics.checkNotNullParameter(result, "<anonymous parameter 1>");
        if (Intrinsics.areEqual(resultKey, "SearchStationFragmentResultKey")) {
            fragment.onStart();
        }
    }

    /**
     * Reads the Calendar stored under DatePickerDialogDateKey. When it is present, the search view
     * shows the new date and onStart reruns to reload the timetable. A missing or null calendar
     * leaves everything unchanged.
     */
    private static final void onDateResult(StationSearchFragment fragment, String resultKey, Bundle bundle) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(resultKey, "resultKey");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        if (Intrinsics.areEqual(resultKey, "DatePickerDialogResultKey")) {
            Calendar calendar = (Calendar) fragment.getSerializableCompat(bundle, "DatePickerDialogDateKey", Calendar.class);
            if (calendar != null) {
                SearchResultsBinding2 bindingLocal = fragment.binding;
                SearchStationView searchStationView;
                if (bindingLocal != null && (searchStationView = bindingLocal.searchView) != null) {
                    searchStationView.updateDate(calendar);
                }
                fragment.onStart();
            }
        }
    }

    /**
     * Hides the empty state and arrivals list, shows resultList and gives it a new adapter with
     * the departures; the flag true marks them as departures. It then scrolls when the index fits:
     * with 10 rows and scrollToIndex 3, row 3 is placed at the top with offset 0, while an index
     * of 10 skips scrolling.
     */
    @Override
    public void showDepartures(List departures, int scrollToIndex) {
        Intrinsics.checkNotNullParameter(departures, "departures");
        SearchResultsBinding2 bindingLocal = this.binding;
        LinearLayout emptyState;
        if (bindingLocal != null && (emptyState = bindingLocal.emptyState) != null) {
            UiExtensionsKt.goneView(emptyState);
        }
        RecyclerView recentList;
        if (bindingLocal != null && (recentList = bindingLocal.recentList) != null) {
            UiExtensionsKt.goneView(recentList);
        }
        RecyclerView resultList;
        if (bindingLocal != null && (resultList = bindingLocal.resultList) != null) {
            UiExtensionsKt.showView(resultList);
        }
        RecyclerView departuresList;
        if (bindingLocal != null) {
            departuresList = bindingLocal.resultList;
        } else {
            departuresList = null;
        }

        if (departuresList != null) {
            TimetableAdapter adapter = new TimetableAdapter(new ArrayList<>());
            adapter.updateTimetable(departures, true);
            departuresList.setAdapter(adapter);
        }

        // The condition checks only that the list is non-empty and the index is below its size.
        if (!departures.isEmpty() && scrollToIndex < departures.size()) {
            RecyclerView resultListView;
            LinearLayoutManager layoutManager = null;

            RecyclerView.LayoutManager layoutManager2;
            if (bindingLocal != null && (resultListView = bindingLocal.resultList) != null) {
                layoutManager2 = resultListView.getLayoutManager();
            } else {
                layoutManager2 = null;
            }

            // The scroll is applied only when resultList uses a LinearLayoutManager; any other
            // manager leaves the position unchanged.
            if (layoutManager2 instanceof LinearLayoutManager) {
                layoutManager = (LinearLayoutManager) layoutManager2;
            }

            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(scrollToIndex, 0);
            }
        }
    }

    /**
     * Hides both lists and shows the empty-state panel with the emptyTimetable text. The adapters
     * already set stay attached.
     */
    @Override
    public void hideArrivals() {
        SearchResultsBinding2 bindingLocal = this.binding;
        RecyclerView recentList;
        if (bindingLocal != null && (recentList = bindingLocal.recentList) != null) {
            UiExtensionsKt.goneView(recentList);
        }

        RecyclerView resultList;
        if (bindingLocal != null && (resultList = bindingLocal.resultList) != null) {
            UiExtensionsKt.goneView(resultList);
        }

        LinearLayout emptyState;
        if (bindingLocal != null && (emptyState = bindingLocal.emptyState) != null) {
            UiExtensionsKt.showView(emptyState);
        }

        TextView titleText;
        if (bindingLocal != null) {
            titleText = bindingLocal.titleText;
        } else {
            titleText = null;
        }

        if (titleText != null) {
            titleText.setText(getString(StringIds2.emptyTimetable));
        }
    }

    /**
     * Adds the station search screen over the current content with the same animations for
     * entering and for the back stack. The tag also names the back-stack entry, so pressing back
     * pops it and shows this timetable again. Any exception thrown here is swallowed.
     */
    @Override
    public void showStationSearch() {
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager manager = activity.getSupportFragmentManager();
                if (manager != null) {
                    FragmentTransaction transaction = manager.beginTransaction();
                    Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
                    transaction.setCustomAnimations(AttrIds.enterAnimation, AttrIds.exitAnimation, AttrIds.enterAnimation, AttrIds.exitAnimation);
                    transaction.add(ResourceIds.fragmentContainer, getFragmentProvider().createSearchLaunchFragment(new SearchViewState.Toggle(false)), "NormalSearchStationFragment");
                    transaction.addToBackStack("NormalSearchStationFragment");
                    transaction.commit();
                }
            }
        } catch (Throwable throwable) {
            // Failures while opening the search screen are ignored.
        }
    }

    /**
     * Wires the UI after the base class has run.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        SearchResultsBinding2 bindingLocal = this.binding;
        ToolbarBinding2 bindingToolbar;
        if (bindingLocal != null) {
            bindingToolbar = bindingLocal.included;
        } else {
            bindingToolbar = null;
        }
        // The toolbar becomes the action bar, with an empty title and an up arrow, only when the
        // host is MainActivity. The navigation click listener and icon are set whatever the host
        // is.
        if (bindingToolbar != null && bindingToolbar.toolbar != null) {
            Toolbar toolbar = bindingToolbar.toolbar;
            FragmentActivity activityLocal = getActivity();
            AppCompatActivity appCompatActivity;
            if (activityLocal instanceof MainActivity) {
                appCompatActivity = (MainActivity) activityLocal;
            } else {
                appCompatActivity = null;
            }

            AppCompatActivity mainActivity = appCompatActivity;
            if (mainActivity != null) {
                mainActivity.setSupportActionBar(toolbar);
            }

            Activity titleActivity;
            if (activityLocal instanceof MainActivity) {
                titleActivity = (MainActivity) activityLocal;
            } else {
                titleActivity = null;
            }

            if (titleActivity != null) {
                titleActivity.setTitle((CharSequence) "");
            }

            if (activityLocal instanceof MainActivity) {
                appCompatActivity = (MainActivity) activityLocal;
            } else {
                appCompatActivity = null;
            }

            if (appCompatActivity != null) {
                ActionBar actionBar = appCompatActivity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
            }

            toolbar.setNavigationOnClickListener(clickedView -> onNavigateUp(this, clickedView));
            toolbar.setNavigationIcon(DrawableIds.backIcon);
        }

        FragmentActivity activityLocal = getActivity();
        if (activityLocal != null) {
            // Orientation 1 is DividerItemDecoration's vertical constant, giving horizontal
            // dividers between rows. Each list gets its own decoration instance.
            DividerItemDecoration dividerDecoration = new DividerItemDecoration(activityLocal, 1);
            if (bindingLocal != null) {
                RecyclerView resultList = bindingLocal.resultList;
                if (resultList != null) {
                    resultList.addItemDecoration(dividerDecoration);
                }
            }

            dividerDecoration = new DividerItemDecoration(activityLocal, 1);
            bindingLocal = this.binding;

            RecyclerView recentList;
            if (bindingLocal != null) {
                recentList = bindingLocal.recentList;
                if (recentList != null) {
                    recentList.addItemDecoration(dividerDecoration);
                }
            }
        }

        bindingLocal = this.binding;
        TabLayout tabs;
        // Adding the listener here means later showTimetableType calls that change the selected
        // tab also report back to the presenter.
        if (bindingLocal != null && (tabs = bindingLocal.tabs) != null) {
            tabs.addOnTabSelectedListener(this.tabSelectedListener);
        }

        bindingLocal = this.binding;
        SearchStationView searchView;
        if (bindingLocal != null && (searchView = bindingLocal.searchView) != null) {
            // First callback opens station search through the presenter; second retries the
            // location flow from the permission check.
            searchView.setCallbacks(
                    () -> {
                        StationSearchFragment.getPresenter(StationSearchFragment.this).onInteraction(ViewInteraction.ShowStationSearch.INSTANCE);
                        return Unit.INSTANCE;
                    },
                    () -> {
                        StationSearchFragment.onRetryLocation(StationSearchFragment.this);
                        return Unit.INSTANCE;
                    }
            );
            // The clicked date arrives boxed as a Number and is passed on as epoch milliseconds.
            searchView.setupDateTimeClickListener(date -> {
                StationSearchFragment.getPresenter(StationSearchFragment.this).onInteraction(new ViewInteraction.OpenDateTimePicker(((Number) date).longValue()));
                return Unit.INSTANCE;
            });
        }

        // Runs last, after the views the result handlers update are wired.
        this.registerResultListeners();
    }

    /**
     * Clears arrivalsList with an empty adapter (flag false for arrivals), then hides both lists
     * and shows the empty panel with the noArrivals message.
     */
    @Override
    public void showArrivalsEmpty() {
        SearchResultsBinding2 bindingLocal = this.binding;
        RecyclerView recentList;
        if (bindingLocal != null) {
            recentList = bindingLocal.recentList;
        } else {
            recentList = null;
        }

        if (recentList != null) {
            TimetableAdapter adapter = new TimetableAdapter(new ArrayList<>());
            adapter.updateTimetable(CollectionsKt.emptyList(), false);
            recentList.setAdapter(adapter);
        }

        RecyclerView recentListView;
        if (bindingLocal != null && (recentListView = bindingLocal.recentList) != null) {
            UiExtensionsKt.goneView(recentListView);
        }

        RecyclerView resultList;
        if (bindingLocal != null && (resultList = bindingLocal.resultList) != null) {
            UiExtensionsKt.goneView(resultList);
        }

        LinearLayout emptyState;
        if (bindingLocal != null && (emptyState = bindingLocal.emptyState) != null) {
            UiExtensionsKt.showView(emptyState);
        }

        TextView titleText;
        if (bindingLocal != null) {
            titleText = bindingLocal.titleText;
        } else {
            titleText = null;
        }

        if (titleText != null) {
            titleText.setText(getString(StringIds2.noArrivals));
        }
    }

    /**
     * Mirror of showDepartures for the arrivals list (recentList, flag false): hides the empty
     * state and resultList, shows recentList, fills it, then scrolls to scrollToIndex under the
     * same bounds check.
     */
    @Override
    public void showArrivals(List arrivals, int scrollToIndex) {
        Intrinsics.checkNotNullParameter(arrivals, "arrivals");
        SearchResultsBinding2 bindingLocal = this.binding;
        LinearLayout emptyState;
        if (bindingLocal != null && (emptyState = bindingLocal.emptyState) != null) {
            UiExtensionsKt.goneView(emptyState);
        }

        RecyclerView resultList;
        if (bindingLocal != null && (resultList = bindingLocal.resultList) != null) {
            UiExtensionsKt.goneView(resultList);
        }

        RecyclerView recentList;
        if (bindingLocal != null && (recentList = bindingLocal.recentList) != null) {
            UiExtensionsKt.showView(recentList);
        }

        RecyclerView arrivalsList;
        if (bindingLocal != null) {
            arrivalsList = bindingLocal.recentList;
        } else {
            arrivalsList = null;
        }

        if (arrivalsList != null) {
            TimetableAdapter adapter = new TimetableAdapter(new ArrayList<>());
            adapter.updateTimetable(arrivals, false);
            arrivalsList.setAdapter(adapter);
        }

        if (!arrivals.isEmpty() && scrollToIndex < arrivals.size()) {
            RecyclerView recentListView;
            LinearLayoutManager layoutManager = null;

            RecyclerView.LayoutManager layoutManager2;
            if (bindingLocal != null && (recentListView = bindingLocal.recentList) != null) {
                layoutManager2 = recentListView.getLayoutManager();
            } else {
                layoutManager2 = null;
            }

            if (layoutManager2 instanceof LinearLayoutManager) {
                layoutManager = (LinearLayoutManager) layoutManager2;
            }

            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(scrollToIndex, 0);
            }
        }
    }

    /**
     * Mirror of showArrivalsEmpty for departures: resultList gets an empty adapter flagged as
     * departures and the panel shows noDepartures.
     */
    @Override
    public void showDeparturesEmpty() {
        SearchResultsBinding2 bindingLocal = this.binding;
        RecyclerView resultList;
        if (bindingLocal != null) {
            resultList = bindingLocal.resultList;
        } else {
            resultList = null;
        }

        if (resultList != null) {
            TimetableAdapter adapter = new TimetableAdapter(new ArrayList<>());
            adapter.updateTimetable(CollectionsKt.emptyList(), true);
            resultList.setAdapter(adapter);
        }

        RecyclerView recentList;
        if (bindingLocal != null && (recentList = bindingLocal.recentList) != null) {
            UiExtensionsKt.goneView(recentList);
        }

        RecyclerView resultListView;
        if (bindingLocal != null && (resultListView = bindingLocal.resultList) != null) {
            UiExtensionsKt.goneView(resultListView);
        }

        LinearLayout emptyState;
        if (bindingLocal != null && (emptyState = bindingLocal.emptyState) != null) {
            UiExtensionsKt.showView(emptyState);
        }

        TextView titleText;
        if (bindingLocal != null) {
            titleText = bindingLocal.titleText;
        } else {
            titleText = null;
        }

        if (titleText != null) {
            titleText.setText(getString(StringIds2.noDepartures));
        }
    }

    /**
     * Presenter errors use the same handleError path as location errors.
     */
    @Override
    public void showError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        handleError(it);
    }

    /**
     * Initial state with every nullable field null and the boolean false.
     */
    @Override
    public TimetableState createSavedState() {
        return new TimetableState(null, null, null, null, null, null, null, null, false, 511, null);
    }

    /**
     * Fades the progress bar out over 500 ms and only then marks it gone. The end action reads the
     * binding field again rather than the local captured at the start.
     */
    @Override
    public void hideProgress() {
        SearchResultsBinding2 bindingLocal = this.binding;
        View[] views = new View[1];
        views[0] = bindingLocal != null ? bindingLocal.progressBar : null;

        ViewAnimator.builder.animate(views).fadeOut().withEndAction(() -> {
            SearchResultsBinding2 current = StationSearchFragment.getBinding(this);
            ProgressBar progressBar;
            if (current != null) {
                progressBar = current.progressBar;
            } else {
                progressBar = null;
            }

            if (progressBar != null) {
                UiExtensionsKt.goneView(progressBar);
            }
            return Unit.INSTANCE;
        }).duration(500L).start();
    }

    /**
     * Returns the injected factory or throws UninitializedPropertyAccessException naming the
     * property; the return null after it is never reached.
     */
    public final FragmentFactory getFragmentProvider() {
        FragmentFactory fragmentProvider = this.fragmentProvider;
        if (fragmentProvider != null) {
            return fragmentProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentProvider");
        return null;
    }

    /**
     * Same guard as getFragmentProvider, for the location provider.
     */
    public final LocationProvider getLocationProvider() {
        LocationProvider locationProvider = this.locationProvider;
        if (locationProvider != null) {
            return locationProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("locationProvider");
        return null;
    }

    /**
     * Builds a Calendar from the epoch-millisecond date in the default time zone and shows the
     * factory's date dialog untagged on the activity's fragment manager. The listener registered
     * for DatePickerDialogResultKey receives its result. Without an activity, nothing is shown.
     */
    @Override
    public void showDateTimePicker(long date) {
        FragmentFactory provider = this.getFragmentProvider();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        Intrinsics.checkNotNullExpressionValue(c, "apply(...)");
        DialogFragment dialog = provider.createDatePickerDialogFragment(c, true);
        FragmentActivity act = this.getActivity();
        FragmentManager manager = act != null ? act.getSupportFragmentManager() : null;
        if (manager != null) {
            dialog.show(manager, (String) null);
        }
    }

    /**
     * Only forwards the station to the search view; no timetable reload happens here.
     */
    @Override
    public void showStation(StationItem station) {
        Intrinsics.checkNotNullParameter(station, "station");
        SearchResultsBinding2 bindingLocal = this.binding;
        SearchStationView searchStationView;
        if (bindingLocal != null && (searchStationView = bindingLocal.searchView) != null) {
            searchStationView.setStation(station);
        }

    }

    /**
     * Updates the date shown in the search view without reloading.
     */
    @Override
    public void showDateTime(Calendar dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        SearchResultsBinding2 bindingLocal = this.binding;
        SearchStationView searchStationView;
        if (bindingLocal != null && (searchStationView = bindingLocal.searchView) != null) {
            searchStationView.updateDate(dateTime);
        }

    }

    /**
     * DEPARTURES selects tab 0 and every other type selects tab 1. Selecting a different tab fires
     * tabSelectedListener, which tells the presenter about the change.
     */
    @Override
    public void showTimetableType(TimetableTypes tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        SearchResultsBinding2 bindingLocal = this.binding;
        TabLayout tabs;
        if (bindingLocal != null && (tabs = bindingLocal.tabs) != null) {
            int index;
            if (tab == TimetableTypes.DEPARTURES) {
                index = 0;
            } else {
                index = 1;
            }

            tabs.selectTab(bindingLocal != null && tabs != null ? tabs.getTabAt(index) : null);
        }

    }

    /**
     * Inflates without attaching to container and keeps the binding for all later view calls.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        SearchResultsBinding2 bindingLocal = SearchResultsBinding2.inflate(inflater, container, false);
        this.binding = bindingLocal;
        return bindingLocal != null ? bindingLocal.getRoot() : null;
    }

    /**
     * Starts only when the bar is GONE, so calls while it is already shown or fading in do not
     * restart it. After a 100 ms delay it fades in over 500 ms and is marked visible when the
     * animation ends.
     */
    @Override
    public void showProgress() {
        SearchResultsBinding2 bindingLocal = this.binding;
        if (bindingLocal != null) {
            View progressView = bindingLocal.progressBar;
            if (progressView != null && progressView.getVisibility() == View.GONE) {
                View[] views = new View[1];
                SearchResultsBinding2 current = this.binding;
                views[0] = current != null ? current.progressBar : null;

                ViewAnimator.builder.animate(views).fadeIn().withEndAction(() -> {
                    SearchResultsBinding2 latest = StationSearchFragment.getBinding(this);
                    ProgressBar progressBar;
                    if (latest != null) {
                        progressBar = latest.progressBar;
                    } else {
                        progressBar = null;
                    }

                    if (progressBar != null) {
                        UiExtensionsKt.showView(progressBar);
                    }
                    return Unit.INSTANCE;
                }).startDelay(100L).duration(500L).start();
            }
        }

    }

    /**
     * Stops any pending location request before the view is torn down, so its callbacks cannot
     * touch the overlay or presenter afterwards.
     */
    @Override
    public void onDestroyView() {
        Disposable subscription = this.locationSubscription;
        if (subscription != null) {
            subscription.dispose();
        }

        super.onDestroyView();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
