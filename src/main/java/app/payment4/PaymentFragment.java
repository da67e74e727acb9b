/*
 * The presenter drives the screen through the CardsView methods, and the user's taps go back to it
 * as CardInteraction objects. onCreateView binds the views that every later call writes to.
 * shownCards keeps the last list shown, and row positions from PaymentCardAdapter are looked up in
 * it. CardRows lets that list-style adapter, with getView and getCount, feed a RecyclerView. The
 * card form is opened through newCardLauncher, and its result is turned back into an interaction.
 */
package app.payment4;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding.FabListBinding;
import app.cards.CardInteraction;
import app.cards.CardsPresenter;
import app.cards.CardsView;
import app.mvp.MvpFragment;
import app.resources3.LayoutIds;
import app.resources3.StringIds2;
import app.ui.adapter.PaymentCardAdapter;
import payment.NewCardDto;
import pl.melvoza.torrevex.ui.newcard.NewCardActivity;
import pl.melvoza.torrevex.view.ProgressOverlayView;
import pl.torrevex.R;
import pl.torrevex.domain.model.PaymentCard;
import pl.torrevex.domain.model.SelectedCardOperator;

/**
 * The drawer's payment cards screen: the user's saved cards, and for the card tapped a rename and
 * a delete action. Adding a card first loads the user's name and the card operator of the account
 * (LoadInteraction); the operator's terms are shown, and the card form opens for that operator.
 * When the form returns RESULT_OK the list reloads and says the card was added.
 */
public final class PaymentFragment extends MvpFragment<PaymentCardsPresentationModelParcelable, CardsView, CardsPresenter> implements CardsView {
    /**
     * The view fields are set in onCreateView and stay null before it.
     */
    private RecyclerView cardsList;
    private TextView messageText;
    private LinearLayout cardActions;
    private TextView operatorText;
    private View addButton;
    private ProgressOverlayView progressOverlay;
    /**
     * Starts empty, so a tap before any list arrives fails the bounds check in onCardTapped.
     */
    private List<PaymentCard> shownCards = new ArrayList<>();

