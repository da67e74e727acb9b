/*
 * Shows a dialog for adding, editing or deleting a passenger with a name, a discount from the
 * local database, a card checkbox and an optional company code. onCreateDialog binds the views and
 * picks add or edit mode from whether a passenger argument exists. It attaches the button handlers
 * once the dialog is shown. For a logged-in user each action first goes through BookingApi, and
 * only its success reaches the listener; otherwise the listener is told at once. Every success
 * path dismisses the progress dialog and this dialog, while errors go to ErrorHandler.
 */
package pl.melvoza.garralix.view.search.connectiondetail;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import app.core.common.api.BookingApi;
import app.core.common.util.ApiService;
import app.core.common.util.CameraUpdates;
import app.core.common.util.ErrorHandler;
import app.domain.mapper.database.DiscountMapper;
import app.domain.model.data.Discount;
import app.domain.model.data.Passenger;

import pl.melvoza.garralix.view.adapter.DiscountSpinnerAdapter;
import pl.garralix.data.database.AppDatabase;
import pl.garralix.data.database.entity.PassengerEntity;
import pl.torrevex.R;

public class PassengerDialogFragment extends DialogFragment {

    private static final String KEY_BUNDLE_DIALOG_TITLE = "passengerDialogTitle";
    private static final String KEY_BUNDLE_UPDATE_PASSENGER = "updatePassenger";
    private static final String KEY_BUNDLE_IS_USER_LOGIN = "isUserLogin";

    /**
     * Every Rx chain in this fragment is passed to this container; loadDiscounts passes the
     * Disposable it receives in onSubscribe.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.passenger_name_wrapper)
    TextInputLayout mUserNameWrapper;
    @BindView(R.id.passenger_discount_spinner)
    Spinner mPassengerDiscountSpinner;
    @BindView(R.id.passenger_regio_card_checkbox)
    CheckBox mRegioCardCheckbox;
    @BindView(R.id.passenger_company_code_wrapper)
    TextInputLayout mCompanyCodeWrapper;
    @Inject
    ApiService errorMessageProvider;
    /**
     * Holds the Discount currently chosen. It is seeded from the edited passenger in edit mode and
     * replaced on each spinner selection. buildPassenger and fillPassenger read its id, so it must
     * be non-null when Save is handled.
     */
    private Discount selectedPassenger;
    private AlertDialog dialog;
    private PassengerListener listener;
    private ErrorHandler errorHandler;
    private ProgressDialog progressDialog;
    private boolean isUserLogin;
    /**
     * Set only by setupEditMode. It decides whether Save updates editedPassenger or builds a new
     * passenger, and whether the delete button gets a handler.
     */
    private boolean isUpdateMode;
    @Inject
    AppDatabase database;
    @Inject
    DataManager dataManager;
    @Inject
    BookingApi passengerRepository;
    /**
     * The passenger passed to newInstance, or null in add mode. In edit mode it is changed in
     * place, and that same object is what the listener receives.
     */
    private Passenger editedPassenger;

    /**
     * A null passenger selects add mode in setupDialogMode; a non-null one is prefilled for
     * editing. isUserLogin decides whether changes go through BookingApi.
     */
    public static PassengerDialogFragment newInstance(String title,  Passenger passenger, boolean isUserLogin) {
        PassengerDialogFragment fragment = new PassengerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_BUNDLE_DIALOG_TITLE, title);
        bundle.putSerializable(KEY_BUNDLE_UPDATE_PASSENGER, passenger);
        bundle.putBoolean(KEY_BUNDLE_IS_USER_LOGIN, isUserLogin);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateDialog, so errorMessageProvider and database are
        // set when the dialog is built.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.f();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        errorHandler = new ErrorHandler(getContext(), errorMessageProvider);
        isUserLogin = getArguments().getBoolean(KEY_BUNDLE_IS_USER_LOGIN);
        String passengerDialogTitle = getArguments().getString(KEY_BUNDLE_DIALOG_TITLE);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        dialogBuilder.r(passengerDialogTitle);
        dialogBuilder.j(getString(R.string.cancel), (d, which) -> d.dismiss());

        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View dialogView = layoutInflater.inflate(R.layout.connection_details_passenger_dialog, null);

