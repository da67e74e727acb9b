package databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import app.binding.ImageOverlayBinding

/**
 * The image-overlay layout as ExpandableLayout names it: the header cover (the frame the header
 * layout goes into) and the expand/collapse arrow over it.
 */
class IncludeImageOverlayBinding private constructor(binding: ImageOverlayBinding) {
    val root: RelativeLayout = binding.root
    val imageView: AppCompatImageView = binding.imageView
    val cover: FrameLayout = binding.frameLayout

    companion object {
        fun inflate(inflater: LayoutInflater): IncludeImageOverlayBinding =
            IncludeImageOverlayBinding(ImageOverlayBinding.inflate(inflater))
    }
}
