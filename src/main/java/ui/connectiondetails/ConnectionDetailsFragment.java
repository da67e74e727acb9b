/*
 * Shows the details of one train connection. The presenter pushes station names, a date and the
 * Connection into the fragment through the ConnectionDetailsMvpView methods, which write into the
 * view binding. The binding exists only between onCreateView and onDestroyView, and every write
 * checks it for null, so calls outside that window change nothing on screen, though showConnection
 * still records the connection for the buy-ticket item. Tapping a train row sends its id to the
 * presenter; showTrain opens train details and the menu item opens travel options, both through
 * fragmentProvider, which FragmentInjector must set first.
 */
package ui.connectiondetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.binding.ConnectionDetailsBinding2;
import app.connection.ConnectionDetailsItemListener;
import app.mvp.MvpFragment;
import app.ui.util.UiExtensionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.melvoza.torrevex.view.connectiondetails.ConnectionDetailsView;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionDetailsListItem;
import pl.torrevex.domain.model.Train;
import presentation.ConnectionDetailsMvpView;
import presentation.ConnectionDetailsPresenter;
import ui.fragments.FragmentFactory;

public final class ConnectionDetailsFragment extends MvpFragment<ConnectionDetailsState, ConnectionDetailsMvpView, ConnectionDetailsPresenter> implements ConnectionDetailsMvpView, ConnectionDetailsItemListener {
    public static final Companion Companion = new Companion(null);

    /**
     * Null outside the view's lifetime: set in onCreateView and cleared in onDestroyView.
     */
    private ConnectionDetailsBinding2 binding;
    /** The connection shown; "Buy a ticket" opens its travel options (the booking screens). */
    private Connection shownConnection;

    /**
     * Set by FragmentInjector and read only through getFragmentProvider, which throws while it is
     * still unset.
     */
    public FragmentFactory fragmentProvider;

    /**
     * Uses the toolbar inside includedFooter as the activity's action bar with an up arrow, but
     * only when the host is MainActivity; the navigation click listener is attached in any host.
     * It needs the binding, so it must run after onCreateView.
     */
    private final void setupToolbar() {
        MainActivity mainActivity;
        FragmentActivity activity = getActivity();
        Toolbar toolbar = null;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            ConnectionDetailsBinding2 connectionDetailsBinding2 = this.binding;
            if (connectionDetailsBinding2 != null && connectionDetailsBinding2.includedFooter != null) {
                toolbar = connectionDetailsBinding2.includedFooter.toolbar;
            }
            // With no binding or footer, toolbar is still null when it is passed here.
            mainActivity.setSupportActionBar(toolbar);
        }
        if (mainActivity != null) {
            ActionBar supportActionBar = mainActivity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        ConnectionDetailsBinding2 connectionDetailsBinding22 = this.binding;
        if (connectionDetailsBinding22 != null && connectionDetailsBinding22.includedFooter != null) {
            Toolbar navigationToolbar = connectionDetailsBinding22.includedFooter.toolbar;
            if (navigationToolbar != null) {
                // The lambda passes this fragment to the static handler, which pops the back
                // stack.
                navigationToolbar.setNavigationOnClickListener(view -> onNavigationClick(this, view));
            }
        }
    }

