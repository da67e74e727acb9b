/*
 * Drives the passenger edit screen on top of a PassengerBooking model. bind shows the passenger
 * and snapshots its original discount. It then restores the choices from discount and card lists
 * already held in the model, or loads both lists first. User actions arrive through onInteraction
 * and change the model's new* fields through selectDiscount, selectDiscountCards and
 * selectDiscountName. Confirm copies those fields into the Passenger and, depending on isLoggedIn
 * and isUpdate, runs a create or an add use case or runs none, and the view then shows the result.
 * Discard may first run the deletion use case. Every subscription is registered with
 * addDisposable, and after bind every view call is guarded by a null check on getView.
 */
package app.booking3;

import app.usecase2.UseCaseFactory;

import presentation.BasePresenter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import pl.torrevex.domain.model.Discount;
import pl.torrevex.domain.model.DiscountCard;
import pl.torrevex.domain.model.Passenger;
import pl.torrevex.domain.model.User;

/**
 * Presenter for the passenger screen. State is kept in PassengerBooking. oldDiscountName and
 * oldDiscountShortName hold the original discount name and short text, newDiscountName and
 * newDiscountShortName hold those of the current selection, and newDiscountId holds the selected
 * discount id.
 */
public final class PassengerPresenter extends BasePresenter<PassengerView, PassengerBooking> {

    /**
     * Supplies each use case; every create call here is followed by execute and a subscription in
     * this class.
     */
    private final UseCaseFactory useCases;
    /**
     * Whether a user is signed in on the device. Filled in asynchronously by observeLoggedIn. It
     * stays false until that Single emits, so an early Discard or Confirm takes the signed-out
     * branches.
     */
    private boolean isLoggedIn;

    public PassengerPresenter(UseCaseFactory useCases) {
        this.useCases = useCases;
    }

    @Override
    public void bind(PassengerView view, PassengerBooking model) {
        super.bind(view, model);
        // Subscribed before anything else in bind, but its result is not awaited, so the rest of
        // bind runs with the flag still unset.
        observeLoggedIn();
        // The view's create mode follows isUpdate, the same flag that decides in savePassenger
        // whether a signed-in passenger goes through the create or the add use case.
        view.setCreateMode(model.isUpdate());
        // isMain is a nullable Boolean and areEqual treats null as not main. So only a passenger
        // without an id, or one flagged main, gets the new-passenger form.
        if (model.getPassenger().getId() == null || Intrinsics.areEqual(model.getPassenger().isMain(), true)) {
            view.showNewPassengerForm();
        }
        String firstName = model.getPassenger().getFirstName();
        if (firstName != null) {
            view.showFirstName(firstName);
        }

        // Both lists must be present to skip the requests; if either one is missing, loadDiscounts
        // fetches both again.
        if (model.getDiscounts() != null && model.getDiscountCards() != null) {
            restoreSelections();
        } else {
            loadDiscounts();
        }
        // Snapshot of the passenger's original discount, defaulting to "Normalny" and "N".
        // updateDiscountPreview compares the current selection (newDiscountName, newDiscountShortName) against it.
        Discount discount = model.getPassenger().getDiscount();
        String name;
        // A discount with a null name counts as having none. For example, a Discount with a null
        // name and short text "S" is stored as "Normalny" and "S".
        if (discount == null || (name = discount.getName()) == null) {
            name = "Normalny";
        }
        model.setOldDiscountName(name);
        String str;
        if (discount == null || (str = discount.getShortDiscountText()) == null) {
            str = "N";
        }
        model.setOldDiscountShortName(str);
    }