        // Binding must precede setupDialogMode, because edit mode writes into the bound views and
        // loadDiscounts uses the spinner.
        ButterKnife.bind(this, dialogView);

        setupDialogMode(dialogBuilder);

        dialogBuilder.s(dialogView);

        dialog = dialogBuilder.a();
        setupButtons();

        return dialog;
    }

    /**
     * A passenger without an owner id is looked up under -1. On success the stored entity's
     * discount replaces the passenger's own. The listener is told, then the progress dialog and
     * this dialog are dismissed; a failure goes to handleError instead. Both branches of
     * addPassenger end here.
     */
    private void savePassenger(Passenger passenger) {
        Integer ownerId = passenger.getOwnerId();
        if (ownerId == null) {
            ownerId = -1;
        }
        disposables.c(database.passengerDao().findByOwnerId(ownerId)
                .A(Schedulers.c())
                .u(AndroidSchedulers.mainThread())
                .y(p -> {
                            passenger.setDiscount(p.getDiscount());

                            listener.onPassengerAdded(passenger);
                            progressDialog.dismiss();
                            dialog.dismiss();
                        },
                        this::handleError));
    }

    /**
     * Only the delete choice of this confirmation shows progress and calls deletePassenger. Cancel
     * closes just the confirmation and leaves the passenger dialog open.
     */
    private void showDeleteConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.r(getString(R.string.confirmation));
        builder.h(getString(R.string.passenger_delete_confirmation));
        builder.j(getString(R.string.cancel), (di, i) -> di.dismiss());
        builder.o(getString(R.string.delete), (di, i) -> {
            progressDialog = CameraUpdates.showProgress(R.string.update_price_progress, getActivity(), progressDialog);
            deletePassenger();
        });
        builder.t();
    }

    /**
     * Linear scan comparing ids. For example, ids [3, 5, 8] with discount id 5 give 1.
     */
    private int findDiscountPosition(DiscountSpinnerAdapter adapter, Discount discount) {
        for (int index = 0; index < adapter.getCount(); index++) {
            if (adapter.getItem(index).getId() == discount.getId())
                return index;
        }
        return -1;
    }

    /**
     * Returns null when the field is hidden or empty. Otherwise the text is returned as typed, so
     * "007" stays "007".
     */
    private String getCompanyCode() {
        EditText editText = mCompanyCodeWrapper.getEditText();
        String companyCodeStr = "";
        if (editText != null) {
            companyCodeStr = editText.getText().toString();
        }
        if (mCompanyCodeWrapper.getVisibility() == View.VISIBLE && !companyCodeStr.isEmpty()) {
            return companyCodeStr;
        }
        return null;
    }

    /**
     * The name is trimmed; the fixed default is used only when the wrapper has no EditText. The
     * card list holds 1 when the checkbox is ticked and is empty otherwise. selectedPassenger must
     * be non-null here.
     */
    private Passenger buildPassenger() {
        Passenger passenger;
        EditText editText = mUserNameWrapper.getEditText();
        String username = "Pasażer";
        if (editText != null) username = editText.getText().toString().trim();
        passenger = new Passenger(null, username,
                null, selectedPassenger.getId(),
                null, null, null,
                mRegioCardCheckbox.isChecked() ? Collections.singletonList(1) : Collections.emptyList(),
                true, false, getCompanyCode(), false, selectedPassenger);
        return passenger;
    }

    /**
     * The passenger dialog is not dismissed here, so it stays open after a failed request.
     */
    private void handleError(Throwable error) {
        errorHandler.handle(error, progressDialog);
    }

    /**
     * Both branches show progress first and store the returned dialog, so the success paths and
     * handleError can close it. In update mode the form is copied into editedPassenger before it
     * is sent or reported.
     */
    private void onSaveClicked() {
        if (isUpdateMode) {
            progressDialog = CameraUpdates.showProgress(R.string.update_price_progress, getActivity(), progressDialog);
            fillPassenger(editedPassenger);
            updatePassenger();
        } else {
            progressDialog = CameraUpdates.showProgress(R.string.update_price_progress, getActivity(), progressDialog);
            addPassenger();
        }
    }

    /**
     * For a logged-in user the API call comes first, and the value it delivers continues to
     * savePassenger. A guest's built passenger goes straight to savePassenger.
     */
    private void addPassenger() {
        Passenger passenger = buildPassenger();

        if (isUserLogin) {
            disposables.c(passengerRepository.addPassenger(passenger)
                    .y(this::savePassenger, this::handleError));
        } else {
            savePassenger(passenger);
        }
    }

    /**
     * The id becomes a string by concatenation, so 42 is sent as "42". Logged-in users reach the
     * listener only from the API chain's success callback; guests reach it immediately.
     */
    private void deletePassenger() {
        if (isUserLogin) {
            disposables.c(passengerRepository.deletePassenger(editedPassenger.getId() + "")
                    .p(() -> {
                        listener.onPassengerDeleted(editedPassenger);
                        progressDialog.dismiss();
                        dialog.dismiss();
                    }, this::handleError));
        } else {
            listener.onPassengerDeleted(editedPassenger);
            progressDialog.dismiss();
            dialog.dismiss();
        }
    }

    /**
     * These setters act on editedPassenger itself, so the object later passed to
     * onPassengerUpdated also has the four fields null. A guest reaches onPassengerSaved directly,
     * without any clearing.
     */
    private void updatePassenger() {
        if (isUserLogin) {
            // Cleared before the update is sent
            editedPassenger.setCreatedAt(null);
            editedPassenger.setSurname(null);
            editedPassenger.setUpdatedAt(null);
            editedPassenger.setDeletedAt(null);
            disposables.c(passengerRepository.updatePassenger(editedPassenger, editedPassenger.getId() + "")
                    .p(this::onPassengerSaved, this::handleError));
        } else {
            onPassengerSaved();
        }
    }

    /**
     * The buttons are fetched in a show listener because they exist only once the dialog is shown.
     * Replacing the positive button's own OnClickListener stops Save from closing the dialog by
     * itself; the success paths dismiss it. Delete gets a handler under the same rule
     * setupEditMode uses to add that button: update mode, and isLoyalty null or false.
     */
    private void setupButtons() {
        dialog.setOnShowListener(dialogInterface -> {
            final Button buttonSave = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            buttonSave.setOnClickListener(view -> onSaveClicked());
            Boolean isLoyalty = editedPassenger == null ? null : editedPassenger.isLoyalty();
            if (isUpdateMode && (isLoyalty == null || !isLoyalty)) {
                Button buttonDelete = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                buttonDelete.setTextColor(getResources().getColor(R.color.red));
                buttonDelete.setOnClickListener(view -> showDeleteConfirmation());
            }
        });
    }

    private void setupDialogMode(AlertDialog.Builder builder) {
        editedPassenger = (Passenger) getArguments().getSerializable(KEY_BUNDLE_UPDATE_PASSENGER);
        if (editedPassenger != null) {
            setupEditMode(builder);
        } else {
            setupAddMode(builder);
        }
    }

    private void setupAddMode(AlertDialog.Builder builder) {
        // The click listener is set in setupButtons()
        builder.o(getString(R.string.add), null);
        loadDiscounts(mPassengerDiscountSpinner, null);
    }

    /**
     * The company code is prefilled only when non-null, and the checkbox is ticked when the card
     * ids contain 1. The existing discount is also passed to loadDiscounts so the spinner can
     * preselect it.
     */
    private void setupEditMode(AlertDialog.Builder builder) {
        if (editedPassenger.getCompanyCode() != null) {
            EditText editTextCompanyCode = mCompanyCodeWrapper.getEditText();
            if (editTextCompanyCode != null) {
                editTextCompanyCode.setText(editedPassenger.getCompanyCode());
            }
        }

        EditText editTextUserName = mUserNameWrapper.getEditText();
        if (editTextUserName != null) {
            editTextUserName.setText(editedPassenger.getName());
        }

        selectedPassenger = editedPassenger.getDiscount();
        isUpdateMode = true;
        builder.o(getString(R.string.save), null);

        Boolean isLoyalty = editedPassenger.isLoyalty();
        if (isLoyalty == null || !isLoyalty) {
            builder.l(getString(R.string.delete), null);
        }

        loadDiscounts(mPassengerDiscountSpinner, selectedPassenger);

        if (editedPassenger.getDiscountCardIds() != null && editedPassenger.getDiscountCardIds().contains(1)) {
            mRegioCardCheckbox.setChecked(true);
        }
    }

    /**
     * Builds discounts from all stored passenger entities. An error is ignored: the spinner then
     * has no adapter, and selectedPassenger keeps what it held.
     */
    private void loadDiscounts(Spinner spinner, Discount matchedDiscount) {
        database.passengerDao().getAll()
                .A(Schedulers.c())
                .u(AndroidSchedulers.mainThread())
                .b(new SingleObserver<List<PassengerEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.c(d);
                    }

                    @Override
                    public void onSuccess(List<PassengerEntity> passengers) {
                        List<Discount> discounts = DiscountMapper.toDiscounts(passengers);
                        setupDiscountSpinner(discounts, spinner, matchedDiscount);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Each reported selection replaces selectedPassenger and shows the company-code field only
     * when that discount requires one. Once the field is hidden, getCompanyCode ignores any text
     * left in it.
     */
    private void setupDiscountSpinner(List<Discount> discounts, Spinner spinner, Discount selected) {
        DiscountSpinnerAdapter adapter = new DiscountSpinnerAdapter(getActivity(), discounts, null);
        spinner.setAdapter(adapter);
        if (selected != null) {
            spinner.setSelection(findDiscountPosition(adapter, selected));
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedPassenger = adapter.getItem(position);
                if (selectedPassenger.isCompanyCodeRequired()) {
                    mCompanyCodeWrapper.setVisibility(View.VISIBLE);
                } else {
                    mCompanyCodeWrapper.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Shared end of both update paths. It reports the mutated editedPassenger, then closes both
     * dialogs.
     */
    private void onPassengerSaved() {
        listener.onPassengerUpdated(editedPassenger);
        progressDialog.dismiss();
        dialog.dismiss();
    }

    /**
     * Writes the form into the passenger in place, using buildPassenger's rules for the name, card
     * list and company code.
     */
    private void fillPassenger(Passenger edit) {
        EditText editText = mUserNameWrapper.getEditText();
        String username = "Pasażer";
        if (editText != null) username = editText.getText().toString().trim();
        edit.setName(username);
        edit.setDiscount(selectedPassenger);
        edit.setDiscountId(selectedPassenger.getId());
        edit.setDiscountCardIds(mRegioCardCheckbox.isChecked() ? Collections.singletonList(1) : Collections.emptyList());
        edit.setCompanyCode(getCompanyCode());
    }

    /**
     * Must be set before any action succeeds, since every callback uses listener without a null
     * check.
     */
    public void setListener(PassengerListener listener) {
        this.listener = listener;
    }

    /**
     * Each method is called once per successful action, just before the dialogs are dismissed.
     */
    public interface PassengerListener {
        void onPassengerUpdated(Passenger passenger);

        void onPassengerAdded(Passenger passenger);

        void onPassengerDeleted(Passenger passenger);
    }

}
