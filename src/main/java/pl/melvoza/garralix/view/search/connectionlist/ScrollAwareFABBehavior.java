/*
 * Floating action button behavior that reacts to vertical scrolling. A positive consumed vertical
 * distance on a visible button and a negative one on a button that is not visible each lead to a
 * different button call. Vertical scrolling is accepted without consulting the superclass.
 */
package pl.melvoza.garralix.view.search.connectionlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {

    /**
     * This (Context, AttributeSet) constructor is the one CoordinatorLayout uses when a behavior
     * is named in layout attributes.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void s(CoordinatorLayout coordinatorLayout, final FloatingActionButton fab,
                             View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
            int type) {
        super.s(coordinatorLayout, fab, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // When dyConsumed > 0 on a visible button, m gets a callback whose a also calls l. When
        // dyConsumed < 0 on a button that is not VISIBLE, t is called. A zero dyConsumed does
        // neither.
        if (dyConsumed > 0 && fab.getVisibility() == View.VISIBLE) {
            fab.m(new FloatingActionButton.b() {
                @Override
                public void a(FloatingActionButton fab) {
                    super.a(fab);
                    fab.l();
                }
            });
        }
        else if (dyConsumed < 0 && fab.getVisibility() != View.VISIBLE) {
            fab.t();
        }
    }

    @Override
    public boolean A(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                                       View directTargetChild, View target, int axes, int type) {

        // Returns true for ViewCompat.SCROLL_AXIS_VERTICAL; for any other axes value the
        // superclass decides.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
                || super.A(coordinatorLayout, child,
                directTargetChild, target, axes, type);

    }
}
