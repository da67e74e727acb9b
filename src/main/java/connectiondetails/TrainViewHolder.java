/*
 * Binds one train leg: departure and arrival times, both platforms, the brand, the train name and
 * a line of train attributes. A click on the second panel forwards the item to the listener.
 * bind10 first stores the item, listener and compact flag in fields, then runs the private steps
 * in a fixed order, and each step reads those fields rather than taking arguments. The click
 * handler also reads the fields at click time, so it reports the item of the most recent bind.
 */
package connectiondetails;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.binding.ConstraintBrandBinding;
import app.connection.ConnectionDetailsItemListener;
import app.resources3.StringIds2;
import app.ui.util.UiExtensionsKt;
import app.util.DateUtils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.torrevex.domain.model.Brand;
import pl.torrevex.domain.model.ConnectionDetailsListItem;
import pl.torrevex.domain.model.TrainAttribute;

import kotlin.Unit;

public final class TrainViewHolder extends RecyclerView.ViewHolder {
    private final ConstraintBrandBinding binding;
    /**
     * Set from the adapter, which passes true only for a list of exactly two items. It chooses the
     * larger time text size.
     */
    private boolean compact;
    /**
     * Can be null when the adapter found no train item at the position, so every step checks it
     * before use.
     */
    private ConnectionDetailsListItem.ConnectionDetailsTrainItem item;
    /**
     * Can be null. In that case clicks are ignored.
     */
    private ConnectionDetailsItemListener listener;

