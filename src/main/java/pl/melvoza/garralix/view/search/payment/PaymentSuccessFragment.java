/*
 * Shows the screen after a successful payment and offers three follow-ups, each for the first
 * order of the paid list: show its ticket, search a return connection, or add it to the calendar.
 * onCreate fills mOrders and mOrderPrice from the arguments only on a first start; with a saved
 * state those @State fields are left to the Icepick injector. When the payment code equals the
 * wallet code, onViewCreated also shows the price and wallet balance. The return search reads both
 * stations from the database and swaps their roles before opening the search screen, and its
 * subscription is kept in disposable until onDestroy.
 */
package pl.melvoza.garralix.view.search.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import i.b.m_2;
import i.b.t.a;

import icepick.State;

import java.util.List;

import core.app.base.manager.DisposableHolder;
import core.app.base.util.MoneyFormatter;
import core.app.base.util.ConnectionConstants;
import core.domain.model.order.OrderListHolder;
import core.domain.model.order.Order2;
import core.domain.screen.search.params.PaymentSummary;
import core.domain.data.mapper.ConnectionMapper;

import pl.melvoza.garralix.manager.CalendarManager;
import pl.melvoza.garralix.model.bundlers.OrderWithTicketsListBundler;
import pl.melvoza.garralix.model.user.User;
import pl.melvoza.garralix.view.BaseFragment;
import pl.melvoza.garralix.view.navigation.Navigator;
import pl.garralix.data.database.AppDatabase;
import pl.torrevex.R;

public class PaymentSuccessFragment extends BaseFragment {

    @BindView(R.id.payment_success_garralix_account_container)
    LinearLayout garralixAccountContainer;
    @BindView(R.id.payment_success_garralix_account_summary)
    TextView garralixAccountSummary;

    /**
     * Every button handler reads element 0, so the list must hold at least one order.
     */
    @State(OrderWithTicketsListBundler.class)
    List<Order2> mOrders;
    @State
    String mOrderPrice;

    Navigator navigator;
    DisposableHolder userManager;
    CalendarManager calendarManager;
    AppDatabase database;

    /**
     * Holds the return-search subscription added through c in loadOrderAndNavigate; onDestroy
     * calls f on it.
     */
    private a disposable = new a();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on first creation; with a saved state the two @State fields are
        // left for restoration from it.
        if (savedInstanceState == null) {
            Bundle arguments = getArguments();

            // The cast fails if the argument is not an OrderListHolder, and a missing argument is
            // null, so getOrders would throw.
            OrderListHolder orderListHolder = (OrderListHolder) arguments.getSerializable("orderListTag");
            mOrders = orderListHolder.getOrders();
            mOrderPrice = arguments.getString("orderPriceTag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_success, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A missing paymentCodeTag reads as 0 from getInt, so the account summary stays hidden
        // unless the wallet code is passed.
        if (Integer.valueOf(getArguments().getInt("paymentCodeTag")).equals(ConnectionConstants.WALLET_PAYMENT_CODE)) {
            garralixAccountContainer.setVisibility(View.VISIBLE);
            garralixAccountSummary.setText(buildGarralixAccountText());
        }

        // Screen readers speak the success message without any view having to take focus.
        view.announceForAccessibility(getString(R.string.access_payment_success));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposable.f();
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @OnClick(R.id.payment_success_show_ticket)
    public void onShowTicketButtonClicked() {
        activity.getSupportFragmentManager().F0();
        // The ticket shown is always that of the first order in the list.
        activity.addFragment(navigator.createTicketFragment(mOrders.get(0)), null);
    }

    @OnClick(R.id.payment_success_return_connection)
    public void onReturnConnectionButtonClicked() {
        loadOrderAndNavigate();
    }

    @OnClick(R.id.payment_success_add_to_calendar)
    public void onAddToCalendarButtonClicked() {
        // The calendar entry is built from the first order's connection only.
        startActivity(calendarManager.createCalendarIntent(mOrders.get(0).getConnection()));

    }

    /**
     * Requires a user from userManager, whose wallet balance is read. The text is part1, price,
     * part2 and balance, joined by single spaces, then a period, a space and part3.
     */
    private String buildGarralixAccountText() {
        User user = userManager.getUser();
        return getString(R.string.payment_success_garralix_account_part1) +
            " " +
            MoneyFormatter.format(mOrderPrice, activity) +
            " " +
            getString(R.string.payment_success_garralix_account_part2) +
            " " +
            MoneyFormatter.format(user.getGarralixWalletBalance(), activity) +
            ". " +
            getString(R.string.payment_success_garralix_account_part3);
    }

    /**
     * Uses only the first order: its start and end station IDs and its start date.
     */
    private void loadOrderAndNavigate() {
        Order2 order = mOrders.get(0);

        database.stationDao().getStationById(order.getStartStationId());

        // Both station lookups are combined by the lambda into one PaymentSummary with the roles
        // swapped. For example, an order from station X to station Y yields a summary starting at
        // Y and ending at X, on the order's start date. A success replaces this fragment with the
        // search screen for that summary, and an error goes to handleError.
        disposable.c(
            m_2.I(
                database.stationDao().getStationById(order.getStartStationId()),
                database.stationDao().getStationById(order.getEndStationId()),
                // Return trip: the order's arrival station becomes the new departure station
                (stationDepartureEntity,
                 stationArrivalEntity) ->
                    new PaymentSummary(ConnectionMapper.mapStation(stationArrivalEntity), ConnectionMapper.mapStation(stationDepartureEntity), mOrders.get(0).getStartDate())
            ).A(i.b.z.a.c())
                .u(i.b.s.b.a.a())
                .y(result -> activity.replaceFragment(navigator.createSearchFragment(result), null),
                    this::handleError
                )
        );
    }
}
