/*
 * An autocomplete field for picking a station by name. setStations builds a lowercase
 * name-to-station map and installs the adapter, and getStation and hasValidStation match the
 * current text against that map ignoring case. Gaining focus arms a flag: on the next edit,
 * beforeTextChanged empties the field and arms a second flag, and onTextChanged then appends the
 * last character of the changed text. The dropdown filters whenever the field gains focus, and it
 * filters at any text length, including empty.
 */
package pl.melvoza.garralix.ui.connection;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shared.data.domain.model.Station;

import o.a.a;

import pl.melvoza.garralix.view.adapter.StationPickerAdapter;

public class StationPickerView extends AppCompatAutoCompleteTextView {

    /**
     * Keys are lowercased names. The map is null until setStations runs, and a later station with
     * the same name replaces an earlier one.
     */
    private Map<String, Station> stationsByName;

    // Set on focus: the next edit clears the text and then re-appends the typed character.
    private boolean clearPending;

    /**
     * Set in beforeTextChanged only after the clear, then consumed by the next onTextChanged,
     * which appends one character.
     */
    private boolean appendPending;

    public StationPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupListeners();
    }

    private void setupListeners() {
        setupItemClickListener();
        setupFocusListener();
        addTextWatcher();
    }

    private void setupItemClickListener() {
        setOnItemClickListener((parent, view, position, id) -> {
            // Dropping focus means the next focus sets clearPending again, so each return to the
            // field restarts the clear-and-append cycle.
            clearFocus();
            hideKeyboard();
        });
    }

    private void setupFocusListener() {
        setOnFocusChangeListener((v, focus) -> {
            a.a("hasFocusListener, focus: %s", focus);
            if (focus) {
                clearPending = true;
            }
        });
    }

    private void addTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (clearPending) {
                    clearPending = false;

                    // setText fires its own nested callbacks from inside this one. At that point
                    // clearPending is already false and appendPending not yet true, so the nested
                    // pass does nothing.
                    setText("");
                    appendPending = true;

                    a.a("beforeTextchanged: %s", s);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                if (appendPending) {
                    appendPending = false;

                    try {
                        a.a("onTextChanged, charSequence: %s, start: %d, before: %d, count: %d", charSequence, start, before, count);
                        // The append is skipped when the text before the last character is not a
                        // known station, unless the change is a single character at position 0.
                        // For example, with charSequence "Krakowx" and "krakow" in the map, the
                        // check passes and "x" is appended.
                        if (isUnknownStation(charSequence) && !(start == 0 && count == 1)) {
                            return;
                        }

                        // An empty sequence makes charAt throw, and the catch below only logs it.
                        final String letter = String.valueOf(charSequence.charAt(charSequence.length() - 1));

                        a.a("Append text: %s", letter);

                        append(letter);
                    }
                    catch (Exception e) {
                        a.b(e);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    public void setStations(List<Station> allStations, StationPickerAdapter adapter) {
        stationsByName = new HashMap<>();

        for (Station station : allStations) {
            stationsByName.put(station.getName().toLowerCase(), station);
        }
        setAdapter(adapter);
    }

    public Station getStation() {
        // hasValidStation also requests focus when the text does not match, so calling getStation
        // on an invalid field moves focus here.
        if (hasValidStation()) {
            return stationsByName.get(getText().toString().toLowerCase());
        }
        return null;
    }

    public boolean hasValidStation() {
        String currentText = getText().toString();

        boolean emptyText = TextUtils.isEmpty(currentText);
        // Before setStations there is no map, so the field is never valid and focus is not
        // requested.
        if (stationsByName == null) {
            return false;
        }
        boolean validStation = stationsByName.containsKey(currentText.toLowerCase());

        // Empty or unmatched text pulls focus back to this field before reporting false.
        if (emptyText || !validStation) {
            requestFocus();
            return false;
        }
        return true;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        if (focused && getAdapter() != null) {
            // Filtering with the current text on every focus gain shows suggestions at once, and
            // enoughToFilter returning true lets even empty text filter.
            performFiltering(getText(), 0);
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection ic = super.onCreateInputConnection(outAttrs);

        // Include the floating hint as the ime input hint.
        if (ic != null && outAttrs.hintText == null) {
            ViewParent inputLayout = getParent();
            if (inputLayout instanceof TextInputLayout) {
                outAttrs.hintText = ((TextInputLayout) inputLayout).getHint();
            }
        }
        return ic;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo node) {
        super.onInitializeAccessibilityNodeInfo(node);

        // Screen readers get the content description followed by the typed text.
        String text = getContentDescription() + " " + getText().toString();
        node.setText(text);
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }

    private boolean isUnknownStation(CharSequence charSequence) {
        try {
            // Drops the last character and looks up the rest. Empty input throws in subSequence
            // and a missing map throws in the lookup, and both count as unknown.
            String name = charSequence.subSequence(0, charSequence.length() - 1).toString();
            a.a("station name: %s", name);
            return stationsByName.containsKey(name.toLowerCase()) == false;
        }
        catch (Exception e) {
            return true;
        }
    }

    public void swapStationsWith(StationPickerView other) {
        Station thisStation = getStation();
        Station otherStation = other.getStation();

        // Stations are exchanged only when both fields hold known stations; otherwise neither
        // field changes.
        if (thisStation == null || otherStation == null) {
            return;
        }

        setText(otherStation.getName());
        other.setText(thisStation.getName());
    }
}
