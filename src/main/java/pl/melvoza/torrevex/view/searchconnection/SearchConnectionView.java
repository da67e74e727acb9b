/*
 * A search form that keeps its start and end stations, up to four via stops and the chosen date in
 * a parcelable bundle, and mirrors that bundle into the inflated layout. Callers push selections
 * in through the setters and register click handlers through the setup methods. They then call
 * buildSearchRequest to turn the bundle into either a query or a failure state. The small callback
 * classes in this package reach the private state through the static access$ bridges, so
 * right-side taps can reverse stations, clear a via slot or ask for location. The bundle is saved
 * and restored with the view's own state, and the fields are then redrawn from it.
 */
package pl.melvoza.torrevex.view.searchconnection;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import bundle.SearchConnectionBundle;
import bundle.StationBundleItem;
import app.binding.StationSearchBinding;
import app.ui.ContextExtensionsKt;
import app.model.search.StationItem;
import app.resources3.ColorIds;
import resources.DimenIds;
import app.resources3.DrawableIds;
import app.resources3.LayoutIds;
import app.resources3.StringIds;
import app.resources3.StyleableIds;
import app.search.SearchState;
import app.search.StationBase;
import app.ui.util.UiExtensionsKt;
import app.util.DateUtils;

import pl.torrevex.domain.model.exceptions.EndStationIsEmptyException;
import pl.torrevex.domain.model.exceptions.NoStationsSelectedException;
import pl.torrevex.domain.model.exceptions.StartStationIsEmptyException;
import pl.torrevex.domain.model.exceptions.StationsAreTheSameException;

public final class SearchConnectionView extends LinearLayout {
    public static final Companion Companion = new Companion(null);
    private final AttributeSet attributes;
    private StationSearchBinding binding;
    /**
     * Set by setupStartStationCallbacks and called by LocationClickCallback; while it is null, the
     * location tap does nothing.
     */
    private Function0 locationCallback;
    /**
     * Set by setupViaStationListeners; it receives the slot index after ViaStationRemoveCallback
     * has cleared that slot, and stays null until registered.
     */
    private Function1 removeCallback;
    /**
     * Holds every selection: the start and end items, the via items in slot order, and the chosen
     * date. It is mutated in place by the setters and replaced as a whole only on state restore.
     */
    private SearchConnectionBundle viewModel;
    /**
     * Assigned only in readAttributes; setupListeners uses it to decide whether the right-side and
     * add-stop handlers are wired.
     */
    private ViewState launchContext;
    /**
     * The four via-station fields in slot order, built on first use from the binding and cached
     * afterwards.
     */
    private final Lazy viaStationsRow;

