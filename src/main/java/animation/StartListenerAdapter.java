/*
 * Wraps a Kotlin no-argument function as a StartListener and invokes it on each onStart call.
 */
package animation;

public final class StartListenerAdapter implements StartListener {
    final kotlin.jvm.functions.Function0 action;

    StartListenerAdapter(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public void onStart() {
        this.action.invoke();
    }
}
