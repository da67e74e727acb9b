/*
 * Lets the user choose who a ticket is for: themselves, shown from their User data, or someone
 * else, entered with name, surname, discount, card checkbox and optional company code. The
 * fragment forwards radio clicks, spinner selections and the Add click to TicketOwnerPresenter.
 * The presenter receives this fragment through attachView in onStart and drives the form through
 * the TicketOwnerView methods. The chosen passenger reaches TicketOwnerListener through
 * onOwnerConfirmed.
 */
package pl.melvoza.garralix.view.search.connectiondetail.ticketowner;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dagger.android.support.AndroidSupportInjection;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import app.core.common.api.BookingApi;
import app.core.common.rx.DisposableHolder;
import app.core.common.util.CameraUpdates;
import app.domain.model.data.Discount;
import app.domain.model.data.Passenger;

import pl.melvoza.garralix.domain.usecase.user.DataRepository;
import pl.melvoza.garralix.model.user.User;
import pl.melvoza.garralix.view.adapter.DiscountSpinnerAdapter;
import pl.melvoza.garralix.view.validation.FieldValidator;
import pl.torrevex.R;

public class TicketOwnerDialogFragment extends DialogFragment implements TicketOwnerView {

    private static final String KEY_BUNDLE_UPDATE_PASSENGER = "updatePassenger";

    /**
     * Built in onCreateDialog, attached in onStart and detached in onDestroy. The click handlers
     * assume it already exists.
     */
    private TicketOwnerPresenter presenter;

    @BindView(R.id.ticket_owner_dialog_for_me_container)
    LinearLayout forMeContainer;

    @BindView(R.id.ticket_owner_dialog_for_someone_container)
    LinearLayout forSomeoneContainer;

    @BindView(R.id.ticket_owner_dialog_for_me_radio_button)
    RadioButton forMeRadioButton;

    @BindView(R.id.ticket_owner_dialog_for_someone_radio_button)
    RadioButton forSomeoneRadioButton;

    @BindView(R.id.ticket_owner_my_name)
    TextInputEditText myNameEditText;

    @BindView(R.id.ticket_owner_my_surname)
    TextInputEditText mySurnameEditText;

    @BindView(R.id.ticket_owner_my_regiocard_checkbox)
    CheckBox myRegioCardCheckBox;

    @BindView(R.id.ticket_owner_someone_name_wrapper)
    TextInputLayout forSomeoneNameWrapper;

    @BindView(R.id.ticket_owner_someone_surname_wrapper)
    TextInputLayout forSomeoneSurnameWrapper;

    @BindView(R.id.ticket_owner_someone_discount_spinner)
    Spinner discountSpinner;

    @BindView(R.id.ticket_owner_someone_regiocard_checkbox)
    CheckBox forSomeoneRegioCardCheckbox;

    @BindView(R.id.passenger_company_code_wrapper)
    TextInputLayout companyCodeWrapper;

    private AlertDialog dialog;

    private ProgressDialog progressDialog;

    private TicketOwnerListener listener;

    @Inject
    BookingApi passengerRepository;

    @Inject
    DataRepository userUseCase;

    @Inject
    DisposableHolder disposableHolder;

    /**
     * Built in setupValidators over the someone-else name and surname fields. Only their isValid
     * results are read, when Add is pressed.
     */
    private FieldValidator nameValidator;
    private FieldValidator surnameValidator;

    /**
     * The passenger may be null; it is handed unchanged to the presenter's constructor.
     */
    public static TicketOwnerDialogFragment newInstance(Passenger passenger) {

        TicketOwnerDialogFragment fragment = new TicketOwnerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BUNDLE_UPDATE_PASSENGER, passenger);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each validator is registered as a text watcher, so it sees every edit. This needs bound
     * views, so it runs after ButterKnife.bind.
     */
    private void setupValidators() {
        nameValidator = new FieldValidator(forSomeoneNameWrapper, R.string.user_name_error);
        surnameValidator = new FieldValidator(forSomeoneSurnameWrapper, R.string.user_surname_error);
        forSomeoneNameWrapper.getEditText().addTextChangedListener(nameValidator);
        forSomeoneSurnameWrapper.getEditText().addTextChangedListener(surnameValidator);
    }

    /**
     * Passes the button's checked state after the click, not a toggle.
     */
    @OnClick(R.id.ticket_owner_dialog_for_me_radio_button)
    public void forMeClicked(RadioButton rb) {
        presenter.onForMeClicked(rb.isChecked());
    }

    @OnClick(R.id.ticket_owner_dialog_for_someone_radio_button)
    public void forSomeoneClicked(RadioButton rb) {
        presenter.onForSomeoneClicked(rb.isChecked());
    }

    /**
     * Compares ids and returns -1 when none matches. For example, ids [3, 5] with id 5 give 1.
     */
    private int findDiscountPosition(DiscountSpinnerAdapter adapter, Discount discount) {
        for (int index = 0; index < adapter.getCount(); index++) {
            if (adapter.getItem(index).getId() == discount.getId())
                return index;
        }
        return -1;
    }

    /**
     * An INVISIBLE field still counts here; only a GONE field or empty text gives null.
     */
    private String getCompanyCode() {
        String companyCodeStr = companyCodeWrapper.getEditText().getText().toString();
        if (companyCodeWrapper.getVisibility() != View.GONE && !companyCodeStr.isEmpty()) {
            return companyCodeStr;
        }
        return null;
    }

