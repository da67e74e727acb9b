/*
 * Shows the user's saved payment cards and lets them be added, renamed or deleted. onCreate
 * unwraps the card list from a Parceler argument, and onViewCreated shows it through a
 * PaymentCardAdapter, or shows the add-card text when the list is empty. The floating button opens
 * the card edit activity with request code 999, and its result goes to paymentCardManager for
 * registration while a progress dialog is shown. Tapping a card opens a dialog whose positive and
 * neutral buttons call cardsApi and update the adapter on success. Their subscriptions go into
 * disposables, which onDestroyView disposes and then replaces.
 */
package pl.melvoza.garralix.view.paymentcards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.cooltechworks.creditcarddesign.CardEditActivity;
import com.google.android.material.textfield.TextInputLayout;

import i.b.t.a;

import java.util.List;

import core.app.common.api.BookingApi;
import core.app.common.session.DisposableHolder;
import core.app.common.utils.MoneyFormatter;

import org.parceler.Parcels;

import pl.melvoza.garralix.manager.PaymentCardManager;
import pl.melvoza.garralix.model.paymentcards.PaymentCard;
import pl.melvoza.garralix.model.paymentcards.UpdatePaymentCard;
import pl.melvoza.garralix.model.user.User;
import pl.melvoza.garralix.view.BaseFragment;
import pl.melvoza.garralix.view.cards.PaymentCardAdapter;
import pl.melvoza.garralix.view.cards.PaymentCardSelectionListener;
import pl.torrevex.R;

public class PaymentCardsFragment extends BaseFragment implements PaymentCardSelectionListener {

  @BindView(R.id.payment_cards_list_view) ListView cardListView;
  @BindView(R.id.payment_cards_add_new_card_text) TextView addNewCardText;

  PaymentCardManager paymentCardManager;
  BookingApi cardsApi;
  DisposableHolder userManager;

  private a disposables = new a();
  private List<PaymentCard> cards;

