package extras;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import android.widget.ArrayAdapter;

import pl.torrevex.domain.model.TariffExtra;
import pl.torrevex.domain.model.Value;

/**
 * Spinner items for one tariff extra: one row per value, in the extra's order, so that position i
 * is the value the presenter picks for index i. A priced value shows its price after the name.
 */
public final class TariffExtraAdapter extends ArrayAdapter<String> {

    public TariffExtraAdapter(Context context, TariffExtra tariffExtra) {
        super(context, android.R.layout.simple_spinner_item, labels(tariffExtra));
    }

    private static List<String> labels(TariffExtra tariffExtra) {
        List<String> labels = new ArrayList<>();
        for (Value value : tariffExtra.getValues()) {
            String price = value.getPrice();
            boolean priced = price != null && !price.isEmpty() && !"0".equals(price) && !"0.00".equals(price);
            labels.add(priced ? value.getName() + " (+" + price + ")" : value.getName());
        }
        return labels;
    }
}
