/*
 * Runs the user profile screen by keeping the user, discounts and discount cards in the shared
 * PaymentSession presentation model and pushing them to a UserProfileView. On bind it either
 * renders what the session already holds or loads it through a chain of reactive use cases: the
 * user, then the discounts, then the discount cards for the user's birthday. After that,
 * onInteraction sends view actions to save, birthday, discount selection and reload handlers.
 * renderState is the one place that turns session state into view calls and re-derives discount
 * selection flags. Each callback is a Lambda subclass wrapped by a static bridge method, and every
 * subscription is registered with addDisposable.
 */
package app.payment.session;

import app.usecase2.UseCaseFactory;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.torrevex.domain.model.Discount;
import pl.torrevex.domain.model.DiscountCard;
import pl.torrevex.domain.model.UpdateUser;
import pl.torrevex.domain.model.User;

import presentation.BasePresenter;

import app.util.DateUtils;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class UserProfilePresenter extends BasePresenter<UserProfileView, PaymentSession> {
    /**
     * Source of every use case this presenter runs; each call creates a new use case whose execute
     * result is cast to Single.
     */
    private final UseCaseFactory useCaseFactory;

    public UserProfilePresenter(UseCaseFactory useCaseFactory) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        this.useCaseFactory = useCaseFactory;
    }

    /**
     * Starts two independent subscriptions. A local user fetch fills the screen quickly, and a
     * remote chain runs user load, discount list and birthday cards in strict order. The chain
     * must stay in this order because the third step reads the birthday of the user that the first
     * step stored in the session.
     */
    private final void loadProfile() {
        UserProfileView model = (UserProfileView) getModel();
        if (model != null) {
            model.showLoadingProfile();
        }
        Single user = (Single)this.useCaseFactory.createLocalUserFetch().execute();
        final class UserConsumer extends Lambda implements Function1 {
            UserConsumer() {
                super(1);
            }

            /**
             * Shows the locally cached user with no selected discount; the user is not stored in
             * the session here, so only the remote chain sets it.
             */
            public final void handle(User user) {
                UserProfileView model = UserProfilePresenter.this.getModel();
                if (model != null) {
                    Intrinsics.checkNotNull(user);
                    model.showUser(user, null);
                }
            }

            @Override
            public Object invoke(Object object) {
                handle((User) object);
                return Unit.INSTANCE;
            }
        }
        final Function1 userConsumer = new UserConsumer();
        Consumer userNext = p0 -> UserProfilePresenter.onUserReceived(userConsumer, p0);
        final class UserErrorHandler extends Lambda implements Function1 {
            UserErrorHandler() {
                super(1);
            }

            /**
             * A failed local fetch is only passed to error reporting; the view is not changed and
             * the remote chain continues on its own.
             */
            public final void handle(Throwable it) {
                useCaseFactory.createErrorReporting(it).execute();
            }

            @Override
            public Object invoke(Object object) {
                handle((Throwable) object);
                return Unit.INSTANCE;
            }
        }
        final Function1 userErrorHandler = new UserErrorHandler();
        Disposable disposable = user.subscribe(userNext, p0 -> UserProfilePresenter.onUserFailed(userErrorHandler, p0));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        addDisposable(disposable);
        Single userLoad = (Single)this.useCaseFactory.createUserLoad().execute();
        final class UserToDiscounts extends Lambda implements Function1 {
            UserToDiscounts() {
                super(1);
            }

            /**
             * Stores the loaded user and renders right away so the profile appears before
             * discounts arrive; the returned Single emits the discount list that the next flatMap
             * receives.
             */
            public final SingleSource handle(User user) {
                Intrinsics.checkNotNullParameter(user, "user");
                ((PaymentSession) UserProfilePresenter.this.getPresentationModel()).setUser(user);
                UserProfilePresenter.this.renderState();
                return (SingleSource) UserProfilePresenter.this.useCaseFactory.createDiscountCardsList().execute();
            }

            @Override
            public Object invoke(Object object) {
                return handle((User) object);
            }
        }
        final Function1 userToDiscounts = new UserToDiscounts();
        // flatMap only subscribes to the discount use case after the user load succeeds, and any
        // error in one step skips the later steps and reaches ProfileError.
        Single map = (Single)userLoad.flatMap(p0 -> UserProfilePresenter.flatMapUser(userToDiscounts, p0));
        final class DiscountsToCards extends Lambda implements Function1 {
            DiscountsToCards() {
                super(1);
            }

            /**
             * The list received here holds discounts, not cards. With no session user or no
             * birthday, an empty string is passed to the birthday-based card use case.
             */
            public final SingleSource handle(List list) {
                Intrinsics.checkNotNullParameter(list, "discounts");
                ((PaymentSession) UserProfilePresenter.this.getPresentationModel()).setDiscounts(list);
                UserProfilePresenter.this.renderState();
                UseCaseFactory useCaseFactory = UserProfilePresenter.this.useCaseFactory;
                User user = ((PaymentSession) UserProfilePresenter.this.getPresentationModel()).getUser();
                String birthday = user != null ? user.getBirthday() : null;
                if (birthday == null) {
                    birthday = "";
                }
                return (SingleSource) useCaseFactory.createDiscountCardsByBirthday(birthday).execute();
            }

            @Override
            public Object invoke(Object object) {
                return handle((List) object);
            }
        }
        final Function1 discountsToCards = new DiscountsToCards();
        Single map2 = (Single)map.flatMap(p0 -> UserProfilePresenter.flatMapDiscounts(discountsToCards, p0));
        final class DiscountsLoaded extends Lambda implements Function1 {
            DiscountsLoaded() {
                super(1);
            }

            /**
             * Receives the discount cards and sets selected to true on each card whose id is in
             * the user's discountCardIds; it never clears a flag. For example, with ids [3, 7] and
             * cards 3, 5 and 7, cards 3 and 7 are set and card 5 keeps whatever flag it already
             * had.
             */
            public final void handle(List list) {
                Iterable cards;
                PaymentSession session = (PaymentSession) UserProfilePresenter.this.getPresentationModel();
                UserProfilePresenter presenter = UserProfilePresenter.this;
                cards = list;
                // Mark the cards the user already holds as selected
                List selected = new ArrayList();
                for (Object element : cards) {
                    DiscountCard it = (DiscountCard) element;
                    // The session user is read again for each card. With no user, or with null
                    // ids, no card is marked.
                    User user = ((PaymentSession) presenter.getPresentationModel()).getUser();
                    boolean selected2 = false;
                    if (user != null) {
                        List discountCardIds = user.getDiscountCardIds();
                        if (discountCardIds != null) {
                            selected2 = discountCardIds.contains(it.getId());
                        }
                        else {
                            selected2 = false;
                        }
                    }
                    if (selected2) {
                        selected.add(element);
                    }
                }
                List<DiscountCard> selected3 = (List<DiscountCard>)selected;
                for (final DiscountCard discountCard : selected3) {
                    discountCard.setSelected(true);
                }
                // The whole list is stored, not only the marked cards; the marks live on the card
                // objects themselves.
                session.setDiscountCards(list);
                UserProfileView model = UserProfilePresenter.this.getModel();
                if (model != null) {
                    model.hideProgress();
                }
                // Final render. User, discounts and discount cards are all set now, which is the
                // state bindViewModel checks before it skips a reload.
                UserProfilePresenter.this.renderState();
            }

            @Override
            public Object invoke(Object object) {
                handle((List) object);
                return Unit.INSTANCE;
            }
        }
        final Function1 discountsLoaded = new DiscountsLoaded();
        Consumer discountsNext = p0 -> UserProfilePresenter.onDiscountsLoaded(discountsLoaded, p0);
        final class ProfileError extends Lambda implements Function1 {
            ProfileError() {
                super(1);
            }

            /**
             * Any failure in the three-step chain ends here. It hides progress, shows the error,
             * then switches the view to its empty state; the session keeps whatever the earlier
             * steps had already stored.
             */
            public final void handle(Throwable throwable) {
                UserProfileView model = UserProfilePresenter.this.getModel();
                if (model != null) {
                    model.hideProgress();
                }
                UserProfileView model2 = UserProfilePresenter.this.getModel();
                if (model2 != null) {
                    Intrinsics.checkNotNull(throwable);
                    model2.showError(throwable);
                }
                UserProfileView model3 = UserProfilePresenter.this.getModel();
                if (model3 != null) {
                    model3.showEmpty();
                }
            }

            @Override
            public Object invoke(Object object) {
                handle((Throwable) object);
                return Unit.INSTANCE;
            }
        }
        final Function1 profileError = new ProfileError();
        Disposable disposable2 = map2.subscribe(discountsNext, p0 -> UserProfilePresenter.onProfileError(profileError, p0));
        Intrinsics.checkNotNullExpressionValue(disposable2, "subscribe(...)");
        addDisposable(disposable2);
    }

    /**
     * Static bridges like this one adapt RxJava callbacks to the Lambda objects: each checks that
     * the function is not null and forwards the value, so the Unit result is dropped.
     */
    private static final void onProfileError(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p0);
    }

    private static final void onUserReceived(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p0);
    }

    private static final void onUserFailed(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p0);
    }

    /**
     * For flatMap bridges the emitted value is also null-checked before the Lambda is called, and
     * its SingleSource result becomes the next stage.
     */
    private static final SingleSource flatMapUser(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource)$tmp0.invoke(p0);
    }

    private static final SingleSource flatMapDiscounts(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource)$tmp0.invoke(p0);
    }

    private static final void onDiscountsLoaded(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p0);
    }

    /**
     * Builds the update request positionally. Names and discount cards come from the save action,
     * while birthday and discountId come from the session user, so earlier birthday and discount
     * interactions only reach the server through here. With no session user both are null. The
     * email text goes through toIntOrNull, giving an Integer or null, and one flag is always true.
     */
    private final UpdateUser toUpdateUser(final UserProfileInteraction.SaveProfileInteraction interaction) {
        User user = ((PaymentSession)this.getPresentationModel()).getUser();
        User user1 = ((PaymentSession)this.getPresentationModel()).getUser();
        String email = interaction.getEmail();
        return new UpdateUser(null, null, interaction.getFirstName(), interaction.getLastName(), null, null, (user != null) ? user.getBirthday() : null, (user1 != null) ? Integer.valueOf(user1.getDiscountId()) : null, interaction.getDiscountCards(), null, (Boolean)true, (email != null) ? StringsKt.toIntOrNull(email) : null);
    }

    /**
     * Shows progress, then subscribes to the logout use case. On success it calls
     * showNameAvailable with the name captured from the caller; the emitted Boolean is not read.
     */
    private final void checkAndShow(final String name) {
        UserProfileView model = (UserProfileView) this.getModel();
        if (model != null) {
            model.showProgress();
        }
        Single session = (Single)this.useCaseFactory.createLogout().execute();
        final class CheckResult extends Lambda implements Function1 {
            CheckResult() {
                super(1);
            }

            public final void handle(Boolean exists) {
                UserProfileView model = UserProfilePresenter.this.getModel();
                if (model != null) {
                    model.showNameAvailable(name);
                }
            }

            @Override
            public Object invoke(Object object) {
                handle((Boolean) object);
                return Unit.INSTANCE;
            }
        }
        final Function1 checkResult = new CheckResult();
        Consumer checkNext = p0 -> UserProfilePresenter.onCheckResult(checkResult, p0);
        final class CheckError extends Lambda implements Function1 {
            CheckError() {
                super(1);
            }

            /**
             * On failure, progress is hidden and the error is shown; name availability is not
             * reported.
             */
            public final void handle(Throwable throwable) {
                UserProfileView model = UserProfilePresenter.this.getModel();
                if (model != null) {
                    model.hideProgress();
                }
                UserProfileView model2 = UserProfilePresenter.this.getModel();
                if (model2 != null) {
                    Intrinsics.checkNotNull(throwable);
                    model2.showError(throwable);
                }
            }

            @Override
            public Object invoke(Object object) {
                handle((Throwable) object);
                return Unit.INSTANCE;
            }
        }
        final Function1 checkError = new CheckError();
        Disposable disposable = session.subscribe(checkNext, p0 -> UserProfilePresenter.onCheckFailed(checkError, p0));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        addDisposable(disposable);
    }

    private static final void onCheckResult(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p0);
    }

    private static final void onCheckFailed(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p0);
    }

    /**
     * Handles reload. It subscribes to the account deactivation use case, reads the String it
     * emits as a name, and on success passes it to checkAndShow, which starts the second request.
     * Progress is therefore shown twice before any result arrives.
     */
    private final void loadCustomerName() {
        UserProfileView model = (UserProfileView) this.getModel();
        if (model != null) {
            model.showProgress();
        }
        Single profile = (Single)this.useCaseFactory.createAccountDeactivation().execute();
        final class NameLoaded extends Lambda implements Function1 {
            NameLoaded() {
                super(1);
            }

            public final void handle(String name) {
                checkAndShow(name);
            }

            @Override
            public Object invoke(Object object) {
                handle((String) object);
                return Unit.INSTANCE;
            }
        }
        final Function1 nameLoaded = new NameLoaded();
        Consumer nameNext = p0 -> UserProfilePresenter.onNameReceived(nameLoaded, p0);
        final class NameError extends Lambda implements Function1 {
            NameError() {
                super(1);
            }

            /**
             * Only the first request's failure is handled here; a failure in checkAndShow goes to
             * its own CheckError.
             */
            public final void handle(Throwable throwable) {
                UserProfileView model = UserProfilePresenter.this.getModel();
                if (model != null) {
                    model.hideProgress();
                }
                UserProfileView model2 = UserProfilePresenter.this.getModel();
                if (model2 != null) {
                    Intrinsics.checkNotNull(throwable);
                    model2.showError(throwable);
                }
            }

            @Override
            public Object invoke(Object object) {
                handle((Throwable) object);
                return Unit.INSTANCE;
            }
        }
        final Function1 nameError = new NameError();
        Disposable disposable = profile.subscribe(nameNext, p0 -> UserProfilePresenter.onNameFailed(nameError, p0));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        addDisposable(disposable);
    }

    private static final void onNameReceived(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p0);
    }

    private static final void onNameFailed(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p0);
    }

    /**
     * Turns the picked date into the app's date string, writes it to the session user and shows
     * it. LocalDate.of throws DateTimeException for impossible values such as month 13 or 30
     * February, and because this runs synchronously, that exception reaches the caller of
     * onInteraction. No re-render happens; the new birthday is sent only on the next save.
     */
    private final void setBirthdate(final UserProfileInteraction.BirthdaySetInteraction interaction) {
        DateUtils dateUtils = DateUtils.INSTANCE;
        LocalDate of = LocalDate.of(interaction.getYear(), interaction.getMonth(), interaction.getDay());
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        String formatDate = dateUtils.formatDate(of);
        User user = ((PaymentSession)this.getPresentationModel()).getUser();
        if (user != null) {
            user.setBirthday(formatDate);
        }
        UserProfileView model = (UserProfileView) this.getModel();
        if (model != null) {
            model.showBirthday(formatDate);
        }
    }

    /**
     * Re-derives discount selection from the session user and then calls the view in a fixed
     * order: cards, then user, then discounts. Each call happens only when its session value is
     * non-null. Example: discounts with ids 1, 2 and 3 and a user discountId of 2 leave only
     * discount 2 selected, and showUser receives discount 2.
     */
    private final void renderState() {
        // Holds the last selected discount found in the loop, or stays null so that showUser gets
        // no discount.
        Object obj = null;
        List discounts = ((PaymentSession)this.getPresentationModel()).getDiscounts();
        if (discounts != null) {
            for (Discount discount : (List<Discount>) discounts) {
                User user = ((PaymentSession)this.getPresentationModel()).getUser();
                // A discount is selected exactly when its id equals the user's discountId; with no
                // user, every discount is cleared. If several discounts share that id, the last one
                // is passed to showUser.
                final boolean selected = user != null && discount.getId() == user.getDiscountId();
                discount.setSelected(selected);
                if (discount.isSelected()) {
                    obj = discount;
                }
            }
        }
        // Cards are shown with the user's selected ids, and an empty list is used when there is no
        // user or its id list is null.
        List discountCards = ((PaymentSession)this.getPresentationModel()).getDiscountCards();
        if (discountCards != null) {
            UserProfileView model = (UserProfileView) this.getModel();
            if (model != null) {
                User user2 = ((PaymentSession)this.getPresentationModel()).getUser();
                List discountCardIds;
                if (user2 == null || (discountCardIds = user2.getDiscountCardIds()) == null) {
                    discountCardIds = CollectionsKt.emptyList();
                }
                model.showDiscountCards(discountCards, discountCardIds);
            }
        }
        User user3 = ((PaymentSession)this.getPresentationModel()).getUser();
        if (user3 != null) {
            UserProfileView model2 = (UserProfileView) this.getModel();
            if (model2 != null) {
                model2.showUser(user3, (Discount)obj);
            }
        }
        List discounts2 = ((PaymentSession)this.getPresentationModel()).getDiscounts();
        if (discounts2 != null) {
            UserProfileView model3 = (UserProfileView) this.getModel();
            if (model3 != null) {
                model3.showDiscounts(discounts2);
            }
        }
    }

    /**
     * Shows the saving state and sends the update. On success the session user and card flags are
     * replaced, and on failure the earlier session state is kept.
     */
    private final void saveUser(UpdateUser user) {
        UserProfileView model = this.getModel();
        if (model != null) {
            model.showSaving();
        }
        final Single useCase = (Single)this.useCaseFactory.createUserUpdate(user).execute();
        final class UserSaved extends Lambda implements Function1 {
            UserSaved() {
                super(1);
            }

            /**
             * Replaces the session user with the returned copy. Every discount card flag is then
             * recomputed from its discountCardIds, clearing as well as setting, unlike the load
             * path.
             */
            public final void handle(User user) {
                ((PaymentSession) getPresentationModel()).setUser(user);
                List cards = ((PaymentSession)getPresentationModel()).getDiscountCards();
                if (cards != null) {
                    final Iterator iterator = cards.iterator();
                    while (iterator.hasNext()) {
                        final DiscountCard card = (DiscountCard) iterator.next();
                        // Unlike the load path, this sets each flag to exactly the membership
                        // result. For example, ids [5] with cards 3 and 5 give card 3 false and
                        // card 5 true.
                        card.setSelected(user.getDiscountCardIds().contains(card.getId()));
                    }
                }
                // Rendering comes after the card flags are updated so that the view shows the
                // saved selection before the saved message.
                renderState();
                UserProfileView model = (UserProfileView) getModel();
                if (model != null) {
                    model.hideProgress();
                }
                UserProfileView model2 = (UserProfileView) getModel();
                if (model2 != null) {
                    model2.showSaved();
                }
            }

            @Override
            public Object invoke(Object object) {
                handle((User) object);
                return Unit.INSTANCE;
            }
        }
        final Function1 userSaved = new UserSaved();
        Consumer savedNext = p0 -> UserProfilePresenter.onUserSaved(userSaved, p0);
        final class SaveError extends Lambda implements Function1 {
            SaveError() {
                super(1);
            }

            /**
             * A failed save hides progress and shows the error; the session still holds the
             * pre-save user, so birthday and discount edits stay pending.
             */
            public final void handle(Throwable throwable) {
                UserProfileView model = UserProfilePresenter.this.getModel();
                if (model != null) {
                    model.hideProgress();
                }
                UserProfileView model2 = UserProfilePresenter.this.getModel();
                if (model2 != null) {
                    Intrinsics.checkNotNull(throwable);
                    model2.showError(throwable);
                }
            }

            @Override
            public Object invoke(Object object) {
                handle((Throwable) object);
                return Unit.INSTANCE;
            }
        }
        final Function1 saveError = new SaveError();
        Disposable disposable = useCase.subscribe(savedNext, p0 -> UserProfilePresenter.onSaveError(saveError, p0));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        addDisposable(disposable);
    }

    private static final void onUserSaved(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p0);
    }

    private static final void onSaveError(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p0);
    }

    /**
     * Dispatches on the concrete interaction type. Any other subtype is silently ignored.
     */
    public final void onInteraction(UserProfileInteraction interaction) {
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        if (interaction instanceof UserProfileInteraction.OpenBirthdayPicker) {
            DateUtils dateUtils = DateUtils.INSTANCE;
            User user = ((PaymentSession)this.getPresentationModel()).getUser();
            String birthday = user != null ? user.getBirthday() : null;
            if (birthday == null) {
                birthday = "";
            }
            // parseDate may return null; the picker then opens on the same day and month sixteen
            // years before today, and minusYears moves 29 February to 28 February.
            LocalDate date = dateUtils.parseDate(birthday);
            if (date == null) {
                date = LocalDate.now().minusYears(16L);
            }
            UserProfileView model = (UserProfileView) this.getModel();
            if (model != null) {
                // The month value is 1 to 12, the same range that BirthdaySetInteraction later
                // sends back to LocalDate.of.
                model.showBirthdayPicker(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
            }
        }
        else if (interaction instanceof UserProfileInteraction.SaveProfileInteraction) {
            this.saveUser(this.toUpdateUser((UserProfileInteraction.SaveProfileInteraction)interaction));
        }
        else if (interaction instanceof UserProfileInteraction.BirthdaySetInteraction) {
            this.setBirthdate((UserProfileInteraction.BirthdaySetInteraction)interaction);
        }
        else if (interaction instanceof UserProfileInteraction.DiscountSelectInteraction) {
            // Only the session user's discountId changes; nothing is rendered or saved until a
            // SaveProfileInteraction reads it in toUpdateUser.
            Discount discount = ((UserProfileInteraction.DiscountSelectInteraction)interaction).getDiscount();
            if (discount != null) {
                int discountId = discount.getId();
                User user2 = ((PaymentSession)this.getPresentationModel()).getUser();
                if (user2 != null) {
                    user2.setDiscountId(discountId);
                }
            }
        }
        else if (interaction instanceof UserProfileInteraction.ReloadInteraction) {
            // Reload runs the name and check requests; it does not call loadProfile.
            this.loadCustomerName();
        }
    }

    @Override
    public void bind(UserProfileView view, PaymentSession session) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(session, "presentationModel");
        // Runs before the check below, because renderState and loadProfile read the view and
        // session back through getModel and getPresentationModel.
        super.bind(view, session);
        // Render cached data when everything is already loaded, otherwise fetch it
        if (session.getUser() != null && session.getDiscountCards() != null && session.getDiscounts() != null) {
            this.renderState();
        }
        else {
            this.loadProfile();
        }
    }
}
