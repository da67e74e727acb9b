/*
 * Turns CardInteraction events into use-case calls and drives a CardsView from their results,
 * keeping screen data in a PaymentCardState: the filtered card list and the currently selected
 * card. The base class's getModel() is cast to the view here, and getPresentationModel() to the
 * state. Each operation shows an indicator, executes a use case that yields an RxJava Single, and
 * subscribes success and error handlers. It registers the subscription through addDisposable.
 * Delete and rename read the selected card, which must have been set by a CardChangedInteraction,
 * and both clear it once the use case finishes, whether it succeeded or failed. Every view call is
 * null-checked because the view reference can be null.
 */
package app.cards;

import app.usecase2.UseCaseFactory;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import presentation.BasePresenter;

import pl.torrevex.domain.model.CardOperator;
import pl.torrevex.domain.model.PaymentCard;
import pl.torrevex.domain.model.SelectedCardOperator;
import pl.torrevex.domain.model.User;

public final class CardsPresenter extends BasePresenter<Object, Object> {
    /**
     * Factory for all use cases; each operation asks it for a fresh use case object and executes
     * it immediately.
     */
    private final UseCaseFactory useCases;

    public CardsPresenter(UseCaseFactory useCaseFactory) {
        this.useCases = useCaseFactory;
    }

    // Accessors used by the callback classes below.
    public static final void loadCards(CardsPresenter presenter, ListAction loadAction) {
        presenter.loadCards(loadAction);
    }

    /**
     * Cast is valid because bind() only ever stores a PaymentCardState as the presentation model.
     */
    public static final PaymentCardState getPresentationModel(CardsPresenter presenter) {
        return (PaymentCardState) presenter.getPresentationModel();
    }

    public static final UseCaseFactory getUseCases(CardsPresenter presenter) {
        return presenter.useCases;
    }

    public static final CardsView getView(CardsPresenter presenter) {
        return (CardsView) presenter.getModel();
    }

    /**
     * Fetches the local user and the selected card operator together and shows either the operator
     * details or an unknown-operator message; it does not touch the card list.
     */
    private final void loadCardOperator() {
        CardsView cardsView = (CardsView) getModel();
        if (cardsView != null) {
            cardsView.showProgress();
        }
        SingleSource userSource = (SingleSource) this.useCases.createLocalUserFetch().execute();
        SingleSource operatorSource = (SingleSource) this.useCases.createCardOperatorFetch().execute();
        Function2 pairFactory = UserOperatorPair.INSTANCE;
        // zip waits for both Singles and succeeds only if both succeed; the combiner packs them
        // into a Pair with the user first and the operator second.
        Single zip = Single.zip(userSource, operatorSource, (first, second) -> zipUserOperator(pairFactory, first, second));

        class CardOperatorObserver extends Lambda implements Function1 {
            CardOperatorObserver() {
                super(1);
            }

            public final void onSuccess(Pair userOperator) {
                CardsView cardsView2 = (CardsView) getView(CardsPresenter.this);
                if (cardsView2 != null) {
                    cardsView2.hideProgress();
                }
                // An UNKNOWN operator is treated as a reportable error: it goes to the
                // error-reporting use case, and the view shows the dedicated message instead of
                // the details.
                if (((SelectedCardOperator) userOperator.getSecond()).getOperator() == CardOperator.UNKNOWN) {
                    getUseCases(CardsPresenter.this).createErrorReporting(new Exception("Unknown card operator")).execute();
                    CardsView cardsView3 = (CardsView) getView(CardsPresenter.this);
                    if (cardsView3 != null) {
                        cardsView3.showUnknownOperator();
                        return;
                    }
                    return;
                }
                CardsView cardsView4 = (CardsView) getView(CardsPresenter.this);
                if (cardsView4 != null) {
                    // Display name is first name, one space, then surname; for example "John" and
                    // "Smith" give "John Smith".
                    String str = ((User) userOperator.getFirst()).getName() + " " + ((User) userOperator.getFirst()).getSurname();
                    Object second = userOperator.getSecond();
                    cardsView4.showOperatorDetails(str, (SelectedCardOperator) second);
                }
            }

            @Override
            public Object invoke(Object obj) {
                onSuccess((Pair) obj);
                return Unit.INSTANCE;
            }
        }

        final Function1 delegate = new CardOperatorObserver();
        // RxJava expects a Consumer, so the Kotlin-style Function1 handler is adapted through a
        // static forwarding method.
        Consumer consumer = value -> loadCardOperatorSuccess(delegate, value);

        class CardOperatorErrorObserver extends Lambda implements Function1 {
            CardOperatorErrorObserver() {
                super(1);
            }

            public final void onError(Throwable th) {
                CardsView cardsView2 = (CardsView) getView(CardsPresenter.this);
                if (cardsView2 != null) {
                    cardsView2.hideProgress();
                }
                CardsView cardsView3 = (CardsView) getView(CardsPresenter.this);
                if (cardsView3 != null) {
                    cardsView3.showError(th);
                }
            }

            @Override
            public Object invoke(Object obj) {
                onError((Throwable) obj);
                return Unit.INSTANCE;
            }
        }

        final Function1 delegate2 = new CardOperatorErrorObserver();
        // A failure of either zipped source reaches this error handler once; it hides the progress
        // indicator before reporting the throwable.
        Disposable disposable = zip.subscribe(consumer, value -> loadCardOperatorError(delegate2, value));
        // Hands the subscription to the base presenter so it can be disposed together with the
        // presenter's other subscriptions.
        addDisposable(disposable);
    }

