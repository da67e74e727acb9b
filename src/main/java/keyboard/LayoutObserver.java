/*
 * Watches the root view before each draw and reports content-height changes. register attaches a
 * ContentHeightListener to the root's ViewTreeObserver and queues a detach action that removes it.
 * The listener remembers the last content-view height, builds a KeyboardVisibilityEvent when the
 * height differs, and passes the event to the supplied callback.
 */
package keyboard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewTreeObserver;

import kotlin.Unit;

public final class LayoutObserver {
    public static final LayoutObserver instance = new LayoutObserver();

    public final void register(final KeyboardContentHolder viewHolder, Function1 listener) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(listener, "listener");
        ViewTreeObserver.OnPreDrawListener observerPredrawListener = (ViewTreeObserver.OnPreDrawListener)(new LayoutObserver.ContentHeightListener(viewHolder, listener));
        // The listener lives on the root view's tree observer, so the detach action must remove it
        // from that same observer.
        viewHolder.getRootView().getViewTreeObserver().addOnPreDrawListener(observerPredrawListener);
        viewHolder.addOnDetachAction(
                (Function0)(new Function0() {
                    @Override
                    public final Object invoke() {
                        viewHolder.getRootView().getViewTreeObserver().removeOnPreDrawListener(observerPredrawListener);
                        return Unit.INSTANCE;
                    }
                })
            );
    }

    private LayoutObserver() {
    }

    static final class ContentHeightListener implements ViewTreeObserver.OnPreDrawListener {
        private final KeyboardContentHolder viewHolder;
        private final Function1 listener;
        /**
         * -1 means no height has been seen yet.
         */
        private int lastHeight;

        public ContentHeightListener(KeyboardContentHolder viewHolder, Function1 listener) {
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.viewHolder = viewHolder;
            this.listener = listener;
            this.lastHeight = -1;
        }

        private final boolean checkHeightChanged() {
            int childHeight = this.viewHolder.getContentView().getHeight();
            if (childHeight == this.lastHeight) {
                return false;
            } else {
                boolean keyboardVisible = false;
                // The first measured height only seeds lastHeight; no event is sent because there
                // is nothing to compare against.
                if (this.lastHeight != -1) {
                    int rootHeight = this.viewHolder.getContentView().getTop();
                    // Visible when the content is shorter than the root space below its top. For
                    // example, root 2000, top 100 and content 1200 give 1200 < 1900, so the result
                    // is true.
                    if (childHeight < this.viewHolder.getRootView().getHeight() - rootHeight) {
                        keyboardVisible = true;
                    }

                    int childHeightBeforeResize = this.lastHeight;
                    KeyboardVisibilityEvent event = new KeyboardVisibilityEvent(keyboardVisible, childHeight, childHeightBeforeResize);
                    this.listener.invoke(event);
                }

                this.lastHeight = childHeight;
                return true;
            }
        }

        @Override
        public boolean onPreDraw() {
            // A changed height returns false, which cancels this draw pass so the next one uses
            // the new layout; an unchanged height lets drawing proceed.
            return !this.checkHeightChanged();
        }
    }
}
