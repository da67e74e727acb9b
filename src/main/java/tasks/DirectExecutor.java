package tasks;

import java.util.concurrent.Executor;

/** Runs each submitted task directly on the calling thread. */
final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE;

    private DirectExecutor() {
    }

    static {
        INSTANCE = new DirectExecutor();
    }

    @Override
    public void execute(final Runnable runnable) {
        // Runs inline on the caller's thread, so the task finishes before execute returns.
        runnable.run();
    }
}
