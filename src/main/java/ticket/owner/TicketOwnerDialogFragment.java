/*
 * Drives a dialog that edits a ticket owner's details, acting as the view half of an MVP pair with
 * TicketFormPresenter. Each user edit in the FormBinding2 widgets goes through a watcher or
 * listener to the presenter as a PresenterInteraction. The presenter writes values back through
 * the setters, which detach the matching listener while they update a widget so the write is not
 * sent back as a new event. onCreateDialog inflates the binding, and until then the widget methods
 * do nothing. onStart attaches the listeners and onStop removes them. Confirming sends
 * ConfirmClicked, and the dialog closes through returnTicketOwner, dismissDialog or Cancel.
 */
package ticket.owner;

import app.ui.util.UiExtensionsKt;

import app.ui.DialogHelper;
import app.ui.NameTextWatcher;

import app.binding.FormBinding2;
import app.mvp.MvpDialogFragment;
import app.resources3.StringIds2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.List;

import passenger.parcel.DiscountAdapter;

import pl.melvoza.torrevex.view.ProgressOverlayView;
import pl.torrevex.domain.model.Discount;
import pl.torrevex.domain.model.Passenger;

import ticket.presentation2.PassengerFormView;
import ticket.presentation2.PresenterInteraction;
import ticket.presentation2.TicketFormPresenter;

