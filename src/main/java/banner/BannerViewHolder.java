/*
 * Shows one Banner in an item view through a view binding created once per holder. bind wires the
 * frame's tap to the listener, sets and hides the title, clips the frame and then calls setImage.
 * setImage puts up a placeholder, decodes the banner's image stream over it when it can, and
 * finally shows the title again. handleClick forwards a tap only when a listener was given.
 */
package banner;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.io.InputStream;

import pl.melvoza.torrevex.view.SnapRecyclerView;
import pl.torrevex.domain.model.Banner;

import app.resources3.DrawableIds;

import app.binding.FrameItemBinding;

import app.ui.util.UiExtensionsKt;

public final class BannerViewHolder extends SnapRecyclerView.ItemViewHolder {
    private final BannerClickListener listener;
    private final FrameItemBinding binding;

    public BannerViewHolder(View itemView, BannerClickListener listener) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        super(itemView);
        this.listener = listener;
        FrameItemBinding itemBinding = FrameItemBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "bind(...)");
        this.binding = itemBinding;
    }

    private static final void handleClick(BannerViewHolder holder, Banner banner, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(banner, "$banner");
        BannerClickListener clickListener = holder.listener;
        if (clickListener != null) {
            clickListener.onBannerClick(banner);
        }
    }

    private final void setImage(InputStream inputStream) {
        // The placeholder goes in first so a holder bound again never keeps the previous banner's
        // bitmap, and it stays when the stream is null or cannot be decoded.
        this.binding.image.setImageDrawable(ContextCompat.getDrawable(this.binding.getRoot().getContext(), DrawableIds.bannerPlaceholder));
        if (inputStream != null) {
            try {
                // decodeStream returns null for data it cannot decode, and any exception is
                // swallowed; both cases leave the placeholder in place.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                if (bitmap != null) {
                    this.binding.image.setImageBitmap(bitmap);
                }
            } catch (Throwable ignored) {
            }
        }
        TextView textView = this.binding.bannerTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "bannerTitle");
        // Runs whether or not an image was decoded, reversing the goneView call made in bind.
        UiExtensionsKt.showView(textView);
    }

    public final void bind(Banner banner) {
        Intrinsics.checkNotNullParameter(banner, "banner");
        this.binding.frame.setOnClickListener(view -> handleClick(this, banner, view));
        this.binding.bannerTitle.setText(banner.getName());
        TextView textView = this.binding.bannerTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "bannerTitle");
        UiExtensionsKt.goneView(textView);
        this.binding.frame.setClipToOutline(true);
        setImage(banner.getImageStream());
    }
}
