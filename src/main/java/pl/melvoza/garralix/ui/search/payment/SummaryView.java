/*
 * Builds an order summary from a list of reservations. bindOrders inflates the layout, binds its
 * views, fills each section and only then attaches the root. Order blocks, total price, tariffs,
 * combined info and terms are gathered from every order. Season details, passengers, extras and
 * offer extracts come from the first order only, so the list must not be empty. Sections with
 * nothing to show are hidden, and every row is inflated from one shared row layout.
 */
package pl.melvoza.garralix.ui.search.payment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import base.ui.common.utils.MoneyFormatter;
import base.ui.common.utils.CameraUpdates;
import base.ui.common.utils.DateFormatter;
import base.domain.model.entities.Connection;
import base.domain.model.entities.Extra;
import base.domain.model.entities.OrderItem;
import base.domain.model.entities.Passenger;
import base.domain.model.entities.PriceCalculator;
import base.domain.model.entities.ReservationResponse;
import base.domain.model.entities.Station;
import base.domain.model.entities.Tos;

import pl.torrevex.R;

public class SummaryView extends FrameLayout {

    private View rootView;

    private LinearLayout orderInfoContainer;
    private LinearLayout passengersContainer;
    private LinearLayout extrasContainer;
    private LinearLayout tariffContainer;
    private LinearLayout combinedInfoContainer;
    private LinearLayout seasonOrderContainer;
    private List<ReservationResponse> orders;
    private TextView termsText;
    private TextView extrasHeader;
    private View extrasDivider;
    private TextView offerExtracts;
    private TextView combinedInfoHeader;

    public SummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindViews() {
        passengersContainer = rootView.findViewById(R.id.summary_passengers_container);
        extrasContainer = rootView.findViewById(R.id.summary_extras_container);
        extrasHeader = rootView.findViewById(R.id.summary_extras_header);
        extrasDivider = rootView.findViewById(R.id.summary_extras_divider);
        tariffContainer = rootView.findViewById(R.id.summary_tariff_container);
        offerExtracts = rootView.findViewById(R.id.summary_offer_extracts);
        combinedInfoHeader = rootView.findViewById(R.id.summary_combined_info_header);
        combinedInfoContainer = rootView.findViewById(R.id.summary_combined_info_container);
        termsText = rootView.findViewById(R.id.summary_terms);
        seasonOrderContainer = rootView.findViewById(R.id.summary_season_order_container);
        orderInfoContainer = rootView.findViewById(R.id.summary_order_info_container);
    }

    /**
     * A null station leaves only the bold label. The HTML string is rendered through Html.fromHtml
     * in addSingleOrderInfo.
     */
    private String buildArrivalText(ReservationResponse o) {
        Station s = o.getArrivalStation();
        String stationName = s == null ? "" : s.getName();
        return "<b>" + getContext().getString(R.string.summary_arrival_station) + "</b> " + stationName;
    }

    private String buildDepartureText(ReservationResponse o) {
        Station s = o.getDepartureStation();
        String stationName = s == null ? "" : s.getName();
        return "<b>" + getContext().getString(R.string.summary_departure_station) + "</b> " + stationName;
    }

    private String buildPassengerText(Passenger passenger) {
        String prefix = passenger.getName();
        // An empty name falls back to the fixed label. A discount appends its name and percentage:
        // for example, an empty name with a Student discount at 51 gives "Pasażer - Student 51%".
        if (passenger.getName().isEmpty()) {
            prefix = "Pasażer";
        }
        if (passenger.getDiscount() == null) {
            return prefix;
        }
        return prefix + " - " + passenger.getDiscount().getName() + " " + passenger.getDiscount().getPercentage() + "%";
    }

    private View createRow(String text) {
        View row = FrameLayout.inflate(getContext(), R.layout.summary_view_row, null);
        ((TextView) row.findViewById(R.id.summary_view_row_text)).setText(text);
        return row;
    }

    private String buildValidityText(ReservationResponse o) {
        String date = DateFormatter.formatValidityDate(o.getValidFrom());
        // Only the first character of the formatted date is upper-cased, so the formatter must
        // return a non-empty string.
        return "<b>" + getContext().getString(R.string.summary_validity_date) + "</b> " + date.substring(0, 1).toUpperCase() + date.substring(1);
    }

