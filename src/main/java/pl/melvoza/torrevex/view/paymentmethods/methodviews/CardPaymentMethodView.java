/*
 * Shows the user's saved payment cards as a single-choice list under a title and keeps the chosen
 * card of the bound Card method in step with the checked row. bind reaches bindView, which makes
 * the title dismiss the payment methods on click and runs setupCards. That method replaces the
 * adapter only when the card list differs from a copy kept of the last one shown. It also restores
 * a selection, sets the title text, sizes the list to its full content height and reports each
 * checked row again. Selections end in onCardSelected, which checks the row, stores the card in
 * the method and notifies the listener.
 */
package pl.melvoza.torrevex.view.paymentmethods.methodviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.adapter.PaymentCardAdapter;
import app.ui.adapter.PaymentCardSelectionListener;

import kotlin.collections.CollectionsKt;

import app.binding.CardBinding;
import app.ui.util.UiExtensionsKt;
import app.payment2.PaymentMethodListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.torrevex.domain.model.PaymentCard;
import pl.torrevex.domain.model.PaymentMethod;

import kotlin.ranges.IntRange;

import app.resources3.LayoutIds;
import resources.StringIds;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

final public class CardPaymentMethodView extends PaymentMethodView implements PaymentCardSelectionListener {

    public CardPaymentMethodView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    private CardBinding binding;

    private List<PaymentCard> adapterCards;

    @Override
    protected void inflateLayout() {
        CardBinding binding =
                CardBinding.bind(View.inflate(getContext(), LayoutIds.cardPaymentMethod, this));
        setBinding(binding);
    }