    /**
     * Re-applies the passenger's stored discount, discount cards and company code to the model and
     * view. Both select calls also mark the model changed.
     */
    private final void restoreSelections() {
        Discount obj;
        PassengerBooking model = getPresentationModel();
        // fallback discount id when the passenger has none
        int discountId = 22;
        Integer discountIdValue = model.getPassenger().getDiscountId();
        if (discountIdValue != null) {
            discountId = discountIdValue.intValue();
        }
        // A null company code keeps the model's newCompanyCode. selectDiscount may already show or
        // hide the company field, and the block below then overrides that from the passenger's
        // stored code.
        selectDiscount(discountId, null);
        PassengerBooking model2 = getPresentationModel();
        List<Integer> discountCardIds = model2.getPassenger().getDiscountCardIds();
        // A passenger without card ids is restored with an empty list, so selectDiscountCards
        // unselects every card and the summary shows "" and 0.
        if (discountCardIds == null) {
            discountCardIds = Collections.emptyList();
        }
        selectDiscountCards(discountCardIds);
        String companyCode = getPresentationModel().getPassenger().getCompanyCode();
        PassengerView viewOf = getView();
        if (viewOf != null) {
            if (companyCode != null) {
                viewOf.showCompanyCode(companyCode);
            } else {
                viewOf.hideCompanyCode();
            }
        }
        // The list is preselected by the passenger's own discountId, not by the fallback. With no
        // discountId, selectDiscount above selects id 22 if it exists, but showDiscountList
        // receives null as the selected discount.
        List<Discount> list3 = getPresentationModel().getDiscounts();
        if (list3 != null) {
            Iterator<Discount> it4 = list3.iterator();
            while (true) {
                if (!it4.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it4.next();
                int id = obj.getId();
                Integer discountIdValue2 = getPresentationModel().getPassenger().getDiscountId();
                if (discountIdValue2 != null && id == discountIdValue2.intValue()) {
                    break;
                }
            }
            Discount defaultDiscount = obj;
            PassengerView viewOf2 = getView();
            if (viewOf2 != null) {
                viewOf2.showDiscountList(list3, defaultDiscount);
            }
        }
    }

    private final void loadDiscounts() {
        PassengerView viewOf = getView();
        if (viewOf != null) {
            // Matched by hideProgress on both the success and the failure path below.
            viewOf.showLoadingDiscounts();
        }
        SingleSource<List<Discount>> discounts = (SingleSource<List<Discount>>) this.useCases.createDiscountCardsList().execute();
        UseCaseFactory useCaseFactory = this.useCases;
        PassengerBooking model = getPresentationModel();
        String birthday = model.getPassenger().getBirthday();
        if (birthday == null) {
            birthday = "";
        }
        // The discount list does not depend on the passenger, while the card list is requested by
        // the passenger's birthday, sent as an empty string when it is missing.
        SingleSource<List<DiscountCard>> tickets = (SingleSource<List<DiscountCard>>) useCaseFactory.createDiscountCardsByBirthday(birthday).execute();
        // both lists are stored in the model before the selections are restored
        Single<Unit> map2 = Single.zip(discounts, tickets, (discountList, discountCards) -> {
            getPresentationModel().setDiscounts(discountList);
            getPresentationModel().setDiscountCards(discountCards);
            return Unit.INSTANCE;
        });
        // restoreSelections runs only after zip has stored both lists, so its lookups see the
        // loaded data. If either request fails, nothing is stored, the error is shown and the
        // screen is closed with navigateBack.
        Disposable disposableSubscribe = map2.subscribe(unit -> {
            restoreSelections();
            PassengerView viewOf2 = getView();
            if (viewOf2 != null) {
                viewOf2.hideProgress();
            }
        }, error -> {
            PassengerView viewOf2 = getView();
            if (viewOf2 != null) {
                viewOf2.showError(error);
            }
            PassengerView viewOf3 = getView();
            if (viewOf3 != null) {
                viewOf3.hideProgress();
            }
            PassengerView viewOf4 = getView();
            if (viewOf4 != null) {
                viewOf4.navigateBack();
            }
        });
        addDisposable(disposableSubscribe);
    }

    /**
     * Handles Discard. The discount names are passed on only for a selected passenger; they come from
     * the current selection, with the "Normalny" and "N" defaults.
     */
    private final void discardPassenger() {
        // Final and assigned once in each branch, so the completion lambda below can capture them.
        final String oldDiscountName;
        final String oldDiscountShortName;
        PassengerBooking model = getPresentationModel();
        // isSelected is nullable and only TRUE counts. For example, TRUE with newDiscountName null
        // and short name "S" passes "Normalny" and "S", while null or FALSE passes null for both.
        if (Intrinsics.areEqual(model.getPassenger().isSelected(), Boolean.TRUE)) {
            String strA = model.getNewDiscountName();
            oldDiscountName = strA == null ? "Normalny" : strA;
            String strA2 = model.getNewDiscountShortName();
            oldDiscountShortName = strA2 == null ? "N" : strA2;
        } else {
            oldDiscountName = null;
            oldDiscountShortName = null;
        }
        // Signed out, the passenger goes to showPassengerDetails at once, without any request;
        // the form's callback then takes it off the booking's passenger list.
        if (!this.isLoggedIn) {
            PassengerView viewOf = getView();
            if (viewOf != null) {
                viewOf.showPassengerDetails(getPresentationModel().getPassenger(), oldDiscountName, oldDiscountShortName);
                return;
            }
            return;
        }
        // Signed in, a passenger with an id is first deleted from the account on the server
        // (createPassengerDeletionById, a DeletePassengerUseCase). Without an id, it goes on directly.
        PassengerBooking model3 = getPresentationModel();
        Number numId = model3.getPassenger().getId();
        if (numId != null) {
            long jLongValue = numId.longValue();
            PassengerView viewOf2 = getView();
            if (viewOf2 != null) {
                // This progress is hidden by restoreDiscountNames on success or by the error
                // handler.
                viewOf2.showSavingProgress();
            }
            Completable completable = this.useCases.createPassengerDeletionById(jLongValue).execute();
            // On failure showPassengerDetails is not called, so the screen stays open with the
            // error shown.
            Disposable disposable = completable.subscribe(() -> restoreDiscountNames(oldDiscountName, oldDiscountShortName), error -> {
                PassengerView progressView = getView();
                if (progressView != null) {
                    progressView.hideProgress();
                }
                PassengerView errorView = getView();
                if (errorView != null) {
                    errorView.showError(error);
                }
            });
            addDisposable(disposable);
            return;
        }
        PassengerView viewOf3 = getView();
        if (viewOf3 != null) {
            viewOf3.showPassengerDetails(getPresentationModel().getPassenger(), oldDiscountName, oldDiscountShortName);
        }
    }

    /**
     * Success step of the signed-in deletion: it hides the saving progress, then passes the
     * passenger and the captured names to showPassengerDetails, the same call the other Discard
     * branches make directly.
     */
    private void restoreDiscountNames(String oldDiscountName, String oldDiscountShortName) {
        PassengerView viewOf = getView();
        if (viewOf != null) {
            viewOf.hideProgress();
        }
        PassengerView viewOf2 = getView();
        if (viewOf2 != null) {
            viewOf2.showPassengerDetails(getPresentationModel().getPassenger(), oldDiscountName, oldDiscountShortName);
        }
    }

    private final void savePassenger() {
        Discount obj;
        Discount discount;
        PassengerBooking model = getPresentationModel();
        Passenger passenger = model.getPassenger();
        // These values overwrite the passenger's fields. restoreSelections has already filled
        // newDiscountId and newDiscountCards from the passenger, so an untouched selection is
        // written back, with 22 in place of a missing discount id.
        passenger.setFirstName(model.getNewName());
        passenger.setDiscountId(model.getNewDiscountId());
        passenger.setDiscountCardIds(model.getNewDiscountCards());
        passenger.setCompanyCode(model.getNewCompanyCode());
        // The Discount object is looked up again in the loaded list by the id just set; with no
        // list or no match it becomes null.
        List<Discount> list = model.getDiscounts();
        if (list != null) {
            Iterator<Discount> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                } else {
                    obj = it.next();
                    int id = obj.getId();
                    Integer discountId = passenger.getDiscountId();
                    if (discountId != null && id == discountId.intValue()) {
                        break;
                    }
                }
            }
            discount = obj;
        } else {
            discount = null;
        }
        passenger.setDiscount(discount);
        // This branch is checked first: signed in with isUpdate set, the passenger is created, not
        // just updated.
        if (this.isLoggedIn && getPresentationModel().isUpdate()) {
            PassengerView viewOf = getView();
            if (viewOf != null) {
                viewOf.showCreatingProgress();
            }
            UseCaseFactory useCaseFactory = this.useCases;
            Passenger passenger2 = getPresentationModel().getPassenger();
            // newDiscountId is the discount id that selectDiscount stored.
            passenger2.setActive(true);
            passenger2.setMarkedAsChild(null);
            passenger2.setIdentityDocumentTypeId(getPresentationModel().getNewDiscountId());
            // On completion, afterPassengerCreated hides the progress, either itself or after
            // loading the user. On error the progress is hidden and the screen stays open.
            Completable completable = useCaseFactory.createPassengerSave(passenger2).execute();
            Disposable disposable = completable.subscribe(() -> afterPassengerCreated(), error -> {
                PassengerView progressView = getView();
                if (progressView != null) {
                    progressView.hideProgress();
                }
                PassengerView errorView = getView();
                if (errorView != null) {
                    errorView.showError(error);
                }
            });
            addDisposable(disposable);
            return;
        }
        // Signed in without isUpdate, the passenger is added to the account.
        if (this.isLoggedIn) {
            PassengerView viewOf2 = getView();
            if (viewOf2 != null) {
                viewOf2.showUpdateProgress();
            }
            // On completion, showUpdatedPassenger shows the saved passenger with the original
            // discount names.
            Completable completable2 = this.useCases.createPassengerAdd(getPresentationModel().getPassenger()).execute();
            Disposable disposable2 = completable2.subscribe(() -> showUpdatedPassenger(), error -> {
                PassengerView progressView = getView();
                if (progressView != null) {
                    progressView.hideProgress();
                }
                PassengerView errorView = getView();
                if (errorView != null) {
                    errorView.showError(error);
                }
            });
            addDisposable(disposable2);
            return;
        }
        // Signed out with isUpdate set, the passenger goes to the preview with no request.
        if (getPresentationModel().isUpdate()) {
            updateDiscountPreview();
            return;
        }
        // Signed out and without isUpdate, the saved passenger is shown at once. bind stores
        // non-null original names, so these defaults only repeat the ones bind uses.
        PassengerView viewOf3 = getView();
        if (viewOf3 != null) {
            Passenger passenger3 = getPresentationModel().getPassenger();
            String name = getPresentationModel().getOldDiscountName();
            String str = name == null ? "Normalny" : name;
            String str2 = getPresentationModel().getOldDiscountShortName();
            viewOf3.showSavedPassenger(passenger3, str, str2 == null ? "N" : str2);
        }
    }

    /**
     * Success step of the signed-in add: it hides the progress and shows the saved passenger with
     * the snapshot taken in bind, not the current selection.
     */
    private void showUpdatedPassenger() {
        PassengerView viewOf = getView();
        if (viewOf != null) {
            viewOf.hideProgress();
        }
        PassengerView viewOf2 = getView();
        if (viewOf2 != null) {
            Passenger passenger = getPresentationModel().getPassenger();
            String name = getPresentationModel().getOldDiscountName();
            String str = name == null ? "Normalny" : name;
            String str2 = getPresentationModel().getOldDiscountShortName();
            viewOf2.showSavedPassenger(passenger, str, str2 == null ? "N" : str2);
        }
    }

    /**
     * Success step of the signed-in create. For the main passenger (a null isMain counts as not
     * main), the user is reloaded first and loadCurrentUser hides the progress; otherwise the
     * progress is hidden here. Both paths end in updateDiscountPreview.
     */
    private void afterPassengerCreated() {
        if (Intrinsics.areEqual(getPresentationModel().getPassenger().isMain(), Boolean.TRUE)) {
            loadCurrentUser();
        } else {
            PassengerView viewOf = getView();
            if (viewOf != null) {
                viewOf.hideProgress();
            }
            updateDiscountPreview();
        }
    }

    /**
     * Leaves at most one discount selected: the first with a matching id. If none matches,
     * newDiscountName, newDiscountShortName and the company-code field keep their previous state.
     */
    private final void selectDiscount(int id, String name) {
        Discount obj;
        PassengerBooking model = getPresentationModel();
        model.setChanged(true);
        // Stored even when no loaded discount has this id; savePassenger later writes it to the
        // passenger.
        model.setNewDiscountId(id);
        if (name != null) {
            model.setNewCompanyCode(name);
        }
        List<Discount> list = model.getDiscounts();
        // Every flag is cleared first, so the previous selection is dropped even when the new id
        // has no match.
        if (list != null) {
            Iterator<Discount> it = list.iterator();
            while (it.hasNext()) {
                it.next().setSelected(false);
            }
        }
        List<Discount> list2 = model.getDiscounts();
        if (list2 != null) {
            Iterator<Discount> it2 = list2.iterator();
            // The first match wins. With ids [5, 22, 22] and id 22, only the second entry is
            // selected.
            while (true) {
                if (!it2.hasNext()) {
                    obj = null;
                    break;
                } else {
                    obj = it2.next();
                    if (obj.getId() == id) {
                        break;
                    }
                }
            }
            Discount discount = obj;
            if (discount != null) {
                discount.setSelected(true);
                model.setNewDiscountName(discount.getName());
                model.setNewDiscountShortName(discount.getShortDiscountText());
                // The view gets the model's newCompanyCode, not the name argument.
                if (discount.isCompany()) {
                    PassengerView viewOf = getView();
                    if (viewOf != null) {
                        viewOf.showCompanyCode(model.getNewCompanyCode());
                        return;
                    }
                    return;
                }
                PassengerView viewOf2 = getView();
                if (viewOf2 != null) {
                    viewOf2.hideCompanyCode();
                }
            }
        }
    }

    private final void selectDiscountCards(List<Integer> list) {
        PassengerBooking model = getPresentationModel();
        model.setChanged(true);
        model.setNewDiscountCards(list);
        List<DiscountCard> list2 = model.getDiscountCards();
        if (list2 != null) {
            Iterator<DiscountCard> it = list2.iterator();
            while (it.hasNext()) {
                DiscountCard discountCard = it.next();
                // Each card's flag is reset from the list, so cards missing from it become
                // unselected.
                discountCard.setSelected(list.contains(discountCard.getId()));
            }
        }
        List<DiscountCard> list3 = model.getDiscountCards();
        if (list3 != null) {
            // The summary follows the order of the loaded cards, not of the ids. Cards A(1), B(2)
            // and C(3) with ids [3, 1] select A and C and show "A" and 2; a first selected card
            // with a null name shows "".
            List<DiscountCard> arrayList = new ArrayList<>();
            for (DiscountCard card : list3) {
                if (card.isSelected()) {
                    arrayList.add(card);
                }
            }
            List<DiscountCard> selectedCards = arrayList;
            PassengerView viewOf = getView();
            if (viewOf != null) {
                DiscountCard firstCard = selectedCards.isEmpty() ? null : selectedCards.get(0);
                String result;
                if (firstCard == null || (result = firstCard.getName()) == null) {
                    result = "";
                }
                viewOf.showDiscountCardSummary(result, selectedCards.size());
                return;
            }
        }
        // Reached when no cards are loaded, or when the view is gone, in which case this call is
        // skipped too.
        PassengerView viewOf2 = getView();
        if (viewOf2 != null) {
            viewOf2.showDiscountCardSummary("", 0);
        }
    }

    /**
     * Only records the name and marks the model changed; the view is not updated.
     */
    private final void selectDiscountName(String name) {
        PassengerBooking model = getPresentationModel();
        model.setChanged(true);
        // savePassenger later copies newName into the passenger's first name.
        model.setNewName(name);
    }

    /**
     * Only afterPassengerCreated calls this, for a main passenger. The emitted User is ignored:
     * success leads to hideProgress and updateDiscountPreview, while failure leads to hideProgress
     * and showError with no preview.
     */
    private final void loadCurrentUser() {
        Single<User> single = (Single<User>) this.useCases.createUserLoad().execute();
        Disposable disposable = single.subscribe(user -> {
            PassengerView viewOf = getView();
            if (viewOf != null) {
                viewOf.hideProgress();
            }
            updateDiscountPreview();
        }, error -> {
            PassengerView viewOf = getView();
            if (viewOf != null) {
                viewOf.hideProgress();
            }
            PassengerView viewOf2 = getView();
            if (viewOf2 != null) {
                viewOf2.showError(error);
            }
        });
        addDisposable(disposable);
    }

    private final void updateDiscountPreview() {
        // the names are only passed on when the selection differs from the passenger's original discount
        boolean zB = Intrinsics.areEqual(getPresentationModel().getNewDiscountName(), getPresentationModel().getOldDiscountName()) && Intrinsics.areEqual(getPresentationModel().getNewDiscountShortName(), getPresentationModel().getOldDiscountShortName());
        // For example, with original names "Normalny"/"N" and new names "Student"/"S", a selected
        // passenger is previewed with "Student" and "S". An unselected passenger, or a selection
        // equal to the original in both names, gets null for both.
        boolean selected = Intrinsics.areEqual(getPresentationModel().getPassenger().isSelected(), Boolean.TRUE);
        if (!zB && selected) {
            PassengerView viewOf = getView();
            if (viewOf != null) {
                viewOf.showDiscountPreview(getPresentationModel().getPassenger(), getPresentationModel().getNewDiscountName(), getPresentationModel().getNewDiscountShortName());
            }
        } else {
            PassengerView viewOf2 = getView();
            if (viewOf2 != null) {
                viewOf2.showDiscountPreview(getPresentationModel().getPassenger(), null, null);
            }
        }
    }

    /**
     * isLoggedIn comes from the isLoggedInUseCase result (GetLocalUserUseCase: whether a user is
     * stored on the device). On error, the flag keeps its current value.
     */
    private final void observeLoggedIn() {
        // A Single emits once, and only bind calls this method, so isLoggedIn is set at most once
        // per bind.
        Single<Boolean> single = (Single<Boolean>) this.useCases.isLoggedInUseCase().execute();
        Disposable disposable = single.subscribe(flag -> this.isLoggedIn = flag, error -> {
            PassengerView viewOf = getView();
            if (viewOf != null) {
                viewOf.showError(error);
            }
        });
        addDisposable(disposable);
    }

    /**
     * Entry point for user actions. Discard runs discardPassenger and Confirm runs savePassenger. Types
     * not listed here are ignored.
     */
    public final void onInteraction(PassengerInteraction interaction) {
        if (interaction instanceof PassengerInteraction.Discard) {
            discardPassenger();
            return;
        }
        if (interaction instanceof PassengerInteraction.Confirm) {
            savePassenger();
            return;
        }
        if (interaction instanceof PassengerInteraction.DiscountSelected) {
            // selectDiscount sets the same changed flag again.
            getPresentationModel().setChanged(true);
            PassengerInteraction.DiscountSelected discountSelected = (PassengerInteraction.DiscountSelected) interaction;
            selectDiscount(discountSelected.getDiscountId(), discountSelected.getCompanyCode());
            return;
        }
        if (interaction instanceof PassengerInteraction.DiscountCardsSelected) {
            getPresentationModel().setChanged(true);
            selectDiscountCards(((PassengerInteraction.DiscountCardsSelected) interaction).getDiscountCardIds());
            return;
        }
        if (interaction instanceof PassengerInteraction.DiscountNameChanged) {
            selectDiscountName(((PassengerInteraction.DiscountNameChanged) interaction).getName());
            return;
        }
        // NavigateBack skips this block. CompanyCodeChanged writes the code to the passenger at
        // once and also to newCompanyCode, which savePassenger copies over the passenger's code on
        // Confirm.
        if (!(interaction instanceof PassengerInteraction.NavigateBack)) {
            if (interaction instanceof PassengerInteraction.CompanyCodeChanged) {
                getPresentationModel().setChanged(true);
                getPresentationModel().getPassenger().setCompanyCode(((PassengerInteraction.CompanyCodeChanged) interaction).getCompanyCode());
                getPresentationModel().setNewCompanyCode(((PassengerInteraction.CompanyCodeChanged) interaction).getCompanyCode());
                return;
            }
            return;
        }
        // With unsaved changes, the user must confirm through the discard dialog; otherwise the
        // screen closes directly.
        if (getPresentationModel().hasUnsavedChanges()) {
            PassengerView viewOf = getView();
            if (viewOf != null) {
                viewOf.showDiscardDialog();
                return;
            }
            return;
        }
        PassengerView viewOf2 = getView();
        if (viewOf2 != null) {
            viewOf2.navigateBack();
        }
    }
}
