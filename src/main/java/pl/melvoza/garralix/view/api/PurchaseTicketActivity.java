/*
 * Turns a connection list passed in the intent into a built connection, opens its details screen
 * and reports the outcome to the caller through a result intent. On a fresh start it reads the
 * extras, sets the result to RESULT_CANCELED and runs the auth flow. The resulting step either
 * opens DiscountQueryActivity or starts requestOrder. requestOrder creates the connection,
 * fetchConnection loads it by id, createOrder loads its items and onConnectionBuilt navigates
 * onward, with onError handed in at each step. finish always returns the result intent together
 * with mResultState, which is 1 after setOrderId and 2 after finishWithError.
 */
package pl.melvoza.garralix.view.api;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import i.b.u.e_2;

import k.a0;
import k.f0;

import garralix.app.common.repository.BookingApi;
import garralix.app.common.repository.ConnectionSearchService;
import garralix.app.common.storage.DisposableHolder;
import garralix.app.common.utils.CrashReporter;
import garralix.app.common.utils.ErrorHandler;
import garralix.domain.common.model.Connection;
import garralix.domain.common.session.SessionStore;

import pl.melvoza.garralix.domain.auth.AuthState;
import pl.melvoza.garralix.domain.auth.login.DataRepository;
import pl.melvoza.garralix.model.connection.ConnectionId;
import pl.melvoza.garralix.model.user.User;
import pl.melvoza.garralix.ui.creator.query.DiscountQueryActivity;
import pl.melvoza.garralix.view.BaseActivity;
import pl.melvoza.garralix.view.navigation.Navigator;
import pl.garralix.data.database.AppDatabase;
import pl.torrevex.R;

public class PurchaseTicketActivity extends BaseActivity {

    /**
     * These five fields are also read and written by PurchaseTicketActivity$$Icepick, which needs
     * them visible in this package.
     */
    String mConnectionList;
    String mFeedbackData;
    String mOrderId;

    Intent mResultIntent;
    /**
     * Stays RESULT_CANCELED until an outcome is recorded. setOrderId sets it to 1 and
     * finishWithError sets it to 2.
     */
    int mResultState;

    ErrorHandler connectivity;

    ConnectionSearchService connectionRepository;

    DataRepository ticketUseCase;

    DisposableHolder userRepository;

    SessionStore loginRepository;

    com.google.gson.f_2 gson;

    AppDatabase database;

    BookingApi orderRepository;

    Navigator ticketFactory;

    private ProgressBar progressBar;
    private final i.b.t.a disposables = new i.b.t.a();

    private void onLoadError(Throwable t) {
        CrashReporter.report(t);
        progressBar.setVisibility(View.GONE);
        // The error is reported first, then the activity closes with the generic fatal error
        // message.
        finishWithError(getString(R.string.fatal_error_message));
    }

    private void handleAuthState(AuthState.AuthStep authStep) {
        progressBar.setVisibility(View.GONE);
        // USER_LOGIN and every step other than USER_DATA_INCOMPLETE lead to requestOrder. Only
        // incomplete user data goes through the discount query first.
        if (authStep == AuthState.AuthStep.USER_LOGIN) {
            requestOrder();
        } else if (authStep == AuthState.AuthStep.USER_DATA_INCOMPLETE) {
            openDiscountQuery();
        } else {
            requestOrder();
        }
    }

    private void onConnectionBuilt(Connection connection) {
        progressBar.setVisibility(View.GONE);
        navigate(ticketFactory.connectionDetails(connection), null);
    }

    private void prepareResultIntent() {
        // A new Intent replaces any mResultIntent restored from saved state.
        mResultIntent = new Intent();
        try {
            User user = userRepository.getUser();
            // If reading the user throws, the name is left out, while the feedback data and order
            // id are still added.
            mResultIntent.putExtra("extraPassengerName", user.getName() + " " + user.getSurname());
        } catch (Exception e) {
            o.a.a.b(e);
        }
        mResultIntent.putExtra("extraFeedbackData", mFeedbackData);
        mResultIntent.putExtra("extraOrderId", mOrderId);
    }

    private void requestOrder() {
        progressBar.setVisibility(View.VISIBLE);
        final PurchaseTicketActivity activity = this;
        // mConnectionList must already hold the text read from the extras. It is passed along with
        // the "application/json" media type string.
        disposables.c(connectionRepository.createConnection(f0.d(a0.g("application/json"), mConnectionList))
                .y((e_2<ConnectionId>) activity::fetchConnection, activity::onError));
    }