    public TrainViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        ConstraintBrandBinding itemBinding = ConstraintBrandBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "bind(...)");
        this.binding = itemBinding;
    }

    private final void setupBrand() {
        Brand brand;
        ConnectionDetailsListItem.ConnectionDetailsTrainItem connectionDetailsTrainItem = this.item;
        // Returns early when there is no item or no brand, so brandView.setup is only ever called
        // with a non-null Brand.
        if (connectionDetailsTrainItem == null || (brand = connectionDetailsTrainItem.getBrand()) == null) {
            return;
        }
        this.binding.brandView.setup(brand);
    }

    private final void bindTimes() {
        // setTextSize(float) uses scaled pixels, so compact rows get 28sp and others 24sp. Both
        // time labels get this size even when the item is null.
        float textSize = this.compact ? 28.0f : 24.0f;
        TextView departureView = this.binding.secondLabel;
        departureView.setTextSize(textSize);
        ConnectionDetailsListItem.ConnectionDetailsTrainItem connectionDetailsTrainItem = this.item;
        if (connectionDetailsTrainItem != null) {
            // The departure time goes into secondLabel, and the arrival time below goes into
            // titleText.
            departureView.setText(DateUtils.INSTANCE.formatTime(connectionDetailsTrainItem.getDeparture()));
        }
        TextView arrivalView = this.binding.titleText;
        arrivalView.setTextSize(textSize);
        ConnectionDetailsListItem.ConnectionDetailsTrainItem arrivalItem = this.item;
        if (arrivalItem != null) {
            arrivalView.setText(DateUtils.INSTANCE.formatTime(arrivalItem.getArrival()));
        }
    }

    private final void bindClickListener() {
        TrainViewHolder holder = this;
        // The lambda captures the holder, not the item, so a listener installed on an earlier bind
        // still reads the current item and listener fields.
        this.binding.secondPanel.setOnClickListener(view -> onTrainClicked(holder, view));
    }

    private static final void onTrainClicked(TrainViewHolder this$0, View view) {
        ConnectionDetailsItemListener connectionDetailsItemListener;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ConnectionDetailsListItem.ConnectionDetailsTrainItem connectionDetailsTrainItem = this$0.item;
        // Nothing happens when either the item or the listener is null.
        if (connectionDetailsTrainItem == null || (connectionDetailsItemListener = this$0.listener) == null) {
            return;
        }
        connectionDetailsItemListener.onItemSelected(connectionDetailsTrainItem);
    }

    private final void bindPlatforms() {
        ConnectionDetailsListItem.ConnectionDetailsTrainItem connectionDetailsTrainItem = this.item;
        String departurePlatform = connectionDetailsTrainItem != null ? connectionDetailsTrainItem.getDeparturePlatform() : null;
        ConnectionDetailsListItem.ConnectionDetailsTrainItem arrivalItem = this.item;
        String arrivalPlatform = arrivalItem != null ? arrivalItem.getArrivalPlatform() : null;
        // The localized label is fetched once and used as the prefix for both platforms, giving
        // for example "<label> 5" for platform 5.
        String string = this.binding.getRoot().getContext().getString(StringIds2.PLATFORM);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // A null, empty or whitespace-only platform hides the view with goneView. Otherwise the
        // view is made visible again, since a recycled holder may have hidden it.
        if (departurePlatform == null || StringsKt.isBlank(departurePlatform)) {
            TextView itemConnectionDetailsTrainDeparturePlatform = this.binding.secondValue;
            Intrinsics.checkNotNullExpressionValue(itemConnectionDetailsTrainDeparturePlatform, "itemConnectionDetailsTrainDeparturePlatform");
            UiExtensionsKt.goneView(itemConnectionDetailsTrainDeparturePlatform);
        } else {
            this.binding.secondValue.setVisibility(View.VISIBLE);
            this.binding.secondValue.setText(string + " " + departurePlatform);
        }
        if (arrivalPlatform == null || StringsKt.isBlank(arrivalPlatform)) {
            TextView itemConnectionDetailsTrainArrivalPlatform = this.binding.thirdValue;
            Intrinsics.checkNotNullExpressionValue(itemConnectionDetailsTrainArrivalPlatform, "itemConnectionDetailsTrainArrivalPlatform");
            UiExtensionsKt.goneView(itemConnectionDetailsTrainArrivalPlatform);
        } else {
            this.binding.thirdValue.setVisibility(View.VISIBLE);
            this.binding.thirdValue.setText(string + " " + arrivalPlatform);
        }
    }

    private final void bindAttributes() {
        List<TrainAttribute> trainAttributes;
        ConnectionDetailsListItem.ConnectionDetailsTrainItem connectionDetailsTrainItem = this.item;
        String trainAttributesDetails = connectionDetailsTrainItem != null ? connectionDetailsTrainItem.getTrainAttributesDetails() : null;
        // Ready-made details are used as they are when present and not blank. The list is only
        // joined when they are missing.
        if (trainAttributesDetails == null || StringsKt.isBlank(trainAttributesDetails)) {
            // No ready-made details: build "<label> name1; name2; ..." from the attribute list
            ConnectionDetailsListItem.ConnectionDetailsTrainItem currentItem = this.item;
            // Defaults to the empty string, so firstValue is cleared when the item or its
            // attribute list is null.
            trainAttributesDetails = "";
            if (currentItem != null && (trainAttributes = currentItem.getTrainAttributes()) != null) {
                StringBuilder builder = new StringBuilder();
                builder.append(this.binding.getRoot().getContext().getString(StringIds2.TRAIN_ATTRIBUTES));
                builder.append(" ");
                // size is the index of the last attribute. The loop appends every attribute except
                // the last, each followed by "; ", and the last is appended afterwards with no
                // separator. With names A, B and C, size is 2, the loop adds "A; B; ", then "C"
                // gives "<label> A; B; C". With an empty list, size is -1 and only "<label> "
                // remains.
                int size = trainAttributes.size() - 1;
                if (size >= 0) {
                    for (int i = 0; i < size; i++) {
                        builder.append(trainAttributes.get(i).getName());
                        builder.append("; ");
                    }
                }
                if (size >= 0) {
                    builder.append(trainAttributes.size() > 0 ? trainAttributes.get(size).getName() : "");
                }
                String string = builder.toString();
                if (string != null) {
                    trainAttributesDetails = string;
                }
            }
        }
        this.binding.firstValue.setText(trainAttributesDetails);
    }

    private final void bindTrainName() {
        Unit unit;
        String trainFullName;
        // A "." is written first, so a missing name leaves "." in the label rather than the
        // previous row's name.
        this.binding.firstLabel.setText(".");
        ConnectionDetailsListItem.ConnectionDetailsTrainItem connectionDetailsTrainItem = this.item;
        if (connectionDetailsTrainItem == null || (trainFullName = connectionDetailsTrainItem.getTrainFullName()) == null) {
            unit = null;
        } else {
            this.binding.firstLabel.setVisibility(View.VISIBLE);
            this.binding.firstLabel.setText(trainFullName);
            unit = Unit.INSTANCE;
        }
        // A missing name uses invisibleView here, whereas the other steps use goneView for missing
        // values.
        if (unit == null) {
            TextView itemConnectionDetailsTrainName = this.binding.firstLabel;
            Intrinsics.checkNotNullExpressionValue(itemConnectionDetailsTrainName, "itemConnectionDetailsTrainName");
            UiExtensionsKt.invisibleView(itemConnectionDetailsTrainName);
        }
    }

    public final void bind10(ConnectionDetailsListItem.ConnectionDetailsTrainItem connectionDetailsTrainItem, ConnectionDetailsItemListener connectionDetailsItemListener, boolean compact) {
        // The three fields must be assigned before the steps below run, because every step reads
        // them instead of taking parameters.
        this.item = connectionDetailsTrainItem;
        this.listener = connectionDetailsItemListener;
        this.compact = compact;
        // The click listener is installed again on every bind. Each new install replaces the
        // previous one on secondPanel.
        bindClickListener();
        bindTimes();
        bindPlatforms();
        setupBrand();
        bindTrainName();
        bindAttributes();
    }
}
