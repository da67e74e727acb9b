/*
 * Three stateless screen states: idle, loading and loaded. Each is a single shared INSTANCE with a
 * private constructor, so a state can be compared by reference.
 */
package pl.melvoza.torrevex.view.searchconnection;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ViewState {

    public static final class Idle extends ViewState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class Loading extends ViewState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super(null);
        }
    }

    public static final class Loaded extends ViewState {
        public static final Loaded INSTANCE = new Loaded();

        private Loaded() {
            super(null);
        }
    }

    private ViewState() {
    }

    public /* synthetic */ ViewState(DefaultConstructorMarker marker) {
        this();
    }
}