    // Toolbar navigation icon goes back by popping the back stack.
    private static final void onNavigationClick(ConnectionDetailsFragment connectionDetailsFragment, View view) {
        Intrinsics.checkNotNullParameter(connectionDetailsFragment, "this$0");
        FragmentActivity activity = connectionDetailsFragment.getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                // popBackStack schedules the pop rather than doing it at once, so the fragment
                // leaves after the click handler returns.
                supportFragmentManager.popBackStack();
            }
        }
    }

    /**
     * The start name goes to the footer's subtitle and the end name to its title: start "A" and
     * end "B" show title B over subtitle A.
     */
    @Override // presentation.ConnectionDetailsMvpView
    public void showStations(String startStationName, String endStationName) {
        Intrinsics.checkNotNullParameter(startStationName, "startStationName");
        Intrinsics.checkNotNullParameter(endStationName, "endStationName");
        TextView textView = null;
        ConnectionDetailsBinding2 connectionDetailsBinding2 = this.binding;
        // Each text view is looked up on its own, so a missing binding or footer skips that write
        // without an error.
        TextView textView2 = connectionDetailsBinding2 != null && connectionDetailsBinding2.includedFooter != null ? connectionDetailsBinding2.includedFooter.subtitleText : null;
        if (textView2 != null) {
            textView2.setText(startStationName);
        }
        ConnectionDetailsBinding2 connectionDetailsBinding22 = this.binding;
        if (connectionDetailsBinding22 != null && connectionDetailsBinding22.includedFooter != null) {
            textView = connectionDetailsBinding22.includedFooter.titleText;
        }
        if (textView != null) {
            textView.setText(endStationName);
        }
    }

    /**
     * Hands the activity a new train details fragment for this train under the tag
     * "TRAIN_DETAILS_FRAGMENT"; nothing happens when the fragment has no activity.
     */
    @Override // presentation.ConnectionDetailsMvpView
    public void showTrain(Train train) {
        Intrinsics.checkNotNullParameter(train, "train");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UiExtensionsKt.replaceFragmentWithBackStack(activity, getFragmentProvider().createTrainDetailsFragment(train), "TRAIN_DETAILS_FRAGMENT");
        }
    }

    /**
     * Throws UninitializedPropertyAccessException naming fragmentProvider when nothing was
     * injected; the return after the throw is not reached.
     */
    public final FragmentFactory getFragmentProvider() {
        FragmentFactory fragmentFactory = this.fragmentProvider;
        if (fragmentFactory != null) {
            return fragmentFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentProvider");
        return null;
    }

    /**
     * Only train items act: any other item is set to null, the cast then yields null and the call
     * is skipped. A train item sends only its train id to the presenter.
     */
    @Override // app.connection.ConnectionDetailsItemListener
    public void onItemSelected(ConnectionDetailsListItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item instanceof ConnectionDetailsListItem.ConnectionDetailsTrainItem) {
        } else {
            item = null;
        }
        ConnectionDetailsListItem.ConnectionDetailsTrainItem connectionDetailsTrainItem = (ConnectionDetailsListItem.ConnectionDetailsTrainItem) item;
        if (connectionDetailsTrainItem != null) {
            ((ConnectionDetailsPresenter) getPresenter()).onTrainSelected(connectionDetailsTrainItem.getTrainId());
        }
    }

    /**
     * The date goes into the header's title, while the station names use the footer.
     */
    @Override // presentation.ConnectionDetailsMvpView
    public void showDate(String formattedDate) {
        Intrinsics.checkNotNullParameter(formattedDate, "formattedDate");
        TextView dateText = null;
        ConnectionDetailsBinding2 connectionDetailsBinding2 = this.binding;
        if (connectionDetailsBinding2 != null && connectionDetailsBinding2.includedHeader != null) {
            dateText = connectionDetailsBinding2.includedHeader.titleText;
        }
        if (dateText != null) {
            dateText.setText(formattedDate);
        }
    }

    /**
     * The connection is stored before the binding check, so the buy-ticket item works even if the
     * view is gone; this fragment is passed to ConnectionDetailsView as its item listener.
     */
    @Override // presentation.ConnectionDetailsMvpView
    public void showConnection(Connection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        this.shownConnection = connection;
        ConnectionDetailsBinding2 connectionDetailsBinding2 = this.binding;
        if (connectionDetailsBinding2 == null) {
            return;
        }
        ConnectionDetailsView connectionDetails = connectionDetailsBinding2.connectionDetails;
        if (connectionDetails != null) {
            connectionDetails.showConnection(connection, this);
        }
    }

    /**
     * Builds the first state from the Connection stored in the arguments under
     * "connectionDetailsDtoTag"; with no arguments the state holds null, and the key must match
     * the one used when the fragment's arguments were created.
     */
    @Override // app.mvp.MvpFragment
    public ConnectionDetailsState createSavedState() {
        Bundle arguments;
        return new ConnectionDetailsState((arguments = getArguments()) != null ? (Connection) getSerializableCompat(arguments, "connectionDetailsDtoTag", Connection.class) : null);
    }

    /**
     * Inflates with attachToParent false because the fragment manager adds the returned root to
     * the container itself.
     */
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = ConnectionDetailsBinding2.inflate(inflater, container, false);
        ConnectionDetailsBinding2 connectionDetailsBinding2 = this.binding;
        if (connectionDetailsBinding2 != null) {
            return connectionDetailsBinding2.getRoot();
        }
        return null;
    }

    /**
     * The toolbar is set up here, after the binding exists; setHasOptionsMenu(true) is what makes
     * onCreateOptionsMenu get called.
     */
    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
        setHasOptionsMenu(true);
    }

    // Booking: the details lead on to the connection's travel options.
    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, android.view.MenuInflater inflater) {
        // Adds a single always-visible item; its id is the one onOptionsItemSelected checks before
        // opening travel options.
        menu.add(android.view.Menu.NONE, pl.torrevex.R.id.connectionDetailsBuyTicket, android.view.Menu.NONE, app.resources3.StringIds2.buyTicket)
                .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /**
     * Handles only the buy-ticket item. Any other item, a missing activity or no connection yet
     * shown falls through to super: a tap before showConnection ran gives super's result.
     * Otherwise it opens travel options for the shown connection under "TRAVEL_OPTIONS_FRAGMENT"
     * and returns true to mark the item handled.
     */
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        FragmentActivity activity = getActivity();
        if (item.getItemId() != pl.torrevex.R.id.connectionDetailsBuyTicket || activity == null || this.shownConnection == null) {
            return super.onOptionsItemSelected(item);
        }
        UiExtensionsKt.replaceFragmentWithBackStack(activity, getFragmentProvider().createTravelOptionsFragment(this.shownConnection), "TRAVEL_OPTIONS_FRAGMENT");
        return true;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // Dropping the binding stops the fragment holding destroyed views and turns later view
        // callbacks into no-ops.
        this.binding = null;
        super.onDestroyView();
    }

    /**
     * Holds no members; the public constructor taking a DefaultConstructorMarker only delegates to
     * the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
