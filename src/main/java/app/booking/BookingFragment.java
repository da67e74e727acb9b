/*
 * Acts as the view of a booking screen by inflating a shared connection-details layout, switching
 * its parts on or off, and turning clicks, menu choices, passenger checks and fragment results
 * into ConnectionEvent values passed to the presenter's handleInteraction. The presenter answers
 * through the BookingView methods below, which write into the binding, show dialogs or messages,
 * or replace the activity's fragment with a back-stack entry. The binding is the shared state: it
 * is set in onCreateView and cleared in onDestroyView, so the methods that touch views check it
 * for null and do nothing once the view is gone. The injected calendarManager and fragmentProvider
 * supply the calendar intent and the fragments this screen opens.
 */
package app.booking;

import app.ui.util.UiExtensionsKt;

import app.ui.DialogHelper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.booking2.BookingView;
import app.booking2.ConnectionDetailsPresenter;
import app.booking2.ConnectionEvent;

import app.connection.ConnectionDetailsItemListener;

import app.presentation.main.MainViewCallback;

import app.mvp.MvpFragment;

import app.resources3.DimenIds;
import app.resources3.ResourceIds;
import app.resources3.StringIds2;

import app.binding.ConnectionDetailsBinding;
import app.binding.ToolbarActionsBinding;

import app.util.DateUtils;

import ui.fragments.FragmentFactory;

import app.ui.CalendarEventIntentBuilder;

import connectionoptions.ConnectionOptionsDTO;

import app.booking2.BookingData;
import booking.details.ConnectionBookingParcel;
import booking.details.ConnectionDetailsDto;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.melvoza.torrevex.view.AddButtonView;
import pl.melvoza.torrevex.view.passengers.PassengersView;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionDetailsListItem;
import pl.torrevex.domain.model.ConnectionOptions;
import pl.torrevex.domain.model.Passenger;
import pl.torrevex.domain.model.Price;
import pl.torrevex.domain.model.Train;

import app.ui.TextFormatter;

/**
 * Apart from BookingView, it takes passenger check changes from PassengersView, item picks from
 * the connection details list, and onReset as a MainViewCallback, and each of these only becomes a
 * presenter event.
 */
public final class BookingFragment extends MvpFragment<BookingData, BookingView, ConnectionDetailsPresenter> implements BookingView, PassengersView.PassengersListener, ConnectionDetailsItemListener, MainViewCallback {

    /**
     * Holds no members; the private constructor leaves this field as its only instance.
     */
    public static final Companion Companion = new Companion();

    /**
     * Set through BookingFragmentInjector; read only by showConnectionDetails to build the
     * calendar intent.
     */
    @Inject
    public CalendarEventIntentBuilder calendarManager;

    /**
     * Builds the ticket owner dialog and the route, train details and travel options fragments
     * this screen opens.
     */
    @Inject
    public FragmentFactory fragmentProvider;

    /**
     * Non-null from onCreateView until onDestroyView; presenter calls that arrive outside that
     * window find it null and skip their view work.
     */
    private ConnectionDetailsBinding binding;

