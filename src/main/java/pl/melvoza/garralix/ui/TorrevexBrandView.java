/*
 * A frame that shows one image and chooses a brand logo for it from a brand code. Both
 * constructors inflate the layout at once, so setup can be called any time after construction. The
 * Train overload just forwards the train's brand.
 */
package pl.melvoza.garralix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import shared.data.domain.model.BrandFilter;
import shared.data.domain.model.Train;

import pl.torrevex.R;

/**
 * Shows the brand logo of a train.
 */
public class TorrevexBrandView extends FrameLayout {

    private ImageView brandImage;

    public TorrevexBrandView(Context context) {
        super(context);
        initViews();
    }

    public TorrevexBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout to this frame, so the returned view
        // is the frame itself and the lookup searches its children.
        View layout = FrameLayout.inflate(getContext(), R.layout.torrevex_brand_layout, this);
        brandImage = layout.findViewById(R.id.connection_details_train_brand);
    }

    private void setBrandImage(int resId) {
        brandImage.setImageResource(resId);
    }

    public void setup(Train train) {
        setup(train.getBrand());
    }
    
    public void setup(BrandFilter brand) {
        // Codes match case-sensitively, so for example "SR" or "ir" fall through to the default.
        // Any code not listed here gets the generic regio logo, and a null code throws in the
        // switch.
        switch (brand.getCode()) {
            case "IR":
                setBrandImage(R.drawable.ic_interregio_brand);
                break;

            case "PRS":
                setBrandImage(R.drawable.ic_prs_brand);
                break;
            
            case "sR":
                setBrandImage(R.drawable.ic_superregio_brand);
                break;

            case "MR":
                setBrandImage(R.drawable.ic_music_regio_brand);
                break;

            default:
                setBrandImage(R.drawable.ic_regio_brand);
                break;
        }
    }
}
