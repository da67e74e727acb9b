/*
 * Drives the discount screen. On bind it shows the discount already in the presentation model or,
 * if there is none, fetches one through the use case factory and stores it back. View interactions
 * either show the stored user again or replace the user and fetch again. The view can be absent,
 * so every view call is null-guarded, and each subscription is handed to addDisposable.
 */
package app.discount.presenter;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.Discount;
import pl.torrevex.domain.model.UpdateUser;

import presentation.BasePresenter;

import app.usecase2.UseCaseFactory;

public final class DiscountPresenter extends BasePresenter<DiscountView, UserDiscountModel> {
    private final UseCaseFactory useCaseFactory;

    public DiscountPresenter(UseCaseFactory useCaseFactory) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        this.useCaseFactory = useCaseFactory;
    }

    /**
     * super.bind runs first so that getView and getPresentationModel return this view and model
     * before showDiscount or loadDiscount reads them.
     */
    public void bindView(DiscountView view, UserDiscountModel presentationModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(presentationModel, "presentationModel");
        super.bind(view, presentationModel);
        Discount discount = presentationModel.getDiscount();
        if (discount != null) {
            showDiscount(discount);
        } else {
            loadDiscount();
        }
    }

    /**
     * Sends the base bind through bindView so that any bind also runs the show-or-load step.
     */
    @Override
    public void bind(DiscountView view, UserDiscountModel presentationModel) {
        bindView(view, presentationModel);
    }

    /**
     * Shows progress and requests card details for the user's discount id, for example discountId
     * 5 requests 5, and a null user requests 22. On success the discount is stored in the model,
     * rendered, and progress is hidden. On error progress is hidden and an error is shown. Each
     * call adds a new subscription.
     */
    private final void loadDiscount() {
        DiscountView view = getView();
        if (view != null) {
            view.showProgress();
        }
        UpdateUser user = getPresentationModel().getUser();
        Integer userDiscountId;
        // Without a discount of its own the user gets discount 22
        final int discountId = (user == null || (userDiscountId = user.getDiscountId()) == null) ? 22 : userDiscountId.intValue();
        // The result of execute is used as a raw Single, so the emitted value is cast in the
        // subscribe lambdas.
        Single single = (Single) this.useCaseFactory.createDiscountCardDetails(discountId).execute();
        Function1<Discount, Unit> onDiscountLoaded = new Function1<Discount, Unit>() {
            @Override
            public Unit invoke(Discount discount) {
                DiscountPresenter.this.getPresentationModel().setDiscount(discount);
                DiscountPresenter discountPresenter = DiscountPresenter.this;
                Intrinsics.checkNotNull(discount);
                discountPresenter.showDiscount(discount);
                DiscountView view2 = discountPresenter.getView();
                if (view2 != null) {
                    view2.hideProgress();
                }
                return Unit.INSTANCE;
            }

        };
        Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable e) {
                // The view is fetched again inside each callback because it may have been unbound
                // since the request started.
                DiscountView view2 = DiscountPresenter.this.getView();
                if (view2 != null) {
                    view2.hideProgress();
                }
                DiscountView view3 = DiscountPresenter.this.getView();
                if (view3 != null) {
                    view3.showError();
                }
                return Unit.INSTANCE;
            }

        };
        Disposable disposable = single.subscribe(
                o -> onDiscountLoaded.invoke((Discount) o),
                o -> onError.invoke((Throwable) o));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        addDisposable(disposable);
    }

    /**
     * Any interaction that is neither Refresh nor UserDataChanged is ignored.
     */
    public final void handleInteraction(DiscountInteraction interaction) {
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        if (interaction instanceof DiscountInteraction.Refresh) {
            showUserData();
        } else if (interaction instanceof DiscountInteraction.UserDataChanged) {
            updateUser(((DiscountInteraction.UserDataChanged) interaction).getUserData());
        }
    }

    /**
     * Does nothing when the model holds no user.
     */
    private final void showUserData() {
        UpdateUser user = getPresentationModel().getUser();
        if (user != null) {
            DiscountView view = getView();
            if (view != null) {
                view.showUserData(user);
            }
        }
    }

    /**
     * The model is updated before loadDiscount because loadDiscount reads the discount id from the
     * model's user.
     */
    private final void updateUser(UpdateUser user) {
        getPresentationModel().setUser(user);
        loadDiscount();
        UpdateUser updateUser = getPresentationModel().getUser();
        if (updateUser != null) {
            DiscountView view = getView();
            if (view != null) {
                view.showUpdatedUser(updateUser);
            }
        }
    }

    /**
     * Id 22, the same id loadDiscount falls back to, hides the name and the percentages. Any other
     * id shows the name and three percentages with "%" appended, for example a passenger value of
     * 37 becomes "37%".
     */
    private final void showDiscount(Discount discount) {
        if (discount.getId() == 22) {
            DiscountView view = getView();
            if (view != null) {
                view.hideName();
            }
            DiscountView view2 = getView();
            if (view2 != null) {
                view2.hidePercentages();
            }
        } else {
            DiscountView view3 = getView();
            if (view3 != null) {
                view3.showName(discount.getName());
            }
            DiscountView view4 = getView();
            if (view4 != null) {
                view4.showPercentages(discount.getPassengerPercentage() + "%", discount.getExpressSecondClassPercentage() + "%", discount.getFlyerSecondClassPercentage() + "%");
            }
        }
    }
}
