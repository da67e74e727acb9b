/*
 * Renders one ticket of an order as a detail card: it shows a QR image decoded from Base64, the
 * ticket's text fields, route or brand lines, price rows and payment details. The constructor
 * inflates a detail layout, keeps its binding, and calls populate, which runs the bind and add
 * steps in a fixed order and finally attaches the inflated root to this frame. Every step reads
 * only the immutable ticket and payment strings and writes into views reached through the shared
 * binding. Price rows are appended to one info container, so the order in which they are added is
 * the order they appear on screen. Callers normally go through Factory, which takes the payment
 * fields from the order.
 */
package app.ticketlist;

import app.ui.util.UiExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.TextFormatter;

import kotlin.text.StringsKt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import pl.melvoza.torrevex.view.TouchImageView;
import pl.torrevex.domain.model.Extra;
import pl.torrevex.domain.model.OrderWithTickets;
import pl.torrevex.domain.model.Ptu;
import pl.torrevex.domain.model.Section;
import pl.torrevex.domain.model.Ticket;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import app.resources3.StringIds2;

import kotlin.collections.CollectionsKt;

import app.binding.ImageDetailBinding;

import app.util.DateUtils;

/**
 * A FrameLayout whose only child is the inflated detail layout; all content is fixed once the
 * constructor returns, because the view has no setter to rebind a different ticket.
 */
public final class TicketView extends FrameLayout {

    /**
     * Static entry point that pairs a ticket with its order's payment id and method; it is the
     * only path shown that supplies those two strings.
     */
    public static final Factory Factory = new Factory(null);

    private final Ticket ticket;
    private final String paymentId;
    private final String paymentMethod;
    /**
     * Binding to the inflated detail layout; every step in populate reads it again and skips its
     * view when the binding or the target view is null.
     */
    private ImageDetailBinding binding;

    public final Ticket getTicket() {
        return this.ticket;
    }

    /**
     * The ticket and both payment strings must be non-null, otherwise the Kotlin checks throw
     * before any view is inflated. The layout is inflated without a parent, so its root's layout
     * parameters from XML are not applied until addView attaches it at the end of populate.
     */
    public TicketView(Context context, AttributeSet attrs, Ticket ticket, String paymentId, String paymentMethod) {
        super(context, attrs);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ticket, "ticket");
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        this.ticket = ticket;
        this.paymentId = paymentId;
        this.paymentMethod = paymentMethod;
        binding = ImageDetailBinding.bind(View.inflate(context, LayoutIds.image_detail, null));

