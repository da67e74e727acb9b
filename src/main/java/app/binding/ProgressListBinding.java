/*
 * Binds a list screen layout with a header, a progress overlay, a RecyclerView, two buttons and an
 * included info sub-layout. The inflate overloads inflate LayoutIds.layoutProgressList and pass
 * the new root to bind. bind resolves each child by id in order, binds the include through
 * IncludeInfoBinding.bind as soon as it is found, and throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import pl.melvoza.torrevex.view.ProgressOverlayView;

public final class ProgressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ProgressOverlayView progressOverlay;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final IncludeInfoBinding included;

  @NonNull
  public final Button refreshButton;

  private ProgressListBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout header,
      @NonNull ProgressOverlayView progressOverlay, @NonNull RecyclerView list,
      @NonNull Button retryButton, @NonNull IncludeInfoBinding included,
      @NonNull Button refreshButton) {
    this.root = root;
    this.header = header;
    this.progressOverlay = progressOverlay;
    this.list = list;
    this.retryButton = retryButton;
    this.included = included;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; a true attachToParent adds the root through addView, so
   * parent must then be non-null.
   */
  @NonNull
  public static ProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutProgressList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is header, overlay, list, retry button, include, then refresh button. The
   * error path reports whichever of these is absent first, and the root must be a ConstraintLayout
   * for the final cast.
   */
  @NonNull
  public static ProgressListBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = ResourceIds.progressListHeader;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.progressListOverlay;
      ProgressOverlayView progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = ResourceIds.progressListRecycler;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.progressListRetryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = ResourceIds.progressListInfo;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The include is bound before the refresh button is checked, so when only the refresh button
      // is missing, this nested binding is created and then dropped when the method throws.
      IncludeInfoBinding binding_included = IncludeInfoBinding.bind(included);

      id = ResourceIds.progressListRefreshButton;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      return new ProgressListBinding((ConstraintLayout) rootView, header, progressOverlay, list,
          retryButton, binding_included, refreshButton);
    }
    // If progressListRecycler is absent, the first two lookups succeed, id is left at the
    // recycler's id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