    /**
     * Registered as a field initialiser because the Activity Result API needs registration before
     * the fragment is started. Only -1 (RESULT_OK) sends ShowAddInteraction; a cancelled form
     * changes nothing.
     */
    private final ActivityResultLauncher<Intent> newCardLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == -1) {
            getPresenter().onInteraction(CardInteraction.ShowAddInteraction.INSTANCE);
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container; the fragment returns the root and the framework attaches
        // it.
        FabListBinding binding = FabListBinding.inflate(inflater, container, false);
        binding.toolbar.setTitle(StringIds2.paymentCardsTitle);
        this.messageText = binding.titleText;
        this.cardsList = binding.recyclerView;
        this.cardsList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        this.cardActions = binding.container;
        // The rename and delete handlers send no card with their interaction; only onCardTapped's
        // CardChangedInteraction carries one.
        binding.button.setOnClickListener(v -> showRenameDialog());
        binding.container.findViewById(R.id.cardDeleteButton).setOnClickListener(v -> confirmDelete());
        this.operatorText = binding.subtitleText;
        this.addButton = binding.fab;
        // The answer arrives as showOperatorDetails, which opens the form, or showUnknownOperator,
        // which disables this button.
        this.addButton.setOnClickListener(v -> getPresenter().onInteraction(CardInteraction.LoadInteraction.INSTANCE));
        this.progressOverlay = binding.progressOverlay;
        return binding.getRoot();
    }

    @Override
    public PaymentCardsPresentationModelParcelable createSavedState() {
        return new PaymentCardsPresentationModelParcelable(null, null);
    }

    private void onCardTapped(int position) {
        // A negative or stale position is dropped instead of throwing IndexOutOfBoundsException
        // from get.
        if (position < 0 || position >= this.shownCards.size()) {
            return;
        }
        getPresenter().onInteraction(new CardInteraction.CardChangedInteraction(this.shownCards.get(position)));
    }

    private void showRenameDialog() {
        Context context = getContext();
        // Without a context, when the fragment is detached, no dialog can be built and the tap is
        // ignored.
        if (context == null) {
            return;
        }
        // The field starts empty, so saving without typing sends an empty name.
        EditText input = new EditText(context);
        new AlertDialog.Builder(context)
                .setTitle(StringIds2.renameCardTitle)
                .setView(input)
                .setPositiveButton(StringIds2.save, (dialog, which) -> getPresenter().onInteraction(new CardInteraction.AddCardInteraction(input.getText().toString())))
                .setNegativeButton(StringIds2.cancel, null)
                .show();
    }

    private void confirmDelete() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Deleting needs confirmation; only the positive button sends DeleteInteraction.
        new AlertDialog.Builder(context)
                .setMessage(StringIds2.deleteCardQuestion)
                .setPositiveButton(StringIds2.deleteCardButton, (dialog, which) -> getPresenter().onInteraction(CardInteraction.DeleteInteraction.INSTANCE))
                .setNegativeButton(StringIds2.cancel, null)
                .show();
    }

    private void showMessage(int text) {
        // The empty, error and unknown-operator messages share this one TextView, so the last call
        // wins, and hideEmptyState hides whichever is shown.
        this.messageText.setText(text);
        this.messageText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCardsList() {
        this.cardsList.setVisibility(View.GONE);
        // Hiding the list also hides the card actions, so rename and delete aren't left showing
        // without a list.
        this.cardActions.setVisibility(View.GONE);
    }

    @Override
    public void showCardsList() {
        // Only the list comes back; the actions stay hidden until showCardUpdated gets a card.
        this.cardsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyState() {
        this.messageText.setVisibility(View.GONE);
    }

    @Override
    public void showNoCardsMessage() {
        showMessage(StringIds2.noCardsMessage);
    }

    @Override
    public void showErrorState() {
        showMessage(StringIds2.cardsLoadError);
    }

    @Override
    public void showCards(List<? extends PaymentCard> paymentCards) {
        // The list is copied, so positions stay tied to the list this call received.
        this.shownCards = new ArrayList<>(paymentCards);
        Context context = getContext();
        if (context != null) {
            // Each list gets a new CardRows around a new PaymentCardAdapter over shownCards, with
            // onCardTapped as the row callback.
            this.cardsList.setAdapter(new CardRows(new PaymentCardAdapter(context, this.shownCards, this::onCardTapped), this.cardsList));
        }
        // The card that was picked may not be in the new list, so its actions are hidden.
        this.cardActions.setVisibility(View.GONE);
    }

    @Override
    public void showCardUpdated(PaymentCard paymentCard) {
        // A null card hides the actions, and any other card shows them.
        this.cardActions.setVisibility(paymentCard != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCardAdded() {
        getHostActivity().showMessage(getString(StringIds2.cardAddedMessage));
    }

    @Override
    public void showCardDeleted() {
        getHostActivity().showMessage(getString(StringIds2.cardDeletedMessage));
    }

    @Override
    public void showCardSaved() {
        getHostActivity().showMessage(getString(StringIds2.cardSavedMessage));
    }

    @Override
    public void showError(Throwable th) {
        handleError(th);
    }

    @Override
    public void showLoading() {
        // All four progress states show the same default message, and hideProgress ends any of
        // them.
        this.progressOverlay.showDefaultMessage();
    }

    @Override
    public void showProgress() {
        this.progressOverlay.showDefaultMessage();
    }

    @Override
    public void showSavingCard() {
        this.progressOverlay.showDefaultMessage();
    }

    @Override
    public void showDeletingCard() {
        this.progressOverlay.showDefaultMessage();
    }

    @Override
    public void hideProgress() {
        this.progressOverlay.hide();
    }

    /** The account's card operator is known: its terms are shown and the card form opens for it. */
    @Override
    public void showOperatorDetails(String holderName, SelectedCardOperator selectedCardOperator) {
        // The operator's name fills the format argument of tosAccepted.
        this.operatorText.setText(getString(StringIds2.tosAccepted, selectedCardOperator.getName()));
        this.operatorText.setVisibility(View.VISIBLE);
        Context context = getContext();
        // The operator text is set even when detached; the form only opens with a context.
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The DTO sits as a Serializable under newCardDtoTag inside a bundle under
        // newCardBundleTag, and the receiving activity has to read it by these two keys.
        bundle.putSerializable("newCardDtoTag", new NewCardDto(holderName, selectedCardOperator));
        Intent intent = new Intent(context, NewCardActivity.class);
        intent.putExtra("newCardBundleTag", bundle);
        this.newCardLauncher.launch(intent);
    }

    @Override
    public void showUnknownOperator() {
        showMessage(StringIds2.unknownOperatorMessage);
        // Nothing in this fragment enables the button again.
        this.addButton.setEnabled(false);
    }

    /** The cards in the binding's RecyclerView: each row is made and filled by the program's PaymentCardAdapter. */
    private static final class CardRows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final PaymentCardAdapter cards;
        private final RecyclerView list;

        CardRows(PaymentCardAdapter cards, RecyclerView list) {
            this.cards = cards;
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is inflated empty from paymentCardItem and filled in onBindViewHolder. The
            // anonymous subclass is needed because RecyclerView.ViewHolder is abstract, and
            // viewType is ignored.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.paymentCardItem, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The row's existing view is passed to getView to fill. Its return value is not used,
            // so only changes made to holder.itemView show.
            this.cards.getView(position, holder.itemView, this.list);
        }

        @Override
        public int getItemCount() {
            // The count comes from the PaymentCardAdapter, which was built over shownCards.
            return this.cards.getCount();
        }
    }
}
