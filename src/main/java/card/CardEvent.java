package card;

import java.io.Serializable;

/**
 * What the new-card screen reports to CardPresenter.onEvent besides the field callbacks of
 * CardEventListener. Events without data are single instances.
 */
public abstract class CardEvent implements Serializable {

    private CardEvent() {
    }

    /** The pager moved to the page at position. */
    public static final class PageSelected extends CardEvent {
        private final int position;

        public PageSelected(int position) {
            this.position = position;
        }

        public final int getPosition() {
            return this.position;
        }
    }

    /** The window size in pixels, sent on every start. */
    public static final class WindowSizeChanged extends CardEvent {
        private final int width;
        private final int height;

        public WindowSizeChanged(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public final int getWidth() {
            return this.width;
        }

        public final int getHeight() {
            return this.height;
        }
    }

    /** System back or the toolbar arrow. */
    public static final class BackPressed extends CardEvent {
        public static final BackPressed INSTANCE = new BackPressed();

        private BackPressed() {
        }
    }

    /** A page asked to leave the screen. */
    public static final class CloseRequested extends CardEvent {
        public static final CloseRequested INSTANCE = new CloseRequested();

        private CloseRequested() {
        }
    }
}
