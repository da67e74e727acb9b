/*
 * A rounded row holding a station picker and an optional action icon, which can be shown or hidden
 * with or without animation. Construction runs the app component's injection and inflates the
 * layout. bind must run before the row is used, because it sets the hint, computes the row height,
 * builds the picker's adapter and wires the icon. Visibility is tracked through the layout height:
 * 0 means collapsed and rowHeight means expanded. setRowVisibility moves between those states
 * either by animating the height over 150 ms or by setting it at once.
 */
package pl.melvoza.garralix.ui.connection;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import shared.ui.base.utils.CameraUpdates;
import shared.data.domain.model.ConnectionData;
import shared.data.domain.model.Station;

import pl.melvoza.garralix.app.GarralixApp;
import pl.melvoza.garralix.view.adapter.StationPickerAdapter;
import pl.torrevex.R;

/**
 * A row with a station picker and an optional action icon.
 */
public class StationRow extends ConstraintLayout {

    private StationPickerView stationPicker;
    private TextInputLayout pickerWrapper;
    private ImageView rightImage;
    private FrameLayout rightImageContainer;
    
    /**
     * Holds a copy of the list given to bind. recentStations and stationInfos are kept exactly as
     * passed.
     */
    private List<Station> stations;
    private List<Station> recentStations;

    private List<ConnectionData> stationInfos;

    // Row height in pixels; larger when the picker is wrapped in a TextInputLayout
    private int rowHeight;