    /**
     * Order matters here. launchContext must be read from the attributes before setupListeners
     * runs, and the binding must be assigned before setupDate and setupListeners touch the fields.
     * If no attribute set is given, launchContext stays unset and setupListeners throws
     * UninitializedPropertyAccessException.
     */
    public SearchConnectionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.attributes = attributeSet;
        // Starts with a bundle of default values; its date is overwritten at the end of the
        // constructor by setupDate.
        this.viewModel = new SearchConnectionBundle(null, null, null, null, 0L, null, false, 127, null);
        // Only the lazy holder is created here. The list itself is built at first use in
        // setupListeners, after the binding below exists.
        this.viaStationsRow = LazyKt.lazy(new ViaStationsProvider(this));
        if (attributeSet != null) {
            readAttributes(attributeSet);
        }
        ContextExtensionsKt.getAppComponent(context).injectSearchConnection(this);
        // Inflates the layout as children of this view, since attachToRoot is true, and keeps the
        // generated binding for all later field access.
        StationSearchBinding inflatedBinding = StationSearchBinding.bind(LayoutInflater.from(context).inflate(LayoutIds.view_search_connection, this, true));
        this.binding = inflatedBinding;
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOrientation(VERTICAL);
        setBackground(ContextCompat.getDrawable(context, ColorIds.search_connection_background));
        int padding = getResources().getDimensionPixelSize(DimenIds.search_connection_padding);
        setPadding(padding, padding, padding, padding);
        // Defaults the chosen date to the current moment; setupDate writes it into both the bundle
        // and the title text.
        Calendar currentDateTime = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(currentDateTime, "getInstance(...)");
        setupDate(currentDateTime);
        setupListeners();
    }

    /**
     * These static bridges let the callback classes in this package read this view's private
     * fields and call its private methods.
     */
    public static final StationSearchBinding access$getBinding(SearchConnectionView searchConnectionView) {
        return searchConnectionView.binding;
    }

    public static final SearchConnectionBundle access$getViewModel(SearchConnectionView searchConnectionView) {
        return searchConnectionView.viewModel;
    }

    public static final Function0 access$getLocationCallback(SearchConnectionView searchConnectionView) {
        return searchConnectionView.locationCallback;
    }

    public static final Function1 access$getRemoveCallback(SearchConnectionView searchConnectionView) {
        return searchConnectionView.removeCallback;
    }

    public static final void access$clearViaStation(SearchConnectionView searchConnectionView, int index) {
        searchConnectionView.clearViaStation(index);
    }

    public static final void access$reverseStations(SearchConnectionView searchConnectionView) {
        searchConnectionView.reverseStations();
    }

    private final List<StationTextView> getViaStationsRow() {
        return (List) this.viaStationsRow.getValue();
    }

    private final void setupListeners() {
        ViewState viewState;
        if (this.launchContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("launchContext");
            viewState = null;
        } else {
            viewState = this.launchContext;
        }
        // Handlers are wired only in the Loading state; with Loaded or Idle, the right-side icons
        // and the header have no click handlers.
        if (viewState instanceof ViewState.Loading) {
            StationSearchBinding currentBinding = this.binding;
            if (currentBinding != null) {
                StationTextView startStationView = currentBinding.fromStation;
                if (startStationView != null) {
                    // The start field's right-side tap defers to locationCallback, which is looked
                    // up at tap time and may still be null.
                    startStationView.setOnRightClickListener(new LocationClickCallback(this));
                }
            }
            StationSearchBinding currentBinding2 = this.binding;
            if (currentBinding2 != null) {
                StationTextView endStationView = currentBinding2.toStation;
                if (endStationView != null) {
                    // The end field's right-side tap swaps the start and end stations.
                    endStationView.setOnRightClickListener(new EndStationClickCallback(this));
                }
            }
            // index is the slot position, captured separately for each field so its remove
            // callback clears the matching bundle item.
            int index = 0;
            for (Object item : getViaStationsRow()) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                StationTextView stationView = (StationTextView) item;
                if (stationView != null) {
                    final int i = index;
                    stationView.setOnRightClickListener(new ViaStationRemoveCallback(this, i));
                }
                index = nextIndex;
            }
            StationSearchBinding currentBinding3 = this.binding;
            if (currentBinding3 != null) {
                // Tapping the header reveals the next hidden via slot.
                View addViaStationButton = currentBinding3.headerText;
                if (addViaStationButton != null) {
                    addViaStationButton.setOnClickListener((v) -> {
                        onAddViaStationClick(this, v);
                    });
                }
            }
        }
    }

    private static final void onAddViaStationClick(SearchConnectionView searchConnectionView, View view) {
        Intrinsics.checkNotNullParameter(searchConnectionView, "this$0");
        searchConnectionView.showFirstHiddenViaStation();
    }

    /**
     * Finds the first via field whose visibility is GONE (8) and animates it in. Fields that are
     * only INVISIBLE are skipped, and when no field is GONE the tap changes nothing. Example: with
     * slots 0 and 1 visible and slots 2 and 3 gone, slot 2 appears.
     */
    private final void showFirstHiddenViaStation() {
        StationTextView stationTextView;
        Iterator it = getViaStationsRow().iterator();
        while (true) {
            stationTextView = null;
            if (it.hasNext()) {
                Object next = it.next();
                View view = (StationTextView) next;
                if (view != null && view.getVisibility() == 8) {
                    stationTextView = (StationTextView) next;
                    break;
                }
            } else {
                break;
            }
        }
        StationTextView stationTextView2 = stationTextView;
        if (stationTextView2 != null) {
            stationTextView2.showWithAnimation();
        }
    }

    /**
     * Maps the launchContext attribute to a state: 0 gives Loading, 1 gives Loaded, 2 gives Idle.
     * Any other value, including the -1 default used when the attribute is absent, gives Loading.
     * The TypedArray is recycled in finally, so it is released even if reading throws.
     */
    private final void readAttributes(AttributeSet attributeSet) {
        TypedArray styledAttributes = getContext().getTheme().obtainStyledAttributes(attributeSet, StyleableIds.SearchConnectionView, 0, 0);
        try {
            int i = styledAttributes.getInt(StyleableIds.SearchConnectionView_launchContext, -1);
            this.launchContext = i != 0 ? i != 1 ? i != 2 ? ViewState.Loading.INSTANCE : ViewState.Idle.INSTANCE : ViewState.Loaded.INSTANCE : ViewState.Loading.INSTANCE;
        } finally {
            styledAttributes.recycle();
        }
    }

    /**
     * Empties one via slot in both the field and the bundle, but only when the field is VISIBLE
     * (0). An out-of-range index or a field that is already hidden leaves the bundle item
     * untouched. An id of -1 marks the slot as empty, because updateViews and buildSearchRequest
     * both keep only ids above 0.
     */
    private final void clearViaStation(int i) {
        StationTextView stationTextView = (StationTextView) CollectionsKt.getOrNull(getViaStationsRow(), i);
        if (stationTextView != null && stationTextView.getVisibility() == 0) {
            stationTextView.setStationText("");
            stationTextView.hideWithAnimation(EmptyClearAction.instance);
            StationBundleItem stationBundleItem = (StationBundleItem) CollectionsKt.getOrNull(this.viewModel.getViaStations(), i);
            if (stationBundleItem != null) {
                stationBundleItem.setId(-1L);
                stationBundleItem.setName("");
                stationBundleItem.setNameSlug("");
            }
        }
    }

    /**
     * Redraws every field from the bundle; it runs after a restore and on refresh. The start and
     * end fields get their hint, icon, text and accessibility description, and the title gets the
     * formatted weekday of the chosen date.
     */
    private final void updateViews() {
        StationTextView stationTextView;
        TextView textView;
        StationSearchBinding stationSearchBinding = this.binding;
        if (stationSearchBinding != null && (stationTextView = stationSearchBinding.fromStation) != null) {
            String string = getContext().getString(StringIds.start_station_hint);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            stationTextView.setHintAndIcon(string, DrawableIds.ic_start_station, getContext().getString(StringIds.start_station_icon_description));
        }
        StationSearchBinding stationSearchBinding2 = this.binding;
        View dateView = null;
        StationTextView stationTextView2 = stationSearchBinding2 != null ? stationSearchBinding2.fromStation : null;
        if (stationTextView2 != null) {
            stationTextView2.setStationText(this.viewModel.getStartStation().getName());
        }
        StationSearchBinding stationSearchBinding3 = this.binding;
        View startStationView = stationSearchBinding3 != null ? stationSearchBinding3.fromStation : null;
        if (startStationView != null) {
            startStationView.setContentDescription(getContext().getString(StringIds.start_station_description, this.viewModel.getStartStation().getName()));
        }
        StationSearchBinding stationSearchBinding4 = this.binding;
        StationTextView stationTextView3 = stationSearchBinding4 != null ? stationSearchBinding4.toStation : null;
        if (stationTextView3 != null) {
            String string2 = getContext().getString(StringIds.end_station_hint);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            stationTextView3.setHintAndIcon(string2, DrawableIds.ic_end_station, getContext().getString(StringIds.end_station_icon_description));
        }
        StationSearchBinding stationSearchBinding5 = this.binding;
        StationTextView stationTextView4 = stationSearchBinding5 != null ? stationSearchBinding5.toStation : null;
        if (stationTextView4 != null) {
            stationTextView4.setStationText(this.viewModel.getEndStation().getName());
        }
        StationSearchBinding stationSearchBinding6 = this.binding;
        View stationTextView5 = stationSearchBinding6 != null ? stationSearchBinding6.toStation : null;
        if (stationTextView5 != null) {
            stationTextView5.setContentDescription(getContext().getString(StringIds.end_station_description, this.viewModel.getEndStation().getName()));
        }
        StationSearchBinding stationSearchBinding7 = this.binding;
        if (stationSearchBinding7 != null) {
            dateView = stationSearchBinding7.titleText;
        }
        if (dateView != null && (textView = (TextView) dateView) != null) {
            textView.setText(DateUtils.INSTANCE.formatWeekday(this.viewModel.getChosenDateTime(), true));
        }
        // A via field is shown with its stored name when its item's id is positive, and hidden
        // otherwise. A slot with no bundle item counts as id 0 and is hidden. Example: with items
        // whose ids are [12, -1], slot 0 is shown and slots 1 to 3 are hidden.
        int index = 0;
        for (Object item : getViaStationsRow()) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            StationTextView viaStationView = (StationTextView) item;
            if (viaStationView != null) {
                String string3 = getContext().getString(StringIds.via_station_hint);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                StationTextView.setHintAndIconDefault(viaStationView, string3, DrawableIds.ic_via_station, null, 4, null);
            }
            StationBundleItem stationBundleItem = (StationBundleItem) CollectionsKt.getOrNull(this.viewModel.getViaStations(), index);
            if ((stationBundleItem != null ? stationBundleItem.getId() : 0L) > 0) {
                if (viaStationView != null) {
                    String name = stationBundleItem != null ? stationBundleItem.getName() : null;
                    // A missing name is shown as empty text rather than passed on as null.
                    if (name == null) {
                        name = "";
                    }
                    viaStationView.setStationText(name);
                }
                if (viaStationView != null) {
                    UiExtensionsKt.showView(viaStationView);
                }
            } else if (viaStationView != null) {
                UiExtensionsKt.goneView(viaStationView);
            }
            index = nextIndex;
        }
    }

    public final String getEndStationName() {
        return this.viewModel.getEndStation().getName();
    }

    /**
     * Reads the displayed title text, not the bundle. If the binding or the title view is missing,
     * String.valueOf returns the text "null".
     */
    public final String getSearchDate() {
        StationSearchBinding stationSearchBinding = this.binding;
        TextView dateText;
        return String.valueOf((stationSearchBinding == null || (dateText = stationSearchBinding.titleText) == null) ? null : dateText.getText());
    }

    public final String getStartStationName() {
        return this.viewModel.getStartStation().getName();
    }

    /**
     * Unlike clearViaStation, this hides every via field whatever its visibility and resets every
     * bundle item to id -1 with an empty name and slug. It does not call removeCallback.
     */
    public final void resetViaStations() {
        for (StationTextView stationTextView : getViaStationsRow()) {
            if (stationTextView != null) {
                stationTextView.hideWithAnimation(EmptyResetAction.instance);
            }
        }
        for (StationBundleItem stationBundleItem : (List<StationBundleItem>) this.viewModel.getViaStations()) {
            stationBundleItem.setId(-1L);
            stationBundleItem.setName("");
            stationBundleItem.setNameSlug("");
        }
    }

    /**
     * showProgress is the counterpart; both do nothing when the binding or its progress bar is
     * missing.
     */
    public final void hideProgress() {
        ProgressBar progressBar;
        StationSearchBinding stationSearchBinding = this.binding;
        if (stationSearchBinding != null && (progressBar = stationSearchBinding.progressBar) != null) {
            UiExtensionsKt.goneView(progressBar);
        }
    }

    /**
     * Validates the stations by slug in a fixed order and returns the first failure: both empty,
     * then equal, then start empty, then end empty. Because both-empty is checked first, the
     * equality check can only fail for two identical slugs that are not both empty. On success it
     * builds a Query from the minute-truncated date, the start and end stations, the positive via
     * ids in slot order, and the fast-option switch.
     */
    public final SearchState buildSearchRequest() {
        if (this.viewModel.getStartStation().getNameSlug().length() == 0 && this.viewModel.getEndStation().getNameSlug().length() == 0) {
            return new SearchState.Failure(new NoStationsSelectedException());
        }
        if (Intrinsics.areEqual(this.viewModel.getStartStation().getNameSlug(), this.viewModel.getEndStation().getNameSlug())) {
            return new SearchState.Failure(new StationsAreTheSameException());
        }
        if (this.viewModel.getStartStation().getNameSlug().length() == 0) {
            return new SearchState.Failure(new StartStationIsEmptyException());
        }
        if (this.viewModel.getEndStation().getNameSlug().length() == 0) {
            return new SearchState.Failure(new EndStationIsEmptyException());
        }
        // Example: 10:15:42.500 is 42500 ms past the minute, so subtracting millis % 60000 gives
        // 10:15:00.000. setTimeInMillis changes the Calendar object returned by the bundle itself;
        // no copy is made here.
        Calendar chosenDateTime = this.viewModel.getChosenDateTime();
        DateUtils dateUtils = DateUtils.INSTANCE;
        // Truncate the chosen time to full minutes
        chosenDateTime.setTimeInMillis(chosenDateTime.getTimeInMillis() - (chosenDateTime.getTimeInMillis() % 60000));
        String isoDateTimeString = dateUtils.formatIsoDateTimeString(chosenDateTime);
        StationBase stationBase = new StationBase(this.viewModel.getStartStation().getId(), this.viewModel.getStartStation().getNameSlug());
        StationBase stationBase2 = new StationBase(this.viewModel.getEndStation().getId(), this.viewModel.getEndStation().getNameSlug());
        Iterable iterable = this.viewModel.getViaStations();
        // Collects every via id, then keeps only those above 0, so cleared slots (-1) drop out.
        // Example: [5, -1, 9, -1] becomes [5, 9].
        ArrayList viaStationIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            viaStationIds.add(Long.valueOf(((StationBundleItem) it.next()).getId()));
        }
        Iterable iterable2 = viaStationIds;
        ArrayList arrayList = new ArrayList();
        for (Object next : iterable2) {
            if (((Number) next).longValue() > 0) {
                arrayList.add(next);
            }
        }
        StationSearchBinding stationSearchBinding = this.binding;
        CompoundButton optionSwitch;
        // The option is false when the binding or the switch is missing.
        boolean optionChecked = stationSearchBinding != null && (optionSwitch = stationSearchBinding.optionFastRadio) != null && optionSwitch.isChecked();
        return new SearchState.Query(isoDateTimeString, stationBase, stationBase2, arrayList, optionChecked, null, 32, null);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        // Only the Bundle built by onSaveInstanceState is read; any other Parcelable is treated as
        // absent, and null is passed to super. API 33 and above use the class-typed getParcelable;
        // older versions use the untyped call.
        Bundle bundle = parcelable instanceof Bundle ? (Bundle) parcelable : null;
        Parcelable viewState;
        if (Build.VERSION.SDK_INT >= 33) {
            SearchConnectionBundle searchConnectionBundle = bundle != null ? (SearchConnectionBundle) bundle.getParcelable("viewModelKey", SearchConnectionBundle.class) : null;
            // The model is replaced and the fields redrawn only when a saved model is present;
            // otherwise the current model stays.
            if (searchConnectionBundle != null) {
                this.viewModel = searchConnectionBundle;
                updateViews();
            }
            viewState = bundle != null ? (Parcelable) bundle.getParcelable("viewStateKey", Parcelable.class) : null;
        } else {
            SearchConnectionBundle searchConnectionBundle2 = bundle != null ? (SearchConnectionBundle) bundle.getParcelable("viewModelKey") : null;
            if (searchConnectionBundle2 != null) {
                this.viewModel = searchConnectionBundle2;
                updateViews();
            }
            viewState = bundle != null ? bundle.getParcelable("viewStateKey") : null;
        }
        super.onRestoreInstanceState(viewState);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Nests the superclass state next to the model. Both keys must match the ones
        // onRestoreInstanceState reads.
        Bundle bundle = new Bundle();
        bundle.putParcelable("viewModelKey", this.viewModel);
        bundle.putParcelable("viewStateKey", super.onSaveInstanceState());
        return bundle;
    }

    public final void refresh() {
        updateViews();
    }

    /**
     * Stores the calendar in the bundle and refreshes the title text and its description through
     * setupDate.
     */
    public final void setDateTime(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "dateTime");
        this.viewModel.setChosenDateTime(calendar);
        setupDate(calendar);
    }

    /**
     * Animates the end field to the new name and updates its accessibility description. It then
     * copies the station into the bundle's end item, which buildSearchRequest reads later.
     */
    public final void setEndStation(StationItem station) {
        Intrinsics.checkNotNullParameter(station, "endStation");
        StationSearchBinding stationSearchBinding = this.binding;
        StationTextView stationTextView = stationSearchBinding != null ? stationSearchBinding.toStation : null;
        if (stationTextView != null) {
            stationTextView.setStationTextWithAnimation(station.getName());
        }
        StationSearchBinding stationSearchBinding2 = this.binding;
        View stationTextView2 = stationSearchBinding2 != null ? stationSearchBinding2.toStation : null;
        if (stationTextView2 != null) {
            stationTextView2.setContentDescription(getContext().getString(StringIds.end_station_description, station.getName()));
        }
        this.viewModel.getEndStation().updateFromStation(station);
    }

    /**
     * Works like setEndStation, but for the start field and the start item.
     */
    public final void setStartStation(StationItem station) {
        Intrinsics.checkNotNullParameter(station, "startStation");
        StationSearchBinding stationSearchBinding = this.binding;
        StationTextView stationTextView = stationSearchBinding != null ? stationSearchBinding.fromStation : null;
        if (stationTextView != null) {
            stationTextView.setStationTextWithAnimation(station.getName());
        }
        StationSearchBinding stationSearchBinding2 = this.binding;
        View stationTextView2 = stationSearchBinding2 != null ? stationSearchBinding2.fromStation : null;
        if (stationTextView2 != null) {
            stationTextView2.setContentDescription(getContext().getString(StringIds.start_station_description, station.getName()));
        }
        this.viewModel.getStartStation().updateFromStation(station);
    }

    /**
     * Writes a station into one slot: the field text, the bundle item, and a reveal if the field
     * is GONE. An index outside the four fields, or outside the bundle's via list, silently skips
     * the matching part.
     */
    public final void setViaStation(StationItem station, int i) {
        Intrinsics.checkNotNullParameter(station, "station");
        StationTextView stationTextView = (StationTextView) CollectionsKt.getOrNull(getViaStationsRow(), i);
        if (stationTextView != null) {
            stationTextView.setStationTextWithAnimation(station.getName());
        }
        StationBundleItem stationBundleItem = (StationBundleItem) CollectionsKt.getOrNull(this.viewModel.getViaStations(), i);
        if (stationBundleItem != null) {
            stationBundleItem.updateFromStation(station);
        }
        StationTextView stationTextView2 = (StationTextView) CollectionsKt.getOrNull(getViaStationsRow(), i);
        if (stationTextView2 != null && stationTextView2.getVisibility() == 8) {
            StationTextView stationTextView3 = (StationTextView) CollectionsKt.getOrNull(getViaStationsRow(), i);
            if (stationTextView3 != null) {
                stationTextView3.showWithAnimation();
            }
        }
    }

    /**
     * The first action becomes the start field's main listener. The second is stored and called by
     * LocationClickCallback on the right-side tap.
     */
    public final void setupStartStationCallbacks(Function0 action, Function0 action2) {
        Intrinsics.checkNotNullParameter(action, "lambda");
        Intrinsics.checkNotNullParameter(action2, "onLocationCallback");
        this.locationCallback = action2;
        StationSearchBinding stationSearchBinding = this.binding;
        if (stationSearchBinding != null) {
            StationTextView stationTextView = stationSearchBinding.fromStation;
            if (stationTextView != null) {
                stationTextView.setListener(action);
            }
        }
    }

    /**
     * Gives each via field a ViaStationAction that reports its slot index to lambda. It also
     * stores removeCallback, which ViaStationRemoveCallback calls after clearing a slot.
     */
    public final void setupViaStationListeners(Function1 lambda, Function1 removeCallback) {
        Intrinsics.checkNotNullParameter(lambda, "lambda");
        Intrinsics.checkNotNullParameter(removeCallback, "removeCallback");
        this.removeCallback = removeCallback;
        int index = 0;
        for (Object item : getViaStationsRow()) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            StationTextView stationView = (StationTextView) item;
            if (stationView != null) {
                stationView.setListener(new ViaStationAction(lambda, index));
            }
            index = nextIndex;
        }
    }

    /**
     * Attaches a debounced listener to the title that passes the chosen date, in epoch
     * milliseconds, to lambda.
     */
    public final void setupDateTimeClickListener(Function1 lambda) {
        Intrinsics.checkNotNullParameter(lambda, "lambda");
        StationSearchBinding stationSearchBinding = this.binding;
        View date = stationSearchBinding != null ? stationSearchBinding.titleText : null;
        if (date != null) {
            date.setOnClickListener(new DateClickListener(lambda, this));
        }
    }

    /**
     * Sets the end field's main listener; the right-side tap is wired separately in
     * setupListeners.
     */
    public final void setupEndStationClickListener(Function0 action) {
        Intrinsics.checkNotNullParameter(action, "lambda");
        StationSearchBinding stationSearchBinding = this.binding;
        if (stationSearchBinding != null) {
            StationTextView stationTextView = stationSearchBinding.toStation;
            if (stationTextView != null) {
                stationTextView.setListener(action);
            }
        }
    }

    public final void showProgress() {
        ProgressBar progressBar;
        StationSearchBinding stationSearchBinding = this.binding;
        if (stationSearchBinding != null && (progressBar = stationSearchBinding.progressBar) != null) {
            UiExtensionsKt.showView(progressBar);
        }
    }

    /**
     * The text is set before the description because the description is built from the title's
     * current text; swapping these steps would describe the old date. If the binding or the title
     * is missing, only the bundle is updated.
     */
    private final void setupDate(Calendar calendar) {
        this.viewModel.setChosenDateTime(calendar);
        StationSearchBinding stationSearchBinding = this.binding;
        TextView dateText = stationSearchBinding != null ? stationSearchBinding.titleText : null;
        if (dateText != null) {
            dateText.setText(DateUtils.INSTANCE.formatWeekday(calendar, true));
        }
        StationSearchBinding stationSearchBinding2 = this.binding;
        TextView dateText2 = stationSearchBinding2 != null ? stationSearchBinding2.titleText : null;
        if (dateText2 == null) {
            return;
        }
        CharSequence currentText = null;
        StationSearchBinding stationSearchBinding3 = this.binding;
        if (stationSearchBinding3 != null && stationSearchBinding3.titleText != null) {
            currentText = stationSearchBinding3.titleText.getText();
        }
        dateText2.setContentDescription(getContext().getString(StringIds.date_description, currentText));
    }

    /**
     * Swaps start and end only when at least one has a non-empty name; when both are empty nothing
     * changes. Both items are copied first, because writing the end values into start would
     * otherwise overwrite start's values before they move. Name, slug and id are swapped, then
     * both fields animate to their new names with matching descriptions.
     */
    private final void reverseStations() {
        if (this.viewModel.getStartStation().getName().length() > 0 || this.viewModel.getEndStation().getName().length() > 0) {
            StationBundleItem startCopy = StationBundleItem.copy$default(this.viewModel.getStartStation(), 0L, null, null, 7, null);
            StationBundleItem endCopy = StationBundleItem.copy$default(this.viewModel.getEndStation(), 0L, null, null, 7, null);
            this.viewModel.getStartStation().setName(endCopy.getName());
            this.viewModel.getStartStation().setNameSlug(endCopy.getNameSlug());
            this.viewModel.getStartStation().setId(endCopy.getId());
            this.viewModel.getEndStation().setName(startCopy.getName());
            this.viewModel.getEndStation().setNameSlug(startCopy.getNameSlug());
            this.viewModel.getEndStation().setId(startCopy.getId());
            StationSearchBinding stationSearchBinding = this.binding;
            StationTextView stationTextView = stationSearchBinding != null ? stationSearchBinding.fromStation : null;
            if (stationTextView != null) {
                stationTextView.setStationTextWithAnimation(this.viewModel.getStartStation().getName());
                stationTextView.setContentDescription(getContext().getString(StringIds.start_station_description, this.viewModel.getStartStation().getName()));
            }
            StationSearchBinding stationSearchBinding2 = this.binding;
            StationTextView stationTextView2 = stationSearchBinding2 != null ? stationSearchBinding2.toStation : null;
            if (stationTextView2 != null) {
                stationTextView2.setStationTextWithAnimation(this.viewModel.getEndStation().getName());
                stationTextView2.setContentDescription(getContext().getString(StringIds.end_station_description, this.viewModel.getEndStation().getName()));
            }
        }
    }

    /**
     * Has no members; the public constructor only delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