    private void fetchConnection(ConnectionId id) {
        final PurchaseTicketActivity activity = this;
        disposables.c(connectionRepository.getConnection(id.getConnectionId()).y((e_2<Connection>) activity::createOrder, activity::onError));
    }

    private void createOrder(Connection connection) {
        final PurchaseTicketActivity activity = this;
        // The connection id is turned into a String by concatenating it with an empty string. For
        // id 42 the request uses "42".
        disposables.c(orderRepository.getItems(connection.getId() + "")
                // Attach the loaded list to the connection and pass the connection on.
                .r(list -> {
                    connection.setItems(list);
                    return connection;
                })
                .u(i.b.s.b.a.a())
                .A(i.b.z.a.c())
                .y((e_2<Connection>) activity::onConnectionBuilt, activity::onError));
    }

    private void readExtras(Bundle extras) {
        mConnectionList = extras.getString("extraConnectionList");
        mFeedbackData = extras.getString("extraFeedbackData");
    }

    private void openDiscountQuery() {
        Intent intent = new Intent(this, DiscountQueryActivity.class);
        startActivityForResult(intent, 999);
    }

    private void resetResultState() {
        mResultState = RESULT_CANCELED;
    }

    @Override
    public void onError(Throwable t) {
        progressBar.setVisibility(View.GONE);
        // The checks run in this order, so any failure while offline gets the no-internet message
        // whatever its type. 400 and 422 errors each get their own message.
        if (!connectivity.isConnected()) {
            finishWithError(getString(R.string.api_no_internet_connection_error));
        } else if (errorClassifier.isBadRequest(t)) {
            finishWithError(getString(R.string.built_connection_400_error));
        } else if (errorClassifier.isUnprocessable(t)) {
            finishWithError(getString(R.string.built_connection_422_error));
        } else if (errorClassifier.isAuthError(t)) {
            // An auth error leaves the activity open and calls handleAuthError instead of
            // finishing.
            connectivity.handleAuthError();
        } else {
            finishWithError(getString(R.string.fatal_error_message));
            CrashReporter.report(t);
        }
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
        // Unlike in prepareResultIntent, nothing here catches an exception from reading the user.
        // mResultIntent must already exist.
        User user = userRepository.getUser();
        mResultIntent.putExtra("extraPassengerName", user.getName() + " " + user.getSurname());
        mResultIntent.putExtra("extraOrderId", mOrderId);
        mResultState = 1;
    }

    public void finishWithError(String errorMessage) {
        mResultIntent.putExtra("extraErrorMessage", errorMessage);
        // 2 marks a failure for the caller. finish then returns the error message inside the
        // result intent.
        mResultState = 2;
        finish();
    }

    @Override
    public void finish() {
        // Every finish returns the current state and intent. If no outcome has been recorded, the
        // state is RESULT_CANCELED.
        setResult(mResultState, mResultIntent);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the discount query restarts the order. That is the value of
        // Activity.RESULT_FIRST_USER, not RESULT_OK. Any other result leaves the screen open with
        // the progress bar hidden and no request running.
        if (resultCode == 1 && requestCode == 999) {
            requestOrder();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        h.b.b(this, savedInstanceState);
        setContentView(R.layout.activity_purchase_ticket);
        progressBar = findViewById(R.id.purchase_ticket_progress_bar);

        // The extras and the auth flow are handled only on a fresh start. After recreation the
        // progress bar is hidden and no request is repeated.
        if (savedInstanceState == null) {
            // getExtras must return non-null here, since readExtras reads from it directly.
            readExtras(getIntent().getExtras());
            // Starts as RESULT_CANCELED so that leaving before any outcome reports a cancel.
            resetResultState();
            final PurchaseTicketActivity activity = this;
            disposables.c(((i.b.m_2<AuthState.AuthStep>) ticketUseCase.buildAuthFlow(this, gson, connectivity).execute())
                    .y((e_2<AuthState.AuthStep>) activity::handleAuthState, (e_2<Throwable>) activity::onLoadError));
        } else {
            progressBar.setVisibility(View.GONE);
        }
        // Runs in both branches, after the auth flow has been started.
        prepareResultIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.f();
    }

}
