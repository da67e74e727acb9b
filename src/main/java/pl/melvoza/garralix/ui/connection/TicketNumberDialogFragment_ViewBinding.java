/*
 * Sets the fragment's two bound views when constructed and nulls them again on unbind. Both views
 * are found in the source view by id and checked for type.
 */
package pl.melvoza.garralix.ui.connection;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.torrevex.R;

public class TicketNumberDialogFragment_ViewBinding implements Unbinder {
    private TicketNumberDialogFragment target;

    public TicketNumberDialogFragment_ViewBinding(TicketNumberDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // string names the field in that error.
        target.ticketNumberInputLayout = Utils
                .findRequiredViewAsType(source, R.id.ticket_number_text_input_layout, "field 'ticketNumberInputLayout'", TextInputLayout.class);
        target.ticketNumberInputEditText = Utils
                .findRequiredViewAsType(source, R.id.ticket_number_input_edit_text, "field 'ticketNumberInputEditText'", TextInputEditText.class);
    }

    @Override
    public void unbind() {
        TicketNumberDialogFragment target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ticketNumberInputLayout = null;
        target.ticketNumberInputEditText = null;
    }
}
