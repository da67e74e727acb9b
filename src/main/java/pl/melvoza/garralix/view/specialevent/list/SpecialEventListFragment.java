/*
 * Shows a list of special events in a recycler view. The list is loaded once through
 * eventRepository and kept in mSpecialEvents, so a recreated view redraws without another request.
 * Loading shows the progress bar; success fills the list or shows a placeholder, and failure swaps
 * the progress bar for a retry button. Tapping an item opens the event screen from eventRouter,
 * except that a basic event for a logged-out user starts the login screen instead.
 */
package pl.melvoza.garralix.view.specialevent.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import i.b.t.a;

import java.util.List;

import modules.app.main.login.LoginIntentFactory;
import modules.app.main.service.ConnectionSearchService;
import modules.app.main.session.DisposableHolder;

import pl.melvoza.garralix.model.specialevent.SpecialEvent;
import pl.melvoza.garralix.view.BaseFragment;
import pl.melvoza.garralix.view.navigation.Navigator;
import pl.torrevex.R;

public class SpecialEventListFragment extends BaseFragment implements OnSpecialEventClickListener {
  @BindView(R.id.contentProgress)
  ProgressBar mContentProgress;
  @BindView(R.id.special_events_placeholder)
  LinearLayout mPlaceHolder;
  @BindView(R.id.special_event_recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.retryButton)
  Button mRetryButton;
  ConnectionSearchService eventRepository;
  Navigator eventRouter;
  DisposableHolder userSession;
  LoginIntentFactory loginRouter;
  private a disposables;
  List<SpecialEvent> mSpecialEvents;
  /**
   * Set on stop when a first load was still showing its progress bar, so that the next start
   * reloads.
   */
  private boolean mLoadCancelled;

  public SpecialEventListFragment() {
    disposables = new a();
  }

  @OnClick(R.id.special_events_back)
  public void backButtonClicked() {
    activity.popFragment(this);
  }

  @Override
  protected String getTitle() {
    return getString(R.string.drawer_special_event);
  }

  @Override
  public void onItemClick(SpecialEventViewHolder holder, int position) {
    SpecialEvent event = mSpecialEvents.get(position);
    // Both conditions are needed for the login detour; a logged-in user, or any other event type,
    // goes straight to the event fragment.
    if (event.getType().equals("basic") && !userSession.isLoggedIn()) {
      // Started on the activity with request code 999, so the result is delivered to the activity,
      // not to this fragment.
      activity.startActivityForResult(loginRouter.createIntent(requireContext()), 999);
    } else {
      activity.showFragment(eventRouter.createFragment(event), null);
    }
  }

  @Override
  public void onError(Throwable error) {
    super.onError(error);
    mContentProgress.setVisibility(View.GONE);
    mRetryButton.setVisibility(View.VISIBLE);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_special_event_list, container, false);
  }

  @Override
  public void onStart() {
    super.onStart();
    if (mLoadCancelled) {
      mLoadCancelled = false;
      loadSpecialEvents();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // Example: leaving the screen during the first load leaves mSpecialEvents null and the
    // progress bar visible, so the flag becomes true; after an error the bar is gone, so the flag
    // stays false and the retry button remains.
    mLoadCancelled = mSpecialEvents == null && mContentProgress.getVisibility() == View.VISIBLE;
    disposables.f();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // onViewCreated runs before onStart, so clearing the flag here keeps onStart from starting a
    // second load.
    mLoadCancelled = false;
    if (mSpecialEvents == null) {
      loadSpecialEvents();
    } else {
      showSpecialEvents();
    }
  }

  @OnClick(R.id.retryButton)
  public void retryButtonClicked() {
    mContentProgress.setVisibility(View.VISIBLE);
    mRetryButton.setVisibility(View.GONE);
    loadSpecialEvents();
  }

  private void loadSpecialEvents() {
    disposables.c(eventRepository.getSpecialEvents().y(specialEvents -> onSpecialEventsLoaded(specialEvents), this::onError));
  }

  private void onSpecialEventsLoaded(List<SpecialEvent> specialEvents) {
    mSpecialEvents = specialEvents;
    showSpecialEvents();
  }

  private void showSpecialEvents() {
    mContentProgress.setVisibility(View.GONE);

    // An empty list shows the placeholder and leaves the recycler view hidden.
    if (mSpecialEvents.isEmpty()) {
      mPlaceHolder.setVisibility(View.VISIBLE);
    } else {
      mRecyclerView.setVisibility(View.VISIBLE);

      SpecialEventAdapter adapter;
      // A new adapter is built on each call because a recreated view brings a fresh recycler view
      // without one.
      adapter = new SpecialEventAdapter(mSpecialEvents, this);
      mRecyclerView.setAdapter(adapter);
      mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }
  }
}
