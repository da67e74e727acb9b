/*
 * Drives a multi-step profile form. bindView picks the form and the starting step, and
 * onInteraction moves the step forward or back or records an edited user. submit either redraws
 * the step or, when the user data changed, sends an update through the use case factory. Success
 * stores the returned user and redraws; failure shows errors and restores the step kept in
 * stepBeforeSave. The presentation model holds the shared state, and its loading flag blocks
 * further moves while a request runs.
 */
package profile;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import io.reactivex.Single;

import java.util.Collection;

import pl.torrevex.domain.model.UpdateUser;
import pl.torrevex.domain.model.User;

import presentation.BasePresenter;

import app.usecase2.UseCaseFactory;

import kotlin.Unit;

/**
 * Presenter for ProfileView over a PresentationModel; all mutable flow state except stepBeforeSave
 * lives in the model.
 */
public final class ProfilePresenter extends BasePresenter<ProfileView, PresentationModel> {
    /**
     * Builds the user-update use case that submit runs.
     */
    private final UseCaseFactory useCaseFactory;
    /**
     * Step before the latest move, kept so a failed update can put it back; null when the move
     * started from no step.
     */
    private Integer stepBeforeSave;

    public ProfilePresenter(UseCaseFactory useCaseFactory) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        this.useCaseFactory = useCaseFactory;
    }

    /**
     * The starting step with isWithDiscount set, chosen only when none is stored. No discount
     * gives 0. A birthday failing the h_2.t test gives 1. No cards gives 2, and otherwise 4.
     */
    private final void applyDiscountStep() {
        PresentationModel model = (PresentationModel)this.getPresentationModel();
        Integer step = ((PresentationModel)this.getPresentationModel()).getStep();
        Integer newStep;
        if (step == null) {
            if (((PresentationModel)this.getPresentationModel()).getUser().getDiscountId() == null) {
                newStep = ViewType.DISCOUNT_VIEW.getViewId();
            } else {
                Integer discountId = ((PresentationModel)this.getPresentationModel()).getUser().getDiscountId();
                boolean noCards = false;
                // Discount ids 26 and 22 also start at DISCOUNT_VIEW, step 0, like a missing id;
                // any other id goes on to the birthday and card checks.
                if ((discountId == null || discountId != 26) && (((PresentationModel)this.getPresentationModel()).getUser().getDiscountId() == null || ((PresentationModel)this.getPresentationModel()).getUser().getDiscountId() != 22)) {
                    String birthday = ((PresentationModel)this.getPresentationModel()).getUser().getBirthday();
                    if (birthday != null && !StringsKt.isBlank(birthday)) {
                        Collection cardIds = (Collection)((PresentationModel)this.getPresentationModel()).getUser().getDiscountCardIds();
                        // A null card list counts the same as an empty one.
                        if (cardIds != null && !cardIds.isEmpty()) {
                            noCards = false;
                        } else {
                            noCards = true;
                        }

                        if (noCards) {
                            newStep = ViewType.DISCOUNT_CARDS_VIEW.getViewId();
                        } else {
                            // A birthday and at least one card start at PERSONAL_INFO_VIEW, step
                            // 4, which is also the lastStep set below.
                            newStep = ViewType.PERSONAL_INFO_VIEW.getViewId();
                        }
                    } else {
                        newStep = ViewType.BIRTHDAY_VIEW.getViewId();
                    }
                } else {
                    newStep = ViewType.DISCOUNT_VIEW.getViewId();
                }
            }
        } else {
            // A step that is already stored is kept unchanged, so binding again does not reset
            // progress.
            newStep = step;
        }

        // lastStep is PERSONAL_INFO_VIEW's viewId, 4, the largest viewId; showCurrentStep compares
        // the step against it.
        model.setStep(newStep);
        ((PresentationModel)this.getPresentationModel()).setLastStep(ViewType.PERSONAL_INFO_VIEW.getViewId());
    }

    /**
     * The starting step without isWithDiscount comes from stepDelta: 1 with a birthday, 0 without.
     * lastStep becomes 1.
     */
    private final void applyPersonalInfoStep() {
        PresentationModel model = (PresentationModel)this.getPresentationModel();
        Integer step = ((PresentationModel)this.getPresentationModel()).getStep();
        int newStep;
        if (step == null) {
            String birthday = ((PresentationModel)this.getPresentationModel()).getUser().getBirthday();
            // A whitespace-only birthday counts as missing.
            if (birthday != null && !StringsKt.isBlank(birthday)) {
                newStep = ViewType.PERSONAL_INFO_VIEW.getStepDelta();
            } else {
                newStep = ViewType.BIRTHDAY_VIEW.getStepDelta();
            }
        } else {
            newStep = step;
        }

        model.setStep(newStep);
        ((PresentationModel)this.getPresentationModel()).setLastStep(ViewType.PERSONAL_INFO_VIEW.getStepDelta());
    }

    public void bindView(final ProfileView view, PresentationModel presentationModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(presentationModel, "presentationModel");
        // Binds through the base class before the step helpers, which read the model through
        // getPresentationModel rather than the parameter.
        super.bind(view, presentationModel);
        if (presentationModel.isWithDiscount()) {
            view.showNewUserForm(new UpdateUser(presentationModel.getUser()));
            this.applyDiscountStep();
        } else {
            view.showPersonalInfoForm(new UpdateUser(presentationModel.getUser()));
            this.applyPersonalInfoStep();
        }

        // Reads the step back after the helper has set it; showStep is called only when it is
        // non-null.
        Integer step = presentationModel.getStep();
        if (step != null) {
            view.showStep(step, new UpdateUser(presentationModel.getUser()));
        }
    }

    @Override
    public void bind(ProfileView view, PresentationModel presentationModel) {
        // Forwards to bindView, which adds form and step setup to the base binding.
        this.bindView((ProfileView) view, (PresentationModel) presentationModel);
    }

    private final void showCurrentStep() {
        Integer storedStep = ((PresentationModel)this.getPresentationModel()).getStep();
        Integer step = storedStep;
        // A missing step is treated as step 0.
        if (storedStep == null) {
            step = 0;
        }

        // A negative step shows the invalid-step state, and a step within 0..lastStep is shown.
        // For example, with lastStep 4, step -1 is invalid and step 3 is displayed.
        if (step < 0) {
            // A null view skips the call; each branch guards the same way.
            ProfileView view = (ProfileView)this.getModel();
            if (view != null) {
                view.showInvalidStep();
            }
        } else if (step > ((PresentationModel)this.getPresentationModel()).getLastStep()) {
            ProfileView view = (ProfileView)this.getModel();
            if (view != null) {
                // Past the last step nothing is shown; only the next button's state is set, taken
                // from canGoBack. For example, with lastStep 4, step 5 lands here.
                view.setNextEnabled(((PresentationModel)this.getPresentationModel()).canGoBack());
            }
        } else {
            ProfileView view = (ProfileView)this.getModel();
            if (view != null) {
                view.showStep(step, new UpdateUser(((PresentationModel)this.getPresentationModel()).getUser()));
            }
        }
    }

    /**
     * Reached after the step has already moved. Only changed user data sends the update. Otherwise
     * the new step is simply shown.
     */
    private final void submit() {
        if (((PresentationModel)this.getPresentationModel()).isUserDataChanged()) {
            ProfileView view = (ProfileView)this.getModel();
            if (view != null) {
                view.showProgress();
            }

            ((PresentationModel)this.getPresentationModel()).setLoading(true);
            // loading was set just above, before subscribing, so onInteraction ignores moves until
            // one of the observers clears it.
            UpdateUser user = ((PresentationModel)this.getPresentationModel()).getUser();
            // The update use case runs on the model's user, as last stored by saveUser.
            Single single = (Single)this.useCaseFactory.createUserUpdate(user).execute();
            Function1 onSuccess = new UserLoadObserver();
            Consumer successConsumer = o -> dispatchSuccess(onSuccess, o);
            Function1 onError = new ErrorObserver();
            // Both callbacks are wrapped as RxJava Consumers; the thread they run on depends on
            // the Single the use case builds.
            Disposable disposable = single.subscribe(successConsumer, o -> dispatchError(onError, o));
            Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
            // Handed to addDisposable so the base presenter tracks the subscription.
            this.addDisposable(disposable);
        } else {
            this.showCurrentStep();
        }

    }

    private static final void dispatchSuccess(Function1 callback, Object value) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        // Forwards the emitted value unchanged to UserLoadObserver, which casts it to User.
        callback.invoke(value);
    }

    private static final void dispatchError(Function1 callback, Object value) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        // Same forwarding for the error; ErrorObserver casts it to Throwable.
        callback.invoke(value);
    }

    public final void onInteraction(ProfileInteraction interaction) {
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        if (interaction instanceof ProfileInteraction.IncrementInteraction) {
            // Ignored while an update is loading, so a second tap can neither move the step again
            // nor start another request.
            if (((PresentationModel)this.getPresentationModel()).isLoading()) {
                return;
            }

            PresentationModel model = (PresentationModel)this.getPresentationModel();
            Number step = ((PresentationModel)this.getPresentationModel()).getStep();
            Integer nextStep;
            if (step != null) {
                // For example, step 2 becomes 3, while no step becomes 0, not 1.
                nextStep = step.intValue() + 1;
            } else {
                nextStep = 0;
            }

            // Saved before setStep so ErrorObserver can roll back to it.
            this.stepBeforeSave = (Integer)step;
            model.setStep(nextStep);
            // submit runs after the step has moved, so both the redraw and the rollback work from
            // the new value.
            this.submit();
        } else if (interaction instanceof ProfileInteraction.DecrementInteraction) {
            if (((PresentationModel)this.getPresentationModel()).isLoading()) {
                return;
            }

            boolean withDiscount = ((PresentationModel)this.getPresentationModel()).isWithDiscount();
            Integer step = ((PresentationModel)this.getPresentationModel()).getStep();
            boolean onCardsStep = false;
            if (step != null) {
                int stepValue = step.intValue();
                int cardsViewId = ViewType.DISCOUNT_CARDS_VIEW.getViewId();
                // Only step 2, DISCOUNT_CARDS_VIEW's viewId, counts as the cards step.
                if (stepValue == cardsViewId) {
                    onCardsStep = true;
                }
            }

            // With isWithDiscount set, moving back from the cards step must confirm. Without
            // confirmation the step stays and the card prompt is shown.
            if (withDiscount && onCardsStep && !((ProfileInteraction.DecrementInteraction)interaction).isConfirmed()) {
                ProfileView view = (ProfileView)this.getModel();
                if (view != null) {
                    view.showCardRequired();
                }
            } else {
                PresentationModel model = (PresentationModel)this.getPresentationModel();
                Number currentStep = ((PresentationModel)this.getPresentationModel()).getStep();
                Integer previousStep;
                if (currentStep != null) {
                    // For example, step 4 becomes 3, step 0 becomes -1 (which showCurrentStep
                    // reports as invalid), and no step becomes 0.
                    previousStep = currentStep.intValue() - 1;
                } else {
                    previousStep = 0;
                }

                // Saved as the pre-move step for rollback, as in the forward case.
                this.stepBeforeSave = (Integer)currentStep;
                model.setStep(previousStep);
                this.submit();
            }
        } else if (interaction instanceof ProfileInteraction.UserChangedInteraction) {
            // User edits skip the loading check, so they are recorded even while a request is
            // running.
            this.saveUser(((ProfileInteraction.UserChangedInteraction)interaction).getUser());
        }
    }

    private final void saveUser(UpdateUser user) {
        // A null user, or one matching the current one by m_2.b, changes nothing. Otherwise only
        // the userDataChanged flag is set; the request waits for the next step move.
        if (user == null || Intrinsics.areEqual(user, ((PresentationModel)this.getPresentationModel()).getUser())) {
            return;
        }

        ((PresentationModel)this.getPresentationModel()).setUserDataChanged(true);
        ((PresentationModel)this.getPresentationModel()).setUser(user);
    }

    /**
     * Error callback for the update request; it reads and restores presenter state through the
     * enclosing instance.
     */
    private final class ErrorObserver extends Lambda implements Function1 {
        ErrorObserver() {
            super(1);
        }

        /**
         * The error is shown before loading is cleared. userDataChanged stays true, so the next step
         * move sends the update again. The step returns to its value before the move.
         */
        public final void onLoadError(Throwable error) {
            ProfileView view = (ProfileView)ProfilePresenter.this.getModel();
            if (view != null) {
                view.showUpdateError();
            }

            ((PresentationModel)ProfilePresenter.this.getPresentationModel()).setLoading(false);
            ((PresentationModel)ProfilePresenter.this.getPresentationModel()).setStep(ProfilePresenter.this.stepBeforeSave);
            ProfileView progressView = (ProfileView)ProfilePresenter.this.getModel();
            if (progressView != null) {
                progressView.hideProgress();
            }

            // The general error display follows the update-specific one shown first, so the view
            // receives both calls for one failure.
            ProfileView errorView = (ProfileView)ProfilePresenter.this.getModel();
            if (errorView != null) {
                Intrinsics.checkNotNull(error);
                errorView.showError(error);
            }

        }


        @Override
        public Object invoke(Object p1) {
            // Casts the error to Throwable for onLoadError and returns Unit, as Function1
            // requires.
            this.onLoadError((Throwable)p1);
            return Unit.INSTANCE;
        }
    }


    /**
     * Success callback for the update request; it receives the resulting User.
     */
    private final class UserLoadObserver extends Lambda implements Function1 {
        UserLoadObserver() {
            super(1);
        }

        /**
         * loading is cleared and the user is replaced with the server's result. userDataChanged is
         * cleared before the step is shown again.
         */
        public final void onUserLoaded(User newUser) {
            ((PresentationModel)ProfilePresenter.this.getPresentationModel()).setLoading(false);
            ProfileView view = (ProfileView)ProfilePresenter.this.getModel();
            if (view != null) {
                view.hideProgress();
            }

            ((PresentationModel)ProfilePresenter.this.getPresentationModel()).setUser(new UpdateUser(newUser));
            ((PresentationModel)ProfilePresenter.this.getPresentationModel()).setUserDataChanged(false);
            // Redraws with the step set by the move that triggered the request; a negative or
            // too-large step goes to the other showCurrentStep branches.
            ProfilePresenter.this.showCurrentStep();
        }

        @Override
        public Object invoke(Object p1) {
            this.onUserLoaded((User)p1);
            return Unit.INSTANCE;
        }
    }
}
