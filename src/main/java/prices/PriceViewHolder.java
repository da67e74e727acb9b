/*
 * Fills one price row with the tariff names joined into a readable list, the formatted amount, the
 * validity text, the category, the mobile extract and the discount name. bindPrice writes each of
 * these fields on every call, and the optional texts are hidden when missing. A tap anywhere on
 * the row is forwarded to the radio button's click, so it runs the same listener the adapter
 * attaches to the radio button.
 */
package prices;

import kotlin.jvm.internal.Intrinsics;

import app.ui.TextFormatter;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.torrevex.domain.model.Price;

import app.resources3.StringIds2;

import kotlin.collections.CollectionsKt;

import app.binding.RadioOptionBinding;

import app.ui.util.UiExtensionsKt;

public final class PriceViewHolder extends RecyclerView.ViewHolder {
    private final RadioOptionBinding binding;
    private final Context context;
    private final RadioButton radioButton;

    public PriceViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        super(view);
        RadioOptionBinding bind = RadioOptionBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        this.binding = bind;
        // This context supplies the localized list separator and is passed to the money formatter.
        this.context = view.getContext();
        RadioButton radioButton = bind.optionRadio;
        Intrinsics.checkNotNullExpressionValue(radioButton, "priceItemRadioButton");
        this.radioButton = radioButton;
    }

    /**
     * callOnClick runs the listener that PriceAdapter.bindRadioButton set, so a row tap selects
     * the price just as a radio tap does.
     */
    private static void onContainerClick(PriceViewHolder priceViewHolder, View view) {
        Intrinsics.checkNotNullParameter(priceViewHolder, "this$0");
        priceViewHolder.binding.optionRadio.callOnClick();
    }

    // Joins names with ", " and puts the localized separator before the last one.
    private final String joinTariffNames(List<String> list) {
        // A single name is returned as it is; an empty list skips the loop and yields an empty
        // string.
        if (list.size() == 1) {
            String str = (String) CollectionsKt.firstOrNull(list);
            return str == null ? "" : str;
        }
        StringBuilder sb = new StringBuilder();
        int size = list.size() - 1;
        int i = 0;
        for (Object obj : (Iterable) list) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            sb.append((String) obj);
            // size holds the last index; with names A, B, C, i = 0 appends ", ", i = 1 equals
            // list.size() - 2 and gets the spaced separator, and i = 2 equals size so nothing
            // follows; with two names only the separator is used.
            if (i == list.size() - 2 || i == size) {
                if (i != size) {
                    sb.append(" ");
                    sb.append(this.context.getString(StringIds2.listLastSeparator));
                    sb.append(" ");
                }
            } else {
                sb.append(", ");
            }
            i = i2;
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNull(sb2);
        return sb2;
    }

    /**
     * Only null hides the category; an empty or blank string is still shown, unlike the two
     * methods below, which also hide blank text.
     */
    private final void bindCategory(String str) {
        if (str != null) {
            TextView textView = this.binding.titleText;
            Intrinsics.checkNotNullExpressionValue(textView, "priceItemCategory");
            UiExtensionsKt.showView(textView);
            this.binding.titleText.setText(str);
        }
        if (str == null) {
            TextView textView2 = this.binding.titleText;
            Intrinsics.checkNotNullExpressionValue(textView2, "priceItemCategory");
            UiExtensionsKt.invisibleView(textView2);
        }
    }

    private void bindDiscountName(String str) {
        // Null or whitespace-only text hides the view without changing the text it already holds.
        if (str == null || StringsKt.isBlank(str)) {
            TextView textView = this.binding.subtitleText;
            Intrinsics.checkNotNullExpressionValue(textView, "priceItemDiscountName");
            UiExtensionsKt.goneView(textView);
            return;
        }
        TextView textView2 = this.binding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(textView2, "priceItemDiscountName");
        UiExtensionsKt.showView(textView2);
        this.binding.subtitleText.setText(str);
    }

    private void bindMobileExtract(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            TextView textView = this.binding.priceText;
            Intrinsics.checkNotNullExpressionValue(textView, "priceItemMobilExtract");
            UiExtensionsKt.goneView(textView);
            return;
        }
        TextView textView2 = this.binding.priceText;
        Intrinsics.checkNotNullExpressionValue(textView2, "priceItemMobilExtract");
        UiExtensionsKt.showView(textView2);
        this.binding.priceText.setText(str);
    }

    public final void bindPrice(Price price) {
        Intrinsics.checkNotNullParameter(price, "price");
        // The click listener is set on every bind, replacing the one from the price the holder
        // showed before.
        this.binding.getRoot().setOnClickListener(view -> onContainerClick(this, view));
        this.binding.descriptionText.setText(joinTariffNames(price.getTariffNames()));
        TextView textView = this.binding.noteText;
        TextFormatter textFormatter = TextFormatter.INSTANCE;
        String value = price.getValue();
        Context context = this.context;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The raw price value is turned into display money text by TextFormatter using this row's
        // context.
        textView.setText(textFormatter.formatMoneyString(value, context));
        this.binding.detailText.setText(price.getValidityText());
        bindCategory(price.getCategory());
        bindMobileExtract(price.getMobilExtract());
        bindDiscountName(price.getDiscountName());
    }

    public final RadioButton getRadioButton() {
        return this.radioButton;
    }
}
