package pl.melvoza.torrevex.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A toolbar with a title that can turn into a search field: enableSearch shows the field, and
 * every change of its text goes to the listener set with setSearchTextChangeListener.
 */
public final class TorrevexSearchToolbarView extends Toolbar {
    private final EditText searchField;
    private Function1<? super String, Unit> searchTextChangeListener;

    public TorrevexSearchToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchField = new EditText(context);
        searchField.setSingleLine(true);
        searchField.setVisibility(View.GONE);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (searchTextChangeListener != null) {
                    searchTextChangeListener.invoke(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        addView(searchField, new Toolbar.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the search field; the title stays as the field's hint. */
    public void enableSearch() {
        searchField.setHint(getTitle());
        searchField.setVisibility(View.VISIBLE);
        searchField.requestFocus();
    }

    public void setSearchTextChangeListener(Function1<? super String, Unit> listener) {
        searchTextChangeListener = listener;
    }
}
