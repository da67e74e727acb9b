/*
 * Runs a passenger ticket form through a chain of reactive calls and the shared presentation
 * model. Binding first asks whether a user is logged in and stores the answer in loggedIn. It then
 * loads discounts if the model has none, loads the user, fills any unset model fields from the
 * user's passenger and the ticket owner, and pushes the chosen field set to the view. User edits
 * arrive through handleInteraction and go into the edited or plain fields according to the current
 * edit mode. On confirm, a logged-in user in edit mode is saved through the update-user call, and
 * any other case writes the plain fields onto the ticket owner locally. Each subscription is
 * handed to addDisposable.
 */
package ticket.presentation2;

import app.usecase2.UseCaseFactory;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import presentation.BasePresenter;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

import pl.torrevex.domain.model.Discount;
import pl.torrevex.domain.model.Passenger;
import pl.torrevex.domain.model.UpdateUser;
import pl.torrevex.domain.model.User;

public final class TicketFormPresenter extends BasePresenter<Object, Object> {
    private final UseCaseFactory useCaseFactory;
    /**
     * Stays false until the logged-in check succeeds, and the error path never sets it. It
     * controls whether the edit-mode switch is shown, whether edit mode can default to on, and
     * which save path runs.
     */
    private boolean loggedIn;

    public TicketFormPresenter(UseCaseFactory useCaseFactory) {
        super();
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        this.useCaseFactory = useCaseFactory;
    }

    /**
     * Runs when the logged-in check fails and continues the same load chain as the success path.
     * It loads the user directly if the captured model already has discounts, or fetches discounts
     * first, while loggedIn keeps its current value.
     */
    static final class ErrorHandler extends Lambda implements Function1 {
        final TicketFormModel model;
        final TicketFormPresenter presenter;

        ErrorHandler(TicketFormModel ticketFormModel, TicketFormPresenter ticketFormPresenter) {
            super(1);
            this.model = ticketFormModel;
            this.presenter = ticketFormPresenter;
        }

        @Override
        public Object invoke(Object obj) {
            handleError((Throwable) obj);
            return Unit.INSTANCE;
        }

        public final void handleError(Throwable error) {
            List discounts = this.model.getDiscounts();
            if (discounts != null) {
                this.presenter.loadUser(discounts);
            } else {
                this.presenter.loadDiscounts();
            }
        }
    }

