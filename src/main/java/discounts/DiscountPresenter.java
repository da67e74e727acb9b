/*
 * Drives the discount selection screen. On bind it either shows a filtered view of discounts
 * already in the model or loads them through the use case factory, then it reacts to
 * DiscountInteraction events. The model holds the shared state, and a change to the search phrase,
 * the user or the chosen discount is followed by publishFilteredDiscounts, which rebuilds the
 * visible list with selected flags taken from the user's discount id. Apply, and a selection that
 * carries a company code, go through applySelectedDiscount, which either hands the discount id to
 * the view or shows the user; Dismiss clears the applied flag so that step can run again. Only
 * search phrase changes check hasPresentationModel, so the other interactions need a bound model.
 */
package discounts;

import app.usecase2.UseCaseFactory;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import io.reactivex.disposables.Disposable;

import presentation.BasePresenter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import pl.torrevex.domain.model.Discount;
import pl.torrevex.domain.model.UpdateUser;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class DiscountPresenter extends BasePresenter<DiscountView, DiscountModel> {
    private final UseCaseFactory useCaseFactory;

    public DiscountPresenter(UseCaseFactory useCaseFactory) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        this.useCaseFactory = useCaseFactory;
    }

    /**
     * Looks up the discount whose id equals the user's discountId; no user, no list or no match
     * leaves discount null, which counts as not a company discount.
     */
    private final void applySelectedDiscount() {
        boolean z;
        Integer discountId;
        Discount discount;
        List<Discount> discounts = ((DiscountModel) getPresentationModel()).getDiscounts();
        if (discounts == null) {
            discount = null;
        } else {
            Iterator<Discount> it = discounts.iterator();
            Discount found = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Discount next = it.next();
                UpdateUser user = ((DiscountModel) getPresentationModel()).getUser();
                if (user != null) {
                    int id = next.getId();
                    Integer discountId2 = user.getDiscountId();
                    if (discountId2 != null && id == discountId2.intValue()) {
                        found = next;
                        break;
                    }
                }
            }
            discount = found;
        }
        if (discount != null) {
            z = discount.isCompany();
        } else {
            z = false;
        }
        UpdateUser user2 = ((DiscountModel) getPresentationModel()).getUser();
        // True when the user already holds a company code, which onInteraction sets from a parsed
        // DiscountSelected code.
        boolean z4 = (user2 == null ? null : user2.getCompanyCode()) != null;
        // For a company discount the view gets the discount id unless the user has a code and the
        // selection was already applied; after Dismiss the flag is false, so the next Apply sends
        // setDiscountId again even with a code set.
        if (z) {
            // Setting the flag before notifying means a repeated Apply, with a code stored, falls
            // through to showUser.
            if (!z4 || !((DiscountModel) getPresentationModel()).getSelectionApplied()) {
                ((DiscountModel) getPresentationModel()).setSelectionApplied(true);
                DiscountView discountView = (DiscountView) getModel();
                if (discountView != null) {
                    // -1 is sent when the user or its discount id is null.
                    int i = -1;
                    UpdateUser user3 = ((DiscountModel) getPresentationModel()).getUser();
                    if (!(user3 == null || (discountId = user3.getDiscountId()) == null)) {
                        i = discountId.intValue();
                    }
                    discountView.setDiscountId(i);
                    return;
                }
                return;
            }
        }
        // Reached for a non-company discount, for no match, or for a company discount already
        // applied with a code; the user is handed to the view if one is bound.
        UpdateUser user4 = ((DiscountModel) getPresentationModel()).getUser();
        if (user4 != null) {
            DiscountView discountView2 = (DiscountView) getModel();
            if (discountView2 != null) {
                discountView2.showUser(user4);
            }
        }
    }

    /**
     * Rebuilds the list the view shows from the model's discounts and does nothing until discounts
     * are loaded.
     */
    private final void publishFilteredDiscounts() {
        List<Discount> discounts = ((DiscountModel) getPresentationModel()).getDiscounts();
        if (discounts != null) {
            Iterable<Discount> iterable = (Iterable) discounts;
            ArrayList<Discount> arrayList = new ArrayList<>();
            for (Discount t : iterable) {
                Discount t2 = t;
                String lowerCase = t2.getName().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                String lowerCase2 = ((DiscountModel) getPresentationModel()).getSearchPhrase().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                // Matches when the lowercased name contains the lowercased phrase, or when the
                // formatted value contains the phrase as typed, so only the name match ignores
                // case; an empty phrase matches every discount.
                if (StringsKt.contains(lowerCase, lowerCase2, false) || StringsKt.contains(t2.getFormattedDiscountValue(), ((DiscountModel) getPresentationModel()).getSearchPhrase(), false)) {
                    arrayList.add(t);
                }
            }
            // Each match is sent as a new Discount built from it, and the selected flag is set on
            // these new objects, not on the list held in the model.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (Discount discount : arrayList) {
                Discount discount2 = new Discount(discount);
                UpdateUser user = ((DiscountModel) getPresentationModel()).getUser();
                boolean z = false;
                if (user != null) {
                    int id = discount.getId();
                    Integer discountId = user.getDiscountId();
                    if (discountId != null && id == discountId.intValue()) {
                        z = true;
                    }
                }
                discount2.setSelected(z);
                arrayList2.add(discount2);
            }
            DiscountView discountView = (DiscountView) getModel();
            if (discountView != null) {
                discountView.showFilteredDiscounts(arrayList2);
            }
        }
    }

    /**
     * Stores the new user and refreshes the list so the selected marks follow that user's discount
     * id.
     */
    private final void saveUser(UpdateUser updateUser) {
        ((DiscountModel) getPresentationModel()).setUser(updateUser);
        publishFilteredDiscounts();
    }

    /**
     * Static accessors used by the local callback classes in loadDiscounts, reading the model and
     * view when a result arrives rather than when loading starts.
     */
    public static final DiscountModel getPresentationModel(DiscountPresenter discountPresenter) {
        return (DiscountModel) discountPresenter.getPresentationModel();
    }

    public static final DiscountView getView(DiscountPresenter discountPresenter) {
        return (DiscountView) discountPresenter.getModel();
    }

    /**
     * Shows loading, then subscribes to the discount cards use case; both the success and the
     * error callback end with the loading state hidden.
     */
    private final void loadDiscounts() {
        DiscountView discountView = (DiscountView) getModel();
        if (discountView != null) {
            discountView.showLoading();
        }
        Single<List<Discount>> createDiscountCardsList = (Single<List<Discount>>) this.useCaseFactory.createDiscountCardsList().execute();

        final class LoadSuccessCallback extends Lambda implements Function1 {
            LoadSuccessCallback() {
                super(1);
            }

            /**
             * Marks each loaded discount selected when its id equals the user's discount id,
             * stores the list in the model, and only then shows it, so later filtering starts from
             * the stored list.
             */
            public final void onSuccess(List<Discount> list) {
                Intrinsics.checkNotNull(list);
                for (Discount discount : list) {
                    UpdateUser user = DiscountPresenter.getPresentationModel(DiscountPresenter.this).getUser();
                    boolean z = false;
                    if (user != null) {
                        int id = discount.getId();
                        Integer discountId = user.getDiscountId();
                        if (discountId != null && id == discountId.intValue()) {
                            z = true;
                        }
                    }
                    discount.setSelected(z);
                }
                DiscountPresenter.getPresentationModel(DiscountPresenter.this).setDiscounts(list);
                DiscountView view = DiscountPresenter.getView(DiscountPresenter.this);
                if (view != null) {
                    view.showDiscounts(list);
                }
                DiscountView view2 = DiscountPresenter.getView(DiscountPresenter.this);
                if (view2 != null) {
                    view2.hideLoading();
                }
            }

            @Override
            public Object invoke(Object obj) {
                onSuccess((List) obj);
                return Unit.INSTANCE;
            }
        }
        LoadSuccessCallback successCallback = new LoadSuccessCallback();

        final class LoadErrorCallback extends Lambda implements Function1 {
            LoadErrorCallback() {
                super(1);
            }

            /**
             * Loading is hidden before the error is reported so it is not left shown behind the
             * error.
             */
            public final void onError(Throwable th) {
                DiscountView view = DiscountPresenter.getView(DiscountPresenter.this);
                if (view != null) {
                    view.hideLoading();
                }
                DiscountView view2 = DiscountPresenter.getView(DiscountPresenter.this);
                if (view2 != null) {
                    Intrinsics.checkNotNull(th);
                    view2.showError(th);
                }
            }

            @Override
            public Object invoke(Object obj) {
                onError((Throwable) obj);
                return Unit.INSTANCE;
            }
        }
        LoadErrorCallback errorCallback = new LoadErrorCallback();

        Disposable subscribe = createDiscountCardsList.subscribe(value -> invokeSuccessCallback(successCallback, value),
                value -> invokeErrorCallback(errorCallback, value));
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        addDisposable(subscribe);
    }

    /**
     * Both helpers invoke the given Function1 and discard its Unit result, adapting the callbacks
     * to the subscribe consumers.
     */
    private static final void invokeSuccessCallback(final Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void invokeErrorCallback(final Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    public void bindPresentationModel(DiscountView discountView, DiscountModel discountModel) {
        Unit unit;
        Intrinsics.checkNotNullParameter(discountView, "view");
        Intrinsics.checkNotNullParameter(discountModel, "presentationModel");
        super.bind(discountView, discountModel);
        // A model whose discount list is non-null is only refiltered; a null list triggers a fresh
        // load.
        List<Discount> discounts = discountModel.getDiscounts();
        if (discounts == null) {
            unit = null;
        } else {
            publishFilteredDiscounts();
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            loadDiscounts();
        }
        UpdateUser user = discountModel.getUser();
        // The company code hint is shown whenever the user already has a discount id chosen.
        if ((user == null ? null : user.getDiscountId()) != null) {
            discountView.showCompanyCodeHint();
        }
    }

    @Override
    public void bind(DiscountView view, DiscountModel presentationModel) {
        // BasePresenter entry point; it delegates so that the typed method does the work.
        bindPresentationModel((DiscountView) view, (DiscountModel) presentationModel);
    }

    /**
     * Dispatches on the interaction's type; any other type is ignored.
     */
    public final void onInteraction(DiscountInteraction discountInteraction) {
        Intrinsics.checkNotNullParameter(discountInteraction, "interaction");
        if (discountInteraction instanceof DiscountInteraction.Apply) {
            applySelectedDiscount();
            return;
        }
        if (discountInteraction instanceof DiscountInteraction.DiscountSelected) {
            // Writes the chosen id into the user held by the model; with no user nothing is stored
            // and the refresh below marks nothing selected.
            UpdateUser user = ((DiscountModel) getPresentationModel()).getUser();
            if (user != null) {
                user.setDiscountId(Integer.valueOf(((DiscountInteraction.DiscountSelected) discountInteraction).getDiscountId()));
            }
            UpdateUser user2 = ((DiscountModel) getPresentationModel()).getUser();
            if (user2 != null) {
                String companyCode = ((DiscountInteraction.DiscountSelected) discountInteraction).getCompanyCode();
                // The code is parsed as an integer, so a non-numeric or null code is stored as
                // null.
                user2.setCompanyCode(companyCode != null ? StringsKt.toIntOrNull(companyCode) : null);
            }
            publishFilteredDiscounts();
            // The decision uses the raw string, so a non-numeric code still goes to
            // applySelectedDiscount, where the stored code is then null and a company discount
            // sends its id to the view.
            if (((DiscountInteraction.DiscountSelected) discountInteraction).getCompanyCode() != null) {
                applySelectedDiscount();
                return;
            }
            DiscountView discountView = (DiscountView) getModel();
            if (discountView != null) {
                discountView.showCompanyCodeHint();
            }
        } else if (discountInteraction instanceof DiscountInteraction.SearchPhraseChanged) {
            // Skipped while no model is bound.
            if (hasPresentationModel()) {
                ((DiscountModel) getPresentationModel()).setSearchPhrase(((DiscountInteraction.SearchPhraseChanged) discountInteraction).getPhrase());
                publishFilteredDiscounts();
            }
        } else if (discountInteraction instanceof DiscountInteraction.UserDataChanged) {
            saveUser(((DiscountInteraction.UserDataChanged) discountInteraction).getUserData());
        } else if (discountInteraction instanceof DiscountInteraction.Dismiss) {
            ((DiscountModel) getPresentationModel()).setSelectionApplied(false);
        }
    }
}
