/*
 * Binds the views of the zonal special event screen into a SpecialEventZonalFragment and connects
 * the retry and forward buttons to retryButtonClicked and onForwardButtonClicked. Each required
 * lookup fails when its id is missing from source or the view has another type. unbind, allowed
 * only once, clears every bound field and removes both listeners.
 */
package pl.melvoza.garralix.view.specialevent.zonal;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.torrevex.R;

public class SpecialEventZonalFragment_ViewBinding implements Unbinder {
  private SpecialEventZonalFragment target;

  /**
   * Kept so unbind can detach the retry listener; the same view is also stored in the fragment's
   * mRetryButton.
   */
  private View retryButtonView;

  /**
   * The forward button has no fragment field, so unbind reaches it only through this reference.
   */
  private View forwardButtonView;

  public SpecialEventZonalFragment_ViewBinding(final SpecialEventZonalFragment target, View source) {
    this.target = target;

    target.mCatchphrase = Utils.findRequiredViewAsType(source, R.id.special_event_zonal_catchphrase, "field 'mCatchphrase'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.special_event_zonal_description, "field 'mDescription'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.special_event_zonal_price, "field 'mPrice'", TextView.class);
    target.mPriceDescription = Utils.findRequiredViewAsType(source, R.id.special_event_zonal_price_description, "field 'mPriceDescription'", TextView.class);
    target.mRegulations = Utils.findRequiredViewAsType(source, R.id.special_event_zonal_regulations, "field 'mRegulations'", TextView.class);
    target.mViewContainer = Utils.findRequiredViewAsType(source, R.id.special_event_zonal_container, "field 'mViewContainer'", LinearLayout.class);

    View view;
    // Looked up once as a View and then cast for the field, so one view serves both the field and
    // the handler.
    view = Utils.findRequiredView(source, R.id.retryButton, "field 'mRetryButton' and method 'retryButtonClicked'");
    target.mRetryButton = Utils.castView(view, R.id.retryButton, "field 'mRetryButton'", Button.class);
    retryButtonView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a quick double tap runs retryButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryButtonClicked();
      }
    });

    target.mContentProgress = Utils.findRequiredViewAsType(source, R.id.contentProgress, "field 'mContentProgress'", ProgressBar.class);

    view = Utils.findRequiredView(source, R.id.special_event_zonal_forward_button, "method 'onForwardButtonClicked'");
    forwardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForwardButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialEventZonalFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.mCatchphrase = null;
    target.mDescription = null;
    target.mPrice = null;
    target.mPriceDescription = null;
    target.mRegulations = null;
    target.mViewContainer = null;
    target.mRetryButton = null;
    target.mContentProgress = null;

    // Both listeners hold the fragment, so they are removed along with the field references.
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
    forwardButtonView.setOnClickListener(null);
    forwardButtonView = null;
  }
}
