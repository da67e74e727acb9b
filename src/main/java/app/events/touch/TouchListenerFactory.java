/*
 * Wraps a host view's touch handling in a View.OnTouchListener. On each event it calls b_2.d with
 * the stored mapping and the root and host views when the action is 1 (MotionEvent.ACTION_UP). It
 * then returns whatever the listener taken from f_2.h(hostView) at construction returns, or false
 * if that was null. Both views are held through weak references, so the wrapper does not keep them
 * alive, and it skips the b_2.d call once either view has been collected. The factory gives null
 * instead of a listener when P0.a_2.d(TouchListenerFactory.class) is true or construction throws.
 */
package app.events.touch;

import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import app.events.touch.b_2;

import z0.a_2;
import z0.f_2;

public final class TouchListenerFactory {
    public static final TouchListenerFactory INSTANCE = new TouchListenerFactory();

    private TouchListenerFactory() {
    }

    /**
     * Any Throwable, including a failed null check, is passed to P0.a_2.b and turns into a null
     * result, so callers must handle a null listener.
     */
    public static final ViewOnTouchListener createListener(a_2 mapping, View rootView, View hostView) {
        if (P0.a_2.d(TouchListenerFactory.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(mapping, "mapping");
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            Intrinsics.checkNotNullParameter(hostView, "hostView");
            return new ViewOnTouchListener(mapping, rootView, hostView);
        } catch (Throwable th) {
            P0.a_2.b(th, TouchListenerFactory.class);
            return null;
        }
    }

    public static final class ViewOnTouchListener implements View.OnTouchListener {
        private boolean listening;
        private final a_2 mapping;
        private final View.OnTouchListener originalListener;
        private final WeakReference<View> rootViewRef;
        private final WeakReference<View> hostViewRef;

        public ViewOnTouchListener(a_2 mapping, View rootView, View hostView) {
            Intrinsics.checkNotNullParameter(mapping, "mapping");
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            Intrinsics.checkNotNullParameter(hostView, "hostView");
            this.mapping = mapping;
            this.hostViewRef = new WeakReference<>(hostView);
            this.rootViewRef = new WeakReference<>(rootView);
            // f_2.h is called only here, so the delegate used in onTouch stays fixed for this
            // wrapper's lifetime.
            this.originalListener = f_2.h(hostView);
            this.listening = true;
        }

        public final boolean isListening() {
            return this.listening;
        }

        @Override // android.view.View.OnTouchListener
        public boolean onTouch(View view, MotionEvent motionEvent) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
            View view2 = this.rootViewRef.get();
            View view3 = this.hostViewRef.get();
            // Report the touch on release, then hand the event to the view's original listener
            if (view2 != null && view3 != null && motionEvent.getAction() == 1) {
                b_2.d(this.mapping, view2, view3);
            }
            View.OnTouchListener onTouchListener = this.originalListener;
            if (onTouchListener != null) {
                return onTouchListener.onTouch(view, motionEvent);
            }
            return false;
        }
    }
}
