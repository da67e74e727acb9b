/*
 * Form widget for an identity document, with a text field for the number and a spinner for the
 * document type. setData must run before the spinner is built or validated. It stores the number
 * and the type (null becomes -1, meaning none chosen), fills the field and builds the spinner.
 * Types 1 to 8 map to spinner positions 0 to 7, and a ninth hint entry is hidden by the adapter's
 * count. The initial selection is made in one posted step, and the selection listener is attached
 * in a later posted step.
 */
package pl.melvoza.garralix.ui.identitydocument;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import garralix.app.core.utils.MoneyFormatter;

import pl.melvoza.garralix.view.input.TextInputLayoutWatcher;
import pl.torrevex.R;

public class IdentityDocumentView extends FrameLayout {
    private TextInputLayout numberWrapper;
    private Spinner spinner;
    private String number;
    private Integer documentType;
    private DocumentTypeAdapter adapter;
    private DocumentTypeCallback callback;

    public IdentityDocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View v = FrameLayout.inflate(getContext(), R.layout.identity_document_layout, null);
        numberWrapper = v.findViewById(R.id.identity_document_number_wrapper);
        spinner = v.findViewById(R.id.identity_document_spinner);
        addView(v);
    }

    private List<String> getIdentityDocumentList() {
        List<String> documents = new ArrayList<>();

        // Document types are numbered 1 through 8, so list index i - 1 holds type i.
        for (int i = 1; i <= 8; i++) {
            documents.add(MoneyFormatter.getIdentityDocumentName(i, getContext()));
        }
        // Last item acts as the hint and is hidden by the adapter's count
        documents.add(getContext().getString(R.string.select_identity_document));

        return documents;
    }

    private void fillNumber() {
        numberWrapper.getEditText().setText(number);
        // Each call attaches a new watcher to the same EditText.
        attachNumberWatcher();
    }

    private void attachNumberWatcher() {
        if (numberWrapper.getEditText() != null) {
            TextInputLayoutWatcher textInputLayoutWatcher = new TextInputLayoutWatcher(numberWrapper);
            numberWrapper.getEditText().addTextChangedListener(textInputLayoutWatcher);
        }
    }

    private void setupSpinner() {
        adapter = new DocumentTypeAdapter(getContext(), getIdentityDocumentList());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.post(() -> {
            setSpinnerSelection(adapter);
            spinner.post(() -> spinner.setOnItemSelectedListener(new SpinnerSelectionListener()));
        });
    }

    private void setSpinnerSelection(DocumentTypeAdapter adapter) {
        // documentType must already be set by setData, because unboxing a null Integer here would
        // throw. For example, type 3 selects position 2, while -1 selects position
        // adapter.getCount(), which is 8, the hidden hint entry.
        if (documentType != -1) {
            spinner.setSelection(documentType - 1);
        } else {
            spinner.setSelection(adapter.getCount());
        }
    }

    public void openSpinner() {
        spinner.performClick();
    }

    /**
     * This method first will mark number wrapper if there is any error and show is true.
     * If documentType is not selected and show is true, will be showing
     * toast with error.
     * */
    public boolean validate(boolean show) {
        // The checks run in order and stop at the first failure, so the type toast can appear only
        // when the number check passes. With show false, nothing is displayed and only the result
        // is returned.
        if (numberWrapper.K() || TextUtils.isEmpty(numberWrapper.getEditText().getText())) {
            if (show) {
                numberWrapper.setError(getContext().getString(R.string.identity_document_number_error));
            }
            return false;
        } else if (documentType < 0) {
            if (show) Toast.makeText(getContext(), R.string.identity_document_error, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public String getDocumentNumber() {
        return numberWrapper.getEditText().getText().toString();
    }

    /**
     * A null documentType becomes -1, which the adapter and validate treat as no selection.
     */
    public void setData(String documentNumber, Integer documentType, DocumentTypeCallback callback) {
        number = documentNumber;
        if (documentType == null) {
            this.documentType = -1;
        } else {
            this.documentType = documentType;
        }
        this.callback = callback;

        fillNumber();
        setupSpinner();
    }

    private class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Converts the position back to a type number, so position 0 becomes type 1.
            // notifyDataSetChanged makes getView recolor the shown text now that documentType is
            // no longer -1.
            int selectedType = position + 1;
            documentType = selectedType;
            callback.onDocumentTypeSelected(selectedType);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    private class DocumentTypeAdapter extends ArrayAdapter<String> {
        DocumentTypeAdapter(Context context, List<String> values) {
            super(context, R.layout.spinner_item, values);
        }

        @Override
        public int getCount() {
            int count = super.getCount();
            // Hides the trailing hint entry, so 9 entries report a count of 8. An empty list stays
            // at 0.
            return count > 0 ? count - 1 : count;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);

            TextView tv = view.findViewById(R.id.spinner_text_view);
            // The shown text is black once a type is set and uses the hint color while
            // documentType is -1.
            if (documentType != -1) {
                tv.setTextColor(Color.BLACK);
            } else {
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_hint));
            }

            return view;
        }
    }
}
