/*
 * A dialog that asks for a ticket number and passes it to a listener only after a validator
 * accepts it. onCreateDialog inflates the layout, binds its two fields through ButterKnife, and
 * adds a watcher that clears the error on any edit. Once the dialog shows, the submit button's
 * click handler is replaced, so an invalid number shows an error and the dialog stays open.
 * setListener must be called before the user can submit.
 */
package pl.melvoza.garralix.ui.connection;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import shared.ui.base.utils.TicketNumberValidator;

import pl.torrevex.R;

public class TicketNumberDialogFragment extends DialogFragment {

    @BindView(R.id.ticket_number_text_input_layout)
    TextInputLayout ticketNumberInputLayout;

    @BindView(R.id.ticket_number_input_edit_text)
    TextInputEditText ticketNumberInputEditText;

    private TicketNumberValidator validator;
    private TicketNumberListener listener;

    public static TicketNumberDialogFragment newInstance() {
        return new TicketNumberDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Created here, so onSubmit can only run after onCreateDialog.
        validator = new TicketNumberValidator();

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        builder.setTitle(R.string.connection_options_ticket_number_title);

        builder.setNegativeButton(R.string.cancel, (dialog, id) -> {
            dialog.dismiss();
        });

        // The real handler is installed in the show listener below. Replacing the button's click
        // listener there bypasses the dialog's automatic dismiss.
        builder.setPositiveButton(R.string.connection_options_ticket_number_submit_button, null);

        View dialogView = LayoutInflater.from(requireContext())
                .inflate(R.layout.connection_options_ticket_number_dialog, null);

        // Binding must come before addTextWatcher, which uses the bound edit text.
        ButterKnife.bind(this, dialogView);
        builder.setView(dialogView);

        addTextWatcher();

        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(dialogInterface -> {
            // The button is looked up after the dialog shows, because getButton returns it only
            // once the dialog has been created.
            Button submitButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            submitButton.setOnClickListener(view ->
                    onSubmit(dialogInterface, ticketNumberInputEditText.getText().toString()));
        });
        return dialog;
    }

    /**
     * Hides the error once the text changes.
     */
    private void addTextWatcher() {
        ticketNumberInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit, even one that leaves the number invalid, hides the error until the
                // next submit.
                ticketNumberInputLayout.setErrorEnabled(false);
            }
        });
    }

    private void onSubmit(DialogInterface dialog, String ticketNumber) {
        // The listener is called without a null check, so setListener must have run, and must not
        // have been undone by clearListener.
        if (validator.isValid(ticketNumber)) {
            listener.onTicketNumberSubmitted(ticketNumber);
            dialog.dismiss();
        } else {
            ticketNumberInputLayout.setErrorEnabled(true);
            // The error stays visible until the watcher clears it on the next edit.
            ticketNumberInputLayout.setError(getResources()
                    .getString(R.string.connection_options_ticket_number_invalid_number_error));
        }
    }

    public void setListener(TicketNumberListener listener) {
        this.listener = listener;
    }

    /**
     * After this, setListener must be called again before any valid submit.
     */
    public void clearListener() {
        this.listener = null;
    }

    public interface TicketNumberListener {
        void onTicketNumberSubmitted(String ticketNumber);
    }
}
