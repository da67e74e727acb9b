/*
 * Wraps a Kotlin no-argument function as a StopListener and invokes it on each onStop call.
 */
package animation;

public final class StopListenerAdapter implements StopListener {
    final kotlin.jvm.functions.Function0 action;

    StopListenerAdapter(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public void onStop() {
        this.action.invoke();
    }
}