  @Override
  protected String getTitle() {
    return getString(R.string.payment_cards_fragment_title);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs on every creation, whether or not there is saved state, so cards always comes from
    // the arguments.
    cards = Parcels.unwrap(getArguments().getParcelable("userPaymentCardsTag"));
    o.a.a.a(cards.toString());
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_payment_cards, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    final PaymentCardAdapter adapter =
        new PaymentCardAdapter(activity, cards, this, false);

    cardListView.setAdapter(adapter);

    // Only the empty case switches visibility here; showCardList is the public method that
    // switches back to the list.
    if (cards.isEmpty()) {
      addNewCardText.setVisibility(View.VISIBLE);
      cardListView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onDestroyView() {
    disposables.dispose();
    // A new container replaces the disposed one, so subscriptions added after the view is
    // recreated do not land in the old container.
    disposables = new a();
    super.onDestroyView();
  }

  @OnClick(R.id.payment_cards_fab)
  public void openPaymentCardForm() {
    User user = userManager.getUser();
    final Intent intent = new Intent(activity, CardEditActivity.class);
    intent.putExtra("logoKey", R.drawable.toolbar_logo);
    intent.putExtra("card_holder_name", MoneyFormatter.getCardHolderName(user));
    // 999 is the request code that onActivityResult checks, so the two values must stay equal.
    startActivityForResult(intent, 999);
  }

  /**
   * addCard and refreshCards both cast the list view's adapter to the PaymentCardAdapter set in
   * onViewCreated, so they are meant to be called only after the view exists.
   */
  public void addCard(PaymentCard card) {
    ((PaymentCardAdapter) cardListView.getAdapter()).add(card);
  }

  public void refreshCards() {
    ((PaymentCardAdapter) cardListView.getAdapter()).notifyDataSetChanged();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any other request code or result code is ignored; the card fields are read from data only on
    // RESULT_OK.
    if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
      final String cardNumber = data.getStringExtra("card_number");
      final String cardExpiry = data.getStringExtra("card_expiry");
      final String cardCvv = data.getStringExtra("card_cvv");
      o.a.a.a("payment card form completed");
      showProgress(R.string.p24_register_payment_card_progress);
      // init runs right before register and receives the dialog that showProgress has just put up.
      paymentCardManager.init(activity, this, progressDialog);
      paymentCardManager.register(cardNumber, cardExpiry, cardCvv);
    }
  }

  @Override
  public void onCardClick(int position) {
    o.a.a.a("selected: " + String.valueOf(position));
    showEditCardDialog(position);
  }

  private void showEditCardDialog(int position) {
    // The dialog layout is inflated without a parent and handed to the builder, which wraps it in
    // the dialog.
    final View dialogView = activity.getLayoutInflater().inflate(R.layout.payment_cards_card_name_dialog, null);
    final TextInputLayout cardNameWrapper  = dialogView.findViewById(R.id.payment_card_dialog_name_wrapper);
    final ListAdapter listAdapter = cardListView.getAdapter();
    final PaymentCard card = ((PaymentCardAdapter) listAdapter).getItem(position);
    cardNameWrapper.getEditText().setText(card.getName());
    String dialogTitle = getString(R.string.payment_cards_dialog_title);
    // The card type is added only when it is present, so a title "Edit card" with type "VISA"
    // gives "Edit card VISA".
    if (card.getCardType() != null) {
      dialogTitle = dialogTitle + " " + card.getCardType();
    }
    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.s(dialogView);
    builder.r(dialogTitle);
    builder.j(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
    // The delete and save labels are registered with null listeners; setupDialogButtons attaches
    // their click handlers once the dialog is shown.
    builder.k(R.string.delete, null);
    builder.n(R.string.save, null);
    final AlertDialog dialog = builder.a();
    // The show listener must be set before show() so the handlers are attached when the dialog
    // first appears.
    setupDialogButtons(dialog, card, cardNameWrapper);
    dialog.show();
  }

  private void updateCardName(final String newName, final PaymentCard card) {
    UpdatePaymentCard updatePaymentCard = new UpdatePaymentCard(newName);
    // The rename is sent with the card's token. Only on success does the local card get the new
    // name and the list refresh, so after a failure the shown name stays the same and the error
    // goes to onError.
    disposables.c(cardsApi
            .updateCard(card.getToken(), updatePaymentCard)
            .y(response -> {
              progressDialog.dismiss();
              card.setName(newName);
              ((PaymentCardAdapter) cardListView.getAdapter()).notifyDataSetChanged();
              Toast.makeText(activity, R.string.payment_card_save_success, Toast.LENGTH_LONG).show();
            }, this::onError));
  }

  private void setupDialogButtons(final AlertDialog dialog, final PaymentCard card, final TextInputLayout cardNameWrapper) {
    // The buttons are fetched inside the show listener, because they are requested from the dialog
    // only after it is shown.
    dialog.setOnShowListener(dialogInterface -> {
      final Button updateButton = dialog.e(AlertDialog.BUTTON_POSITIVE);
      updateButton.setOnClickListener(v -> {
        // An empty name sets an error on the field and leaves the dialog open. A non-empty name
        // closes the dialog, shows progress and sends the rename.
        if (TextUtils.isEmpty(cardNameWrapper.getEditText().getText())) {
          cardNameWrapper.setError(getString(R.string.empty_field_error));
        } else {
          dialog.dismiss();
          showProgress(R.string.payment_cards_update_progress);
          updateCardName(cardNameWrapper.getEditText().getText().toString(), card);
        }
      });
      // The neutral button is the delete action, coloured red.
      final Button deleteButton = dialog.e(AlertDialog.BUTTON_NEUTRAL);
      deleteButton.setTextColor(getResources().getColor(R.color.red));
      deleteButton.setOnClickListener(v -> {
        dialog.dismiss();
        showProgress(R.string.payment_cards_dialog_progress);
        // The card leaves the adapter only after the delete call completes; on failure the list
        // stays unchanged and onError runs.
        disposables.c(cardsApi
                .deleteCard(card.getToken())
                .p(() -> {
                  ((PaymentCardAdapter) cardListView.getAdapter()).remove(card);
                  progressDialog.dismiss();
                  Toast.makeText(activity, R.string.payment_cards_deleted_message, Toast.LENGTH_SHORT).show();
                }, this::onError));
      });
    });
  }

  public void showCardList() {
    addNewCardText.setVisibility(View.GONE);
    cardListView.setVisibility(View.VISIBLE);
  }
}
