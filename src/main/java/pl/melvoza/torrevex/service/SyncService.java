/*
 * Android started service that keeps app data in sync in two ways. Each start command runs an
 * order refresh followed by a follow-up use case. It also schedules a timer task that, every
 * minute, zips three Single checks (stored sync date older than the configured period, server host
 * resolves, language check) into one decision through SyncNeededCheck. When the decision is true
 * it fetches dictionaries and, if that emits true, stores the current time as the last sync date.
 * configurationDefinition and useCaseFactory must be assigned before the service starts, and every
 * subscription is collected so onDestroy can cancel it together with the timer.
 */
package pl.melvoza.torrevex.service;

import base.BaseService;

import app.period.Period;

import i7.ErrorReporting;

import app.resources3.ClientConfig;
import app.usecase2.UseCaseFactory;

import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SyncService extends BaseService {
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the sync interval as an amount plus a unit; read through its getter on every staleness
     * check, so a later reassignment affects the next timer tick.
     */
    public Period configurationDefinition;
    /**
     * Source of every use case this service runs; each call creates a fresh use case and its own
     * Single or Completable.
     */
    public UseCaseFactory useCaseFactory;
    /**
     * Collects the subscriptions of both chains so onDestroy can cancel work still in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Timer timer = new Timer();
    /**
     * Runs on the Timer's own thread, so performSync subscribes there; observeInternet's DNS
     * lookup has no scheduler applied and therefore blocks that thread while it resolves.
     */
    private final TimerTask syncTask = new TimerTask() {
        @Override // java.util.TimerTask, java.lang.Runnable
        public void run() {
            SyncService.this.performSync();
        }
    };

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Adapts a Kotlin Function1 to the RxJava flatMap function; checkNotNullParameter throws a
     * NullPointerException if either argument is null.
     */
    private static final SingleSource applyNeededFlatMap(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) function.invoke(p0);
    }

    private static final CompletableSource applyCompletableFlatMap(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (CompletableSource) function.invoke(p0);
    }

    /**
     * Completion action for the sync chain; success needs no further handling because the date
     * save is already part of the chain.
     */
    private static final void noOp() {
    }

    /**
     * Unlike the other adapters, this one checks only the function, so the Throwable is passed on
     * without a null check.
     */
    private static final void applyLogError(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    private final void addDisposable(Disposable d) {
        this.disposables.add(d);
    }

    /**
     * Throws UninitializedPropertyAccessException when the field was never assigned; the trailing
     * return null is never reached.
     */
    public final Period getConfigurationDefinition() {
        Period period = this.configurationDefinition;
        if (period != null) {
            return period;
        }
        Intrinsics.throwUninitializedPropertyAccessException("configurationDefinition");
        return null;
    }

    public final UseCaseFactory getUseCaseFactory() {
        UseCaseFactory useCaseFactory = this.useCaseFactory;
        if (useCaseFactory != null) {
            return useCaseFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("useCaseFactory");
        return null;
    }

    /**
     * Maps the stored last sync date to a staleness flag; an error from the date fetch propagates
     * into the zip in performSync.
     */
    private final Single<Boolean> observeCacheStale() {
        Single singleSingle = (Single) getUseCaseFactory().createLastSyncDateFetch().execute();
        // The data is stale once the configured interval has passed since the stored date.
        final class CacheStaleCheck extends Lambda implements Function1 {
            public final Boolean isStale(Calendar it) {
                Intrinsics.checkNotNullParameter(it, "it");
                long timeInMillis = it.getTimeInMillis();
                long toMillis = SyncService.this.getConfigurationDefinition().getUnit().toMillis(SyncService.this.getConfigurationDefinition().getAmount());
                // Example: a period of 6 hours gives 21,600,000 ms; with the last sync 7 hours
                // ago, now minus 6 hours is later than the stored time, so this returns true, and
                // with a sync 5 hours ago it returns false.
                return System.currentTimeMillis() - toMillis > timeInMillis;
            }

            @Override
            public Object invoke(Object o) {
                return isStale((Calendar) o);
            }

            CacheStaleCheck() {
                super(1);
            }
        }
        Function1 cacheStaleCheck = new CacheStaleCheck();
        Single<Boolean> singleMap = singleSingle.map(o -> observeCacheStale$lambda$0(cacheStaleCheck, o));
        Intrinsics.checkNotNullExpressionValue(singleMap, "map(...)");
        return singleMap;
    }

    private static final Boolean observeCacheStale$lambda$0(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (Boolean) function.invoke(p0);
    }

    private final Single<Boolean> observeInternet() {
        // fromCallable defers the lookup until subscription, so every timer tick resolves the host
        // again instead of reusing an earlier result.
        Single<Boolean> singleFromCallable = Single.fromCallable(() -> observeInternet$lambda$1());
        Intrinsics.checkNotNullExpressionValue(singleFromCallable, "fromCallable(...)");
        return singleFromCallable;
    }

    // Treats the connection as available when the host of the server the app is set to
    // (ClientConfig) resolves.
    private static final Boolean observeInternet$lambda$1() {
        boolean zIsAddressReachable;
        try {
            // Any address returned counts as connected; no host or an UnknownHostException gives false.
            String host = Uri.parse(String.valueOf(ClientConfig.serverBaseUrl())).getHost();
            zIsAddressReachable = host != null && !InetAddress.getByName(host).equals("");
        } catch (UnknownHostException unused) {
            zIsAddressReachable = false;
        }
        return Boolean.valueOf(zIsAddressReachable);
    }

    /**
     * Runs once per start command, independent of the timer; the order refresh list is only used
     * to trigger the follow-up use case, whose Boolean result is ignored.
     */
    private final void subscribeSync() {
        Single singleOrderRefresh = (Single) getUseCaseFactory().createOrderRefresh().execute();
        final class RefreshFollowUp extends Lambda implements Function1 {
            public final SingleSource refresh(List it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return (SingleSource) SyncService.this.getUseCaseFactory().createRefreshFollowUp().execute();
            }

            @Override
            public Object invoke(Object o) {
                return refresh((List) o);
            }

            RefreshFollowUp() {
                super(1);
            }
        }
        Function1 refreshFollowUp = new RefreshFollowUp();
        Single singleFlatMap = singleOrderRefresh.flatMap(o -> applyRefreshFlatMap(refreshFollowUp, o));
        Function1 noOpConsumer = NoOpBooleanConsumer.INSTANCE;
        Consumer consumer = o -> subscribeSync$lambda$5(noOpConsumer, o);
        Function1 logErrorConsumer = LogErrorConsumer.INSTANCE;
        // Success is swallowed by NoOpBooleanConsumer and failures of either step are only logged,
        // so a failed refresh is not retried until the next start command.
        Disposable disposableSubscribe = singleFlatMap.subscribe(consumer, o -> subscribeSync$lambda$6(logErrorConsumer, o));
        Intrinsics.checkNotNullExpressionValue(disposableSubscribe, "subscribe(...)");
        addDisposable(disposableSubscribe);
    }

    private static final SingleSource applyRefreshFlatMap(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) function.invoke(p0);
    }

    private static final void subscribeSync$lambda$5(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    private static final void subscribeSync$lambda$6(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    /**
     * Its Boolean result decides in saveSyncDate whether the sync date is advanced.
     */
    private final Single loadSyncSingle() {
        return (Single) getUseCaseFactory().createDictionariesFetch().execute();
    }

    /**
     * Invoked by the timer every minute; each call builds and subscribes a new chain, so slow runs
     * can overlap with the next tick.
     */
    private final void performSync() {
        Single<Boolean> singleObserveCacheStale = observeCacheStale();
        Single<Boolean> singleObserveInternet = observeInternet();
        SingleSource userSettings = (SingleSource) getUseCaseFactory().createLanguageCheck().execute();
        Function3 syncNeededCheck = SyncNeededCheck.INSTANCE;
        // zip waits for all three Singles; if any of them errors, the whole chain fails straight
        // to the error handler and neither the fetch nor the date save happens.
        Single single = Single.zip(singleObserveCacheStale, singleObserveInternet, userSettings, (o, o1, o2) -> performSync$lambda$7(syncNeededCheck, o, o1, o2));
        final class SyncIfNeeded extends Lambda implements Function1 {
            public final SingleSource syncIfNeeded(Boolean it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Single single;
                if (it) {
                    single = SyncService.this.loadSyncSingle();
                } else {
                    // A false decision still flows on as a value so saveSyncDate can complete
                    // without writing anything.
                    single = Single.just(Boolean.FALSE);
                    Intrinsics.checkNotNullExpressionValue(single, "just(...)");
                }
                return single;
            }

            @Override
            public Object invoke(Object o) {
                return syncIfNeeded((Boolean) o);
            }

            SyncIfNeeded() {
                super(1);
            }
        }
        Function1 syncIfNeeded = new SyncIfNeeded();
        Single singleFlatMap = single.flatMap(o -> applyNeededFlatMap(syncIfNeeded, o));
        // After a successful sync the current time is stored as the new sync date.
        final class SaveSyncDate extends Lambda implements Function1 {
            public final CompletableSource saveSyncDate(Boolean it) {
                Intrinsics.checkNotNullParameter(it, "it");
                CompletableSource completableSource;
                // The date is saved only when the dictionary fetch reports true, so a fetch that
                // emits false leaves the old date and the next tick finds the data stale again.
                if (it) {
                    UseCaseFactory factory = SyncService.this.getUseCaseFactory();
                    Calendar instance = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                    completableSource = (CompletableSource) factory.createLastSyncDateSave(instance).execute();
                } else {
                    // Completes immediately so the chain ends normally without touching the stored
                    // date.
                    completableSource = Completable.complete();
                }
                return completableSource;
            }

            @Override
            public Object invoke(Object o) {
                return saveSyncDate((Boolean) o);
            }

            SaveSyncDate() {
                super(1);
            }
        }
        Function1 saveSyncDate = new SaveSyncDate();
        Completable completableFlatMapCompletable = singleFlatMap.flatMapCompletable(o -> applyCompletableFlatMap(saveSyncDate, o));
        Action action = () -> noOp();
        Function1 logErrorAction = LogErrorAction.INSTANCE;
        // Errors from any stage, including the zip, the fetch and the save, are logged; no retry
        // happens within this run, and the next tick starts a fresh attempt.
        Disposable disposableSubscribe = completableFlatMapCompletable.subscribe(action, o -> applyLogError(logErrorAction, o));
        Intrinsics.checkNotNullExpressionValue(disposableSubscribe, "subscribe(...)");
        addDisposable(disposableSubscribe);
    }

    private static final Boolean performSync$lambda$7(Function3 function, Object p0, Object p1, Object p2) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        return (Boolean) function.invoke(p0, p1, p2);
    }

    @Override // android.app.Service
    public void onDestroy() {
        // Disposing first stops running chains; a tick already executing that adds its
        // subscription afterwards gets it disposed at once, since a disposed CompositeDisposable
        // disposes anything added to it.
        this.disposables.dispose();
        // Cancelling stops future ticks; without it the timer thread would keep calling
        // performSync after the service is gone.
        this.timer.cancel();
        super.onDestroy();
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service works only through start commands.
        return null;
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Delay and period are in milliseconds, so the first check runs one minute after start
            // and then every minute; a second start command makes schedule throw
            // IllegalStateException because the task is already scheduled.
            this.timer.schedule(this.syncTask, 60000L, 60000L);
        } catch (Throwable th) {
            // The failure is only logged, so a repeated start keeps the existing schedule and
            // still reaches subscribeSync.
            ErrorReporting.INSTANCE.logNetworkError(th);
        }
        // Runs on every start command, even when scheduling failed, so each start triggers another
        // order refresh.
        subscribeSync();
        return super.onStartCommand(intent, flags, startId);
    }
}
