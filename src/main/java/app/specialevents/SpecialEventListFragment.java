/*
 * Shows the special events list as the view of SpecialEventsPresenter, which toggles the list, the
 * empty message and the progress bar through the SpecialEventsView methods here. onCreateView
 * inflates the layout, caches three views and sets up the toolbar; onDestroyView drops them, so
 * each view method checks for null and does nothing once the view is gone. A tap on an event is
 * sent to the presenter as a SelectEventInteraction. showEventDetails and showUpgradePrompt push
 * their screens onto the back stack, so Back returns here.
 */
package app.specialevents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.MvpFragment;
import app.specialevents.presentation.SpecialEventsInteraction;
import app.specialevents.presentation.SpecialEventsPresenter;
import app.specialevents.presentation.SpecialEventsView;
import app.ui.util.UiExtensionsKt;

import java.util.List;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.R;
import pl.torrevex.domain.model.SpecialEvent;

import specialevents.SpecialEventsAdapter;

import ui.fragments.FragmentFactory;

/**
 * Special events (drawer item): the list of events on offer. A tap opens the event's detail
 * screen, from which a ticket is bought; an event that needs an account asks the user to sign in.
 */
public final class SpecialEventListFragment extends MvpFragment<SpecialEventsModelParcelable, SpecialEventsView, SpecialEventsPresenter> implements SpecialEventsView {

    /** Set by the dependency graph (FragmentInjector). */
    public FragmentFactory fragmentProvider;

    /**
     * Cached in onCreateView and cleared in onDestroyView; null whenever the fragment has no view.
     */
    private RecyclerView list;
    private TextView noEvents;
    private ProgressBar progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.special_event_list, container, false);
        list = root.findViewById(R.id.specialEventsList);
        noEvents = root.findViewById(R.id.specialEventsEmpty);
        progress = root.findViewById(R.id.specialEventsProgress);
        list.setLayoutManager(new LinearLayoutManager(root.getContext()));
        Toolbar toolbar = root.findViewById(R.id.specialEventsToolbar);
        toolbar.setTitle(R.string.acc_special_events_title);
        // The toolbar becomes the action bar only inside MainActivity; in any other host it keeps
        // its title but gets no up arrow from the action bar.
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        // Set after setSupportActionBar, which puts its own navigation listener on the toolbar.
        toolbar.setNavigationOnClickListener(view -> {
            // getActivity can be null if the fragment is detached by the time the arrow is
            // clicked, so the pop is skipped then.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        // Dropping the references lets the destroyed view hierarchy be collected while the
        // fragment survives on the back stack; later presenter calls then find null and skip.
        list = null;
        noEvents = null;
        progress = null;
        super.onDestroyView();
    }

    @Override
    public SpecialEventsModelParcelable createSavedState() {
        return new SpecialEventsModelParcelable(null);
    }

    @Override
    public void showEventsList(List<SpecialEvent> events) {
        if (list != null) {
            // A new adapter is built on each call, so every update replaces the whole list; each
            // tap passes the event id to the presenter.
            list.setAdapter(new SpecialEventsAdapter(events, eventId -> getPresenter().onInteraction(new SpecialEventsInteraction.SelectEventInteraction(eventId))));
            list.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEventsList() {
        if (list != null) {
            list.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoEventsMessage() {
        if (noEvents != null) {
            noEvents.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideNoEventsMessage() {
        if (noEvents != null) {
            noEvents.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void resetView() {
        // Hides the list and the empty message but leaves the progress bar as it is.
        hideEventsList();
        hideNoEventsMessage();
    }

    @Override
    public void clearError() {
        // Errors are shown as dialogs by handleError, so there is nothing on the screen to clear.
    }

    @Override
    public void showError(Throwable error) {
        handleError(error);
    }

    @Override
    public void showEventDetails(SpecialEvent specialEvent) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The factory builds the detail fragment from the selected event, and it is pushed
            // under the tag SPECIAL_EVENT_FRAGMENT.
            UiExtensionsKt.replaceFragmentWithBackStack(activity, fragmentProvider.createSpecialEventFragment(specialEvent), "SPECIAL_EVENT_FRAGMENT");
        }
    }

    /** The event needs an account: offer the sign-in screen. */
    @Override
    public void showUpgradePrompt() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The sign-in button pushes the auth slide screen under AUTH_SLIDE_FRAGMENT, and cancel's
        // null listener only dismisses. In createAuthSlideFragment$default the 3 is the Kotlin
        // default-argument mask, so the first two parameters take their defaults instead of the
        // nulls passed.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.acc_special_event_sign_in_title)
                .setMessage(R.string.acc_special_event_sign_in_message)
                .setPositiveButton(R.string.acc_special_event_sign_in, (dialog, which) -> UiExtensionsKt.replaceFragmentWithBackStack(activity, FragmentFactory.createAuthSlideFragment$default(fragmentProvider, null, null, 3, null), "AUTH_SLIDE_FRAGMENT"))
                .setNegativeButton(R.string.acc_cancel, null)
                .show();
    }
}
