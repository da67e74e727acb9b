package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The scheduler that background work of the reservation summary runs on: RxJava's io pool.
 */
public final class SchedulerProvider {

    private SchedulerProvider() {
    }

    public static Scheduler background() {
        return Schedulers.io();
    }
}
