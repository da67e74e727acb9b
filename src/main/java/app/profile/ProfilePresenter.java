/*
 * Drives the profile screen from a ProfileModel and from user interactions. bind shows the
 * discount cards, fetching them first when the model has none, and then applies the stored
 * marketing consent. The fetch asks a use case for cards by birthday; on success the cards are
 * stored and updateDiscountCards runs again, marking each card selected when the user's card ids
 * contain it. Interactions change the model's user or card ids and push the result back to the
 * view, and each call on the view is skipped while getView() returns null.
 */
package app.profile;

import app.profile.ProfileInteraction.AgreementChanged;
import app.profile.ProfileInteraction.DiscountCardToggled;
import app.profile.ProfileInteraction.Refresh;
import app.profile.ProfileInteraction.UserUpdated;
import app.usecase2.UseCaseFactory;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.DiscountCard;
import pl.torrevex.domain.model.UpdateUser;

import presentation.BasePresenter;

public final class ProfilePresenter extends BasePresenter<ProfileView, ProfileModel> {
    private final UseCaseFactory useCaseFactory;

    public ProfilePresenter(UseCaseFactory useCaseFactory) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        this.useCaseFactory = useCaseFactory;
    }

    private final void fetchDiscountCards() {
        // A missing user or birthday becomes an empty string for the use case.
        UpdateUser user = (UpdateUser) ((ProfileModel) getPresentationModel()).getUser();
        String bday = user != null ? user.getBirthday() : null;
        ProfileView view = (ProfileView) getView();
        if (view != null) {
            view.showLoading();
        }

        // The loading indicator shown just above is hidden again by both the success and the error
        // callback.
        Single<List<DiscountCard>> single =
                (Single<List<DiscountCard>>) useCaseFactory.createDiscountCardsByBirthday(bday != null ? bday : "").execute();

        final class SuccessCallback extends Lambda implements Function1 {
            SuccessCallback() {
                super(1);
            }

            public final void onSuccess(List list) {
                // Stores the cards before re-running updateDiscountCards, which then finds them
                // and marks their selection.
                ProfilePresenter.getModel(ProfilePresenter.this).setDiscountCards(list);
                ProfileView view = ProfilePresenter.viewOf(ProfilePresenter.this);
                if (view != null) {
                    view.hideLoading();
                }
                ProfilePresenter.reloadDiscountCards(ProfilePresenter.this);
            }

            @Override
            public Object invoke(Object p1) {
                onSuccess((List) p1);
                return Unit.INSTANCE;
            }
        }

        Function1 successHandler = new SuccessCallback();
        Consumer successConsumer = value -> consumeSuccess(successHandler, value);

        final class ErrorCallback extends Lambda implements Function1 {
            ErrorCallback() {
                super(1);
            }

            public final void onError(Throwable error) {
                ProfileView view = ProfilePresenter.viewOf(ProfilePresenter.this);
                if (view != null) {
                    view.hideLoading();
                }
                ProfileView view2 = ProfilePresenter.viewOf(ProfilePresenter.this);
                if (view2 != null) {
                    // A null error fails here with an exception instead of reaching the view.
                    Intrinsics.checkNotNull(error);
                    view2.showError(error);
                }
            }

            @Override
            public Object invoke(Object p1) {
                onError((Throwable) p1);
                return Unit.INSTANCE;
            }
        }
        Function1 errorHandler = new ErrorCallback();
        // The subscription is passed to addDisposable so it is held with the presenter's other
        // disposables.
        Disposable disposable = single.subscribe(successConsumer, value -> consumeError(errorHandler, value));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        addDisposable(disposable);
    }

    /**
     * Adapts a Kotlin function to an RxJava Consumer; consumeSuccess does the same for the success
     * path.
     */
    private static final void consumeError(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    private static final void consumeSuccess(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }


    /**
     * Shows the stored user again; nothing happens while either the user or the view is missing.
     */
    private final void showUserData() {
        UpdateUser updateUser = (UpdateUser) ((ProfileModel) getPresentationModel()).getUser();
        if (updateUser != null) {
            ProfileView profileView = (ProfileView) getView();
            if (profileView != null) {
                profileView.showUser(updateUser);
            }
        }
    }

    /**
     * Stores the consent first. Only FALSE (no discount cards) shows the user again, which passes
     * the step on; null (not answered yet) and TRUE leave the view as is.
     */
    private final void onMarketingConsentChanged(Boolean newValue) {
        ProfileModel model = (ProfileModel) getPresentationModel();
        model.setMarketingConsent(newValue);
        if (Intrinsics.areEqual(newValue, Boolean.FALSE)) {
            UpdateUser user = (UpdateUser) ((ProfileModel) getPresentationModel()).getUser();
            if (user != null) {
                ProfileView profileView = (ProfileView) getView();
                if (profileView != null) {
                    profileView.showUser(user);
                }
            }
        }
    }

    /**
     * resetState runs first, then exactly one of the two agreement states is shown.
     */
    private final void onAgreementChanged(boolean isChecked) {
        ProfileView profileView = (ProfileView) getView();
        if (profileView != null) {
            profileView.resetState();
        }
        if (isChecked) {
            ProfileView profileView2 = (ProfileView) getView();
            if (profileView2 != null) {
                profileView2.showAgreementEnabled();
            }
        } else {
            ProfileView profileView3 = (ProfileView) getView();
            if (profileView3 != null) {
                profileView3.showAgreementDisabled();
            }
        }
    }

    /**
     * Marks the model's cards from the user's card ids and shows them. For ids [3, 7] and cards 3
     * and 5, card 3 becomes selected and card 5 does not; with no user or no ids every card is
     * unselected.
     */
    private final void updateDiscountCards() {
        Unit unit;
        List<DiscountCard> cards = ((ProfileModel) getPresentationModel()).getDiscountCards();
        if (cards != null) {
            for (DiscountCard card : cards) {
                UpdateUser user = (UpdateUser) ((ProfileModel) getPresentationModel()).getUser();
                boolean selected = false;
                if (user != null) {
                    List<Integer> discountCardIds = user.getDiscountCardIds();
                    if (discountCardIds != null && discountCardIds.contains(card.getId())) {
                        selected = true;
                    }
                }
                // The card objects in the model's list are changed in place, so the stored cards
                // keep the new selection.
                card.setSelected(selected);
            }
            ProfileView profileView = (ProfileView) getView();
            if (profileView != null) {
                profileView.showDiscountCards(cards);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            // Returns once the cards have been shown; otherwise control falls through to the
            // fetch.
            if (unit != null) {
                return;
            }
        }
        // Cards not loaded yet or no view to show them: load them
        fetchDiscountCards();
    }

    /**
     * Replaces the model's user, then works out card selection again from that user's ids.
     */
    private final void onUserUpdated(UpdateUser updateUser) {
        ((ProfileModel) getPresentationModel()).setUser(updateUser);
        updateDiscountCards();
    }

    @Override // presentation.BasePresenter
    public void bind(ProfileView view, ProfileModel model) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(model, "presentationModel");
        // super.bind runs first so getView and getPresentationModel return the new pair for the
        // calls after it.
        super.bind(view, model);
        updateDiscountCards();
        // The consent step runs after the card step has either shown the cards or started a fetch.
        onMarketingConsentChanged(model.getMarketingConsent());
    }

    public final void onInteraction(ProfileInteraction interaction) {
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        if (interaction instanceof AgreementChanged) {
            // A null agreement counts as unchecked.
            onAgreementChanged(Intrinsics.areEqual(((AgreementChanged) interaction).getAgreed(), Boolean.TRUE));
        } else if (interaction instanceof Refresh) {
            showUserData();
        } else if (interaction instanceof DiscountCardToggled) {
            // Builds a fresh list from the user's current ids, so the toggle works on a copy until
            // the list is stored.
            List<Integer> cardIds = new ArrayList<>();
            UpdateUser user = (UpdateUser) ((ProfileModel) getPresentationModel()).getUser();
            if (user != null) {
                List<Integer> discountCardIds = user.getDiscountCardIds();
                if (discountCardIds != null) {
                    Iterator<Integer> iter = discountCardIds.iterator();
                    while (iter.hasNext()) {
                        int cardId = iter.next();
                        cardIds.add(Integer.valueOf(cardId));
                    }
                }
            }

            if (((DiscountCardToggled) interaction).isSelected()) {
                // Adding does not check for duplicates: turning card 3 on when the ids are [3]
                // gives [3, 3].
                cardIds.add(Integer.valueOf(((DiscountCardToggled) interaction).getCardId()));
            } else {
                // Integer.valueOf makes this remove the first entry equal to the card id, not the
                // entry at that index; with ids [5, 3] and card 3 the result is [5].
                cardIds.remove(Integer.valueOf((((DiscountCardToggled) interaction).getCardId()))
                        );
            }
            UpdateUser user2 = (UpdateUser) ((ProfileModel) getPresentationModel()).getUser();
            // With no user, the new list is dropped and the view is not updated.
            if (user2 != null) {
                user2.setDiscountCardIds(cardIds);
            }
            UpdateUser currentUser = (UpdateUser) ((ProfileModel) getPresentationModel()).getUser();
            if (currentUser != null) {
                ProfileView profileView = (ProfileView) getView();
                if (profileView != null) {
                    profileView.updateUser(currentUser);
                }
            }
        } else if (interaction instanceof UserUpdated) {
            onUserUpdated(((UserUpdated) interaction).getUserData());
        }
    }

    /**
     * Static accessors used by the local callback classes inside fetchDiscountCards.
     */
    public static final ProfileModel getModel(ProfilePresenter presenter) {
        return (ProfileModel) presenter.getPresentationModel();
    }

    public static final ProfileView viewOf(ProfilePresenter presenter) {
        return (ProfileView) presenter.getView();
    }

    public static final void reloadDiscountCards(ProfilePresenter presenter) {
        presenter.updateDiscountCards();
    }
}