        populate();
    }

    /**
     * The order of the calls matters only for the containers that collect rows: section rows go
     * into bottomLayout, while net price, extras, total, discount and tax rows go into infoLayout
     * in that sequence. The root is attached last, after all of its children have been filled.
     */
    private void populate() {
        bindQrImage();
        ImageDetailBinding currentBinding = this.binding;
        TextView textView;
        if ((textView = currentBinding != null ? currentBinding.serialNumberText : null) != null) {
            textView.setText(this.ticket.getSerialNumber());
        }

        currentBinding = this.binding;
        if ((textView = currentBinding != null ? currentBinding.offerInfoText : null) != null) {
            textView.setText(this.ticket.getOfferInfo());
        }

        bindValidFrom();
        bindValidTo();

        currentBinding = this.binding;
        if ((textView = currentBinding != null ? currentBinding.normalPassengersText : null) != null) {
            textView.setText(this.ticket.getNormalPassengersInfo());
        }

        currentBinding = this.binding;
        if ((textView = currentBinding != null ? currentBinding.discountedPassengersText : null) != null) {
            textView.setText(this.ticket.getDiscountedPassengersInfo());
        }

        currentBinding = this.binding;
        if ((textView = currentBinding != null ? currentBinding.discountCodeText : null) != null) {
            String discountCode = this.ticket.getDiscountCode();
            // A null discount code is shown as an empty string rather than being left unset.
            textView.setText(discountCode == null ? "" : discountCode);
        }

        bindCompanyCodes();
        // Zonal, network and RegioCard tickets show only the train brand and class instead of the route
        if (!this.ticket.isZonal() && !this.ticket.isNetwork() && !this.ticket.isRegioCard()) {
            addSectionRows();
            currentBinding = this.binding;
            if ((textView = currentBinding != null ? currentBinding.viaText : null) != null) {
                textView.setText(this.ticket.getViaInfo());
            }
            bindDistance();
        } else {
            bindBrandFallback();
        }

        bindOwner();
        bindExtract();
        addPriceRows();
        bindCarrier();
        bindPaymentInfo();
        bindIssueDate();

        currentBinding = this.binding;
        if (currentBinding != null) {
            LinearLayout root = currentBinding.getRoot();
            if (root != null) {
                addView(root);
            }
        }
    }

    /**
     * The owner name is always prefixed with its label; the text is written into the binding's
     * statusText view, so the target is chosen by binding field, not by what the field name
     * suggests.
     */
    private void bindOwner() {
        ImageDetailBinding currentBinding = this.binding;
        String text = "Właściciel biletu: " + this.ticket.getOwnerName();

        TextView textView;
        if ((textView = currentBinding != null ? currentBinding.statusText : null) != null) {

            textView.setText(text);
        }

    }

    /**
     * The formatted start date goes into priceText; as with the other single-field binds, the
     * mapping from data to view is defined only here.
     */
    private void bindValidFrom() {
        ImageDetailBinding currentBinding = this.binding;

        String text = "Wyjazd dnia: " + DateUtils.INSTANCE.formatDateOrNull(this.ticket.getValidFrom());

        TextView textView;
        if ((textView = currentBinding != null ? currentBinding.priceText : null) != null) {

            textView.setText(text);
        }

    }

    /**
     * The end-of-validity date is written into actionText with its label prefix.
     */
    private void bindValidTo() {
        ImageDetailBinding currentBinding = this.binding;
        String text = "Ważny do: " + DateUtils.INSTANCE.formatDateOrNull(this.ticket.getValidTo());

        TextView textView;
        if ((textView = currentBinding != null ? currentBinding.actionText : null) != null) {

            textView.setText(text);
        }

    }

    /**
     * Used for ticket kinds without a route: it makes footnoteText visible and fills it with a
     * brand and class line built from the first section. With no sections, or a first section
     * without a short brand, the brand falls back to the fixed REGIO text; for example brand "IC"
     * and class "2" give "POC. IC   KL. 2", and a null class drops the class part.
     */
    private void bindBrandFallback() {
        ImageDetailBinding currentBinding = this.binding;

        TextView textView;
        if ((textView = currentBinding != null ? currentBinding.footnoteText : null) != null) {

            UiExtensionsKt.showView(textView);
        }

        currentBinding = this.binding;
        Section firstSection = (Section) CollectionsKt.firstOrNull(this.ticket.getSections());

        String brandShort;
        String text = firstSection != null && (brandShort = firstSection.getBrandShort()) != null ? "POC. " + brandShort : "POC. REGIO";
        String trainClass = this.ticket.getTrainClass();
        if (trainClass != null) {
            text = text + "   KL. " + trainClass;
        }

        if ((textView = currentBinding != null ? currentBinding.footnoteText : null) != null) {

            textView.setText((CharSequence) text);
        }

    }

    /**
     * A null distance yields just the label with nothing after it; any non-null value is printed
     * through its string form.
     */
    private void bindDistance() {
        ImageDetailBinding currentBinding = this.binding;
        Object distance = this.ticket.getDistance();
        String text = "KM: " + String.valueOf(distance == null ? "" : distance);

        TextView textView;
        if ((textView = currentBinding != null ? currentBinding.stopText : null) != null) {

            textView.setText(text);
        }

    }

    /**
     * Hides dateText completely when the company codes are blank (empty or whitespace only);
     * otherwise shows it with the "kod sp." prefix. Because visibility is set in both branches,
     * the result does not depend on the view's initial state.
     */
    private void bindCompanyCodes() {
        ImageDetailBinding currentBinding = this.binding;
        TextView textView = currentBinding != null ? currentBinding.dateText : null;

        if (textView != null) {
            if (StringsKt.isBlank(this.ticket.getCompanyCodes())) {
                UiExtensionsKt.goneView(textView);
            } else {
                textView.setText((CharSequence) ("kod sp. " + this.ticket.getCompanyCodes()));
                UiExtensionsKt.showView(textView);
            }
        }

    }

    /**
     * Combines the payment id and method passed in through the constructor, e.g. id "123" and
     * method "card" give "Nr płatności: 123 (card)".
     */
    private void bindPaymentInfo() {
        ImageDetailBinding currentBinding = this.binding;
        String text = "Nr płatności: " + this.paymentId + " (" + this.paymentMethod + ")";

        TextView textView;
        if ((textView = currentBinding != null ? currentBinding.noteText : null) != null) {

            textView.setText(text);
        }

    }

    /**
     * A blank extract hides timeText; a non-blank extract only sets its text and leaves its
     * visibility as the layout defines it.
     */
    private void bindExtract() {
        TextView textView;
        if (StringsKt.isBlank(this.ticket.getExtract())) {
            ImageDetailBinding currentBinding = this.binding;
            if ((textView = currentBinding != null ? currentBinding.timeText : null) != null) {
                UiExtensionsKt.goneView(textView);
            }
        } else {
            ImageDetailBinding currentBinding = this.binding;

            if ((textView = currentBinding != null ? currentBinding.timeText : null) != null) {

                textView.setText(this.ticket.getExtract());
            }

        }
    }

    /**
     * Inflates one section_row per section and appends it to bottomLayout in list order. Each row
     * shows the start station with the localized station suffix and the section's brand and class.
     * Only the last section puts its end station into the end-station view; every earlier one uses
     * the middle-station view. With three sections, indices 0 and 1 fill the middle view and index
     * 2 fills the end view.
     */
    private void addSectionRows() {
        String stationLabel = this.getContext().getString(StringIds2.station_suffix);
        Intrinsics.checkNotNullExpressionValue(stationLabel, "getString(...)");
        int index = 0;
        Iterator sectionIterator = this.ticket.getSections().iterator();

        while (sectionIterator.hasNext()) {
            Section section = (Section) sectionIterator.next();
            View view = View.inflate(this.getContext(), LayoutIds.section_row, null);
            TextView startStation = (TextView) view.findViewById(ResourceIds.section_start_station);
            TextView middleStation = (TextView) view.findViewById(ResourceIds.section_middle_station);
            TextView lastStation = (TextView) view.findViewById(ResourceIds.section_end_station);
            TextView brandClass = (TextView) view.findViewById(ResourceIds.section_train);
            startStation.setText((CharSequence) (section.getStartStationName() + " " + stationLabel));
            brandClass.setText((CharSequence) ("POC. " + section.getBrandShort() + "   KL. " + section.getTrainClass()));
            // size() is read again on each pass; the index counts rows so that the last element
            // can be detected while iterating.
            if (index == this.ticket.getSections().size() - 1) {
                lastStation.setText((CharSequence) section.getEndStationName());
                // 0 is View.VISIBLE, so only the chosen end-station view becomes visible in each
                // row.
                lastStation.setVisibility(0);
            } else {
                middleStation.setText((CharSequence) section.getEndStationName());
                middleStation.setVisibility(0);
            }

            ImageDetailBinding currentBinding = this.binding;
            ViewGroup detailLayout;
            if ((detailLayout = currentBinding != null ? currentBinding.bottomLayout : null) != null) {

                detailLayout.addView(view);
            }

            ++index;
        }

    }

    /**
     * Adds one price row per extra, labelled with the extra's name followed by a colon and valued
     * with the extra's price string, formatted as money by TextFormatter.
     */
    private void addExtraRows() {
        Iterator extraIterator = this.ticket.getExtras().iterator();

        while (extraIterator.hasNext()) {
            Extra extra = (Extra) extraIterator.next();
            View view = View.inflate(this.getContext(), LayoutIds.price_row, null);
            TextView label = (TextView) view.findViewById(ResourceIds.price_row_label);
            TextView value = (TextView) view.findViewById(ResourceIds.price_row_value);
            label.setText((CharSequence) (extra.getName() + ":"));
            TextFormatter formatter = TextFormatter.instance;
            String price = extra.getPrice();
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

            value.setText((CharSequence) formatter.formatMoneyString(price, context));
            ImageDetailBinding currentBinding = this.binding;
            ViewGroup infoLayout;
            if ((infoLayout = currentBinding != null ? currentBinding.infoLayout : null) != null) {

                infoLayout.addView(view);
            }
        }

    }

    /**
     * The net row is always added first. The total row is added only when infoLayout holds more
     * than one child at that point, so it depends on rows added before it, including the net row
     * itself. A discount row follows only for a non-null discount price, and tax rows come last.
     */
    private void addPriceRows() {
        this.addNetPriceRow();
        this.addExtraRows();
        ImageDetailBinding currentBinding;
        ViewGroup infoLayout;
        if ((currentBinding = this.binding) != null && (infoLayout = currentBinding.infoLayout) != null && infoLayout.getChildCount() > 1) {
            this.addTotalRow();
        }

        if (this.ticket.getDiscountPrice() != null) {
            this.addDiscountRow();
        }

        this.addPtuRows();
    }

    // Price without extras: the total (or the base price) minus the sum of the extras' prices
    private void addNetPriceRow() {
        View view = View.inflate(this.getContext(), LayoutIds.price_row, null);
        TextView label = (TextView) view.findViewById(ResourceIds.price_row_label);
        TextView value = (TextView) view.findViewById(ResourceIds.price_row_value);
        String labelText = this.getContext().getString(StringIds2.ticket_net_price);
        Intrinsics.checkNotNullExpressionValue(labelText, "getString(...)");
        label.setText((CharSequence) labelText);
        // The total price is tried first; if it does not parse as a number the plain price is
        // used, and if neither parses the base is 0.0.
        Double parsedPrice = StringsKt.toDoubleOrNull(this.ticket.getTotalPrice());
        if (parsedPrice == null) {
            parsedPrice = StringsKt.toDoubleOrNull(this.ticket.getPrice());
        }

        double totalValue = parsedPrice != null ? parsedPrice : 0.0;
        Iterable extras = (Iterable)this.ticket.getExtras();
        ArrayList<Double> extraPrices = new ArrayList<>();
        Iterator extraIterator = extras.iterator();

        // Extras whose price does not parse are skipped rather than counted as zero or causing an
        // error.
        while (extraIterator.hasNext()) {
            Extra extra = (Extra) extraIterator.next();
            Double extraPrice = StringsKt.toDoubleOrNull(extra.getPrice());
            if (extraPrice != null) {
                extraPrices.add(extraPrice);
            }
        }

        double extrasSum = 0.0;
        for (Double extraPrice : extraPrices) {
            extrasSum += extraPrice;
        }

        // Example: total "20.00" with extras "3.50" and "abc" gives 20.0 − 3.5 = 16.5. Nothing
        // clamps the result, so extras larger than the base produce a negative amount.
        double netValue = totalValue - extrasSum;
        TextFormatter formatter = TextFormatter.instance;
        Double netPrice = netValue;
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        value.setText((CharSequence) formatter.formatMoney(netPrice, context));
        ImageDetailBinding currentBinding = this.binding;
        if (currentBinding != null) {
            ViewGroup infoLayout;
            if ((infoLayout = currentBinding.infoLayout) != null) {

                infoLayout.addView(view);
            }
        }

    }

    /**
     * Shows the ticket's total price string formatted as money; unlike the net row, it does not
     * parse or recompute anything.
     */
    private void addTotalRow() {
        View view = View.inflate(this.getContext(), LayoutIds.price_row, null);
        TextView label = (TextView) view.findViewById(ResourceIds.price_row_label);
        TextView value = (TextView) view.findViewById(ResourceIds.price_row_value);
        label.setText((CharSequence) "RAZEM:");
        TextFormatter formatter = TextFormatter.instance;
        String totalPrice = this.ticket.getTotalPrice();
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        value.setText((CharSequence) formatter.formatMoneyString(totalPrice, context));
        ImageDetailBinding currentBinding = this.binding;
        if (currentBinding != null) {
            ViewGroup infoLayout;
            if ((infoLayout = currentBinding.infoLayout) != null) {

                infoLayout.addView(view);
            }
        }

    }

    /**
     * Called only when the discount price is non-null; the amount is the discount price string
     * passed directly to the money formatter.
     */
    private void addDiscountRow() {
        View view = View.inflate(this.getContext(), LayoutIds.price_row, null);
        TextView label = (TextView) view.findViewById(ResourceIds.price_row_label);
        TextView value = (TextView) view.findViewById(ResourceIds.price_row_value);
        String labelText = this.getContext().getString(StringIds2.ticket_discount_price);
        Intrinsics.checkNotNullExpressionValue(labelText, "getString(...)");
        label.setText((CharSequence) labelText);
        TextFormatter formatter = TextFormatter.instance;
        String discountPrice = this.ticket.getDiscountPrice();
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        value.setText((CharSequence) formatter.formatMoneyString(discountPrice, context));
        ImageDetailBinding currentBinding = this.binding;
        if (currentBinding != null) {
            ViewGroup infoLayout;
            if ((infoLayout = currentBinding.infoLayout) != null) {

                infoLayout.addView(view);
            }
        }

    }

    /**
     * One row per tax entry, in list order. The label is formatted from the entry's type and rate,
     * e.g. type "A" and rate "23%" give "w tym PTU A (23%):", and the value is the entry's amount
     * formatted as money.
     */
    private void addPtuRows() {
        Iterator ptuIterator = this.ticket.getPtu().iterator();

        while (ptuIterator.hasNext()) {
            Ptu ptu = (Ptu) ptuIterator.next();
            View view = View.inflate(this.getContext(), LayoutIds.price_row, null);
            TextView label = (TextView) view.findViewById(ResourceIds.price_row_label);
            TextView value = (TextView) view.findViewById(ResourceIds.price_row_value);
            Object[] formatArgs = new Object[]{ptu.getType(), ptu.getRate()};
            String labelText = String.format("w tym PTU %s (%s):", Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(labelText, "format(...)");

            label.setText((CharSequence) labelText);
            TextFormatter formatter = TextFormatter.instance;
            String ptuValue = ptu.getValue();
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

            value.setText((CharSequence) formatter.formatMoneyString(ptuValue, context));
            ImageDetailBinding currentBinding = this.binding;
            ViewGroup infoLayout;
            if (currentBinding != null) {
                if ((infoLayout = currentBinding.infoLayout) != null) {

                    infoLayout.addView(view);
                }
            }
        }

    }

    private void bindCarrier() {
        // trimIndent removes the common leading indentation and the blank first and last lines, so
        // a carrier named "X" becomes the two lines "Przewoźnik:" and "X".
        String rawText = "\n            Przewoźnik:\n            " + this.ticket.getCarrierName() + "\n        ";
        String text = StringsKt.trimIndent(rawText);
        ImageDetailBinding currentBinding = this.binding;
        TextView textView;
        if ((textView = currentBinding != null ? currentBinding.titleText : null) != null) {

            textView.setText((CharSequence) text);
        }

    }

    private void bindQrImage() {
        // Flag 0 is Base64.DEFAULT. Input that is not valid Base64 makes decode throw, which
        // aborts populate inside the constructor; bytes that are not an image make decodeByteArray
        // return null, and that null bitmap is what gets set.
        byte[] bytes = Base64.decode(this.ticket.getBase64Img(), 0);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        ImageDetailBinding currentBinding = this.binding;

        TouchImageView imageView;
        if ((imageView = currentBinding != null ? currentBinding.image : null) != null) {

            imageView.setImageBitmap(bitmap);
        }

        currentBinding = this.binding;

        if ((imageView = currentBinding != null ? currentBinding.image : null) != null) {

            // The zoom level is applied only after the bitmap has been set on the same image view.
            imageView.setZoom(0.5F);
        }

    }

    /**
     * The purchase date is formatted with both time and date and written into extraText with its
     * label.
     */
    private void bindIssueDate() {
        String text = "Wystawiono: " + DateUtils.INSTANCE.formatTimeAndDate(this.ticket.getPurchaseDate());

        ImageDetailBinding currentBinding = this.binding;
        TextView textView;
        if ((textView = currentBinding != null ? currentBinding.extraText : null) != null) {

            textView.setText(text);
        }

    }

    public static final class Factory {

        /**
         * Delegates to the private no-argument constructor; it exists so that the static Factory
         * field can be created from outside the nested class.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final TicketView create(Context context, Ticket ticket, OrderWithTickets order) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(ticket, "ticket");
            Intrinsics.checkNotNullParameter(order, "order");
            // The payment id is converted with String.valueOf, while the payment method is passed
            // unchanged, so a null method makes the TicketView constructor's non-null check throw.
            return new TicketView(context, null, ticket, String.valueOf(order.getPaymentId()), order.getPaymentMethod());
        }

        private Factory() {
        }
    }
}
