/*
 * Loads the current tickets through a use case and passes the result or the error to a
 * TicketListView. attachView stores the view and calls loadIfNeeded, which starts a load only when
 * there is no stored subscription or that subscription is disposed. detachView disposes and clears
 * the subscription, so the next attach or loadIfNeeded call starts a new load. Both callbacks read
 * the view field when a result arrives.
 */
package app.ticketlist;

import app.usecase2.UseCaseFactory;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TicketListPresenter {
    private final UseCaseFactory useCaseFactory;
    /**
     * Null before the first load and after detachView, and loadIfNeeded relies on that to decide
     * whether to load.
     */
    private Disposable subscription;
    private TicketListView view;

    public TicketListPresenter(UseCaseFactory useCaseFactory) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        this.useCaseFactory = useCaseFactory;
    }

    private final void loadTickets() {
        // Casts the result of execute to Single, so the use case must return one that emits the
        // ticket list.
        Single single = (Single) this.useCaseFactory.createCurrentTicketsLoad().execute();
        final class OnTicketsLoaded extends Lambda implements Function1 {
            OnTicketsLoaded() {
                super(1);
            }

            public final void onTicketsLoaded(List list) {
                TicketListView view = TicketListPresenter.this.view;
                if (view != null) {
                    Intrinsics.checkNotNull(list);
                    // Passes a mutable copy, so changes the view makes to it do not affect the
                    // loaded list.
                    view.showTickets(CollectionsKt.toMutableList((Collection) list));
                }
            }

            @Override
            public Object invoke(Object obj) {
                onTicketsLoaded((List) obj);
                return Unit.INSTANCE;
            }
        }
        final Function1 onSuccess = new OnTicketsLoaded();
        Consumer consumer = new Consumer() {
            @Override
            public final void accept(Object obj) {
                TicketListPresenter.forwardSuccess(onSuccess, obj);
            }
        };
        final class OnLoadError extends Lambda implements Function1 {
            OnLoadError() {
                super(1);
            }

            public final void onLoadError(Throwable error) {
                // Reads the view when the error arrives rather than when the subscription was
                // made. With no view set, the error is dropped.
                TicketListView view = TicketListPresenter.this.view;
                if (view != null) {
                    Intrinsics.checkNotNull(error);
                    view.showError(error);
                }
            }

            @Override
            public Object invoke(Object obj) {
                onLoadError((Throwable) obj);
                return Unit.INSTANCE;
            }
        }
        final Function1 onError = new OnLoadError();
        // No scheduler is applied here, so both callbacks run on whatever thread the Single emits
        // on.
        this.subscription = single.subscribe(consumer, new Consumer() {
            @Override
            public final void accept(Object obj) {
                TicketListPresenter.forwardError(onError, obj);
            }
        });
    }

    private static final void forwardSuccess(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void forwardError(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    public final void attachView(TicketListView ticketListView) {
        Intrinsics.checkNotNullParameter(ticketListView, "view");
        this.view = ticketListView;
        loadIfNeeded();
    }

    /**
     * Stops delivery of a pending result, but the view reference stays set.
     */
    public final void detachView() {
        Disposable disposable = this.subscription;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        this.subscription = null;
    }

    public final void loadIfNeeded() {
        Disposable disposable = this.subscription;
        if (disposable == null || disposable.isDisposed()) {
            loadTickets();
        }
    }
}