    /**
     * Renders the model into the view from either the edited or the plain fields, as chosen by
     * edit mode. Null strings are shown as empty text and a null discount id selects 22. The
     * selected id is then looked up in the given list to show or hide the company-code field. If
     * no discount has that id, the field's visibility is left as it was. Each view call re-reads
     * getView and skips itself when no view is attached.
     */
    private final void updateView(List list) {
        if (this.loggedIn) {
            PassengerFormView passengerFormView = (PassengerFormView) getView();
            if (passengerFormView != null) {
                passengerFormView.showEditModeSwitch();
            }
        }
        PassengerFormView passengerFormView2 = (PassengerFormView) getView();
        if (passengerFormView2 != null) {
            passengerFormView2.setEditMode(((TicketFormModel) getPresentationModel()).isEditMode());
        }
        PassengerFormView passengerFormView3 = (PassengerFormView) getView();
        if (passengerFormView3 != null) {
            passengerFormView3.showDiscounts(list);
        }
        boolean isEditMode = ((TicketFormModel) getPresentationModel()).isEditMode();
        // Only one of the two branches below runs, so this fallback is used at most once per call.
        String emptyCode = "";
        Object obj = null;
        if (isEditMode) {
            PassengerFormView passengerFormView4 = (PassengerFormView) getView();
            if (passengerFormView4 != null) {
                String editedFirstName = ((TicketFormModel) getPresentationModel()).getEditedFirstName();
                if (editedFirstName == null) {
                    editedFirstName = "";
                }
                passengerFormView4.showFirstName(editedFirstName);
            }
            PassengerFormView passengerFormView5 = (PassengerFormView) getView();
            if (passengerFormView5 != null) {
                String editedLastName = ((TicketFormModel) getPresentationModel()).getEditedLastName();
                if (editedLastName == null) {
                    editedLastName = "";
                }
                passengerFormView5.showLastName(editedLastName);
            }
            PassengerFormView passengerFormView6 = (PassengerFormView) getView();
            if (passengerFormView6 != null) {
                passengerFormView6.showHasDiscountCards(Intrinsics.areEqual(((TicketFormModel) getPresentationModel()).getEditedHasDiscountCards(), Boolean.TRUE));
            }
            Integer editedDiscountId = ((TicketFormModel) getPresentationModel()).getEditedDiscountId();
            // For example, an edited discount id of null gives 22 here, and 22 is both selected in
            // the view and searched for in the list.
            int intValue = editedDiscountId != null ? editedDiscountId.intValue() : 22;
            PassengerFormView passengerFormView7 = (PassengerFormView) getView();
            if (passengerFormView7 != null) {
                passengerFormView7.selectDiscount(intValue);
            }
            PassengerFormView passengerFormView8 = (PassengerFormView) getView();
            if (passengerFormView8 != null) {
                String editedCompanyCode2 = ((TicketFormModel) getPresentationModel()).getEditedCompanyCode();
                if (editedCompanyCode2 != null) {
                    emptyCode = editedCompanyCode2;
                }
                passengerFormView8.showCompanyCode(emptyCode);
            }
            // Linear search that stops at the first discount whose id equals the selected one. If
            // the list is exhausted, obj ends as null.
            Iterator iterator = list.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    obj = null;
                    break;
                } else {
                    obj = iterator.next();
                    if (((Discount) obj).getId() == intValue) {
                        break;
                    }
                }
            }
            Discount discount = (Discount) obj;
            // A matching company discount needs a company code, so its field is shown. Any other
            // matching discount hides the field.
            if (discount != null) {
                if (discount.isCompany()) {
                    PassengerFormView passengerFormView9 = (PassengerFormView) getView();
                    if (passengerFormView9 != null) {
                        passengerFormView9.showCompanyCodeField();
                        return;
                    }
                    return;
                }
                PassengerFormView passengerFormView10 = (PassengerFormView) getView();
                if (passengerFormView10 != null) {
                    passengerFormView10.hideCompanyCodeField();
                    return;
                }
                return;
            }
            return;
        }
        // Plain branch, which mirrors the edited branch above but reads the values taken from the
        // ticket owner.
        PassengerFormView passengerFormView11 = (PassengerFormView) getView();
        if (passengerFormView11 != null) {
            String firstName = ((TicketFormModel) getPresentationModel()).getFirstName();
            if (firstName == null) {
                firstName = "";
            }
            passengerFormView11.showFirstName(firstName);
        }
        PassengerFormView passengerFormView12 = (PassengerFormView) getView();
        if (passengerFormView12 != null) {
            String lastName = ((TicketFormModel) getPresentationModel()).getLastName();
            if (lastName == null) {
                lastName = "";
            }
            passengerFormView12.showLastName(lastName);
        }
        PassengerFormView passengerFormView13 = (PassengerFormView) getView();
        if (passengerFormView13 != null) {
            passengerFormView13.showHasDiscountCards(Intrinsics.areEqual(((TicketFormModel) getPresentationModel()).getHasDiscountCards(), Boolean.TRUE));
        }
        Integer discountId = ((TicketFormModel) getPresentationModel()).getDiscountId();
        int intValue2 = discountId != null ? discountId.intValue() : 22;
        PassengerFormView passengerFormView14 = (PassengerFormView) getView();
        if (passengerFormView14 != null) {
            passengerFormView14.selectDiscount(intValue2);
        }
        PassengerFormView passengerFormView15 = (PassengerFormView) getView();
        if (passengerFormView15 != null) {
            String companyCode = ((TicketFormModel) getPresentationModel()).getCompanyCode();
            if (companyCode != null) {
                emptyCode = companyCode;
            }
            passengerFormView15.showCompanyCode(emptyCode);
        }
        Iterator iterator2 = list.iterator();
        while (true) {
            if (!iterator2.hasNext()) {
                obj = null;
                break;
            } else {
                obj = iterator2.next();
                if (((Discount) obj).getId() == intValue2) {
                    break;
                }
            }
        }
        Discount discount2 = (Discount) obj;
        if (discount2 != null) {
            if (discount2.isCompany()) {
                PassengerFormView passengerFormView16 = (PassengerFormView) getView();
                if (passengerFormView16 != null) {
                    passengerFormView16.showCompanyCodeField();
                    return;
                }
                return;
            }
            PassengerFormView passengerFormView17 = (PassengerFormView) getView();
            if (passengerFormView17 != null) {
                passengerFormView17.hideCompanyCodeField();
            }
        }
    }

    /**
     * Shows progress and fetches the discount list. On success the list is stored in the model
     * before the user is loaded, so that later discount lookups in applyDiscountId, save and the
     * error handler find it. On failure the form shows the error and closes, because it cannot
     * render without discounts.
     */
    private final void loadDiscounts() {
        PassengerFormView passengerFormView = (PassengerFormView) getView();
        if (passengerFormView != null) {
            passengerFormView.showProgress();
        }
        Single single = (Single) useCaseFactory.getDiscountsUseCase().execute();
        final class DiscountsLoaded extends Lambda implements Function1 {
            DiscountsLoaded() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handleSuccess((List) obj);
                return Unit.INSTANCE;
            }

            public final void handleSuccess(List list) {
                ((TicketFormModel) TicketFormPresenter.this.getPresentationModel()).setDiscounts(list);
                TicketFormPresenter ticketFormPresenter = TicketFormPresenter.this;
                // loadUser and updateView iterate this list, so a null result fails here instead
                // of later.
                Intrinsics.checkNotNull(list);
                ticketFormPresenter.loadUser(list);
                PassengerFormView passengerFormView = (PassengerFormView) TicketFormPresenter.this.getView();
                if (passengerFormView != null) {
                    passengerFormView.hideProgress();
                }
            }
        }

        Function1 onSuccess = new DiscountsLoaded();
        // Adapts the success function to the Consumer that Single.subscribe expects.
        Consumer consumer = value -> loadDiscounts$lambda$1(onSuccess, value);

        final class DiscountsLoadError extends Lambda implements Function1 {
            DiscountsLoadError() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handleError((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void handleError(Throwable error) {
                PassengerFormView passengerFormView2 = (PassengerFormView) TicketFormPresenter.this.getView();
                if (passengerFormView2 != null) {
                    passengerFormView2.hideProgress();
                }
                PassengerFormView passengerFormView3 = (PassengerFormView) TicketFormPresenter.this.getView();
                if (passengerFormView3 != null) {
                    Intrinsics.checkNotNull(error);
                    passengerFormView3.showError(error);
                }
                PassengerFormView passengerFormView4 = (PassengerFormView) TicketFormPresenter.this.getView();
                if (passengerFormView4 != null) {
                    // Closing comes after hiding progress and showing the error, so the user sees
                    // the error before the form goes away.
                    passengerFormView4.close();
                }
            }
        }

        Function1 onError = new DiscountsLoadError();
        // The subscription is registered with the base presenter through addDisposable, just as
        // the other calls in this class are.
        Disposable subscribe = single.subscribe(consumer, value -> loadDiscounts$lambda$2(onError, value));
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        addDisposable(subscribe);
    }

    /**
     * Forwards the emitted value to the wrapped function, which must be non-null. The other
     * $lambda helpers below work the same way.
     */
    private static final void loadDiscounts$lambda$1(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void loadDiscounts$lambda$2(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    /**
     * Fills every unset model field and then renders. A field that is already non-null is kept,
     * such as one restored from an earlier instance. Edited fields fall back to the passenger
     * built from the user, and plain fields fall back to the ticket owner. A missing discount id
     * becomes 22, and the discount-card flags become true only for a non-empty card id list.
     * Because both flags always end non-null, later calls leave them unchanged, but edit mode is
     * recomputed on every call.
     */
    private final void fillModelFromPassenger(List list) {
        boolean editMode;
        TicketFormModel ticketFormModel = (TicketFormModel) getPresentationModel();
        // The edit-mode flag is true only for a logged-in user whose ticket owner has a null
        // or blank first name. An owner reset to an empty Passenger by loadUser therefore turns
        // edit mode on.
        if (this.loggedIn) {
            String firstName2 = ((TicketFormModel) getPresentationModel()).getTicketOwner().getFirstName();
            if (firstName2 == null || StringsKt.isBlank(firstName2)) {
                editMode = true;
            } else {
                editMode = false;
            }
        } else {
            editMode = false;
        }
        // This overwrites any edit mode set through applyEditMode before the load chain finished.
        ticketFormModel.setEditMode(editMode);
        TicketFormModel ticketFormModel2 = (TicketFormModel) getPresentationModel();
        String editedFirstName = ((TicketFormModel) getPresentationModel()).getEditedFirstName();
        if (editedFirstName == null) {
            Passenger passenger = ((TicketFormModel) getPresentationModel()).getPassenger();
            // With no passenger the edited first name stays null, and updateView then shows it as
            // empty text.
            editedFirstName = passenger != null ? passenger.getFirstName() : null;
        }
        ticketFormModel2.setEditedFirstName(editedFirstName);
        TicketFormModel ticketFormModel3 = (TicketFormModel) getPresentationModel();
        String lastName;
        String editedLastName = ((TicketFormModel) getPresentationModel()).getEditedLastName();
        if (editedLastName != null) {
            lastName = editedLastName;
        } else {
            Passenger passenger2 = ((TicketFormModel) getPresentationModel()).getPassenger();
            lastName = passenger2 != null ? passenger2.getLastName() : null;
        }
        ticketFormModel3.setEditedLastName(lastName);
        TicketFormModel ticketFormModel4 = (TicketFormModel) getPresentationModel();
        Integer editedDiscountId = ((TicketFormModel) getPresentationModel()).getEditedDiscountId();
        if (editedDiscountId == null) {
            Passenger passenger3 = ((TicketFormModel) getPresentationModel()).getPassenger();
            Integer discountId = passenger3 != null ? passenger3.getDiscountId() : null;
            // For example, a passenger with no discount id, or no passenger at all, gives an
            // edited discount id of 22.
            editedDiscountId = Integer.valueOf(discountId != null ? discountId.intValue() : 22);
        }
        ticketFormModel4.setEditedDiscountId(editedDiscountId);
        TicketFormModel ticketFormModel5 = (TicketFormModel) getPresentationModel();
        String editedCompanyCode = ((TicketFormModel) getPresentationModel()).getEditedCompanyCode();
        if (editedCompanyCode == null) {
            Passenger passenger4 = ((TicketFormModel) getPresentationModel()).getPassenger();
            editedCompanyCode = passenger4 != null ? passenger4.getCompanyCode() : null;
        }
        ticketFormModel5.setEditedCompanyCode(editedCompanyCode);
        TicketFormModel ticketFormModel6 = (TicketFormModel) getPresentationModel();
        Boolean editedHasDiscountCards = ((TicketFormModel) getPresentationModel()).getEditedHasDiscountCards();
        if (editedHasDiscountCards == null) {
            Passenger passenger5 = ((TicketFormModel) getPresentationModel()).getPassenger();
            List passengerCardIds;
            // For example, a passenger with card ids [5] gives true, while a null passenger or an
            // empty list gives false rather than null.
            editedHasDiscountCards = passenger5 != null && (passengerCardIds = passenger5.getDiscountCardIds()) != null
                    && !passengerCardIds.isEmpty();
        }
        ticketFormModel6.setEditedHasDiscountCards(editedHasDiscountCards);
        TicketFormModel ticketFormModel7 = (TicketFormModel) getPresentationModel();
        String firstName;
        String firstName3 = ((TicketFormModel) getPresentationModel()).getFirstName();
        if (firstName3 != null) {
            firstName = firstName3;
        } else {
            // getTicketOwner is never null after construction, but after loadUser's reset its
            // fields are all unset, so these values stay null.
            firstName = ((TicketFormModel) getPresentationModel()).getTicketOwner().getFirstName();
        }
        ticketFormModel7.setFirstName(firstName);
        TicketFormModel ticketFormModel8 = (TicketFormModel) getPresentationModel();
        String lastName2 = ((TicketFormModel) getPresentationModel()).getLastName();
        if (lastName2 == null) {
            lastName2 = ((TicketFormModel) getPresentationModel()).getTicketOwner().getLastName();
        }
        ticketFormModel8.setLastName(lastName2);
        TicketFormModel ticketFormModel9 = (TicketFormModel) getPresentationModel();
        Integer discountId2 = ((TicketFormModel) getPresentationModel()).getDiscountId();
        if (discountId2 == null) {
            Integer discountId3 = ((TicketFormModel) getPresentationModel()).getTicketOwner().getDiscountId();
            if (discountId3 == null) {
                discountId3 = 22;
            }
            discountId2 = discountId3;
        }
        ticketFormModel9.setDiscountId(discountId2);
        TicketFormModel ticketFormModel10 = (TicketFormModel) getPresentationModel();
        String companyCode2 = ((TicketFormModel) getPresentationModel()).getCompanyCode();
        if (companyCode2 == null) {
            companyCode2 = ((TicketFormModel) getPresentationModel()).getTicketOwner().getCompanyCode();
        }
        ticketFormModel10.setCompanyCode(companyCode2);
        TicketFormModel ticketFormModel11 = (TicketFormModel) getPresentationModel();
        Boolean hasDiscountCards = ((TicketFormModel) getPresentationModel()).getHasDiscountCards();
        if (hasDiscountCards == null) {
            List discountCardIds = ((TicketFormModel) getPresentationModel()).getTicketOwner().getDiscountCardIds();
            // Same rule as the edited flag: only a non-empty card list counts as having discount
            // cards.
            hasDiscountCards = (discountCardIds == null || discountCardIds.isEmpty()) ? false : true;
        }
        ticketFormModel11.setHasDiscountCards(hasDiscountCards);
        // Rendering runs last, so the view sees the fully filled model.
        updateView(list);
    }

    /**
     * Edit mode counts only for a logged-in user. A model left in edit mode while loggedIn is
     * false still saves locally.
     */
    private final void save() {
        if (this.loggedIn && ((TicketFormModel) getPresentationModel()).isEditMode()) {
            saveUser();
        } else {
            savePassenger();
        }
    }

    /**
     * Validates the edited fields, then sends them as a user update. If the selected discount is a
     * company discount and the edited company code is null or blank, the view is told that the
     * code is required and nothing is sent. When discounts are not loaded, this check is skipped.
     * On success the edited values are copied onto the ticket owner and the owner is passed to
     * onPassengerSaved. On failure only the error is shown and the form stays open.
     */
    private final void saveUser() {
        List list = ((TicketFormModel) getPresentationModel()).getDiscounts();
        Object obj = null;
        if (list != null) {
            Iterator iterator = list.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object next = iterator.next();
                Discount discount = (Discount) next;
                int id = discount.getId();
                Integer editedDiscountId = ((TicketFormModel) getPresentationModel()).getEditedDiscountId();
                if (editedDiscountId != null && id == editedDiscountId.intValue()) {
                    obj = next;
                    break;
                }
            }
            Discount discount2 = (Discount) obj;
            if (discount2 != null && discount2.isCompany()) {
                String editedCompanyCode = ((TicketFormModel) getPresentationModel()).getEditedCompanyCode();
                if (editedCompanyCode == null || StringsKt.isBlank(editedCompanyCode)) {
                    PassengerFormView passengerFormView = (PassengerFormView) getView();
                    if (passengerFormView != null) {
                        passengerFormView.showCompanyCodeRequired();
                        return;
                    }
                    return;
                }
            }
        }
        PassengerFormView passengerFormView2 = (PassengerFormView) getView();
        if (passengerFormView2 != null) {
            passengerFormView2.showProgress();
        }
        String editedCompanyCode2 = ((TicketFormModel) getPresentationModel()).getEditedCompanyCode();
        // Cards are sent as the list [1] when the flag is true and as an empty list otherwise. The
        // company code is parsed as an integer, so "123" becomes 123, while "12a" or a null code
        // becomes null.
        UpdateUser updateUser = new UpdateUser(null, null, ((TicketFormModel) getPresentationModel()).getEditedFirstName(), ((TicketFormModel) getPresentationModel()).getEditedLastName(), null, null, null, ((TicketFormModel) getPresentationModel()).getEditedDiscountId(), Intrinsics.areEqual(((TicketFormModel) getPresentationModel()).getEditedHasDiscountCards(), Boolean.TRUE) ? CollectionsKt.listOf(1) : CollectionsKt.emptyList(), null, true, editedCompanyCode2 != null ? StringsKt.toIntOrNull(editedCompanyCode2) : null);
        Single single = (Single) useCaseFactory.updateUserUseCase(updateUser).execute();
        final class UserUpdated extends Lambda implements Function1 {
            UserUpdated() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handleSuccess((User) obj);
                return Unit.INSTANCE;
            }

            public final void handleSuccess(User user) {
                PassengerFormView passengerFormView = (PassengerFormView) TicketFormPresenter.this.getView();
                if (passengerFormView != null) {
                    passengerFormView.hideProgress();
                }
                PassengerFormView passengerFormView2 = (PassengerFormView) TicketFormPresenter.this.getView();
                if (passengerFormView2 != null) {
                    TicketFormPresenter ticketFormPresenter = TicketFormPresenter.this;
                    // The owner object held by the model is changed in place. After loadUser's
                    // reset, this is the fresh Passenger created there.
                    Passenger ticketOwner = ((TicketFormModel) ticketFormPresenter.getPresentationModel()).getTicketOwner();
                    ticketOwner.setFirstName(((TicketFormModel) ticketFormPresenter.getPresentationModel()).getEditedFirstName());
                    ticketOwner.setLastName(((TicketFormModel) ticketFormPresenter.getPresentationModel()).getEditedLastName());
                    ticketOwner.setDiscountId(((TicketFormModel) ticketFormPresenter.getPresentationModel()).getEditedDiscountId());
                    ticketOwner.setCompanyCode(((TicketFormModel) ticketFormPresenter.getPresentationModel()).getEditedCompanyCode());
                    ticketOwner.setDiscountCardIds(Intrinsics.areEqual(((TicketFormModel) ticketFormPresenter.getPresentationModel()).getEditedHasDiscountCards(), Boolean.TRUE) ? CollectionsKt.listOf(1) : CollectionsKt.emptyList());
                    ticketOwner.setActive(Boolean.TRUE);
                    List list = ((TicketFormModel) ticketFormPresenter.getPresentationModel()).getDiscounts();
                    Discount discount = null;
                    // Resolves the Discount object for the saved id. It stays null when discounts
                    // are not loaded or no id matches.
                    Object obj = null;
                    if (list != null) {
                        Iterator iterator = list.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            Object next = iterator.next();
                            Discount discount2 = (Discount) next;
                            int id = discount2.getId();
                            Integer discountId = ticketOwner.getDiscountId();
                            if (discountId != null && id == discountId.intValue()) {
                                obj = next;
                                break;
                            }
                        }
                        discount = (Discount) obj;
                    }
                    ticketOwner.setDiscount(discount);
                    // The owner is updated and reported only while a view is attached. Without a
                    // view the server update has happened but the local owner keeps its old
                    // values.
                    passengerFormView2.onPassengerSaved(ticketOwner);
                }
            }
        }

        Function1 onSuccess = new UserUpdated();
        Consumer consumer = value -> saveUser$lambda$10(onSuccess, value);

        final class UserUpdateError extends Lambda implements Function1 {
            UserUpdateError() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handleError((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void handleError(Throwable error) {
                PassengerFormView passengerFormView3 = (PassengerFormView) TicketFormPresenter.this.getView();
                if (passengerFormView3 != null) {
                    passengerFormView3.hideProgress();
                }
                PassengerFormView passengerFormView4 = (PassengerFormView) TicketFormPresenter.this.getView();
                if (passengerFormView4 != null) {
                    Intrinsics.checkNotNull(error);
                    passengerFormView4.showError(error);
                }
            }
        }

        Function1 onError = new UserUpdateError();
        Disposable subscribe = single.subscribe(consumer, value -> saveUser$lambda$11(onError, value));
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        addDisposable(subscribe);
    }

    private static final void saveUser$lambda$10(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void saveUser$lambda$11(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    /**
     * Saves without a network call, using the plain fields and the same company-code check as
     * saveUser. The owner is updated and reported only when a view is attached, so with no view
     * this does nothing after validation.
     */
    private final void savePassenger() {
        List list = ((TicketFormModel) getPresentationModel()).getDiscounts();
        Object obj = null;
        if (list != null) {
            Iterator iterator = list.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object next = iterator.next();
                Discount discount = (Discount) next;
                int id = discount.getId();
                Integer discountId = ((TicketFormModel) getPresentationModel()).getDiscountId();
                if (discountId != null && id == discountId.intValue()) {
                    obj = next;
                    break;
                }
            }
            Discount discount2 = (Discount) obj;
            if (discount2 != null && discount2.isCompany()) {
                String companyCode = ((TicketFormModel) getPresentationModel()).getCompanyCode();
                if (companyCode == null || StringsKt.isBlank(companyCode)) {
                    PassengerFormView passengerFormView = (PassengerFormView) getView();
                    if (passengerFormView != null) {
                        passengerFormView.showCompanyCodeRequired();
                        return;
                    }
                    return;
                }
            }
        }
        PassengerFormView passengerFormView2 = (PassengerFormView) getView();
        if (passengerFormView2 != null) {
            Passenger ticketOwner = ((TicketFormModel) getPresentationModel()).getTicketOwner();
            ticketOwner.setFirstName(((TicketFormModel) getPresentationModel()).getFirstName());
            ticketOwner.setLastName(((TicketFormModel) getPresentationModel()).getLastName());
            ticketOwner.setDiscountId(((TicketFormModel) getPresentationModel()).getDiscountId());
            ticketOwner.setCompanyCode(((TicketFormModel) getPresentationModel()).getCompanyCode());
            // Card ids are reduced to [1] or an empty list, the same encoding as saveUser, so the
            // original ids are not kept.
            ticketOwner.setDiscountCardIds(Intrinsics.areEqual(((TicketFormModel) getPresentationModel()).getHasDiscountCards(), Boolean.TRUE) ? CollectionsKt.listOf(1) : CollectionsKt.emptyList());
            ticketOwner.setActive(Boolean.TRUE);
            List list2 = ((TicketFormModel) getPresentationModel()).getDiscounts();
            Discount discount3 = null;
            Object match = null;
            if (list2 != null) {
                Iterator iterator2 = list2.iterator();
                while (true) {
                    if (!iterator2.hasNext()) {
                        break;
                    }
                    Object next2 = iterator2.next();
                    Discount discount4 = (Discount) next2;
                    int id2 = discount4.getId();
                    Integer discountId2 = ticketOwner.getDiscountId();
                    if (discountId2 != null && id2 == discountId2.intValue()) {
                        match = next2;
                        break;
                    }
                }
                discount3 = (Discount) match;
            }
            ticketOwner.setDiscount(discount3);
            passengerFormView2.onPassengerSaved(ticketOwner);
        }
    }

    /**
     * Fetches the current user. On success, if the model has no passenger yet, one is built from
     * the user's data and marked main and active. A company code of 0 or less becomes null, and
     * for example 4512 becomes "4512". If the ticket owner's id equals the user's passenger id,
     * the owner is replaced by an empty Passenger, so a logged-in user then defaults to edit mode
     * and the plain fields start empty. Both outcomes end in fillModelFromPassenger.
     */
    private final void loadUser(List list) {
        Single single = (Single) useCaseFactory.getUserUseCase().execute();
        final class UserLoaded extends Lambda implements Function1 {
            UserLoaded() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handleSuccess((User) obj);
                return Unit.INSTANCE;
            }

            public final void handleSuccess(User user) {
                // An existing passenger, for example one restored with the model, is kept as it is
                // and not rebuilt from the user.
                if (((TicketFormModel) TicketFormPresenter.this.getPresentationModel()).getPassenger() == null) {
                    TicketFormModel ticketFormModel = (TicketFormModel) TicketFormPresenter.this.getPresentationModel();
                    Passenger passenger = new Passenger();
                    passenger.setFirstName(user.getName());
                    passenger.setLastName(user.getSurname());
                    passenger.setDiscountId(user.getDiscountId());
                    passenger.setCompanyCode(user.getCompanyCode() > 0 ? String.valueOf(user.getCompanyCode()) : null);
                    passenger.setDiscountCardIds(user.getDiscountCardIds());
                    Boolean bool = Boolean.TRUE;
                    passenger.setMain(bool);
                    passenger.setActive(bool);
                    passenger.setId(user.getPassengerId());
                    ticketFormModel.setPassenger(passenger);
                }
                Long id = ((TicketFormModel) TicketFormPresenter.this.getPresentationModel()).getTicketOwner().getId();
                long passengerId = user.getPassengerId();
                // An owner with a null id is never reset.
                if (id != null && id.longValue() == passengerId) {
                    ((TicketFormModel) TicketFormPresenter.this.getPresentationModel()).setTicketOwner(new Passenger());
                }
                fillModelFromPassenger(list);
            }
        }

        Function1 onSuccess = new UserLoaded();
        Consumer consumer = value -> loadUser$lambda$13(onSuccess, value);

        final class UserLoadError extends Lambda implements Function1 {
            UserLoadError() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handleError((Throwable) obj);
                return Unit.INSTANCE;
            }

            /**
             * On failure the given ticket owner is kept and the form is still filled from it.
             */
            public final void handleError(Throwable error) {
                fillModelFromPassenger(list);
            }
        }

        Function1 onError = new UserLoadError();
        Disposable subscribe = single.subscribe(consumer, value -> loadUser$lambda$14(onError, value));
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        addDisposable(subscribe);
    }

    private static final void loadUser$lambda$13(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void loadUser$lambda$14(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    /**
     * Stores the typed code in whichever field set edit mode currently selects. The view is not
     * updated, since the field already shows the typed text.
     */
    private final void applyCompanyCode(String companyCode) {
        if (((TicketFormModel) getPresentationModel()).isEditMode()) {
            ((TicketFormModel) getPresentationModel()).setEditedCompanyCode(companyCode);
        } else {
            ((TicketFormModel) getPresentationModel()).setCompanyCode(companyCode);
        }
    }

    /**
     * Stores the chosen id in the active field set, then shows or hides the company-code field for
     * it. Nothing changes in the view if discounts are not loaded or the id matches no discount.
     */
    private final void applyDiscountId(int discountId) {
        if (((TicketFormModel) getPresentationModel()).isEditMode()) {
            ((TicketFormModel) getPresentationModel()).setEditedDiscountId(discountId);
        } else {
            ((TicketFormModel) getPresentationModel()).setDiscountId(discountId);
        }
        List list = ((TicketFormModel) getPresentationModel()).getDiscounts();
        if (list != null) {
            Object obj;
            Iterator iterator = list.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    obj = null;
                    break;
                }
                obj = iterator.next();
                if (((Discount) obj).getId() == discountId) {
                    break;
                }
            }
            Discount discount = (Discount) obj;
            if (discount != null) {
                if (discount.isCompany()) {
                    PassengerFormView passengerFormView = (PassengerFormView) getView();
                    if (passengerFormView != null) {
                        passengerFormView.showCompanyCodeField();
                        return;
                    }
                    return;
                }
                PassengerFormView passengerFormView2 = (PassengerFormView) getView();
                if (passengerFormView2 != null) {
                    passengerFormView2.hideCompanyCodeField();
                }
            }
        }
    }

    /**
     * The flag is saved right away, but the form is re-rendered from the other field set only once
     * discounts are loaded. Before that, fillModelFromPassenger recomputes the flag.
     */
    private final void applyEditMode(boolean editMode) {
        ((TicketFormModel) getPresentationModel()).setEditMode(editMode);
        List list = ((TicketFormModel) getPresentationModel()).getDiscounts();
        if (list != null) {
            updateView(list);
        }
    }

    private final void applyFirstName(String firstName) {
        if (((TicketFormModel) getPresentationModel()).isEditMode()) {
            ((TicketFormModel) getPresentationModel()).setEditedFirstName(firstName);
        } else {
            ((TicketFormModel) getPresentationModel()).setFirstName(firstName);
        }
    }

    private final void applyDiscountCards(boolean hasDiscountCards) {
        if (((TicketFormModel) getPresentationModel()).isEditMode()) {
            ((TicketFormModel) getPresentationModel()).setEditedHasDiscountCards(Boolean.valueOf(hasDiscountCards));
        } else {
            ((TicketFormModel) getPresentationModel()).setHasDiscountCards(Boolean.valueOf(hasDiscountCards));
        }
    }

    private final void applyLastName(String lastName) {
        if (((TicketFormModel) getPresentationModel()).isEditMode()) {
            ((TicketFormModel) getPresentationModel()).setEditedLastName(lastName);
        } else {
            ((TicketFormModel) getPresentationModel()).setLastName(lastName);
        }
    }

    /**
     * Dispatches each view event to its handler. An interaction of any other type is ignored.
     */
    public final void handleInteraction(PresenterInteraction presenterInteraction) {
        Intrinsics.checkNotNullParameter(presenterInteraction, "interaction");
        if (presenterInteraction instanceof PresenterInteraction.ConfirmClicked) {
            save();
        } else if (presenterInteraction instanceof PresenterInteraction.CompanyCodeChanged) {
            applyCompanyCode(((PresenterInteraction.CompanyCodeChanged) presenterInteraction).getCompanyCode());
        } else if (presenterInteraction instanceof PresenterInteraction.DiscountIdChanged) {
            applyDiscountId(((PresenterInteraction.DiscountIdChanged) presenterInteraction).getDiscountId());
        } else if (presenterInteraction instanceof PresenterInteraction.EditModeChanged) {
            applyEditMode(((PresenterInteraction.EditModeChanged) presenterInteraction).isEditMode());
        } else if (presenterInteraction instanceof PresenterInteraction.FirstNameChanged) {
            applyFirstName(((PresenterInteraction.FirstNameChanged) presenterInteraction).getFirstName());
        } else if (presenterInteraction instanceof PresenterInteraction.DiscountCardsChanged) {
            applyDiscountCards(((PresenterInteraction.DiscountCardsChanged) presenterInteraction).getHasDiscountCards());
        } else if (presenterInteraction instanceof PresenterInteraction.LastNameChanged) {
            applyLastName(((PresenterInteraction.LastNameChanged) presenterInteraction).getLastName());
        }
    }

    /**
     * Binds the view and model, then runs the logged-in check. loggedIn is set before the user is
     * loaded, because fillModelFromPassenger and updateView read it. If the model already holds
     * discounts, the discount fetch is skipped. This method calls super.bind rather than bind,
     * because this class's bind override delegates here and calling it again would recurse.
     */
    public void attachView(PassengerFormView passengerFormView, TicketFormModel ticketFormModel) {
        Intrinsics.checkNotNullParameter(passengerFormView, "view");
        Intrinsics.checkNotNullParameter(ticketFormModel, "presentationModel");
        super.bind(passengerFormView, ticketFormModel);
        Single single = (Single) useCaseFactory.isLoggedInUseCase().execute();

        final class LoggedInLoaded extends Lambda implements Function1 {
            LoggedInLoaded() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handleSuccess((Boolean) obj);
                return Unit.INSTANCE;
            }

            public final void handleSuccess(Boolean bool) {
                TicketFormPresenter ticketFormPresenter = TicketFormPresenter.this;
                // A null emission fails here, before loggedIn is changed.
                Intrinsics.checkNotNull(bool);
                ticketFormPresenter.loggedIn = bool.booleanValue();
                TicketFormModel ticketFormModel2 = ticketFormModel;
                List list = ticketFormModel2.getDiscounts();
                if (list != null) {
                    TicketFormPresenter.this.loadUser(list);
                } else {
                    TicketFormPresenter.this.loadDiscounts();
                }
            }
        }

        Function1 onSuccess = new LoggedInLoaded();
        Consumer consumer = value -> attachView$lambda$25(onSuccess, value);
        // On failure the chain continues with loggedIn unchanged.
        Function1 onError = new ErrorHandler(ticketFormModel, this);
        Disposable subscribe = single.subscribe(consumer, value -> attachView$lambda$26(onError, value));
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        addDisposable(subscribe);
    }

    /**
     * Casts the untyped arguments and delegates to attachView, so both entry points run the same
     * load chain.
     */
    @Override
    public void bind(Object view, Object presentationModel) {
        attachView((PassengerFormView) view, (TicketFormModel) presentationModel);
    }

    /**
     * Passes the logged-in result to LoggedInLoaded. The next helper passes errors to
     * ErrorHandler.
     */
    private static final void attachView$lambda$25(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void attachView$lambda$26(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