    /**
     * Field-initialised, so it exists before any menu callback; onCreateOptionsMenu and
     * onOptionsItemSelected only delegate to it.
     */
    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(DimenIds.menuResId, menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            int id = menuItem.getItemId();
            // The primary item sends Loading and the secondary sends CancelClicked; any other id
            // throws, so an item added to the menu resource needs its own branch here or choosing
            // it crashes the app.
            if (id == ResourceIds.menuItemPrimary) {
                getPresenter().handleInteraction(ConnectionEvent.Loading.INSTANCE);
            } else if (id == ResourceIds.menuItemSecondary) {
                getPresenter().handleInteraction(ConnectionEvent.CancelClicked.INSTANCE);
            } else {
                throw new IllegalArgumentException("Invalid item was clicked");
            }
            // Returning true marks the item as handled, so the menu system does not pass it on to
            // other handlers.
            return true;
        }
    };

    /**
     * The screen's menu: androidx.core's MenuProvider and ComponentActivity.addMenuProvider need
     * core 1.7 / activity 1.4, newer than the build's AndroidX set, so the same two callbacks are
     * reached through the fragment's options menu.
     */
    private interface MenuProvider {
        void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater);

        boolean onMenuItemSelected(@NonNull MenuItem menuItem);
    }

    /**
     * The fragment manager calls this only after setHasOptionsMenu(true) in onViewCreated.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menuProvider.onCreateMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Never false, since the provider either returns true or throws.
        return menuProvider.onMenuItemSelected(item);
    }

    /**
     * Called from onViewCreated, once the binding exists; each listener only sends an event and
     * leaves the reaction to the presenter, and the add button, footer and scroll view all send
     * the same Retry event.
     */
    private void setClickListeners() {
        if (binding != null) {
            binding.actionButton.setOnClickListener(v -> getPresenter().handleInteraction(ConnectionEvent.Refresh.INSTANCE));
        }
        if (binding != null) {
            // Sends a search request with no passengers, date or stations set, unlike
            // updateSummary, which fills all five.
            binding.secondaryButton.setOnClickListener(v -> getPresenter().handleInteraction(new ConnectionEvent.SearchRequested(null, null, null, null, null, 31, null)));
        }
        if (binding != null) {
            binding.addButton.setOnClickListener(v -> getPresenter().handleInteraction(ConnectionEvent.Retry.INSTANCE));
        }
        if (binding != null) {
            binding.footerLayout.setOnClickListener(v -> getPresenter().handleInteraction(ConnectionEvent.Retry.INSTANCE));
        }
        if (binding != null) {
            binding.scrollView.setOnClickListener(v -> getPresenter().handleInteraction(ConnectionEvent.Retry.INSTANCE));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ConnectionDetailsBinding.inflate(inflater, container, false);
        // The layout is shared with the connection's details, whose toolbar and date show by
        // default: this screen shows its own toolbar and its booking part in their place.
        UiExtensionsKt.goneView(binding.getRoot().findViewById(pl.torrevex.R.id.connectionDetailsJourneyTop));
        // The included toolbar stays blank until showDialog fills its titles and sets it as the
        // action bar.
        UiExtensionsKt.showView(binding.includedBinding.getRoot());
        UiExtensionsKt.showView(binding.getRoot().findViewById(pl.torrevex.R.id.connectionDetailsBookingPart));
        // The binding was just assigned, so this returns its root.
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // super runs first so the base class finishes its setup before listeners that call
        // getPresenter are attached.
        super.onViewCreated(view, savedInstanceState);
        setClickListeners();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The provider serves the fragment's options menu (onCreateOptionsMenu below), shown
            // while the fragment is and gone with it.
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentManager fragmentManager;
        FragmentActivity activity = getActivity();
        // The listener is registered on the activity's fragment manager with this fragment as
        // lifecycle owner, so results reach it only while the fragment is started and it is
        // dropped when the fragment is destroyed; running again on each onStart replaces the
        // earlier listener for the same key.
        if (activity != null && (fragmentManager = activity.getSupportFragmentManager()) != null) {
            fragmentManager.setFragmentResultListener("TicketOwnerResultKey", this, (key, bundle) -> {
                switch (key) {
                    case "TicketOwnerResultKey":
                        // The ticket owner dialog opened by showPassenger answers with a Passenger
                        // under this key; if the bundle holds none, no event is sent.
                        Passenger passenger = getSerializableCompat(bundle, "TicketOwnerOwnerKey", Passenger.class);
                        if (passenger != null) {
                            getPresenter().handleInteraction(new ConnectionEvent.PassengerRemoved(passenger));
                        }
                        break;
                    default:
                        break;
                }
            });
        }
    }

    /**
     * Enables and reveals the action button; showDepartureStation is what hides it again.
     */
    @Override
    public void showProgress() {
        View view = binding != null ? binding.actionButton : null;
        if (view != null) {
            view.setEnabled(true);
        }
        if (binding != null) {
            Button button = binding.actionButton;
            UiExtensionsKt.showView(button);
        }
    }

    /**
     * Throws instead of returning null, so code that opens dialogs fails at once when the fragment
     * has no activity.
     */
    @Override
    public FragmentManager getDialogFragmentManager() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                return fragmentManager;
            }
        }
        throw new IllegalStateException("Activity is null");
    }

    /**
     * refresh, clearForm, hideOverlay and hideProgress all drive the same progress overlay,
     * setting its message, its default message, or hiding it.
     */
    @Override
    public void refresh() {
        if (binding != null) {
            binding.progressOverlay.showMessageRes(StringIds2.strIdRefreshMessage);
        }
    }

    @Override
    public void clearForm() {
        if (binding != null) {
            binding.progressOverlay.showDefaultMessage();
        }
    }

    @Override
    public void hideOverlay() {
        if (binding != null) {
            binding.progressOverlay.hide();
        }
    }

    /**
     * Acts only when hosted by MainActivity: it posts a result with the reset-price flag under the
     * connection details key, then pops the back stack, so the result is sent while this fragment
     * is still attached.
     */
    @Override
    public void hideKeyboard() {
        FragmentActivity activity = getActivity();
        if ((activity instanceof MainActivity ? (MainActivity) activity : null) != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ConnectionDetailsResetPriceKey", true);
            sendFragmentResult("ConnectionDetailsResultKey", bundle);
            FragmentActivity activity2 = getActivity();
            if (activity2 != null) {
                FragmentManager fragmentManager = activity2.getSupportFragmentManager();
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                }
            }
        }
    }

    /**
     * Check changes from the passengers list go to the presenter as PassengerChecked here and as
     * PassengerUnchecked in deselectPassenger.
     */
    @Override
    public void selectPassenger(Passenger passenger, boolean isSelected) {
        getPresenter().handleInteraction(new ConnectionEvent.PassengerChecked(passenger, isSelected));
    }

    /**
     * The presenter's answer to a check change; it sets the passenger's state in the list.
     */
    @Override
    public void setPassengerChecked(boolean isSelected, Passenger passenger) {
        if (binding != null) {
            binding.passengersView.setPassengerSelected(isSelected, passenger);
        }
    }

    @Override
    public void navigateNext() {
        DialogHelper dialogHelper = getHostActivity();
        dialogHelper.showMessage(getString(StringIds2.strIdNavigateNextMessage));
    }

    @Override
    public void deselectPassenger(Passenger passenger, boolean isSelected) {
        getPresenter().handleInteraction(new ConnectionEvent.PassengerUnchecked(passenger, isSelected));
    }

    /**
     * Puts the passenger's check state back with the quiet setter instead of setPassengerSelected,
     * then passes the error to handleError.
     */
    @Override
    public void showLoadError(boolean isSelected, Throwable throwable, Passenger passenger) {
        if (binding != null) {
            binding.passengersView.setPassengerSelectedQuietly(isSelected, passenger);
        }
        handleError(throwable);
    }

    @Override
    public void onError(Throwable error) {
        handleError(error);
    }

    /**
     * Shows the progress bar; showCancel hides it.
     */
    @Override
    public void resetSearch() {
        if (binding != null) {
            ProgressBar progressBar = binding.progressBar;
            UiExtensionsKt.showView(progressBar);
        }
    }

    @Override
    public void showPassenger(Passenger passenger) {
        // The dialog is shown with a null tag; its answer returns through the result listener
        // registered in onStart.
        DialogFragment fragment = getFragmentProvider().createTicketOwnerFragment(passenger);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                fragment.show(fragmentManager, null);
            }
        }
    }

    /**
     * SOFT_INPUT_STATE_ALWAYS_HIDDEN is set on the whole activity window on each resume and is not
     * undone when this fragment leaves.
     */
    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the passengers view's dialog when the fragment stops, so it is not left open
        // while the screen is not visible.
        if (binding != null) {
            binding.passengersView.dismissDialog();
        }
    }

    /**
     * Builds the initial state from the arguments: with no arguments, or no DTO under
     * "connectionDetailsDtoTag", the connection passed on is null.
     */
    @Override
    public BookingData createSavedState() {
        Bundle bundle = getArguments();
        ConnectionDetailsDto connectionDetailsDto = bundle != null ? getSerializableCompat(bundle, "connectionDetailsDtoTag", ConnectionDetailsDto.class) : null;
        return new ConnectionBookingParcel(connectionDetailsDto != null ? connectionDetailsDto.getConnection() : null, null, null, null, 14, null);
    }

    public final CalendarEventIntentBuilder getCalendarManager() {
        return calendarManager;
    }

    public final FragmentFactory getFragmentProvider() {
        return fragmentProvider;
    }

    /**
     * Disposables are cleared before super and before the binding is dropped, because reaching the
     * passengers view needs the binding.
     */
    @Override
    public void onDestroyView() {
        if (binding != null) {
            binding.passengersView.clearDisposables();
        }
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void showSelectedConnection(Connection connection) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UiExtensionsKt.replaceFragmentWithBackStack(activity, getFragmentProvider().createConnectionRouteFragment(connection), "MAP_FRAGMENT");
        }
    }

    /**
     * Returns early without a context, so the label keeps its old text while detached. A null
     * price still passes null to the formatter. For an uncertain price the localised prefix, a
     * space and the formatted amount are joined: prefix "~" and "12,50 zł" give "~ 12,50 zł".
     */
    @Override
    public void showPrice(Price price) {
        TextFormatter textFormatter = TextFormatter.instance;
        String object = price != null ? price.getValue() : null;
        Context context = getContext();
        if (context == null) {
            return;
        }
        String value = textFormatter.formatMoneyString(object, context);
        if (price != null && price.getUncertain()) {
            value = getString(StringIds2.strIdUncertainPricePrefix) + " " + value;
        }
        TextView textView = binding != null ? binding.labelText : null;
        if (textView != null) {
            textView.setText(value);
        }
    }

    /**
     * formatWeekdayDate must return at least one character, or substring(0, 1) throws.
     */
    @Override
    public void showDate(Calendar date) {
        DateUtils dateUtils = DateUtils.INSTANCE;
        String text = dateUtils.formatWeekdayDate(date);
        // capitalise the first letter of the formatted date
        String text2 = text.substring(0, 1).toUpperCase(Locale.ROOT) + text.substring(1);
        TextView textView = binding != null ? binding.tertiaryText : null;
        if (textView != null) {
            textView.setText(text2);
        }
    }

    @Override
    public void showTrain(Train train) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UiExtensionsKt.replaceFragmentWithBackStack(activity, getFragmentProvider().createTrainDetailsFragment(train), "TRAIN_DETAILS_FRAGMENT");
        }
    }

    /**
     * Opens a calendar app with an event built from the connection; if no app can handle the
     * intent, a titled error dialog is shown instead.
     */
    @Override
    public void showConnectionDetails(Connection connection, String connectionText) {
        try {
            startActivity(getCalendarManager().buildFromConnection(connection, connectionText));
        } catch (ActivityNotFoundException e) {
            DialogHelper dialogHelper = getHostActivity();
            String str_title = getString(StringIds2.strIdErrorTitle);
            dialogHelper.showTitledMessage(str_title, getString(StringIds2.strIdCalendarAppMissing));
        }
    }

    @Override
    public void hideProgress() {
        if (binding != null) {
            binding.progressOverlay.showMessageRes(StringIds2.strIdProgressMessage);
        }
    }

    /**
     * Hides the content and the action button and shows the message in the status text in their
     * place.
     */
    @Override
    public void showDepartureStation(String message) {
        if (binding != null) {
            ConstraintLayout constraintLayout = binding.contentLayout;
            UiExtensionsKt.goneView(constraintLayout);
        }
        if (binding != null) {
            Button button = binding.actionButton;
            UiExtensionsKt.goneView(button);
        }
        if (binding != null) {
            binding.statusText.setText(message);
        }
        if (binding != null) {
            TextView textView = binding.statusText;
            UiExtensionsKt.showView(textView);
        }
    }

    /**
     * showEmpty hides the secondary button and showSecondaryButton shows it again.
     */
    @Override
    public void showEmpty() {
        if (binding != null) {
            Button button = binding.secondaryButton;
            UiExtensionsKt.goneView(button);
        }
    }

    @Override
    public void showSecondaryButton() {
        if (binding != null) {
            Button button = binding.secondaryButton;
            UiExtensionsKt.showView(button);
        }
    }

    @Override
    public void showCancel() {
        if (binding != null) {
            ProgressBar progressBar = binding.progressBar;
            UiExtensionsKt.goneView(progressBar);
        }
    }

    @Override
    public void updateSummary(List<Passenger> passengers, String date2, String destStation, String earliestDatePassed, String latestDatePassed) {
        getPresenter().handleInteraction(new ConnectionEvent.SearchRequested(passengers, date2, destStation, earliestDatePassed, latestDatePassed));
    }

    /**
     * Fills the passengers list first. With no passenger given, the add button is shown and the
     * footer hidden; otherwise the footer shows the passenger's first name and discount text and
     * the add button is hidden.
     */
    @Override
    public void showPassengerSelection(List<Passenger> passengers, String price, Passenger passenger, boolean enabled) {
        if (binding != null) {
            binding.passengersView.setPassengers(passengers, this, enabled);
        }
        if (passenger == null) {
            if (binding != null) {
                AddButtonView addButton = binding.addButton;
                UiExtensionsKt.showView(addButton);
            }
            if (binding != null) {
                RelativeLayout relativeLayout = binding.footerLayout;
                UiExtensionsKt.goneView(relativeLayout);
            }
        } else {
            if (binding != null) {
                AddButtonView addButton = binding.addButton;
                UiExtensionsKt.goneView(addButton);
            }
            if (binding != null) {
                TextView textView = binding.dateText;
                textView.setText(passenger.getFirstName());
            }
            if (binding != null) {
                TextView textView = binding.captionText;
                textView.setText(passenger.getDiscountText());
            }
            if (binding != null) {
                RelativeLayout relativeLayout = binding.footerLayout;
                UiExtensionsKt.showView(relativeLayout);
            }
        }
    }

    /**
     * Passing this as listener sends item picks in the details list back through onItemSelected.
     */
    @Override
    public void showConnection(Connection connection) {
        if (binding != null) {
            binding.connectionDetails.showConnection(connection, this);
        }
    }

    /**
     * The option list, connection, chosen passenger and passengers are bundled into one DTO for
     * the travel options fragment.
     */
    @Override
    public void showSummary(List connectionOptions, Connection connection, List<Passenger> passengers, int travelClass, int coachClass, Passenger passenger) {
        ConnectionOptionsDTO connectionOptionsDTO = new ConnectionOptionsDTO(new ConnectionOptions(connectionOptions), connection, passenger, passengers);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UiExtensionsKt.replaceFragmentWithBackStack(activity, getFragmentProvider().createTravelOptionsDialogFragment(connectionOptionsDTO), "CONNECTION_OPTIONS_FRAGMENT");
        }
    }

    /**
     * Sets the message on the primary text, then reveals it together with the secondary text.
     */
    @Override
    public void showMessage(String message) {
        if (binding != null) {
            binding.primaryText.setText(message);
        }
        if (binding != null) {
            AppCompatTextView appCompatTextView = binding.primaryText;
            UiExtensionsKt.showView(appCompatTextView);
        }
        if (binding != null) {
            TextView textView = binding.secondaryText;
            UiExtensionsKt.showView(textView);
        }
    }

    /**
     * Shows the message in a dialog under the error title.
     */
    @Override
    public void showTitle(String message) {
        DialogHelper dialogHelper = getHostActivity();
        String str_title = getString(StringIds2.strIdErrorTitle);
        dialogHelper.showTitledMessage(str_title, message);
    }

    /**
     * Sends the same ConfirmClicked event as the toolbar's navigation button set in showDialog.
     */
    @Override
    public void onReset() {
        getPresenter().handleInteraction(ConnectionEvent.ConfirmClicked.INSTANCE);
    }

    @Override
    public void onItemSelected(ConnectionDetailsListItem item) {
        getPresenter().handleInteraction(new ConnectionEvent.ItemSelected(item));
    }

    /**
     * The end station becomes the toolbar title and the start station its subtitle. The toolbar is
     * installed as action bar only under MainActivity, and that comes before getSupportActionBar,
     * so the up arrow is enabled on the bar that wraps this toolbar; tapping it sends
     * ConfirmClicked.
     */
    @Override
    public void showDialog(String startStation, String endStation) {
        AppCompatActivity activity;
        AppCompatActivity appCompatActivity;
        ToolbarActionsBinding toolbarActionsBinding = binding != null ? binding.includedBinding : null;
        if (toolbarActionsBinding != null) {
            TextView textView = toolbarActionsBinding.subtitleText;
            textView.setText(startStation);
        }
        if (toolbarActionsBinding != null) {
            TextView textView = toolbarActionsBinding.titleText;
            textView.setText(endStation);
        }
        FragmentActivity fragmentActivity = getActivity();
        activity = fragmentActivity instanceof MainActivity ? (MainActivity) fragmentActivity : null;
        if (activity != null) {
            activity.setSupportActionBar(toolbarActionsBinding != null ? toolbarActionsBinding.toolbar : null);
        }
        FragmentActivity fragmentActivity2 = getActivity();
        appCompatActivity = fragmentActivity2 instanceof MainActivity ? (MainActivity) fragmentActivity2 : null;
        ActionBar supportActionBar = appCompatActivity != null ? appCompatActivity.getSupportActionBar() : null;
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (toolbarActionsBinding != null) {
            Toolbar toolbar = toolbarActionsBinding.toolbar;
            toolbar.setNavigationOnClickListener(v -> getPresenter().handleInteraction(ConnectionEvent.ConfirmClicked.INSTANCE));
        }
    }

    /**
     * navigateBack and navigateNext only show a fixed message through the host activity.
     */
    @Override
    public void navigateBack() {
        DialogHelper dialogHelper = getHostActivity();
        dialogHelper.showMessage(getString(StringIds2.strIdNavigateBackMessage));
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
