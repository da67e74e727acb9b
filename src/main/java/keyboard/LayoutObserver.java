package keyboard;

import K4.a_2;
import K4.l_2;

import L4.m_2;

import android.view.ViewTreeObserver;

import x4.q_2;

public final class LayoutObserver {
    public static final LayoutObserver instance = new LayoutObserver();

    /**
     * The same listener instance is added to the root view and removed in the detach action, so
     * both must share the root view's ViewTreeObserver.
     */
    public final void register(final KeyboardContentHolder viewHolder, l_2 listener) {
        m_2.g(viewHolder, "viewHolder");
        m_2.g(listener, "listener");
        ViewTreeObserver.OnPreDrawListener observerPredrawListener = (ViewTreeObserver.OnPreDrawListener)(new LayoutObserver.ContentHeightListener(viewHolder, listener));
        viewHolder.getRootView().getViewTreeObserver().addOnPreDrawListener(observerPredrawListener);
        viewHolder.addOnDetachAction(
                (a_2)(new a_2() {
                    @Override
                    public final Object b() {
                        viewHolder.getRootView().getViewTreeObserver().removeOnPreDrawListener(observerPredrawListener);
                        return q_2.a;
                    }
                })
            );
    }

    private LayoutObserver() {
    }

    static final class ContentHeightListener implements ViewTreeObserver.OnPreDrawListener {
        private final KeyboardContentHolder viewHolder;
        private final l_2 listener;
        private int lastHeight;

        public ContentHeightListener(KeyboardContentHolder viewHolder, l_2 listener) {
            m_2.g(viewHolder, "viewHolder");
            m_2.g(listener, "listener");
            this.viewHolder = viewHolder;
            this.listener = listener;
            this.lastHeight = -1;
        }

        /**
         * lastHeight starts at -1, so the first measurement only records the height and sends no
         * event.
         */
        private final boolean checkHeightChanged() {
            int childHeight = this.viewHolder.getContentView().getHeight();
            if (childHeight == this.lastHeight) {
                return false;
            } else {
                boolean keyboardVisible = false;
                if (this.lastHeight != -1) {
                    // The keyboard counts as visible when the content is shorter than the space
                    // below its top. Example: root 2000, top 100, content 1300 < 1900 gives
                    // visible.
                    int rootHeight = this.viewHolder.getContentView().getTop();
                    if (childHeight < this.viewHolder.getRootView().getHeight() - rootHeight) {
                        keyboardVisible = true;
                    }

                    int childHeightBeforeResize = this.lastHeight;
                    KeyboardVisibilityEvent event = new KeyboardVisibilityEvent(keyboardVisible, childHeight, childHeightBeforeResize);
                    this.listener.m(event);
                }

                this.lastHeight = childHeight;
                return true;
            }
        }

        @Override
        public boolean onPreDraw() {
            // Returning false cancels this frame whenever the height changed, so the next draw
            // comes after the listener's resize. An unchanged height draws normally.
            return !this.checkHeightChanged();
        }
    }
}
