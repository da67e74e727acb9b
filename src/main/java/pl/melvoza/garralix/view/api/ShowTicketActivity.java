/*
 * Opens a ticket for the order id passed in the intent. On a fresh start it runs the auth flow. A
 * logged-in user goes to showTicket, incomplete user data leads to DiscountQueryActivity (request
 * 998), and any other step leads to the intent from TicketIntentFactory (request 999). showTicket
 * uses the order held locally if there is one, and otherwise loads it from orderRepository. Either
 * way it navigates to the order details. Load and auth failures show a short toast, are reported
 * and close the activity.
 */
package pl.melvoza.garralix.view.api;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import i.b.u.e_2;

import garralix.app.common.intents.TicketIntentFactory;
import garralix.app.common.repository.BookingApi;
import garralix.app.common.storage.DisposableHolder;
import garralix.app.common.utils.CrashReporter;
import garralix.app.common.utils.ErrorHandler;
import garralix.domain.common.model.Order2;

import pl.melvoza.garralix.domain.auth.AuthState;
import pl.melvoza.garralix.domain.auth.login.DataRepository;
import pl.melvoza.garralix.ui.creator.query.DiscountQueryActivity;
import pl.melvoza.garralix.view.BaseActivity;
import pl.melvoza.garralix.view.navigation.Navigator;
import pl.torrevex.R;

public class ShowTicketActivity extends BaseActivity {

    ErrorHandler connectivity;

    DataRepository ticketUseCase;

    DisposableHolder ticketRepository;

    com.google.gson.f_2 gson;

    BookingApi orderRepository;

    Navigator ticketFactory;

    TicketIntentFactory ticketIntentFactory;

    private ProgressBar progressBar;
    private String orderId;
    private final i.b.t.a disposables = new i.b.t.a();

    private void onLoadFailed(Throwable t) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, R.string.fatal_error_message, Toast.LENGTH_SHORT).show();
        CrashReporter.report(t);
        finish();
    }

    /**
     * Auth failures end like a failed load: reported, with the error shown, and the activity closes.
     */
    private void onAuthError(Throwable t) {
        onLoadFailed(t);
    }

    private void handleAuthState(AuthState.AuthStep authStep) {
        progressBar.setVisibility(View.GONE);
        if (authStep == AuthState.AuthStep.USER_LOGIN) {
            showTicket();
        } else if (authStep == AuthState.AuthStep.USER_DATA_INCOMPLETE) {
            openDiscountQuery();
        } else {
            openTicketIntent();
        }
    }

    private void showTicket() {
        // null means the order is not held locally, so it is fetched instead.
        Order2 order = ticketRepository.getOrder(orderId);
        if (order != null) {
            navigate(ticketFactory.orderDetails(order), null);
        } else {
            loadTicket();
        }
    }

    private void openDiscountQuery() {
        Intent intent = new Intent(this, DiscountQueryActivity.class);
        startActivityForResult(intent, 998);
    }

    private void openTicketIntent() {
        startActivityForResult(ticketIntentFactory.createIntent(this), 999);
    }

    public void loadTicket() {
        progressBar.setVisibility(View.VISIBLE);
        final ShowTicketActivity activity = this;
        disposables.c(orderRepository.getOrder(orderId)
                .A(i.b.z.a.c())
                .u(i.b.s.b.a.a())
                .y(result -> {
                    progressBar.setVisibility(View.GONE);
                    navigate(ticketFactory.orderDetails(result), null);
                }, e -> activity.onLoadFailed(e)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 998:
                // A discount query that ends without RESULT_OK leaves the activity open and does
                // not finish it.
                if (resultCode == RESULT_OK) {
                    showTicket();
                }
                break;
            case 999:
                // Returning from the ticket intent without RESULT_OK closes this screen.
                if (resultCode == RESULT_OK) {
                    showTicket();
                } else {
                    finish();
                }
                break;
            default:
                // Any other request code also closes the activity.
                finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_ticket);
        progressBar = findViewById(R.id.show_ticket_progress_bar);
        // Read on every create, including after recreation. The intent must carry extras, or this
        // throws NullPointerException.
        orderId = getIntent().getExtras().getString("extraOrderId");

        // The auth flow runs only on a fresh start. After recreation, only the progress bar is
        // hidden.
        if (savedInstanceState == null) {
            final ShowTicketActivity activity = this;
            disposables.c(((i.b.m_2<AuthState.AuthStep>) ticketUseCase.buildAuthFlow(this, gson, connectivity).execute())
                    .y((e_2<AuthState.AuthStep>) activity::handleAuthState, (e_2<Throwable>) activity::onAuthError));
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.f();
    }

}