    /**
     * A null list counts as no card. Otherwise the card is present when the list holds 1, the
     * value both forms write for a ticked checkbox.
     */
    private boolean containsRegioCard(List<Integer> regioCard) {
        return regioCard != null && regioCard.contains(1);
    }

    @Override
    public void setForMeChecked(boolean checked) {
        forMeRadioButton.setChecked(checked);
    }

    @Override
    public void setForSomeoneChecked(boolean checked) {
        forSomeoneRadioButton.setChecked(checked);
    }

    /**
     * The two containers always take opposite visibility, so exactly one section shows.
     */
    @Override
    public void setForMeSectionVisible(boolean visible) {
        forMeContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        forSomeoneContainer.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setCompanyCode(String companyCode) {
        companyCodeWrapper.getEditText().setText(String.valueOf(companyCode));
    }

    @Override
    public void onCompanyCodeError(String message) {
    }

    /**
     * Rebuilds the adapter on each call and preselects the discount by id when given. Every
     * selection the spinner reports goes to the presenter.
     */
    @Override
    public void showDiscounts(Discount discount, List<Discount> discounts) {
        DiscountSpinnerAdapter adapter = new DiscountSpinnerAdapter(requireContext(), discounts, null);
        discountSpinner.setAdapter(adapter);
        if (discount != null) {
            discountSpinner.setSelection(findDiscountPosition(adapter, discount));
        }
        discountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                presenter.onDiscountSelected(adapter.getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void showCompanyCodeField() {
        companyCodeWrapper.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCompanyCodeField() {
        companyCodeWrapper.setVisibility(View.GONE);
    }

    /**
     * Names are trimmed, and a null discount gives a null discount id. The card list holds 1 only
     * when the someone-else checkbox is ticked. The result goes to the presenter, not the
     * listener.
     */
    @Override
    public void submitPassenger(Discount discount) {
        Passenger passenger = new Passenger(
                null, forSomeoneNameWrapper.getEditText().getText().toString().trim(),
                forSomeoneSurnameWrapper.getEditText().getText().toString().trim(),
                discount == null ? null : discount.getId(),
                null, null, null,
                (forSomeoneRegioCardCheckbox.isChecked() ? Collections.singletonList(1) : Collections.emptyList()),
                true, false, getCompanyCode(), forMeRadioButton.isChecked(), discount);
        presenter.addPassenger(passenger);
    }

    @Override
    public void fillPassengerFromForm(Passenger passenger, Discount discount) {
        passenger.setName(forSomeoneNameWrapper.getEditText().getText().toString().trim());
        passenger.setSurname(forSomeoneSurnameWrapper.getEditText().getText().toString().trim());
        passenger.setForMe(forMeRadioButton.isChecked());
        passenger.setCompanyCode(getCompanyCode());
        passenger.setDiscount(discount);
        passenger.setDiscountId(discount.getId());
        passenger.setDiscountCardIds(forSomeoneRegioCardCheckbox.isChecked() ? Collections.singletonList(1) : Collections.emptyList());
        presenter.updatePassenger(passenger);
    }

    @Override
    public void dismissDialog() {
        dialog.dismiss();
    }


    @Override
    public void showProgress() {
        // Stores the returned dialog, so hideProgress must not run before the first showProgress.
        progressDialog = CameraUpdates.showProgress(R.string.update_price_progress, requireContext(), progressDialog);
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    /**
     * The listener must be set; it is told before the dialog closes.
     */
    @Override
    public void onOwnerConfirmed(Passenger passenger) {
        listener.onOwnerSelected(passenger);
        dialog.dismiss();
    }

    @Override
    public void showUser(User user) {
        myNameEditText.setText(user.getName());
        mySurnameEditText.setText(user.getSurname());
        myRegioCardCheckBox.setChecked(containsRegioCard(user.getDiscountCardIds()));
    }

    /**
     * Fills only the someone-else section. The discount and company code arrive through
     * showDiscounts and setCompanyCode.
     */
    @Override
    public void showPassenger(Passenger passenger) {
        forSomeoneNameWrapper.getEditText().setText(passenger.getName());
        forSomeoneSurnameWrapper.getEditText().setText(passenger.getSurname());
        forSomeoneRegioCardCheckbox.setChecked(containsRegioCard(passenger.getDiscountCardIds()));
    }

    public void setListener(TicketOwnerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
    }

    /**
     * Runs once, whereas attachView runs on every onStart.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        this.listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    /**
     * Views are bound before the presenter is built and before setupValidators reads the wrappers.
     * The Add handler reads the radio button and both validators at click time and leaves the
     * decision to onAddClicked.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        dialogBuilder.r(getString(R.string.connection_details_add_ticket_owner));
        dialogBuilder.n(R.string.add, (dialog, which) -> presenter.onAddClicked(forMeRadioButton.isChecked(), nameValidator.isValid(), surnameValidator.isValid()));
        dialogBuilder.j(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View dialogView = layoutInflater.inflate(R.layout.connection_details_ticket_owner_dialog, null);

        ButterKnife.bind(this, dialogView);

        presenter = new TicketOwnerPresenter(
                disposableHolder,
                passengerRepository,
                userUseCase,
                (Passenger) getArguments().getSerializable(KEY_BUNDLE_UPDATE_PASSENGER));

        dialogBuilder.s(dialogView);

        dialog = dialogBuilder.a();

        setupValidators();

        return dialog;
    }

    public interface TicketOwnerListener {
        void onOwnerSelected(Passenger passenger);
    }

}
