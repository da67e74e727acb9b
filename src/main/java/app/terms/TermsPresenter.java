/*
 * Drives the terms screen: it takes TermsInteraction events, runs user use cases from
 * UseCaseFactory as RxJava Singles, and reports progress, results and errors to the bound
 * TermsView. Binding checks the stored user first and either shows an error with an empty state or
 * asks for terms acceptance. Each request shows a progress indicator, subscribes with a success
 * and an error handler, and passes the Disposable to addDisposable. The presentation model holds
 * the user and consent flags between calls, so ConsentsChanged must arrive before
 * SaveConsentsRequest for the chosen values to be sent.
 */
package app.terms;

import app.usecase2.UseCaseFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import pl.torrevex.domain.model.UpdateUser;
import pl.torrevex.domain.model.User;

import presentation.BasePresenter;

/**
 * getModel returns the bound view and getPresentationModel the state object; the static viewOf and
 * presentationModelOf helpers wrap those casts for the local handler classes.
 */
public final class TermsPresenter extends BasePresenter<TermsView, TermsPresentationModel> {
    // use case factory
    private final UseCaseFactory useCaseFactory;

    public TermsPresenter(final UseCaseFactory useCaseFactory) {
        super();

        this.useCaseFactory = useCaseFactory;
    }

    /**
     * Runs the use case from createLogout, and whether it succeeds or fails it ends with progress
     * hidden and the empty state shown; the Boolean result is never read and the presentation
     * model is not touched.
     */
    private final void fetchUser() {
        TermsView view = (TermsView)this.getModel();
        if (view != null) {
            view.showLoadingProgress();
        }

        // The Single is raw, so emitted values reach the handlers as Object and are cast inside
        // invoke.
        Single single = (Single) this.useCaseFactory.createLogout().execute();

        // Each handler class is a Function1 of arity one, hence super(1); invoke casts its
        // argument, runs the handler, and returns Unit.INSTANCE to satisfy the Function1 return
        // type.
        class SessionSuccess extends Lambda implements Function1 {
            SessionSuccess() {
                super(1);
            }

            public final void handleResult(Boolean result) {
                // The view is looked up again at callback time and null-checked, because the
                // Single completes after fetchUser has returned and the presenter may hold no view
                // then.
                TermsView view = TermsPresenter.viewOf(TermsPresenter.this);
                if (view != null) {
                    view.hideProgress();
                }

                view = TermsPresenter.viewOf(TermsPresenter.this);
                if (view != null) {
                    view.showEmptyState();
                }

            }

            @Override
            public Object invoke(Object p1) {
                handleResult((Boolean) p1);
                return Unit.INSTANCE;
            }
        }

        Function1 onSuccess = (Function1)(new SessionSuccess());
        // RxJava subscribe takes Consumer objects, so each Consumer forwards its value to the
        // Function1 through a static dispatch method; the same pattern repeats for every request
        // below.
        Consumer successConsumer = (Consumer) (value) -> dispatchFetchSuccess(onSuccess, value);
        // error handler
        class SessionError extends Lambda implements Function1 {
            SessionError() {
                super(1);
            }

            public final void handleError(Throwable error) {
                TermsView view = TermsPresenter.viewOf(TermsPresenter.this);
                if (view != null) {
                    view.hideProgress();
                }

                view = TermsPresenter.viewOf(TermsPresenter.this);
                if (view != null) {
                    view.showEmptyState();
                }

            }

            @Override
            public Object invoke(Object p1) {
                handleError((Throwable) p1);
                return Unit.INSTANCE;
            }

        }

        Function1 onError = (Function1)(new SessionError());
        Disposable disposable = single.subscribe(successConsumer, (Consumer) (value) -> dispatchFetchError(onError, value));
        this.addDisposable(disposable);
    }

