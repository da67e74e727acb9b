/*
 * Shows one special event in a card. The name goes into the subtitle view and the description into
 * the title view. The event's image stream is decoded into the icon view, or a wide placeholder
 * drawable is shown instead. Tapping the card forwards the event id to the listener the adapter
 * passed in.
 */
package specialevents;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;

import app.binding.CardItemBinding;
import app.resources3.DrawableIds;

import pl.torrevex.domain.model.SpecialEvent;

import kotlin.Unit;

public final class SpecialEventViewHolder extends RecyclerView.ViewHolder {
    private final CardItemBinding binding;

    private SpecialEvent event;

    private final SpecialEventClickListener listener;

    public SpecialEventViewHolder(View view, SpecialEventClickListener specialEventClickListener) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        super(view);
        // May be null, in which case taps are ignored.
        this.listener = specialEventClickListener;
        CardItemBinding cardItemBindingBind = CardItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(cardItemBindingBind, "bind(...)");
        this.binding = cardItemBindingBind;
    }

    /**
     * Reads the listener at tap time and passes the id of the event captured in bind3.
     */
    private static final void bind$lambda$2(SpecialEventViewHolder specialEventViewHolder, SpecialEvent specialEvent, View view) {
        SpecialEventClickListener specialEventClickListener = specialEventViewHolder.listener;
        if (specialEventClickListener != null) {
            specialEventClickListener.onEventSelected(specialEvent.getId());
        }
    }

    private final void showPlaceholderImage() {
        this.binding.iconView.setImageDrawable(ContextCompat.getDrawable(this.binding.getRoot().getContext(), DrawableIds.drawableWide15));
    }

    /**
     * A null event leaves every view and the click handler as they were.
     */
    public final void bind3(SpecialEvent specialEvent) {
        Unit unit;
        this.event = specialEvent;
        if (specialEvent != null) {
            this.binding.subtitleView.setText(specialEvent.getName());
            this.binding.titleView.setText(specialEvent.getDescription());
            InputStream imageStream = specialEvent.getImageStream();
            if (imageStream != null) {
                // A null bitmap and any Throwable while decoding both lead to the placeholder. The
                // stream is closed in every case, and errors from closing it are ignored.
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                    if (bitmap != null) {
                        this.binding.iconView.setImageBitmap(bitmap);
                    } else {
                        showPlaceholderImage();
                    }
                    unit = Unit.INSTANCE;
                } catch (Throwable unused) {
                    showPlaceholderImage();
                    unit = Unit.INSTANCE;
                } finally {
                    try {
                        imageStream.close();
                    } catch (IOException ignored) {
                    }
                }
            } else {
                unit = null;
            }
            // unit is null only when the event had no image stream, and that case shows the
            // placeholder too.
            if (unit == null) {
                showPlaceholderImage();
            }
            this.binding.cardView.setOnClickListener(view -> bind$lambda$2(this, specialEvent, view));
        }
    }
}
