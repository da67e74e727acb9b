package keyboard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import kotlin.jvm.functions.Function0;

/**
 * The three views of an activity's window that the keyboard resizing works with: the decor view
 * (its height does not change), the layout that is resized (the parent of the action-bar root) and
 * the content view (android.R.id.content, which the system shrinks when the keyboard shows).
 */
public final class KeyboardContentHolder {
    public static final Companion Companion = new Companion();

    private final ViewGroup rootView;
    private final ViewGroup container;
    private final ViewGroup contentView;

    public KeyboardContentHolder(ViewGroup rootView, ViewGroup container, ViewGroup contentView) {
        this.rootView = rootView;
        this.container = container;
        this.contentView = contentView;
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public ViewGroup getContentView() {
        return contentView;
    }

    /** Runs the action once the window's views are detached (the activity is gone). */
    public void addOnDetachAction(Function0 action) {
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                action.invoke();
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public KeyboardContentHolder create(Activity activity) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            ViewGroup contentView = decorView.findViewById(Window.ID_ANDROID_CONTENT);
            ViewGroup actionBarRoot = (ViewGroup) contentView.getParent();
            ViewGroup resizable = (ViewGroup) actionBarRoot.getParent();
            return new KeyboardContentHolder(decorView, resizable, contentView);
        }
    }
}