    /**
     * Forwards the zip call to the pair factory and casts the result to kotlin.Pair.
     */
    private static final Pair zipUserOperator(Function2 tmp0, Object p0, Object p1) {
        return (Pair) tmp0.invoke(p0, p1);
    }

    private static final void loadCardOperatorSuccess(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    private static final void loadCardOperatorError(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    /**
     * Deletes the selected card and then reloads the list. With no selection, it shows a "Null
     * card" error and runs no use case.
     */
    private final void deleteCard() {
        PaymentCard paymentCard = ((PaymentCardState) getPresentationModel()).getPaymentCard();
        if (paymentCard == null) {
            CardsView cardsView = (CardsView) getModel();
            if (cardsView != null) {
                cardsView.showError(new Exception("Null card"));
                return;
            }
            return;
        }
        CardsView cardsView2 = (CardsView) getModel();
        if (cardsView2 != null) {
            cardsView2.showDeletingCard();
        }
        Single single = (Single) this.useCases.createCardDeletion(paymentCard).execute();

        class DeleteCardObserver extends Lambda implements Function1 {
            DeleteCardObserver() {
                super(1);
            }

            /**
             * Runs for any emitted Boolean value. It clears the selection and reloads with DELETE,
             * so the deletion confirmation appears only after the list has been refreshed.
             */
            public final void onSuccess(Boolean bool) {
                getPresentationModel(CardsPresenter.this).setPaymentCard(null);
                loadCards(CardsPresenter.this, ListAction.DELETE);
            }

            @Override
            public Object invoke(Object obj) {
                onSuccess((Boolean) obj);
                return Unit.INSTANCE;
            }
        }

        final Function1 delegate = new DeleteCardObserver();
        Consumer consumer = value -> deleteCardSuccess(delegate, value);

        class DeleteCardErrorObserver extends Lambda implements Function1 {
            DeleteCardErrorObserver() {
                super(1);
            }

            public final void onError(Throwable th) {
                // The selection is cleared on failure too, so the user must select a card again
                // before retrying.
                getPresentationModel(CardsPresenter.this).setPaymentCard(null);
                CardsView cardsView3 = (CardsView) getView(CardsPresenter.this);
                if (cardsView3 != null) {
                    cardsView3.hideProgress();
                }
                CardsView cardsView4 = (CardsView) getView(CardsPresenter.this);
                if (cardsView4 != null) {
                    cardsView4.showError(th);
                }
            }

            @Override
            public Object invoke(Object obj) {
                onError((Throwable) obj);
                return Unit.INSTANCE;
            }
        }

        final Function1 delegate2 = new DeleteCardErrorObserver();
        Disposable disposable = single.subscribe(consumer, value -> deleteCardError(delegate2, value));
        addDisposable(disposable);
    }

    private static final void deleteCardSuccess(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    private static final void deleteCardError(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    /**
     * Fetches all payment cards, keeps the active ones in the state, and redraws the list or the
     * no-cards message. A null loadAction means a plain refresh; ADD or DELETE adds the matching
     * confirmation afterwards.
     */
    private final void loadCards(final ListAction loadAction) {
        CardsView cardsView = (CardsView) getModel();
        if (cardsView != null) {
            cardsView.showLoading();
        }
        Single single = (Single) this.useCases.createPaymentCardsFetch().execute();

        class CardsObserver extends Lambda implements Function1 {
            CardsObserver() {
                super(1);
            }

            public final void onSuccess(List list) {
                List arrayList;
                PaymentCardState paymentCardState = getPresentationModel(CardsPresenter.this);
                Object obj = list;
                Iterable iterable = (Iterable) obj;
                // Only cards whose isActive() returns true are kept. For example, three fetched
                // cards with one inactive leave two in the state and on screen.
                Collection arrayList2 = new ArrayList();
                for (Object obj2 : iterable) {
                    if (((PaymentCard) obj2).isActive()) {
                        arrayList2.add(obj2);
                    }
                }
                // The state now holds this new ArrayList, which the rename handler relies on when
                // it edits the list in place.
                paymentCardState.setCards((List) arrayList2);
                CardsView cardsView2 = (CardsView) getView(CardsPresenter.this);
                if (cardsView2 != null) {
                    cardsView2.hideProgress();
                }
                List<? extends PaymentCard> cards = (List) getPresentationModel(CardsPresenter.this).getCards();
                // The inner expression is 1 for a null or empty list and 0 otherwise, so this
                // branch runs only when at least one active card remains.
                if (((cards == null || cards.isEmpty()) ? 1 : 0) == 0) {
                    CardsView cardsView3 = (CardsView) getView(CardsPresenter.this);
                    if (cardsView3 != null) {
                        cardsView3.showCardsList();
                    }
                    CardsView cardsView4 = (CardsView) getView(CardsPresenter.this);
                    if (cardsView4 != null) {
                        cardsView4.hideEmptyState();
                    }
                    CardsView cardsView5 = (CardsView) getView(CardsPresenter.this);
                    if (cardsView5 != null) {
                        List cards2 = (List) getPresentationModel(CardsPresenter.this).getCards();
                        // A null list falls back to an empty list, so showCards always receives a
                        // non-null argument.
                        if (cards2 == null) {
                            arrayList = CollectionsKt.emptyList();
                        } else {
                            arrayList = cards2;
                        }
                        cardsView5.showCards(arrayList);
                    }
                } else {
                    CardsView cardsView6 = (CardsView) getView(CardsPresenter.this);
                    if (cardsView6 != null) {
                        cardsView6.hideEmptyState();
                    }
                    CardsView cardsView7 = (CardsView) getView(CardsPresenter.this);
                    if (cardsView7 != null) {
                        cardsView7.hideCardsList();
                    }
                    CardsView cardsView8 = (CardsView) getView(CardsPresenter.this);
                    if (cardsView8 != null) {
                        cardsView8.showNoCardsMessage();
                    }
                }
                // The confirmation switch runs after the list or the no-cards message is drawn; a
                // null action skips it.
                ListAction listAction = loadAction;
                if (listAction != null) {
                    switch (listAction) {
                        case ADD:
                            CardsView cardsView9 = (CardsView) getView(CardsPresenter.this);
                            if (cardsView9 != null) {
                                cardsView9.showCardAdded();
                            }
                            break;
                        case DELETE:
                            CardsView cardsView10 = (CardsView) getView(CardsPresenter.this);
                            if (cardsView10 != null) {
                                cardsView10.showCardDeleted();
                            }
                            break;
                    }
                }
            }

            @Override
            public Object invoke(Object obj) {
                onSuccess((List) obj);
                return Unit.INSTANCE;
            }
        }

        final Function1 delegate = new CardsObserver();
        Consumer consumer = value -> loadCardsSuccess(delegate, value);

        class CardsErrorObserver extends Lambda implements Function1 {
            CardsErrorObserver() {
                super(1);
            }

            /**
             * If the state still has cards from an earlier load, they stay on screen and only the
             * error is shown. With no cards, the view switches to its error state first.
             */
            public final void onError(Throwable th) {
                List<? extends PaymentCard> cards;
                CardsView cardsView2 = (CardsView) getView(CardsPresenter.this);
                if (cardsView2 != null) {
                    cardsView2.hideProgress();
                }
                cards = (List) getPresentationModel(CardsPresenter.this).getCards();
                if (cards == null || cards.isEmpty()) {
                    CardsView cardsView3 = (CardsView) getView(CardsPresenter.this);
                    if (cardsView3 != null) {
                        cardsView3.showCardsList();
                    }
                    CardsView cardsView4 = (CardsView) getView(CardsPresenter.this);
                    if (cardsView4 != null) {
                        cardsView4.hideCardsList();
                    }
                    CardsView cardsView5 = (CardsView) getView(CardsPresenter.this);
                    if (cardsView5 != null) {
                        cardsView5.showErrorState();
                    }
                }
                // Reached in both cases, so the throwable is passed to the view whether or not
                // cards were already shown.
                CardsView cardsView6 = (CardsView) getView(CardsPresenter.this);
                if (cardsView6 != null) {
                    cardsView6.showError(th);
                }
            }

            @Override
            public Object invoke(Object obj) {
                onError((Throwable) obj);
                return Unit.INSTANCE;
            }
        }

        final Function1 delegate2 = new CardsErrorObserver();
        Disposable disposable = single.subscribe(consumer, value -> loadCardsError(delegate2, value));
        addDisposable(disposable);
    }

    private static final void loadCardsSuccess(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    private static final void loadCardsError(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    /**
     * Renames the selected card to cardName; AddCardInteraction leads here. With no selection, it
     * shows a "Card is null" error and runs no use case.
     */
    private final void renameCard(String cardName) {
        PaymentCard paymentCard = ((PaymentCardState) getPresentationModel()).getPaymentCard();
        if (paymentCard == null) {
            CardsView cardsView = (CardsView) getModel();
            if (cardsView != null) {
                cardsView.showError(new Exception("Card is null"));
                return;
            }
            return;
        }
        CardsView cardsView2 = (CardsView) getModel();
        if (cardsView2 != null) {
            cardsView2.showSavingCard();
        }
        Single single = (Single) this.useCases.createCardRename(paymentCard, cardName).execute();

        class AddCardObserver extends Lambda implements Function1 {
            AddCardObserver() {
                super(1);
            }

            /**
             * Swaps the old card for the returned one at the same position: insert first, then
             * remove. Example: [A, B, C] with B at index 1 becomes [A, B', B, C], then [A, B', C].
             * The old card must still be in the list, since indexOf gives -1 otherwise and add(-1,
             * ...) throws. A list that is not an ArrayList is left unchanged.
             */
            public final void onSuccess(PaymentCard paymentCard2) {
                ArrayList arrayList;
                List<? extends PaymentCard> list = (List) getPresentationModel(CardsPresenter.this).getCards();
                int indexOf = list != null ? list.indexOf(paymentCard) : -1;
                List<? extends PaymentCard> list2 = (List) getPresentationModel(CardsPresenter.this).getCards();
                ArrayList list3 = list2 instanceof ArrayList ? (ArrayList) list2 : null;
                if (list3 != null) {
                    list3.add(indexOf, paymentCard2);
                }
                List<? extends PaymentCard> list4 = (List) getPresentationModel(CardsPresenter.this).getCards();
                if (list4 instanceof ArrayList) {
                    arrayList = (ArrayList) list4;
                } else {
                    arrayList = null;
                }
                if (arrayList != null) {
                    arrayList.remove(paymentCard);
                }
                List<? extends PaymentCard> cards = (List) getPresentationModel(CardsPresenter.this).getCards();
                if (cards != null) {
                    CardsView cardsView3 = (CardsView) getView(CardsPresenter.this);
                    if (cardsView3 != null) {
                        cardsView3.showCards(cards);
                    }
                }
                // Clears the selection only after the list edit, because the edit looks up the old
                // card captured from that selection.
                getPresentationModel(CardsPresenter.this).setPaymentCard(null);
                CardsView cardsView4 = (CardsView) getView(CardsPresenter.this);
                if (cardsView4 != null) {
                    cardsView4.hideProgress();
                }
                CardsView cardsView5 = (CardsView) getView(CardsPresenter.this);
                if (cardsView5 != null) {
                    cardsView5.showCardSaved();
                }
            }

            @Override
            public Object invoke(Object obj) {
                onSuccess((PaymentCard) obj);
                return Unit.INSTANCE;
            }
        }

        final Function1 delegate = new AddCardObserver();
        Consumer consumer = value -> renameCardSuccess(delegate, value);

        class AddCardErrorObserver extends Lambda implements Function1 {
            AddCardErrorObserver() {
                super(1);
            }

            public final void onError(Throwable th) {
                // Failure also clears the selection and hides progress, so a retry needs a fresh
                // CardChangedInteraction.
                getPresentationModel(CardsPresenter.this).setPaymentCard(null);
                CardsView cardsView3 = (CardsView) getView(CardsPresenter.this);
                if (cardsView3 != null) {
                    cardsView3.hideProgress();
                }
                CardsView cardsView4 = (CardsView) getView(CardsPresenter.this);
                if (cardsView4 != null) {
                    cardsView4.showError(th);
                }
            }

            @Override
            public Object invoke(Object obj) {
                onError((Throwable) obj);
                return Unit.INSTANCE;
            }
        }

        final Function1 delegate2 = new AddCardErrorObserver();
        Disposable disposable = single.subscribe(consumer, value -> renameCardError(delegate2, value));
        addDisposable(disposable);
    }

    private static final void renameCardSuccess(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    private static final void renameCardError(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    @Override
    public void bind(Object obj, Object obj2) {
        bindView((CardsView) obj, (PaymentCardState) obj2);
    }

    /**
     * Maps each event to one operation. Load fetches operator details only, Refresh reloads cards
     * with no confirmation, and ShowAdd reloads cards with the ADD confirmation. A null or
     * unmatched interaction does nothing.
     */
    public final void onInteraction(CardInteraction interaction) {
        if (interaction instanceof CardInteraction.LoadInteraction) {
            loadCardOperator();
            return;
        }
        if (interaction instanceof CardInteraction.CardChangedInteraction) {
            ((PaymentCardState) getPresentationModel()).setPaymentCard(((CardInteraction.CardChangedInteraction) interaction).getCard());
            CardsView cardsView = (CardsView) getModel();
            if (cardsView != null) {
                cardsView.showCardUpdated(((CardInteraction.CardChangedInteraction) interaction).getCard());
                return;
            }
            return;
        }
        if (interaction instanceof CardInteraction.DeleteInteraction) {
            deleteCard();
            return;
        }
        if (interaction instanceof CardInteraction.RefreshInteraction) {
            loadCards(null);
        } else if (interaction instanceof CardInteraction.AddCardInteraction) {
            renameCard(((CardInteraction.AddCardInteraction) interaction).getCardName());
        } else if (interaction instanceof CardInteraction.ShowAddInteraction) {
            loadCards(ListAction.ADD);
        }
    }

    /**
     * Binds through the base class first so getModel() and getPresentationModel() return these
     * objects. It then fetches only if the state has never held a list, and otherwise redraws from
     * the cached one.
     */
    public void bindView(CardsView view, PaymentCardState presentationModel) {
        super.bind(view, presentationModel);
        // Null means no list has been loaded yet, which triggers a fetch. An empty list means a
        // load found no active cards, so the cached empty result is shown without fetching.
        if (presentationModel.getCards() == null) {
            loadCards(null);
            return;
        }
        List<? extends PaymentCard> cards = presentationModel.getCards();
        if (cards == null || cards.isEmpty()) {
            view.hideCardsList();
            view.hideEmptyState();
            view.showNoCardsMessage();
            return;
        }
        view.showCardsList();
        view.hideEmptyState();
        List<? extends PaymentCard> cards2 = presentationModel.getCards();
        if (cards2 != null) {
            view.showCards(cards2);
        }
    }
}
