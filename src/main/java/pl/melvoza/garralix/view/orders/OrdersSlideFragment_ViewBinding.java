/*
 * Wires OrdersSlideFragment's TabLayout and ViewPager2 from the given root view by resource id,
 * and unbind sets both to null. unbind clears its own target reference first, so a second call
 * throws IllegalStateException.
 */
package pl.melvoza.garralix.view.orders;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import pl.torrevex.R;

public class OrdersSlideFragment_ViewBinding implements Unbinder {
  private OrdersSlideFragment target;

  public OrdersSlideFragment_ViewBinding(OrdersSlideFragment target, View source) {
    this.target = target;

    // The quoted field name goes to Utils.d along with the resource id and the expected view
    // class.
    target.tabLayout = Utils.d(source, R.id.slide_fragment_viewpager_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.d(source, R.id.slide_fragment_viewpager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    OrdersSlideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
