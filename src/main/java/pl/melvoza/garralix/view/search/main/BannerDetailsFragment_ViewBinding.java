/*
 * Binds and clears the message TextView of a BannerDetailsFragment. The constructor looks the view
 * up in the given root, and unbind nulls it again.
 */
package pl.melvoza.garralix.view.search.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.torrevex.R;

public class BannerDetailsFragment_ViewBinding implements Unbinder {
  private BannerDetailsFragment target;

  public BannerDetailsFragment_ViewBinding(BannerDetailsFragment target, View source) {
    this.target = target;

    target.mMessage = Utils.findRequiredViewAsType(source, R.id.banner_details_message, "field 'mMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    BannerDetailsFragment target = this.target;
    // A second unbind throws instead of passing silently, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessage = null;
  }
}
