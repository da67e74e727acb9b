/*
 * Binds the views of the special event list screen into a SpecialEventListFragment's fields and
 * wires the retry and back buttons to retryButtonClicked and backButtonClicked. Required lookups
 * fail when a view id is missing or the view has another type. unbind, allowed once, clears the
 * fields and detaches both listeners.
 */
package pl.melvoza.garralix.view.specialevent.list;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.torrevex.R;

public class SpecialEventListFragment_ViewBinding implements Unbinder {
  private SpecialEventListFragment target;

  private View retryButtonView;

  /**
   * The back button is bound only for its click, so this is the only reference unbind can use to
   * detach it.
   */
  private View backButtonView;

  public SpecialEventListFragment_ViewBinding(final SpecialEventListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.special_event_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mContentProgress = Utils.findRequiredViewAsType(source, R.id.contentProgress, "field 'mContentProgress'", ProgressBar.class);

    View view;
    // One lookup serves both the field and the click handler of the retry button.
    view = Utils.findRequiredView(source, R.id.retryButton, "field 'mRetryButton' and method 'retryButtonClicked'");
    target.mRetryButton = Utils.castView(view, R.id.retryButton, "field 'mRetryButton'", Button.class);
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryButtonClicked();
      }
    });

    target.mPlaceHolder = Utils.findRequiredViewAsType(source, R.id.special_events_placeholder, "field 'mPlaceHolder'", LinearLayout.class);

    view = Utils.findRequiredView(source, R.id.special_events_back, "method 'backButtonClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialEventListFragment target = this.target;
    // Calling unbind a second time throws because target was already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;
    target.mContentProgress = null;
    target.mRetryButton = null;
    target.mPlaceHolder = null;

    // The listeners capture the fragment, so they are removed to stop the views from calling a
    // fragment whose bindings are gone.
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
