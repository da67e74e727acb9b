package extras;

import android.view.View;
import android.widget.AdapterView;

/**
 * Spinner listener of one tariff extra: the selected position is the count (item i stands for
 * count i), passed on with the extra's type.
 */
public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    private final ExtraSelectionCallback callback;
    private final String type;

    public SpinnerSelectionListener(ExtraSelectionCallback callback, String type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        callback.onExtraSelected(position, type);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
