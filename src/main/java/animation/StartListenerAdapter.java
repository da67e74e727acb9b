package animation;

public final class StartListenerAdapter implements StartListener {
    final K4.a_2 action;

    StartListenerAdapter(K4.a_2 action) {
        this.action = action;
    }

    @Override
    public void onStart() {
        // Invokes the wrapped no-argument action each time the start is signalled.
        this.action.b();
    }
}