    @Override
    protected void bindView() {
        CardBinding binding = getBinding();
        if (binding != null) {
            // Each bind sets a new click listener on the title, replacing any earlier one. A click
            // hides the keyboard when the context is an Activity and tells the listener the
            // methods were dismissed.
            binding.titleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View it) {
                    Context context = getContext();
                    Activity activity = context instanceof Activity ? (Activity) context : null;
                    if (activity != null) {
                        UiExtensionsKt.hideKeyboardFromActivity(activity);
                    }

                    PaymentMethodListener listener = getListener();
                    if (listener != null) {
                        listener.onPaymentMethodsDismissed();
                    }

                }
            });
            setupCards();
        }
    }

    private void setupCards() {
        CardBinding binding = getBinding();
        TextView titleView = null;
        ListView cardsView = binding != null ? binding.cardsView : null;
        ListAdapter cardPaymentAdapter = cardsView != null ? cardsView.getAdapter() : null;
        PaymentCardAdapter shownAdapter;
        if (cardPaymentAdapter instanceof PaymentCardAdapter) {
            shownAdapter = (PaymentCardAdapter)cardPaymentAdapter;
        } else {
            shownAdapter = null;
        }

        // The count is null when the list has no adapter or one of another type, and a null count
        // leads to a new adapter below.
        Integer adapterCardsCount = shownAdapter != null ? Integer.valueOf(shownAdapter.getCount()) : null;

        // A new adapter is set unless the shown one already holds the same cards
        boolean replaceAdapter = true;
        if (adapterCardsCount != null) {
            PaymentMethod.Card card = (PaymentMethod.Card) getPaymentMethod();
            List<PaymentCard> cardList = card != null ? card.getCardList() : null;
            // When the method has no card list, cardCount is null and cannot equal a real adapter
            // count, so the adapter is replaced.
            Integer cardCount = cardList != null ? Integer.valueOf(cardList.size()) : null;
            // The counts and the cards are compared, so a list with different cards gets a new
            // adapter.
            if (Intrinsics.areEqual(adapterCardsCount, cardCount) && Intrinsics.areEqual(adapterCards, cardList)) {
                replaceAdapter = false;
            }
        }

        if (replaceAdapter) {
            CardBinding binding1 = getBinding();
            ListView cardsView1 = binding1 != null ? binding1.cardsView : null;

            if (cardsView1 != null) {

                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

                PaymentMethod.Card card = (PaymentMethod.Card) getPaymentMethod();
                List cards = card != null ? card.getCardList() : null;
                // A method without a card list gets an adapter over an empty list.
                if (cards == null) {
                    cards = CollectionsKt.emptyList();
                }

                cardsView1.setAdapter((ListAdapter) new PaymentCardAdapter(context, cards, (PaymentCardSelectionListener)this));
                // A copy is kept rather than the method's own list. A later in-place change to
                // that list therefore fails the equality check and brings a new adapter.
                adapterCards = new ArrayList<PaymentCard>(cards);
            }
        }

        binding = getBinding();
        ListView cardsView2 = binding != null ? binding.cardsView : null;
        if (cardsView2 != null) {
            // Single choice keeps at most one row checked, so the loop at the end reports at most
            // one card.
            cardsView2.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }

        PaymentMethod.Card card1 = (PaymentMethod.Card) getPaymentMethod();
        List<PaymentCard> cardList1 = card1 != null ? card1.getCardList() : null;

        // A single card is chosen automatically. Otherwise the card already stored in the method
        // is checked again at its current position. A stored card missing from the list gives
        // indexOf -1, which getOrNull in onCardSelected turns into a null chosen card.
        if (cardList1 != null && cardList1.size() == 1) {
            this.onCardSelected(0);
        } else {
            PaymentMethod.Card card2 = (PaymentMethod.Card) getPaymentMethod();
            PaymentCard chosen = card2 != null ? card2.getChosenCard() : null;

            if (chosen != null) {
                PaymentMethod.Card card3 = (PaymentMethod.Card) getPaymentMethod();
                if (card3 != null) {
                    PaymentCard chosenCard = card3.getChosenCard();
                    if (chosenCard != null) {
                        PaymentMethod.Card card4 = (PaymentMethod.Card) getPaymentMethod();
                        if (card4 != null) {
                            List<PaymentCard> cardList2 = card4.getCardList();
                            if (cardList2 != null) {
                                onCardSelected(cardList2.indexOf(chosenCard));
                            }
                        }
                    }
                }
            }
        }

        binding = getBinding();
        if (binding != null) {
            titleView = binding.titleView;
        }

        if (titleView != null) {
            // The title is set from a string resource on every bind.
            titleView.setText(getContext().getString(StringIds.cardPaymentTitle));
        }

        // Sizing follows the adapter step because it measures the adapter's rows.
        fixListHeight();

        PaymentMethod.Card card5 = (PaymentMethod.Card) this.getPaymentMethod();
        if (card5 != null) {
            List<PaymentCard> allCards = card5.getCardList();
            if (allCards != null) {
                // Each checked row is reported again through onCardSelected, so the listener hears
                // the current choice after each bind, possibly a second time after the automatic
                // selection above.
                IntRange indices = CollectionsKt.getIndices((Collection) allCards);
                if (indices != null) {
                    int first = indices.getFirst();
                    int last = indices.getLast();
                    if (first <= last) {
                        while (true) {
                            CardBinding currentBinding = getBinding();
                            if (currentBinding != null) {
                                ListView listView = currentBinding.cardsView;
                                if (listView != null && listView.isItemChecked(first)) {
                                    this.onCardSelected(first);
                                }
                            }

                            if (first == last) {
                                break;
                            }
                            ++first;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setBinding(ViewBinding binding) {
        setBinding((CardBinding) binding);
    }

    @Override
    protected CardBinding getBinding() {
        return this.binding;
    }

    protected void setBinding(CardBinding binding) {
        this.binding = binding;
    }

    /**
     * The adapter receives this view as its PaymentCardSelectionListener, and setupCards calls
     * this too. The card is looked up in the method's current list, and an out-of-range index such
     * as -1 stores null. The listener then gets two calls in order, first null and then the
     * method. The keyboard is hidden when the context is an Activity.
     */
    @Override
    public void onCardSelected(int cardIndex) {
        CardBinding currentBinding = this.getBinding();
        if (currentBinding != null) {
            ListView cardsView = currentBinding.cardsView;
            if (cardsView != null) {
                cardsView.setItemChecked(cardIndex, true);
            }
        }

        PaymentMethod.Card card = (PaymentMethod.Card)this.getPaymentMethod();
        if (card != null) {
            PaymentMethod.Card current = (PaymentMethod.Card) this.getPaymentMethod();
            List cardList = current != null ? current.getCardList() : null;
            PaymentCard chosenCard = cardList != null ? (PaymentCard) CollectionsKt.getOrNull((List) cardList, cardIndex) : null;
            card.setChosenCard(chosenCard);
        }

        PaymentMethodListener clearListener = this.getListener();
        if (clearListener != null) {
            clearListener.onPaymentMethodChecked((PaymentMethod)null);
        }

        PaymentMethodListener listener = this.getListener();
        if (listener != null) {
            listener.onPaymentMethodChecked(this.getPaymentMethod());
        }

        Context context = this.getContext();
        Activity activity = context instanceof Activity ? (Activity)context : null;
        if (activity != null) {
            UiExtensionsKt.hideKeyboardFromActivity(activity);
        }
    }


    // Sizes the list to the sum of its items so that all of them show at once
    private void fixListHeight(){
        View listView = null;

        CardBinding currentBinding = this.getBinding();
        ListView cardsView = currentBinding != null ? currentBinding.cardsView : null;
        ListAdapter cardAdapter = cardsView != null ? cardsView.getAdapter() : null;

        // With no adapter there is nothing to measure, so the height is left unchanged.
        if (cardAdapter == null) return;

        currentBinding = this.getBinding();
        cardsView = currentBinding != null ? currentBinding.cardsView : null;
        // The height starts with the top and bottom padding and then adds each row's measured
        // height.
        int totalListHeight = cardsView != null ? cardsView.getPaddingTop() : 0;

        currentBinding = this.getBinding();
        cardsView = currentBinding != null ? currentBinding.cardsView : null;
        totalListHeight += cardsView != null ? cardsView.getPaddingBottom() : 0;
        int itemCount = cardAdapter.getCount();

        for(int itemIndex = 0; itemIndex < itemCount; ++itemIndex) {
            CardBinding itemBinding = this.getBinding();
            // Rows are created fresh, with no view to reuse, and given wrap-content params so they
            // can be measured apart from the list.
            View listItem = cardAdapter.getView(itemIndex, (View)null, itemBinding != null ? itemBinding.cardsView : null);
            ViewGroup itemGroup = listItem instanceof ViewGroup ? (ViewGroup) listItem : null;
            if (itemGroup != null) {
                itemGroup.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            }

            // measure(0, 0) uses UNSPECIFIED specs, so each row reports its natural height.
            listItem.measure(0, 0);

            totalListHeight += listItem.getMeasuredHeight();
        }

        currentBinding = this.getBinding();
        cardsView = currentBinding != null ? currentBinding.cardsView : null;
        ViewGroup.LayoutParams params =
                cardsView != null ? cardsView.getLayoutParams() : null;

        int dividerHeight = 0;
        CardBinding dividerBinding = this.getBinding();
        if (dividerBinding != null) {
            ListView dividerList = dividerBinding.cardsView;
            if (dividerList != null) {
                dividerHeight = dividerList.getDividerHeight();
            }
        }

        if (params != null) {
            // Dividers sit only between rows, and Math.max keeps the divider term at zero for an
            // empty list. For example, padding of 10 + 10, two rows of 60 and a divider of 2 give
            // 20 + 120 + 2 = 142.
            params.height = totalListHeight + dividerHeight * Math.max(0, cardAdapter.getCount() - 1);
        }

        dividerBinding = this.getBinding();
        if (dividerBinding != null) {
            listView = dividerBinding.cardsView;
        }

        if (listView != null) {
            // Passing the params back through setLayoutParams makes the list lay out again at the
            // new height.
            listView.setLayoutParams(params);
        }

    }

}
