/*
 * Collects an identity document number in a TextInputLayout and a document type from a Spinner,
 * and checks that both were supplied. The spinner gets no adapter until bind runs: bind stores the
 * number, the type (or -1 for none) and a listener, puts the number into the field under a fresh
 * DocumentNumberWatcher, then builds the adapter and posts the initial selection and the selection
 * listener. DocumentSelectionListener updates selectedDocumentType and informs the listener, while
 * validate reads the field, its error state and selectedDocumentType. DocumentAdapter's getCount
 * and getView both depend on the hidden last entry and on selectedDocumentType.
 */
package pl.melvoza.torrevex.view;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import app.resources3.StringIds;
import app.resources3.StringIds2;
import app.ui.TextFormatter;
import app.validation.DocumentNumberWatcher;
import ui.passengerrequired.DocumentInputListener;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public final class IdentityDocumentView extends FrameLayout {
    public static final Companion companion = new Companion(null);
    private DocumentAdapter documentAdapter;
    private String documentNumber;
    private Spinner documentSpinner;
    private TextInputLayout inputLayout;
    private DocumentInputListener selectionListener;
    /**
     * Document type from 1 to 8 once picked from the spinner, where position p maps to type p + 1;
     * -1 means none.
     */
    private int selectedDocumentType = -1;
    /**
     * Kept so restoreDocumentNumber can detach it before setting text again.
     */
    private DocumentNumberWatcher documentNumberWatcher;

    public IdentityDocumentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent and then added, so the child views are found on the inflated
        // root before addView.
        View view = View.inflate(context, LayoutIds.viewIdentityDocument, null);
        this.inputLayout = (TextInputLayout) view.findViewById(ResourceIds.documentNumberLayout);
        this.documentSpinner = (Spinner) view.findViewById(ResourceIds.documentTypeSpinner);
        addView(view);
    }

    public IdentityDocumentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // The last entry is the placeholder, hidden from the dropdown by DocumentAdapter.getCount().
    private List<String> getIdentityDocumentList() {
        ArrayList arrayList = new ArrayList();
        // Types 1 to 8 are named through TextFormatter in order, so list index i holds type i + 1
        // and index 8 holds the hint.
        for (int i2 = 1; i2 < 9; i2++) {
            TextFormatter textFormatter = TextFormatter.instance;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            arrayList.add(textFormatter.getDocumentTypeName(i2, context));
        }
        arrayList.add(getContext().getString(StringIds2.documentTypeHint));
        return arrayList;
    }

    private void restoreDocumentNumber() {
        EditText editText;
        TextInputLayout layout = this.inputLayout;
        if (layout != null && (editText = layout.getEditText()) != null) {
            if (this.documentNumberWatcher != null) {
                // Removing the old watcher before setText keeps it from being notified of the
                // restored text; a new watcher is then created on every call.
                editText.removeTextChangedListener(this.documentNumberWatcher);
            }
            editText.setText(this.documentNumber);
        }
        addDocumentNumberWatcher();
    }

    private void addDocumentNumberWatcher() {
        EditText editText;
        TextInputLayout layout = this.inputLayout;
        if (layout != null && (editText = layout.getEditText()) != null) {
            // Nothing is attached when the layout or its EditText is missing.
            this.documentNumberWatcher = new DocumentNumberWatcher(layout);
            editText.addTextChangedListener(this.documentNumberWatcher);
        }
    }

    private void setupSpinner() {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        // Every bind builds a new adapter over the nine-entry list.
        this.documentAdapter = new DocumentAdapter(context, getIdentityDocumentList());
        DocumentAdapter documentAdapter = this.documentAdapter;
        if (documentAdapter != null) {
            documentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            Spinner spinnerDocumentSpinner = this.documentSpinner;
            if (spinnerDocumentSpinner != null) {
                DocumentAdapter documentAdapter2 = this.documentAdapter;
                if (documentAdapter2 != null) {
                    // The selection is posted, so it runs on a later main-thread pass, after
                    // setAdapter below has installed the adapter.
                    spinnerDocumentSpinner.post(() -> setupSpinner$lambda$3$lambda$2(this, documentAdapter2));
                }
                spinnerDocumentSpinner.setAdapter(documentAdapter2);
            }
        }
    }

    private static final void setupSpinner$lambda$3$lambda$2(final IdentityDocumentView this$0, DocumentAdapter this_apply) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        this$0.setSpinnerSelection(this_apply);
        Spinner spinner = this$0.documentSpinner;
        if (spinner != null) {
            // The listener is attached after the initial selection so that it does not report it.
            spinner.post(() -> {
                Spinner spinner2 = this$0.documentSpinner;
                if (spinner2 != null) {
                    spinner2.setOnItemSelectedListener(this$0.new DocumentSelectionListener());
                }
            });
        }
    }

    private final void setSpinnerSelection(DocumentAdapter documentAdapter) {
        int i2 = this.selectedDocumentType;
        // A known type selects position type - 1, for example type 3 gives position 2; no type
        // selects position getCount(), which is 8 for the nine-entry list, the hidden hint entry.
        if (i2 != -1) {
            Spinner spinner = this.documentSpinner;
            if (spinner != null) {
                spinner.setSelection(i2 - 1);
                return;
            }
            return;
        }
        Spinner spinner2 = this.documentSpinner;
        if (spinner2 != null) {
            spinner2.setSelection(documentAdapter.getCount());
        }
    }

    public final Boolean performSpinnerClick() {
        Spinner spinner = this.documentSpinner;
        // Null when there is no spinner; otherwise whatever performClick reports.
        return spinner != null ? Boolean.valueOf(spinner.performClick()) : null;
    }

    public final String getDocumentNumber() {
        EditText editText;
        Editable text;
        String string;
        TextInputLayout textInputLayout = this.inputLayout;
        // Any missing link in the chain gives an empty string rather than null.
        return (textInputLayout == null || (editText = textInputLayout.getEditText()) == null || (text = editText.getText()) == null || (string = text.toString()) == null) ? "" : string;
    }

    /**
     * Checks in order: an error already shown on the layout, a blank number, then a missing type. Only the first
     * failure sets an error, and only when showErrors is true. The return value is the same either
     * way.
     */
    public final boolean validate(boolean showErrors) {
        TextInputLayout textInputLayout = this.inputLayout;
        // A layout whose error is already enabled fails at once, and with showErrors its message
        // is replaced by the field-required text.
        if (textInputLayout == null || !textInputLayout.isErrorEnabled()) {
            TextInputLayout textInputLayout2 = this.inputLayout;
            EditText editText;
            Editable editable;
            String text = (textInputLayout2 == null || (editText = textInputLayout2.getEditText()) == null || (editable = editText.getText()) == null) ? null : editable.toString();
            // Blank means empty or whitespace only, so a number of three spaces fails here.
            if (text == null || StringsKt.isBlank(text)) {
                if (!showErrors) {
                    return false;
                }
                TextInputLayout textInputLayout3 = this.inputLayout;
                if (textInputLayout3 != null) {
                    textInputLayout3.setError(getContext().getString(StringIds2.fieldRequired));
                }
                return false;
            }
            // Reached only with a non-blank number; a layout without an EditText has already
            // failed above as blank.
            if (this.selectedDocumentType < 0) {
                if (!showErrors) {
                    return false;
                }
                TextInputLayout textInputLayout4 = this.inputLayout;
                if (textInputLayout4 == null) {
                    return false;
                }
                textInputLayout4.setError(getContext().getString(StringIds2.documentTypeRequired));
                return false;
            }
            return true;
        }
        if (showErrors) {
            TextInputLayout textInputLayout5 = this.inputLayout;
            if (textInputLayout5 != null) {
                textInputLayout5.setError(getContext().getString(StringIds2.fieldRequired));
            }
        }
        return false;
    }

    public final void bind(String documentNumber, Integer documentType, DocumentInputListener selectionListener) {
        this.documentNumber = documentNumber;
        // A null type becomes -1, so the spinner will show the hint entry.
        this.selectedDocumentType = documentType != null ? documentType.intValue() : -1;
        this.selectionListener = selectionListener;
        // The number is restored first; the spinner's selection and listener are both deferred by
        // posts.
        restoreDocumentNumber();
        setupSpinner();
    }

    private final class DocumentAdapter extends ArrayAdapter<String> {
        public DocumentAdapter(Context context, List<String> data) {
            super(context, LayoutIds.itemDocumentSpinner, data);
        }

        @Override
        public int getCount() {
            // Hides the last entry from the dropdown: nine entries report eight, and an empty list
            // stays at zero.
            int count = super.getCount();
            return count > 0 ? count - 1 : count;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = super.getView(position, convertView, parent);
            Intrinsics.checkNotNullExpressionValue(view, "getView(...)");
            TextView textView2 = (TextView) view.findViewById(ResourceIds.spinnerItemText);
            // Every row gets the same color: MEASURED_STATE_MASK, which as a color is opaque
            // black, once any type is chosen, and the hint color while selectedDocumentType is -1.
            if (IdentityDocumentView.this.selectedDocumentType != -1) {
                if (textView2 != null) {
                    textView2.setTextColor(ViewCompat.MEASURED_STATE_MASK);
                }
            } else if (textView2 != null) {
                textView2.setTextColor(ContextCompat.getColor(getContext(), StringIds.spinnerHintTextColor));
            }
            return view;
        }
    }

    private final class DocumentSelectionListener implements AdapterView.OnItemSelectedListener {
        @Override // android.widget.AdapterView.OnItemSelectedListener
        public void onNothingSelected(AdapterView<?> parent) {
        }

        public DocumentSelectionListener() {
        }

        @Override // android.widget.AdapterView.OnItemSelectedListener
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Intrinsics.checkNotNullParameter(view, "view");
            // Position 0 becomes type 1; this stored value is what validate and getView read next.
            IdentityDocumentView.this.selectedDocumentType = position + 1;
            // A picked type clears the missing-type error, which validate() would otherwise read as a
            // bad number.
            TextInputLayout layout = IdentityDocumentView.this.inputLayout;
            // Only the exact missing-type message is cleared; a null error becomes the text null
            // and never matches.
            if (layout != null && getContext().getString(StringIds2.documentTypeRequired).equals(String.valueOf(layout.getError()))) {
                layout.setErrorEnabled(false);
            }
            DocumentInputListener documentInputListener = IdentityDocumentView.this.selectionListener;
            if (documentInputListener != null) {
                documentInputListener.onDocumentSelected(IdentityDocumentView.this.selectedDocumentType);
            }
            DocumentAdapter documentAdapter = IdentityDocumentView.this.documentAdapter;
            if (documentAdapter != null) {
                // Redrawing the rows lets getView switch them from the hint color to the chosen
                // color.
                documentAdapter.notifyDataSetChanged();
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }


}