    public StationRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * The application context must be a GarralixApp, or the cast throws. Injection runs before the
     * views are inflated.
     */
    private void initViews() {
        ((GarralixApp) getContext().getApplicationContext()).getAppComponent().inject(this);

        // Inflating with this as the root attaches the children to the row itself.
        View layout = ViewGroup.inflate(getContext(), R.layout.search_station_row, this);

        stationPicker = layout.findViewById(R.id.search_station_row_picker_view);
        rightImage = layout.findViewById(R.id.search_station_row_right_image);
        rightImageContainer = layout.findViewById(R.id.search_station_row_right_image_container);
        // pickerWrapper is null when the layout has no such view, and both setHint and
        // computeRowHeight branch on that.
        pickerWrapper = layout.findViewById(R.id.search_station_row_picker_wrapper);

        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_background_station));
    }

    /**
     * With an icon, a click on the container reports this row to the listener. Without one, the
     * container is made unclickable and the listener is unused. The listener is only dereferenced
     * when the container is clicked.
     */
    private void setRightImage(Integer rightIcon, StationRowListener listener) {
        if (rightIcon != null) {
            rightImage.setImageDrawable(ContextCompat.getDrawable(getContext(), rightIcon));
            rightImageContainer.setOnClickListener(view -> listener.onRowActionClick(StationRow.this));

            setRightImageContentDescription(rightIcon);
        }
        else {
            rightImageContainer.setClickable(false);
        }

    }

    private void setRightImageContentDescription(Integer rightIcon) {

        // Unboxes the Integer. Any other icon keeps whatever description the layout gave it.
        switch (rightIcon) {

            case R.drawable.location:
                rightImage.setContentDescription(getContext().getString(R.string.access_location));
                break;

            case R.drawable.search_swap:
                rightImage.setContentDescription(getContext().getString(R.string.access_swap_stations));
                break;

            case R.drawable.via_station_plus:
                rightImage.setContentDescription(getContext().getString(R.string.access_add_via_station));
                break;

            case R.drawable.via_station_minus:
                rightImage.setContentDescription(getContext().getString(R.string.access_remove_via_station));
                break;
        }
    }

    private void updateAdapter() {
        // A new adapter is built from the current lists on every call, and setStations rebuilds
        // the picker's name map from stations.
        StationPickerAdapter adapter = new StationPickerAdapter(getContext(), stations, recentStations, stationInfos);
        stationPicker.setStations(stations, adapter);
    }

    private void setHint(String hintText) {
        // With a wrapper, the hint goes on the wrapper, where StationPickerView reads it for the
        // input method's hint text.
        if (pickerWrapper != null) {
            pickerWrapper.setHint(hintText);
        }
        else {
            stationPicker.setHint(hintText);
        }
    }

    private void animateHeight(int from, int to) {
        ValueAnimator heightAnimator = ValueAnimator.ofInt(from, to);
        // Each frame writes the animated value into the layout height. While the animation runs,
        // the height lies between 0 and rowHeight, so isCollapsed and isExpanded are both false
        // and setVisibilityWithAnimation ignores further requests.
        heightAnimator.addUpdateListener(valueAnimator -> StationRow.this.setHeight((int) valueAnimator.getAnimatedValue()));
        heightAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animator) {
                // The row becomes VISIBLE at the start of an expand and GONE only at the end of a
                // collapse, so it stays on screen through both.
                if (from == 0) {
                    StationRow.this.setVisibility(View.VISIBLE);
                }
            }

            @Override public void onAnimationEnd(Animator animator) {
                if (to == 0) {
                    StationRow.this.setVisibility(View.GONE);
                }
            }

            @Override public void onAnimationCancel(Animator animator) { }
            @Override public void onAnimationRepeat(Animator animator) { }
        });
        heightAnimator.setDuration(150);
        heightAnimator.start();
    }

    private boolean isCollapsed() {
        ViewGroup.LayoutParams params = getLayoutParams();
        // The height is read from the layout params, so the row must already have params, as it
        // does once it is inflated into a parent.
        return params.height == 0;
    }

    private boolean isExpanded() {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Only the exact rowHeight counts as expanded. A height taken from the XML layout is
        // neither expanded nor collapsed.
        return params.height == rowHeight;
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }

    private void computeRowHeight() {
        if (pickerWrapper != null) {
            // Until this runs, rowHeight is 0, so a collapsed row also counts as expanded. bind
            // calls it before any visibility change needs it.
            rowHeight = CameraUpdates.dpToPx(getContext(), 68);
        }
        else {
            rowHeight = CameraUpdates.dpToPx(getContext(), 44);
        }
    }

    public int getVisibilityForViaStation() {
        // Returns VISIBLE only for a fully expanded row. A collapsed or animating row gives GONE.
        return isExpanded() ? VISIBLE : GONE;
    }

    /**
     * Any other pairing, such as a row already in the target state or one mid-animation, is
     * ignored.
     */
    private void setVisibilityWithAnimation(int visibility) {
        // We're collapsed but we want to expand
        if (isCollapsed() && visibility == VISIBLE) {
            animateHeight(0, rowHeight);
        }
        // We want to collapse
        else if (isExpanded() && visibility == GONE) {
            animateHeight(rowHeight, 0);
        }
    }

    private void setVisibilityWithoutAnimation(int visibility) {
        // Any value other than GONE, including INVISIBLE, expands the row.
        if (visibility == GONE) {
            setHeight(0);
            setVisibility(GONE);
        }
        else {
            setHeight(rowHeight);
            setVisibility(VISIBLE);
        }
    }

    public void setRowVisibility(int visibility, boolean animate) {
        if (animate) {
            setVisibilityWithAnimation(visibility);
        }
        else {
            setVisibilityWithoutAnimation(visibility);
        }
    }

    public void bind(String hint, Integer iconResId, Integer actionResId, StationRowListener clickListener,
        List<Station> allStations, List<Station> recentStations, List<ConnectionData> stationInfos) {

        // The copy means later changes to the caller's list do not reach this row's adapter.
        this.stations = new ArrayList<>(allStations.size());
        this.stations.addAll(allStations);
        this.recentStations = recentStations;
        this.stationInfos = stationInfos;

        setHint(hint);
        computeRowHeight();

        // Setup the picker
        stationPicker.setContentDescription(hint);
        // The picker's id comes from the hint's hash code, so the same hint always yields the same
        // id.
        stationPicker.setId(hint.hashCode());

        if (iconResId != null) {
            // A null icon leaves any existing left drawable in place.
            stationPicker.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
        }

        updateAdapter();
        setRightImage(actionResId, clickListener);
    }

    public StationPickerView getStationPicker() {
        return stationPicker;
    }

    public void copyStationFrom(StationRow viaRow) {
        StationPickerView viaStationPicker = viaRow.getStationPicker();
        // The two pickers exchange their stations. Nothing changes unless both are valid, and the
        // validity check moves focus to an invalid picker.
        stationPicker.swapStationsWith(viaStationPicker);
    }

    public interface StationRowListener {
        void onRowActionClick(StationRow row);
    }
}