public final class TicketOwnerDialogFragment extends MvpDialogFragment<TicketOwnerPresentationModelParcelable, PassengerFormView, TicketFormPresenter> implements TicketOwnerView {
    public static final Companion companion = new Companion(null);
    /**
     * Null until onCreateDialog. Every use null-checks it, so widget calls made before then are
     * skipped.
     */
    private FormBinding2 binding;
    /**
     * Set in onCreateDialog. returnTicketOwner and dismissDialog close it.
     */
    private AlertDialog alertDialog;
    /**
     * Null until the first showDiscounts, which replaces it on each call. selectDiscount and
     * discountSelectionListener read it to map spinner positions to discount ids.
     */
    private DiscountAdapter discountAdapter;
    /**
     * Watches emailInput (see onStart) and sends its whole text as FirstNameChanged after each
     * edit. A null editable is sent as an empty string.
     */
    private final TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            TicketFormPresenter presenter = TicketOwnerDialogFragment.presenterOf(TicketOwnerDialogFragment.this);
            String text = editable != null ? editable.toString() : null;
            if (text == null) {
                text = "";
            }
            presenter.handleInteraction(new PresenterInteraction.FirstNameChanged(text));
        }
    };
    /**
     * Watches noteInput and sends its whole text as LastNameChanged after each edit.
     */
    private final TextWatcher surnameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            TicketFormPresenter presenter = TicketOwnerDialogFragment.presenterOf(TicketOwnerDialogFragment.this);
            String text = editable != null ? editable.toString() : null;
            if (text == null) {
                text = "";
            }
            presenter.handleInteraction(new PresenterInteraction.LastNameChanged(text));
        }
    };
    /**
     * Watches nameInput and sends its whole text as CompanyCodeChanged after each edit.
     */
    private final TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            TicketFormPresenter presenter = TicketOwnerDialogFragment.presenterOf(TicketOwnerDialogFragment.this);
            String text = editable != null ? editable.toString() : null;
            if (text == null) {
                text = "";
            }
            presenter.handleInteraction(new PresenterInteraction.CompanyCodeChanged(text));
        }
    };
    // The binding is not inflated yet here, so the validators receive no layout.
    private final NameTextWatcher nameValidator = new NameTextWatcher(binding != null ? binding.emailLayout : null, StringIds2.nameValidationError);
    private final NameTextWatcher surnameValidator = new NameTextWatcher(binding != null ? binding.noteLayout : null, StringIds2.surnameValidationError);
    /**
     * Sends DiscountIdChanged with the id of the item at the picked position. If there is no
     * adapter, or the item is null, nothing is sent. selectDiscount detaches this listener while
     * it moves the selection itself.
     */
    private final AdapterView.OnItemSelectedListener discountSelectionListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            DiscountAdapter discountAdapter = TicketOwnerDialogFragment.getDiscountAdapter(TicketOwnerDialogFragment.this);
            Discount discountItem = discountAdapter != null ? discountAdapter.getItem(position) : null;
            if (discountItem != null) {
                TicketOwnerDialogFragment.presenterOf(TicketOwnerDialogFragment.this).handleInteraction(new PresenterInteraction.DiscountIdChanged(discountItem.getId()));
            }
        }
    };
    /**
     * Attached to firstRadio in onStart, and sends EditModeChanged with the new state.
     * setTermsChecked later swaps it for its own lambda, which sends the same event.
     */
    private final CompoundButton.OnCheckedChangeListener termsListener = (buttonView, isChecked) -> dispatchTermsChange(this, buttonView, isChecked);
    /**
     * Attached to checkBox in onStart and again by setNewOffersChecked. Sends
     * DiscountCardsChanged.
     */
    private final CompoundButton.OnCheckedChangeListener newOffersListener = (buttonView, isChecked) -> dispatchNewOffersChange(this, buttonView, isChecked);

    @Override
    public TicketOwnerPresentationModelParcelable createSavedState() {
        Passenger ticketOwner;
        Bundle arguments = getArguments();
        // Falls back to a new Passenger when there are no arguments or no Passenger under
        // TicketOwnerKey, so the form always has an owner to edit.
        if (arguments == null || (ticketOwner = (Passenger) getSerializableCompat(arguments, "TicketOwnerKey", Passenger.class)) == null) {
            ticketOwner = new Passenger();
        }
        // Mask 16382 is binary 11111111111110: bits 1 through 13 are set and bit 0 is clear. Under
        // the default-argument convention, every argument after the passenger therefore takes its
        // default.
        return new TicketOwnerPresentationModelParcelable(ticketOwner, null, false, null, null, null, null, null, null, null, null, null, null, null, 16382, null);
    }

    /**
     * Sends DiscountCardsChanged with the checkBox's new state; buttonView is not read.
     */
    private static final void dispatchNewOffersChange(TicketOwnerDialogFragment ticketOwnerDialogFragment, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(ticketOwnerDialogFragment, "this$0");
        ((TicketFormPresenter) ticketOwnerDialogFragment.getPresenter()).handleInteraction(new PresenterInteraction.DiscountCardsChanged(isChecked));
    }

    /**
     * Sends the new checked state as EditModeChanged. setTermsChecked attaches this to
     * firstRadio.
     */
    private static final void dispatchPrivacyChange(TicketOwnerDialogFragment ticketOwnerDialogFragment, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(ticketOwnerDialogFragment, "this$0");
        ((TicketFormPresenter) ticketOwnerDialogFragment.getPresenter()).handleInteraction(new PresenterInteraction.EditModeChanged(isChecked));
    }

    @Override
    public void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // The watcher is detached while the presenter's value is written, so setText does not echo
        // back as a FirstNameChanged event. nameValidator stays attached, so it still checks the
        // new text. Each step rereads binding, and before onCreateDialog the whole method does
        // nothing.
        FormBinding2 bindingBeforeUpdate = this.binding;
        TextView detachedInput = bindingBeforeUpdate != null ? bindingBeforeUpdate.emailInput : null;
        if (detachedInput != null) {
            detachedInput.removeTextChangedListener(this.nameWatcher);
        }
        FormBinding2 bindingForUpdate = this.binding;
        TextView updatedInput = bindingForUpdate != null ? bindingForUpdate.emailInput : null;
        if (updatedInput != null) {
            updatedInput.setText(name);
        }
        FormBinding2 bindingAfterUpdate = this.binding;
        TextView attachedInput = bindingAfterUpdate != null ? bindingAfterUpdate.emailInput : null;
        if (attachedInput != null) {
            attachedInput.addTextChangedListener(this.nameWatcher);
        }
    }

    @Override
    public void setSurname(String surname) {
        Intrinsics.checkNotNullParameter(surname, "surname");
        // Follows the same detach, write and reattach order as setName, but on noteInput with
        // surnameWatcher. surnameValidator stays attached and still checks the new text.
        FormBinding2 bindingBeforeUpdate = this.binding;
        TextView detachedInput = bindingBeforeUpdate != null ? bindingBeforeUpdate.noteInput : null;
        if (detachedInput != null) {
            detachedInput.removeTextChangedListener(this.surnameWatcher);
        }
        FormBinding2 bindingForUpdate = this.binding;
        TextView updatedInput = bindingForUpdate != null ? bindingForUpdate.noteInput : null;
        if (updatedInput != null) {
            updatedInput.setText(surname);
        }
        FormBinding2 bindingAfterUpdate = this.binding;
        TextView attachedInput = bindingAfterUpdate != null ? bindingAfterUpdate.noteInput : null;
        if (attachedInput != null) {
            attachedInput.addTextChangedListener(this.surnameWatcher);
        }
    }

    @Override
    public void setNewOffersChecked(boolean newOffersChecked) {
        // Clearing checkBox's listener first keeps setChecked from sending DiscountCardsChanged
        // back. newOffersListener is put back afterwards either way, so after this call the
        // checkbox reports changes even if onStop had cleared its listener.
        FormBinding2 bindingBeforeUpdate = this.binding;
        CompoundButton detachedButton = bindingBeforeUpdate != null ? bindingBeforeUpdate.checkBox : null;
        if (detachedButton != null) {
            detachedButton.setOnCheckedChangeListener(null);
        }
        FormBinding2 bindingForUpdate = this.binding;
        CompoundButton updatedButton = bindingForUpdate != null ? bindingForUpdate.checkBox : null;
        if (updatedButton != null) {
            updatedButton.setChecked(newOffersChecked);
        }
        FormBinding2 bindingAfterUpdate = this.binding;
        CompoundButton attachedButton = bindingAfterUpdate != null ? bindingAfterUpdate.checkBox : null;
        if (attachedButton != null) {
            attachedButton.setOnCheckedChangeListener(this.newOffersListener);
        }
    }

    @Override
    public void showDiscounts(List<Discount> discounts) {
        Intrinsics.checkNotNullParameter(discounts, "discounts");
        // Without a context nothing changes, and the previous adapter stays in place.
        Context context = getContext();
        if (context == null) {
            return;
        }
        DiscountAdapter discountAdapter = new DiscountAdapter(context, discounts);
        // Stored before the spinner check, so selectDiscount and the selection listener can map
        // ids even when the binding is missing.
        this.discountAdapter = discountAdapter;
        FormBinding2 currentBinding = this.binding;
        Spinner spinner = currentBinding != null ? currentBinding.spinner : null;
        if (spinner == null) {
            return;
        }
        spinner.setAdapter(discountAdapter);
    }

    @Override
    public void selectDiscount(int discountId) {
        // The selection listener is removed first, so moving the spinner here is not reported as a
        // user choice. It is put back at the end whether or not a selection was made, including
        // when there is no adapter yet.
        FormBinding2 bindingBeforeSelection = this.binding;
        Spinner detachedSpinner = bindingBeforeSelection != null ? bindingBeforeSelection.spinner : null;
        if (detachedSpinner != null) {
            detachedSpinner.setOnItemSelectedListener(null);
        }
        DiscountAdapter discountAdapter = this.discountAdapter;
        if (discountAdapter != null) {
            FormBinding2 bindingForSelection = this.binding;
            Spinner selectionSpinner = bindingForSelection != null ? bindingForSelection.spinner : null;
            if (selectionSpinner != null) {
                // Position of the discount with the given id, or 0 when none matches.
                Iterator<Integer> it = RangesKt.until(0, discountAdapter.getCount()).iterator();
                Integer position;
                while (true) {
                    if (!it.hasNext()) {
                        position = null;
                        break;
                    }
                    position = it.next();
                    Discount item = discountAdapter.getItem(position.intValue());
                    // Linear scan example: with ids 5, 9 and 12 at positions 0 to 2, discountId 9
                    // stops at position 1. discountId 7 runs off the end, leaves position null,
                    // and the spinner goes to 0.
                    if (item != null && item.getId() == discountId) {
                        break;
                    }
                }
                selectionSpinner.setSelection(position != null ? position.intValue() : 0);
            }
        }
        FormBinding2 bindingAfterSelection = this.binding;
        Spinner attachedSpinner = bindingAfterSelection != null ? bindingAfterSelection.spinner : null;
        if (attachedSpinner == null) {
            return;
        }
        attachedSpinner.setOnItemSelectedListener(this.discountSelectionListener);
    }

    @Override
    public void hideDiscountOptions() {
        RadioGroup radioGroup;
        FormBinding2 currentBinding = this.binding;
        if (currentBinding == null || (radioGroup = currentBinding.radioGroup) == null) {
            return;
        }
        UiExtensionsKt.showView(radioGroup);
    }

    @Override
    public void setTermsChecked(boolean termsChecked) {
        // Detaching firstRadio before both writes keeps either change from reaching the presenter.
        // secondRadio is always set to the opposite, so false checks secondRadio and unchecks
        // firstRadio. The listener put back is a new lambda that calls dispatchPrivacyChange, not
        // termsListener; both send EditModeChanged.
        FormBinding2 bindingBeforeUpdate = this.binding;
        CompoundButton detachedButton = bindingBeforeUpdate != null ? bindingBeforeUpdate.firstRadio : null;
        if (detachedButton != null) {
            detachedButton.setOnCheckedChangeListener(null);
        }
        FormBinding2 bindingForUpdate = this.binding;
        CompoundButton updatedButton = bindingForUpdate != null ? bindingForUpdate.firstRadio : null;
        if (updatedButton != null) {
            updatedButton.setChecked(termsChecked);
        }
        FormBinding2 bindingForOpposite = this.binding;
        CompoundButton oppositeButton = bindingForOpposite != null ? bindingForOpposite.secondRadio : null;
        if (oppositeButton != null) {
            oppositeButton.setChecked(!termsChecked);
        }
        FormBinding2 bindingAfterUpdate = this.binding;
        CompoundButton attachedButton = bindingAfterUpdate != null ? bindingAfterUpdate.firstRadio : null;
        if (attachedButton != null) {
            attachedButton.setOnCheckedChangeListener((buttonView, isChecked) -> dispatchPrivacyChange(this, buttonView, isChecked));
        }
    }

    @Override
    public void setCode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        // Same pattern as setName, on nameInput with codeWatcher. No validator watches this field.
        FormBinding2 bindingBeforeUpdate = this.binding;
        TextView detachedInput = bindingBeforeUpdate != null ? bindingBeforeUpdate.nameInput : null;
        if (detachedInput != null) {
            detachedInput.removeTextChangedListener(this.codeWatcher);
        }
        FormBinding2 bindingForUpdate = this.binding;
        TextView updatedInput = bindingForUpdate != null ? bindingForUpdate.nameInput : null;
        if (updatedInput != null) {
            updatedInput.setText(code);
        }
        FormBinding2 bindingAfterUpdate = this.binding;
        TextView attachedInput = bindingAfterUpdate != null ? bindingAfterUpdate.nameInput : null;
        if (attachedInput != null) {
            attachedInput.addTextChangedListener(this.codeWatcher);
        }
    }

    @Override
    public void hideTextInput() {
        TextInputLayout textInputLayout;
        FormBinding2 currentBinding = this.binding;
        if (currentBinding == null || (textInputLayout = currentBinding.nameLayout) == null) {
            return;
        }
        UiExtensionsKt.showView(textInputLayout);
    }

    @Override
    public void showTextInput() {
        TextInputLayout textInputLayout;
        FormBinding2 currentBinding = this.binding;
        if (currentBinding == null || (textInputLayout = currentBinding.nameLayout) == null) {
            return;
        }
        UiExtensionsKt.goneView(textInputLayout);
    }

    @Override
    public void returnTicketOwner(Passenger ticketOwner) {
        Intrinsics.checkNotNullParameter(ticketOwner, "ticketOwner");
        // The passenger goes into the bundle under TicketOwnerOwnerKey, and the bundle is sent
        // under request key TicketOwnerResultKey. A receiver has to use both keys.
        Bundle bundle = new Bundle();
        bundle.putSerializable("TicketOwnerOwnerKey", ticketOwner);
        sendFragmentResult("TicketOwnerResultKey", bundle);
        // Closes only if onCreateDialog built a dialog. Otherwise the result is still sent and
        // nothing closes.
        AlertDialog alertDialog = this.alertDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void showError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        handleError(error);
    }

    @Override
    public void showInfoMessage() {
        // Skipped when there is no context. The message is shown through DialogHelper's error
        // display.
        Context context = getContext();
        if (context != null) {
            new DialogHelper(context).showErrorResource(StringIds2.infoMessage);
        }
    }

    @Override
    public void hideProgress() {
        ProgressOverlayView progressOverlayView;
        // Both progress methods do nothing before the binding exists.
        FormBinding2 currentBinding = this.binding;
        if (currentBinding == null || (progressOverlayView = currentBinding.overlayView) == null) {
            return;
        }
        progressOverlayView.hide();
    }

    @Override
    public void showProgress() {
        ProgressOverlayView progressOverlayView;
        FormBinding2 currentBinding = this.binding;
        if (currentBinding == null || (progressOverlayView = currentBinding.overlayView) == null) {
            return;
        }
        progressOverlayView.showDefaultMessage();
    }

    @Override
    public void dismissDialog() {
        AlertDialog alertDialog = this.alertDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated first, so setView below gets the root view and the view methods have widgets to
        // write to.
        this.binding = FormBinding2.inflate(LayoutInflater.from(requireContext()));
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Null context");
        }
        // The positive button gets no listener here; onAlertShown adds one once the dialog is
        // shown.
        final AlertDialog createdDialog = new AlertDialog.Builder(context).setTitle(StringIds2.ticketOwnerDialogText).setPositiveButton(StringIds2.confirmButtonLabel, null).setNegativeButton(StringIds2.cancelButtonLabel, (dialog, which) -> onDialogCancel(dialog, which)).setView(this.binding != null ? this.binding.getRoot() : null).create();
        Intrinsics.checkNotNullExpressionValue(createdDialog, "create(...)");
        // The click handler is added when the dialog is shown, after its buttons are built, and
        // getButton is still null-checked.
        createdDialog.setOnShowListener(dialog -> onAlertShown(createdDialog, this, dialog));
        this.alertDialog = createdDialog;
        return createdDialog;
    }

    @Override
    public void onStart() {
        CompoundButton termsButton;
        CompoundButton newOffersButton;
        // Each add here has a matching remove in onStop. addTextChangedListener keeps a list, so
        // without that removal a second onStart would attach each watcher twice and send every
        // edit twice.
        super.onStart();
        // emailInput gets nameWatcher and nameValidator, noteInput gets surnameWatcher and
        // surnameValidator, and nameInput gets only codeWatcher.
        FormBinding2 nameWatcherBinding = this.binding;
        TextView nameWatcherInput = nameWatcherBinding != null ? nameWatcherBinding.emailInput : null;
        if (nameWatcherInput != null) {
            nameWatcherInput.addTextChangedListener(this.nameWatcher);
        }
        FormBinding2 nameValidatorBinding = this.binding;
        TextView nameValidatorInput = nameValidatorBinding != null ? nameValidatorBinding.emailInput : null;
        if (nameValidatorInput != null) {
            nameValidatorInput.addTextChangedListener(this.nameValidator);
        }
        FormBinding2 surnameWatcherBinding = this.binding;
        TextView surnameWatcherInput = surnameWatcherBinding != null ? surnameWatcherBinding.noteInput : null;
        if (surnameWatcherInput != null) {
            surnameWatcherInput.addTextChangedListener(this.surnameWatcher);
        }
        FormBinding2 surnameValidatorBinding = this.binding;
        TextView surnameValidatorInput = surnameValidatorBinding != null ? surnameValidatorBinding.noteInput : null;
        if (surnameValidatorInput != null) {
            surnameValidatorInput.addTextChangedListener(this.surnameValidator);
        }
        FormBinding2 codeWatcherBinding = this.binding;
        TextView codeWatcherInput = codeWatcherBinding != null ? codeWatcherBinding.nameInput : null;
        if (codeWatcherInput != null) {
            codeWatcherInput.addTextChangedListener(this.codeWatcher);
        }
        FormBinding2 termsBinding = this.binding;
        if (termsBinding != null && (termsButton = termsBinding.firstRadio) != null) {
            termsButton.setOnCheckedChangeListener(this.termsListener);
        }
        FormBinding2 newOffersBinding = this.binding;
        if (newOffersBinding != null && (newOffersButton = newOffersBinding.checkBox) != null) {
            newOffersButton.setOnCheckedChangeListener(this.newOffersListener);
        }
    }

    @Override
    public void onStop() {
        // Removes everything onStart added. Clearing firstRadio also drops the lambda that
        // setTermsChecked may have set.
        super.onStop();
        FormBinding2 nameWatcherBinding = this.binding;
        TextView nameWatcherInput = nameWatcherBinding != null ? nameWatcherBinding.emailInput : null;
        if (nameWatcherInput != null) {
            nameWatcherInput.removeTextChangedListener(this.nameWatcher);
        }
        FormBinding2 nameValidatorBinding = this.binding;
        TextView nameValidatorInput = nameValidatorBinding != null ? nameValidatorBinding.emailInput : null;
        if (nameValidatorInput != null) {
            nameValidatorInput.removeTextChangedListener(this.nameValidator);
        }
        FormBinding2 surnameWatcherBinding = this.binding;
        TextView surnameWatcherInput = surnameWatcherBinding != null ? surnameWatcherBinding.noteInput : null;
        if (surnameWatcherInput != null) {
            surnameWatcherInput.removeTextChangedListener(this.surnameWatcher);
        }
        FormBinding2 surnameValidatorBinding = this.binding;
        TextView surnameValidatorInput = surnameValidatorBinding != null ? surnameValidatorBinding.noteInput : null;
        if (surnameValidatorInput != null) {
            surnameValidatorInput.removeTextChangedListener(this.surnameValidator);
        }
        FormBinding2 codeWatcherBinding = this.binding;
        TextView codeWatcherInput = codeWatcherBinding != null ? codeWatcherBinding.nameInput : null;
        if (codeWatcherInput != null) {
            codeWatcherInput.removeTextChangedListener(this.codeWatcher);
        }
        FormBinding2 termsBinding = this.binding;
        CompoundButton termsButton = termsBinding != null ? termsBinding.firstRadio : null;
        if (termsButton != null) {
            termsButton.setOnCheckedChangeListener(null);
        }
        FormBinding2 newOffersBinding = this.binding;
        CompoundButton newOffersButton = newOffersBinding != null ? newOffersBinding.checkBox : null;
        if (newOffersButton == null) {
            return;
        }
        newOffersButton.setOnCheckedChangeListener(null);
    }

    /**
     * Static accessor that the anonymous watchers and listener above use to reach the presenter;
     * getDiscountAdapter plays the same role for the adapter.
     */
    public static final TicketFormPresenter presenterOf(TicketOwnerDialogFragment ticketOwnerDialogFragment) {
        return (TicketFormPresenter) ticketOwnerDialogFragment.getPresenter();
    }

    public static final DiscountAdapter getDiscountAdapter(TicketOwnerDialogFragment ticketOwnerDialogFragment) {
        return ticketOwnerDialogFragment.discountAdapter;
    }

    /**
     * Sends EditModeChanged, the same event dispatchPrivacyChange sends. The two differ only in
     * which listener carries them.
     */
    private static final void dispatchTermsChange(TicketOwnerDialogFragment ticketOwnerDialogFragment, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(ticketOwnerDialogFragment, "this$0");
        ((TicketFormPresenter) ticketOwnerDialogFragment.getPresenter()).handleInteraction(new PresenterInteraction.EditModeChanged(isChecked));
    }

    /**
     * Cancel closes the dialog directly, and the presenter gets no event.
     */
    private static final void onDialogCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static final void onAlertShown(AlertDialog alertDialog, TicketOwnerDialogFragment ticketOwnerDialogFragment, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        Intrinsics.checkNotNullParameter(ticketOwnerDialogFragment, "this$0");
        // -1 is DialogInterface.BUTTON_POSITIVE. Setting the button's own click listener replaces
        // the dialog's handler, so a confirm click does not auto-dismiss. The dialog stays open
        // until the presenter closes it.
        Button button = alertDialog.getButton(-1);
        if (button != null) {
            button.setOnClickListener(view -> onConfirmClicked(ticketOwnerDialogFragment, view));
        }
    }

    /**
     * Sends the ConfirmClicked singleton and nothing else. Closing the dialog is left to the
     * presenter's later calls.
     */
    private static final void onConfirmClicked(TicketOwnerDialogFragment ticketOwnerDialogFragment, View it) {
        Intrinsics.checkNotNullParameter(ticketOwnerDialogFragment, "this$0");
        ((TicketFormPresenter) ticketOwnerDialogFragment.getPresenter()).handleInteraction(PresenterInteraction.ConfirmClicked.INSTANCE);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
