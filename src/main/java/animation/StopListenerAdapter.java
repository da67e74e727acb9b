package animation;

public final class StopListenerAdapter implements StopListener {
    final K4.a_2 action;

    StopListenerAdapter(K4.a_2 action) {
        this.action = action;
    }

    @Override
    public void onStop() {
        // Invokes the wrapped no-argument action each time the stop is signalled.
        this.action.b();
    }
}