    private String getRelationalSeasonDescriptionText() {
        // Reads both stations of the first order, which must be non-null here, and joins them as
        // "label: departure - arrival".
        return getContext().getString(R.string.summary_season_order) + ": " + orders.get(0).getDepartureStation().getName() + " - " + orders.get(0).getArrivalStation().getName();
    }

    private LinearLayout.LayoutParams getRowLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each row gets its own params object with 8 dp left and top margins and no right or
        // bottom margin.
        layoutParams.setMargins(CameraUpdates.dpToPx(getContext(), 8), CameraUpdates.dpToPx(getContext(), 8), 0, 0);
        return layoutParams;
    }

    private LinearLayout.LayoutParams getSingleOrderInfoParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 12 dp top margin separates consecutive order blocks.
        layoutParams.setMargins(0, CameraUpdates.dpToPx(getContext(), 12), 0, 0);
        return layoutParams;
    }

    private String getValidityForSeasonOrder() {
        // The text is the valid-from label, the start date, the valid-to label and the end date,
        // all taken from the first order.
        return getContext().getString(R.string.ticket_valid_from) + " " + DateFormatter.formatDate(orders.get(0).getValidFrom()) + " " + getContext().getString(R.string.ticket_valid_to) + " " + DateFormatter.formatDate(orders.get(0).getValidTo());
    }

    private void addCombinedInfoRows() {
        // Tracks whether any order added a row. If none did, both the header and the container are
        // hidden.
        boolean noOrderItems = true;
        for (ReservationResponse o : orders) {
            for (OrderItem orderItem : o.getCombinedInfo()) {
                View row = createRow(orderItem.getText());
                combinedInfoContainer.addView(row, getRowLayoutParams());
                noOrderItems = false;
            }
        }
        if (noOrderItems) {
            combinedInfoHeader.setVisibility(GONE);
            combinedInfoContainer.setVisibility(GONE);
        }
    }

    private void addExtras() {
        // Only the bikes, dogs and luggage extras of the first order are shown, each read from its
        // first item cast to PriceCalculator. Other types are skipped.
        for (Extra extra : orders.get(0).getExtras()) {
            String name;
            switch (extra.getType()) {
                case "bikes":
                    name = getContext().getString(R.string.bike);
                    addExtraRow((PriceCalculator) extra.getItems().get(0), name);
                    break;
                case "dogs":
                    name = getContext().getString(R.string.dog);
                    addExtraRow((PriceCalculator) extra.getItems().get(0), name);
                    break;
                case "luggage":
                    name = getContext().getString(R.string.summary_travel_options);
                    addExtraRow((PriceCalculator) extra.getItems().get(0), name);
                    break;
            }
        }
        // addExtraRow skips zero counts, so an empty container means every extra was zero or
        // absent, and the header and divider are hidden.
        if (extrasContainer.getChildCount() == 0) {
            extrasHeader.setVisibility(GONE);
            extrasDivider.setVisibility(GONE);
        }
    }

    private void populateSections() {
        setOfferExtracts();
        addCombinedInfoRows();
        appendTerms();
    }

    private void addSingleOrderInfo() {
        // Blocks are inserted from child index 2, so they follow the container's first two
        // children in order. For example, three orders land at indices 2, 3 and 4. The container
        // must already hold at least two children.
        int orderInfoTranIndex = 2;
        for (ReservationResponse o : orders) {
            View orderInfo = FrameLayout.inflate(getContext(), R.layout.summary_single_order_info, null);
            orderInfo.setLayoutParams(getSingleOrderInfoParams());

            TextView validityDate = orderInfo.findViewById(R.id.summary_normal_order_validity);
            TextView departureStation = orderInfo.findViewById(R.id.summary_normal_order_departure);
            TextView arrivalStation = orderInfo.findViewById(R.id.summary_normal_order_arrival);

            validityDate.setText(Html.fromHtml(buildValidityText(o)));
            departureStation.setText(Html.fromHtml(buildDepartureText(o)));
            arrivalStation.setText(Html.fromHtml(buildArrivalText(o)));

            orderInfoContainer.addView(orderInfo, orderInfoTranIndex);
            orderInfoTranIndex++;
        }
    }

    private void setOfferExtracts() {
        String message = orders.get(0).getOfferExtracts();
        // Null or empty extracts hide the view instead of showing blank text.
        if (!TextUtils.isEmpty(message)) {
            offerExtracts.setText(message);
        } else {
            offerExtracts.setVisibility(GONE);
        }
    }

    private void populateOrderInfo() {
        // If the first order is a season order, one season block is shown; otherwise each order
        // gets its own block.
        if (orders.get(0).isSeason()) {
            bindSeasonOrder();
        } else {
            addSingleOrderInfo();
        }
    }

    private void addPassengerRows() {
        for (Passenger passenger : orders.get(0).getPassengers()) {
            View row = createRow(buildPassengerText(passenger));
            passengersContainer.addView(row, getRowLayoutParams());
        }
    }

    private void bindPrice() {
        TextView price = rootView.findViewById(R.id.summary_price);
        // The total across all orders is converted to a string, because MoneyFormatter.formatPrice
        // is passed text.
        String priceText = String.valueOf(ReservationResponse.getTotalPrice(orders));
        price.setText(MoneyFormatter.formatPrice(priceText, getContext()));
        // Tariff rows are filled here, so they are added whenever the price is bound.
        addTariffRows();
    }

    private void addExtraRow(PriceCalculator orderExtra, String extra) {
        // Example: a bike count of 2 adds the row "<bike label>: 2", and a count of 0 adds
        // nothing.
        if (orderExtra.getCount() > 0) {
            String textContent = extra + ": " + orderExtra.getCount();
            extrasContainer.addView(createRow(textContent), getRowLayoutParams());
        }
    }

    private void bindSeasonOrder() {
        seasonOrderContainer.setVisibility(VISIBLE);
        TextView validityDates = rootView.findViewById(R.id.summary_season_order_validity);
        TextView seasonOrderDescription = rootView.findViewById(R.id.summary_season_order_description);
        validityDates.setText(getValidityForSeasonOrder());
        setupSeasonDescriptionText(seasonOrderDescription);
    }

    private void addTariffRows() {
        for (ReservationResponse order : orders) {
            for (String offer : order.getTariffs()) {
                View tariffRow = createRow(offer);
                tariffContainer.addView(tariffRow, getRowLayoutParams());
            }
        }
    }

    private void appendTermLink(String termName, String url) {
        // Clicking the span opens the term's URL with ACTION_VIEW. enableLinkClicks is called
        // again after each link is appended.
        SpannableString ss = CameraUpdates.createClickableText(termName, widget -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            getContext().startActivity(browserIntent);
        });
        termsText.append(ss);
        CameraUpdates.enableLinkClicks(termsText);
        termsText.append(" ");
    }

    private void setupSeasonDescriptionText(TextView seasonOrderDescription) {
        // Zonal or non-relational seasons get a fixed text, with the special-event text taking
        // priority; otherwise the first order's route is shown.
        if (orders.get(0).isZonal() || orders.get(0).isNonRelational()) {
            if (orders.get(0).isSpecialEvent()) {
                seasonOrderDescription.setText(getContext().getString(R.string.summary_special_event_order));
            } else {
                seasonOrderDescription.setText(getContext().getString(R.string.summary_zonal_order));
            }
        } else {
            seasonOrderDescription.setText(getRelationalSeasonDescriptionText());
        }
    }

    private void appendTerms() {
        // setText replaces any earlier text, so the prefix comes first and each terms link follows
        // it, separated by spaces.
        termsText.setText(getResources().getString(R.string.summary_terms_text));
        termsText.append(" ");
        for (ReservationResponse o : orders) {
            for (Tos termSet : o.getTermsOfService()) {
                String name = termSet.getName();
                String url = termSet.getUrl();
                appendTermLink(name, url);
            }
        }
    }

    public void bindOrders(List<ReservationResponse> orders, List<Connection> journeyPlans) {
        this.orders = orders;
        // The layout is inflated without a parent and added to this view only at the end, after
        // every section is filled.
        rootView = FrameLayout.inflate(getContext(), R.layout.summary_view, null);
        // bindViews must run before the populating methods, which all use the bound fields.
        bindViews();
        populateOrderInfo();
        addPassengerRows();
        addExtras();
        bindPrice();
        populateSections();
        addView(rootView);
    }
}
