/*
 * Presenter for the special-events screen, driven by SpecialEventsInteraction. Loading runs the
 * special-events use case and caches the result in SpecialEventsModel before it is drawn. A later
 * selection or rebind reads from that cache instead of fetching again. Selecting an event runs
 * isLoggedInUseCase, and its Boolean decides between event details and an upgrade prompt. Each
 * subscription goes to addDisposable, and every view call is null-checked because getModel() can
 * return null.
 */
package app.specialevents.presentation;

import app.usecase2.UseCaseFactory;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import presentation.BasePresenter;

import java.util.Iterator;
import java.util.List;

import pl.torrevex.domain.model.SpecialEvent;

public final class SpecialEventsPresenter extends BasePresenter<SpecialEventsView, SpecialEventsModel> {

    private final UseCaseFactory useCaseFactory;

    public SpecialEventsPresenter(UseCaseFactory useCaseFactory) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        this.useCaseFactory = useCaseFactory;
    }

    /**
     * Same adapter as the other three: forwards an RxJava Consumer value to a Kotlin Function1.
     */
    private static final void invokeSelectSuccess(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void invokeSelectError(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void invokeLoadSuccess(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void invokeLoadError(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Only "basic" events are gated. A non-basic event always opens, and a basic event opens only
     * when hasPremium is true; otherwise the upgrade prompt is shown.
     */
    private final void openEvent(boolean hasPremium, SpecialEvent specialEvent) {
        if (!Intrinsics.areEqual(specialEvent.getType(), "basic") || hasPremium) {
            SpecialEventsView view = (SpecialEventsView) getModel();
            if (view != null) {
                view.showEventDetails(specialEvent);
                return;
            }
            return;
        }
        SpecialEventsView view2 = (SpecialEventsView) getModel();
        if (view2 != null) {
            view2.showUpgradePrompt();
        }
    }

    /**
     * Redraws from a known list. An empty list shows the no-events message and hides the list, any
     * other list does the reverse, and progress is hidden in both cases.
     */
    private final void showEvents(List<SpecialEvent> list) {
        SpecialEventsView view = (SpecialEventsView) getModel();
        if (view != null) {
            view.resetView();
        }
        if (list.isEmpty()) {
            SpecialEventsView view2 = (SpecialEventsView) getModel();
            if (view2 != null) {
                view2.showNoEventsMessage();
            }
            SpecialEventsView view3 = (SpecialEventsView) getModel();
            if (view3 != null) {
                view3.hideEventsList();
            }
        } else {
            SpecialEventsView view4 = (SpecialEventsView) getModel();
            if (view4 != null) {
                view4.hideNoEventsMessage();
            }
            SpecialEventsView view5 = (SpecialEventsView) getModel();
            if (view5 != null) {
                view5.showEventsList(list);
            }
        }
        SpecialEventsView view6 = (SpecialEventsView) getModel();
        if (view6 != null) {
            view6.hideProgress();
        }
    }

    /**
     * Hiding progress before showing it resets the indicator when a load starts while another is
     * still running.
     */
    private final void loadSpecialEvents() {
        SpecialEventsView view = (SpecialEventsView) getModel();
        if (view != null) {
            view.hideProgress();
        }
        SpecialEventsView view2 = (SpecialEventsView) getModel();
        if (view2 != null) {
            view2.showProgress();
        }
        Single single = (Single) this.useCaseFactory.createSpecialEventsList().execute();
        final class OnEventsLoaded extends Lambda implements Function1 {
            OnEventsLoaded() {
                super(1);
            }

            /**
             * The list is cached before drawing so that later selections and rebinds can use it.
             */
            public final void onEventsLoaded(List list) {
                ((SpecialEventsModel) SpecialEventsPresenter.this.getPresentationModel()).setSpecialEvents(list);
                Intrinsics.checkNotNull(list);
                SpecialEventsPresenter.this.showEvents(list);
            }

            @Override
            public Object invoke(Object obj) {
                onEventsLoaded((List) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 onLoaded = new OnEventsLoaded();
        Consumer onSuccess = value -> invokeLoadSuccess(onLoaded, value);
        final class OnLoadError extends Lambda implements Function1 {
            OnLoadError() {
                super(1);
            }

            /**
             * Failure path: clears any earlier error, stops progress, then shows this error; the
             * cached list is left as it was.
             */
            public final void onLoadError(Throwable th) {
                SpecialEventsView view3 = (SpecialEventsView) SpecialEventsPresenter.this.getModel();
                if (view3 != null) {
                    view3.clearError();
                }
                SpecialEventsView view4 = (SpecialEventsView) SpecialEventsPresenter.this.getModel();
                if (view4 != null) {
                    view4.hideProgress();
                }
                SpecialEventsView view5 = (SpecialEventsView) SpecialEventsPresenter.this.getModel();
                if (view5 != null) {
                    Intrinsics.checkNotNull(th);
                    view5.showError(th);
                }
            }

            @Override
            public Object invoke(Object obj) {
                onLoadError((Throwable) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 onFailed = new OnLoadError();
        Disposable subscribe = single.subscribe(onSuccess, value -> invokeLoadError(onFailed, value));
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        // Registering the subscription lets the base presenter dispose it when it tears down.
        addDisposable(subscribe);
    }

    public final void onInteraction(SpecialEventsInteraction interaction) {
        Object obj;
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        if (interaction instanceof SpecialEventsInteraction.LoadEventsInteraction) {
            loadSpecialEvents();
        } else if (interaction instanceof SpecialEventsInteraction.SelectEventInteraction) {
            // A selection can only resolve against a list that has already loaded. A null list
            // falls through to the error at the end.
            List<SpecialEvent> specialEvents = ((SpecialEventsModel) getPresentationModel()).getSpecialEvents();
            if (specialEvents != null) {
                Iterator<SpecialEvent> it = specialEvents.iterator();
                while (true) {
                    if (it.hasNext()) {
                        obj = it.next();
                        // Linear search that stops at the first event whose id equals the
                        // requested id.
                        if (((SpecialEvent) obj).getId() == ((SpecialEventsInteraction.SelectEventInteraction) interaction).getEventId()) {
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
                final SpecialEvent specialEvent = (SpecialEvent) obj;
                if (specialEvent != null) {
                    // The Boolean from isLoggedInUseCase is read as whether the user has premium
                    // access.
                    Single single = (Single) this.useCaseFactory.isLoggedInUseCase().execute();
                    final class OnAccessChecked extends Lambda implements Function1 {
                        OnAccessChecked() {
                            super(1);
                        }

                        public final void onAccessChecked(Boolean hasPremium) {
                            Intrinsics.checkNotNull(hasPremium);
                            SpecialEventsPresenter.this.openEvent(hasPremium, specialEvent);
                        }

                        @Override
                        public Object invoke(Object obj2) {
                            onAccessChecked((Boolean) obj2);
                            return Unit.INSTANCE;
                        }
                    }
                    Function1 onChecked = new OnAccessChecked();
                    Consumer onSuccess = value -> invokeSelectSuccess(onChecked, value);
                    final class OnAccessCheckFailed extends Lambda implements Function1 {
                        OnAccessCheckFailed() {
                            super(1);
                        }

                        public final void onAccessCheckFailed(Throwable th) {
                            SpecialEventsView view = (SpecialEventsView) SpecialEventsPresenter.this.getModel();
                            if (view != null) {
                                Intrinsics.checkNotNull(th);
                                view.showError(th);
                            }
                        }

                        @Override
                        public Object invoke(Object obj2) {
                            onAccessCheckFailed((Throwable) obj2);
                            return Unit.INSTANCE;
                        }
                    }
                    Function1 onFailed = new OnAccessCheckFailed();
                    Disposable subscribe = single.subscribe(onSuccess, value -> invokeSelectError(onFailed, value));
                    Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
                    addDisposable(subscribe);
                    return;
                }
            }
            // Reached when nothing is cached or no id matches. For example, id 7 gives the message
            // "No special event with id 7 found".
            SpecialEventsView view = (SpecialEventsView) getModel();
            if (view != null) {
                view.showError(new Exception("No special event with id " + ((SpecialEventsInteraction.SelectEventInteraction) interaction).getEventId() + " found"));
            }
        }
    }

    /**
     * A cached list from an earlier binding is drawn at once. Only a null list triggers a fresh
     * load, so a rebind after a configuration change does not fetch again.
     */
    public void bindView(SpecialEventsView view, SpecialEventsModel presentationModel) {
        Unit unit;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(presentationModel, "presentationModel");
        super.bind(view, presentationModel);
        List<SpecialEvent> specialEvents = presentationModel.getSpecialEvents();
        if (specialEvents != null) {
            showEvents(specialEvents);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            loadSpecialEvents();
        }
    }

    @Override
    public void bind(SpecialEventsView view, SpecialEventsModel presentationModel) {
        bindView(view, presentationModel);
    }
}
