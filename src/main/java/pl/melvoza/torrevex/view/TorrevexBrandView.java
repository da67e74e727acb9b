/*
 * Shows a brand logo image chosen from a fixed set of logo codes. setup and setupBrand pick a
 * drawable from the brand's logo text and pass it to setLogoResource, which also sets the view to
 * VISIBLE; unknown codes get the regio drawable and the view is then passed to invisibleView.
 */
package pl.melvoza.torrevex.view;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.resources3.DrawableIds;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import app.ui.util.UiExtensionsKt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import pl.torrevex.domain.model.Brand;

public final class TorrevexBrandView extends FrameLayout {
    public static final Companion companion = new Companion(null);
    /**
     * Null only if the inflated layout has no brandLogo view; every use checks it.
     */
    private ImageView logoView;

    public TorrevexBrandView(Context context) {
        this(context, null);
    }

    public TorrevexBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this view itself, so the logo is found among this view's children.
        View view = View.inflate(context, LayoutIds.viewTorrevexBrand, this);
        this.logoView = (ImageView) view.findViewById(ResourceIds.brandLogo);
    }

    private void setLogoResource(int resourceId) {
        ImageView imageView = this.logoView;
        if (imageView != null) {
            // Does nothing when the layout lacks the logo view.
            imageView.setImageResource(resourceId);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Matching is exact and case-sensitive. A null brand or logo text falls to the default branch.
     * A later matching code changes the image and makes the logo view visible again.
     */
    public final void setupBrand(Brand brand) {
        String logoText;
        if (brand == null || (logoText = brand.getLogoText()) == null) {
            logoText = "";
        }
        // MR, IR, sR, SKM-T, REGIO and specjalny each pick their own drawable, while for example
        // mr or an empty string go to the default branch.
        switch (logoText) {
            case "MR":
                setLogoResource(DrawableIds.logoMr);
                return;
            case "IR":
                setLogoResource(DrawableIds.logoIr);
                return;
            case "sR":
                setLogoResource(DrawableIds.logoSr);
                return;
            case "SKM-T":
                setLogoResource(DrawableIds.logoSkmT);
                return;
            case "REGIO":
                setLogoResource(DrawableIds.logoRegio);
                return;
            case "specjalny":
                setLogoResource(DrawableIds.logoSpecial);
                return;
            default:
                setLogoResource(DrawableIds.logoRegio);
                ImageView imageView = this.logoView;
                if (imageView != null) {
                    UiExtensionsKt.invisibleView(imageView);
                    return;
                }
                return;
        }
    }

    public final void setup(Brand brand) {
        // Unlike setupBrand, setup rejects a null brand with an exception from the null check.
        Intrinsics.checkNotNullParameter(brand, "brand");
        setupBrand(brand);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
