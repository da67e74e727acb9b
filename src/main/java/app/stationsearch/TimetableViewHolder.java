/*
 * Fills one timetable row from a TimetablePosition. The row shows the stations stacked line by
 * line, the train name, a brand badge, an HH:mm time and an optional platform label. bind stores
 * the position and the departure flag in fields before anything else, because formatTime reads
 * those fields instead of taking arguments. Views come from a BrandHeaderBinding created once per
 * holder and reused for every row the RecyclerView recycles into it.
 */
package app.stationsearch;

import app.ui.util.UiExtensionsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.List;

import pl.melvoza.torrevex.view.TorrevexBrandView;
import pl.torrevex.domain.model.Brand;
import pl.torrevex.domain.model.TimetablePosition;
import pl.torrevex.domain.model.TimetableStation;

import app.resources3.StringIds2;

import app.binding.BrandHeaderBinding;

public final class TimetableViewHolder extends RecyclerView.ViewHolder {
    private final BrandHeaderBinding binding;
    /**
     * Chooses which timestamp formatTime shows; true until the first bind.
     */
    private boolean isDeparture = true;
    private TimetablePosition position;

    public TimetableViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        BrandHeaderBinding bind = BrandHeaderBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        this.binding = bind;
    }

    // Formats the departure or arrival time as HH:mm.
    private final String formatTime() {
        // Takes the departure date when isDeparture is true and the arrival date otherwise. A
        // missing position or date yields an empty string.
        Calendar time = null;
        if (this.isDeparture) {
            TimetablePosition timetablePosition = this.position;
            if (timetablePosition != null) {
                time = timetablePosition.getDepartureDate();
            }
        } else {
            TimetablePosition timetablePosition = this.position;
            if (timetablePosition != null) {
                time = timetablePosition.getArrivalDate();
            }
        }
        if (time == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Calendar field 11 is HOUR_OF_DAY (0 to 23) and field 12 is MINUTE. Values under 10 get a
        // leading zero, so 7:05 becomes "07:05" and 14:30 stays "14:30".
        if (time.get(11) < 10) {
            sb.append("0");
            sb.append(time.get(11));
        } else {
            sb.append(time.get(11));
        }
        sb.append(":");
        if (time.get(12) < 10) {
            sb.append("0");
            sb.append(time.get(12));
        } else {
            sb.append(time.get(12));
        }
        String formatted = sb.toString();
        Intrinsics.checkNotNullExpressionValue(formatted, "toString(...)");
        return formatted;
    }

    public final void bind(TimetablePosition position, boolean isDeparture) {
        Intrinsics.checkNotNullParameter(position, "position");
        this.isDeparture = isDeparture;
        this.position = position;
        View view = this.itemView;
        // Stays empty unless a platform value is read further down.
        String platformText = "";
        List<TimetableStation> stations;
        TimetableStation firstStation;
        String stationNames;
        // The first station's name starts the text; a null anywhere along the chain gives an empty
        // string.
        if (position == null || (stations = position.getStations()) == null
                || (firstStation = CollectionsKt.firstOrNull(stations)) == null
                || (stationNames = firstStation.getName()) == null) {
            stationNames = "";
        }
        // Further stations are appended on their own lines.
        TimetablePosition timetablePosition = this.position;
        if (timetablePosition != null) {
            List<TimetableStation> allStations = timetablePosition.getStations();
            // Example: stations A, B and C give A, then " /" and a newline before B, then the same
            // before C, so three lines in all. A null entry or name adds an empty segment instead
            // of being skipped.
            if (allStations != null && allStations.size() > 1) {
                TimetablePosition sizePosition = this.position;
                List<TimetableStation> sizeStations;
                int size;
                if (sizePosition != null && (sizeStations = sizePosition.getStations()) != null) {
                    size = sizeStations.size();
                } else {
                    // If the list cannot be read again, the fallback size 1 makes the loop below
                    // run zero times.
                    size = 1;
                }
                for (int i = 1; i < size; i++) {
                    TimetablePosition currentPosition = this.position;
                    List<TimetableStation> currentStations;
                    TimetableStation station;
                    String stationName;
                    if (currentPosition == null || (currentStations = currentPosition.getStations()) == null
                            || (station = currentStations.get(i)) == null || (stationName = station.getName()) == null) {
                        stationName = "";
                    }
                    stationNames = stationNames + " /\n" + stationName;
                }
            }
        }
        this.binding.valueView.setText(stationNames);
        TextView trainView = this.binding.footerView;
        TimetablePosition trainPosition = this.position;
        Brand brand = null;
        String trainName = trainPosition != null ? trainPosition.getTrainName() : null;
        String trainText;
        // A missing train name and a name equal to "0" both show as blank text.
        if (trainName == null || Intrinsics.areEqual(trainName, "0")) {
            trainText = "";
        } else {
            TimetablePosition namePosition = this.position;
            trainText = namePosition != null ? namePosition.getTrainName() : null;
        }
        trainView.setText(trainText);
        TorrevexBrandView torrevexBrandView = this.binding.brandView;
        TimetablePosition brandPosition = this.position;
        torrevexBrandView.setupBrand(brandPosition != null ? brandPosition.getBrand() : brand);
        // formatTime relies on the position and flag stored at the top of this method.
        this.binding.captionView.setText(formatTime());
        TimetablePosition platformPosition = this.position;
        if (platformPosition != null) {
            String platform = platformPosition.getPlatform();
            // A platform that is null, empty or whitespace hides the label. Any other platform is
            // formatted through the platformFormat string resource with the platform as its only
            // argument.
            if (platform != null && !StringsKt.isBlank(platform)) {
                TextView platformView = this.binding.labelView;
                Context context = view.getContext();
                int formatId = StringIds2.platformFormat;
                Object[] formatArgs = new Object[1];
                TimetablePosition currentPosition = this.position;
                if (currentPosition != null) {
                    String currentPlatform = currentPosition.getPlatform();
                    if (currentPlatform != null) {
                        platformText = currentPlatform;
                    }
                }
                formatArgs[0] = platformText;
                platformView.setText(context.getString(formatId, formatArgs));
                AppCompatTextView labelView = this.binding.labelView;
                Intrinsics.checkNotNullExpressionValue(labelView, "itemTimetablePlatform");
                // showView is needed because a recycled holder may have had the label hidden by an
                // earlier bind. Returning here skips the hiding call below.
                UiExtensionsKt.showView(labelView);
                return;
            }
        }
        AppCompatTextView labelView = this.binding.labelView;
        Intrinsics.checkNotNullExpressionValue(labelView, "itemTimetablePlatform");
        // Hiding the label in every other case keeps a platform from an earlier row from staying
        // visible.
        UiExtensionsKt.goneView(labelView);
    }
}
