/*
 * Feeds a list of Banner items into a SnapRecyclerView. onCreateViewHolder inflates the banner
 * item layout and gives the adapter's click listener to each new BannerViewHolder, and
 * onBindViewHolder routes through bindBanner, which looks up the banner at the position and has
 * the holder display it. The item count reads the list's size on every call, and the list is held
 * by reference rather than copied, so later changes to it by its owner show up here.
 */
package banner;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pl.melvoza.torrevex.view.SnapRecyclerView;
import pl.torrevex.domain.model.Banner;

import app.resources3.LayoutIds;

import kotlin.collections.CollectionsKt;

public final class BannerAdapter extends SnapRecyclerView.SnapItemAdapter {
    private final ArrayList banners;
    private final BannerClickListener listener;

    public BannerAdapter(Context context, ArrayList banners, BannerClickListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(banners, "banners");
        super(context);
        this.banners = banners;
        this.listener = listener;
    }

    public void bindBanner(BannerViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
        // getOrNull yields null for a position outside the list, so such a position leaves the
        // holder untouched instead of throwing.
        Banner banner = (Banner) CollectionsKt.getOrNull(this.banners, position);
        if (banner != null) {
            holder.bind(banner);
        }
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemBanner, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        BannerClickListener listener = this.listener;
        return new BannerViewHolder(view, listener);
    }

    @Override
    public int getItemCount() {
        return this.banners.size();
    }

    @Override
    public void onBindViewHolder(SnapRecyclerView.ItemViewHolder holder, int position) {
        bindBanner((BannerViewHolder) holder, position);
    }
}