    private static final void dispatchFetchSuccess(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void dispatchFetchError(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Runs only when AcceptTermsRequest carries false; unlike saveConsents, this UpdateUser leaves
     * the first two consent positions null and sets only the eighth and eleventh arguments.
     */
    private final void acceptTerms() {
        TermsView view = (TermsView)this.getModel();
        if (view != null) {
            // Uses the saving indicator rather than the loading one shown by fetchUser;
            // hideProgress clears either.
            view.showSavingProgress();
        }


        Single single = (Single) this.useCaseFactory.createUserUpdate(new UpdateUser(null, null, null, null, null, null, null, 22, null, null, true, null)).execute();
        class UserUpdateSuccess extends Lambda implements Function1 {
            UserUpdateSuccess() {
                super(1);
            }

            public final void handleResult(User user) {
                TermsView view = TermsPresenter.viewOf(TermsPresenter.this);
                if (view != null) {
                    view.hideProgress();
                }

                // The returned user replaces the stored one before showUser reads it back, so the
                // view gets the updated user; here showUser receives false, whereas
                // AcceptTermsRequest(true) passes true.
                TermsPresenter.presentationModelOf(TermsPresenter.this).setUser(user);
                view = TermsPresenter.viewOf(TermsPresenter.this);
                if (view != null) {
                    view.showUser(false, TermsPresenter.presentationModelOf(TermsPresenter.this).getUser(), TermsPresenter.presentationModelOf(TermsPresenter.this).isFromConnectionDetails());
                }

            }

            @Override
            public Object invoke(Object p1) {
                handleResult((User) p1);
                return Unit.INSTANCE;
            }

        }

        Function1 onSuccess = (Function1)(new UserUpdateSuccess());

        Consumer successConsumer = (Consumer) (value) -> dispatchAcceptSuccess(onSuccess, value);
        class UserUpdateError extends Lambda implements Function1 {
            UserUpdateError() {
                super(1);
            }

            public final void handleError(Throwable error) {
                TermsView view = TermsPresenter.viewOf(TermsPresenter.this);
                if (view != null) {
                    view.hideProgress();
                }

                view = TermsPresenter.viewOf(TermsPresenter.this);
                if (view != null) {
                    // Unlike fetchUser, a failure here is reported with its Throwable rather than
                    // with the empty state.
                    view.showError(error);
                }

            }

            @Override
            public Object invoke(Object p1) {
                handleError((Throwable) p1);
                return Unit.INSTANCE;
            }

        }

        Function1 onError = (Function1)(new UserUpdateError());
        Disposable disposable = single.subscribe(successConsumer, (Consumer) (value) -> dispatchAcceptError(onError, value));
        this.addDisposable(disposable);
    }

    private static final void dispatchAcceptSuccess(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void dispatchAcceptError(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Sends the two flags last written by ConsentsChanged as the first two UpdateUser arguments;
     * if no ConsentsChanged arrived, whatever the presentation model already held is sent.
     */
    private final void saveConsents() {
        TermsView view = (TermsView)this.getModel();
        if (view != null) {
            view.showSavingProgress();
        }

        Single single = (Single) this.useCaseFactory.createUserUpdate(new UpdateUser(((TermsPresentationModel)this.getPresentationModel()).isAgreedToTerms(), ((TermsPresentationModel)this.getPresentationModel()).isPrivacyAccepted(), null, null, null, null, null, null, null, null, true, null)).execute();

        // user update success handler
        class ConsentsSuccess extends Lambda implements Function1 {
            ConsentsSuccess() {
                super(1);
            }

            public final void handleResult(User user) {
                TermsView view = TermsPresenter.viewOf(TermsPresenter.this);
                if (view != null) {
                    view.hideProgress();
                }

                // Success only stores the returned user and, unlike acceptTerms, never calls
                // showUser, so the screen is not redrawn with it.
                TermsPresenter.presentationModelOf(TermsPresenter.this).setUser(user);
            }

            @Override
            public Object invoke(Object p1) {
                handleResult((User) p1);
                return Unit.INSTANCE;
            }

        }

        Function1 onSuccess = (Function1)(new ConsentsSuccess());

        Consumer successConsumer = (Consumer) (value) -> dispatchSaveSuccess(onSuccess, value);

        // user update error handler
        class ConsentsError extends Lambda implements Function1 {
            ConsentsError() {
                super(1);
            }

            public final void handleError(Throwable error) {
                TermsView view = TermsPresenter.viewOf(TermsPresenter.this);
                if (view != null) {
                    view.hideProgress();
                }

                view = TermsPresenter.viewOf(TermsPresenter.this);
                if (view != null) {
                    view.showError(error);
                }

            }

            @Override
            public Object invoke(Object p1) {
                handleError((Throwable) p1);
                return Unit.INSTANCE;
            }

        }

        Function1 onError = (Function1)(new ConsentsError());
        Disposable disposable = single.subscribe(successConsumer, (Consumer) (value) -> dispatchSaveError(onError, value));
        this.addDisposable(disposable);
    }

    private static final void dispatchSaveSuccess(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void dispatchSaveError(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Used by the local handler classes; each call re-reads the current binding instead of a
     * reference captured when the request started.
     */
    public static final TermsPresentationModel presentationModelOf(final TermsPresenter presenter) {
        return (TermsPresentationModel) (presenter.getPresentationModel());
    }

    public static final TermsView viewOf(final TermsPresenter presenter) {
        return (TermsView) (presenter.getModel());
    }

    /**
     * Dispatches by instanceof; an interaction matching none of the four types is ignored.
     * Example: AcceptTermsRequest(true) calls showUser(true, stored user, fromConnectionDetails)
     * with no request, while AcceptTermsRequest(false) runs acceptTerms and, on success, calls
     * showUser with false.
     */
    public final void handleInteraction(final TermsInteraction interaction) {
        if (interaction instanceof TermsInteraction.LoadRequest) {
            this.fetchUser();
        } else if (interaction instanceof TermsInteraction.AcceptTermsRequest) {
            if (((TermsInteraction.AcceptTermsRequest)interaction).isAccepted()) {
                TermsView view = (TermsView)this.getModel();
                if (view != null) {
                    view.showUser(((TermsInteraction.AcceptTermsRequest)interaction).isAccepted(), ((TermsPresentationModel)this.getPresentationModel()).getUser(), ((TermsPresentationModel)this.getPresentationModel()).isFromConnectionDetails());
                }
            } else {
                this.acceptTerms();
            }
        } else {
            // Both flags come from one event and are written together, and the method returns
            // without any request or view call.
            if (interaction instanceof TermsInteraction.ConsentsChanged) {
                ((TermsPresentationModel)this.getPresentationModel()).setAgreedToTerms(((TermsInteraction.ConsentsChanged)interaction).isAgreedToTerms());
                ((TermsPresentationModel)this.getPresentationModel()).setPrivacyAccepted(((TermsInteraction.ConsentsChanged)interaction).isPrivacyAccepted());
                return;
            }

            if (interaction instanceof TermsInteraction.SaveConsentsRequest) {
                this.saveConsents();
            }
        }

    }

    /**
     * super.bind runs first so that getModel and getPresentationModel return these objects before
     * any view call. A null user gets showError and then showEmptyState, a user who has not agreed
     * gets showTermsDialog, and an agreed user causes no view call.
     */
    public void bindTermsView(TermsView view, TermsPresentationModel presentationModel) {
        super.bind(view, presentationModel);

        User user = presentationModel.getUser();
        if (user == null) {
            view.showError(new Exception("Null user"));
            view.showEmptyState();
        } else if (!user.getAgreedToTerms()) {
            view.showTermsDialog();
        } 
    }

    /**
     * Routes every bind through bindTermsView, so binding through the BasePresenter type still
     * performs the user check.
     */
    @Override
    public void bind(TermsView view, TermsPresentationModel presentationModel) {
        bindTermsView((TermsView) view, (TermsPresentationModel) presentationModel);
    }

}
