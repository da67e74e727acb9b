/*
 * Fills MainActivity's navigationView and drawerLayout from the given root view and clears them
 * again in unbind. No listeners are attached, so unbind only nulls the two fields. A second unbind
 * throws IllegalStateException because target is already null.
 */
package pl.melvoza.garralix.view.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import pl.torrevex.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.navigationView = Utils.d(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.drawerLayout = Utils.d(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
    target.drawerLayout = null;
  }
}
