/*
 * A FrameLayout that shows a fixed header row with a rotating icon and, below it, a second content
 * group that animates open and shut. The constructor reads the second group's layout from
 * attributes and inflates an overlay binding. setup then rebuilds the children: the header goes
 * into the overlay's cover, the second group sits at header height with zero height, and the icon
 * is styled. expand and collapse post a 300 ms linear ValueAnimator that drives the second group's
 * height and turns the icon between 0 and 180 degrees. maxHeight comes from posted measurement
 * callbacks and gives the open height when expand gets zero.
 */
package pl.melvoza.torrevex.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import databinding.IncludeImageOverlayBinding
import pl.torrevex.R
import app.ui.UiUtils
import app.ui.util.showView

class ExpandableLayout : FrameLayout {


    private val secondLayoutRes: Int
    private val icon: Drawable?
    private val iconSize: Float
    private val iconMargin: Float
    private val iconTint: Int

    /**
     * Exposed to Java as isExpanded; if already true when onFinishInflate runs, the layout opens
     * itself.
     */
    @get:JvmName("isExpanded")
    var expanded = false

    /**
     * Largest content height seen by measureContentHeight's posted callbacks; it stays 0 until
     * they run, so expand(0) before then opens only to header height.
     */
    private var maxHeight = 0

    private val binding: IncludeImageOverlayBinding

    lateinit var parentLayout: ViewGroup
    lateinit var secondLayout: ViewGroup

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        icon = ContextCompat.getDrawable(context, R.drawable.drawable_small19)
        iconSize = UiUtils.INSTANCE.dpToPx(context, 24f).toFloat()
        iconMargin = UiUtils.INSTANCE.dpToPx(context, 8f).toFloat()
        iconTint = ContextCompat.getColor(context, R.color.item_start)

        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.ExpandableLayout,
            defStyleAttr, 0
        )

        // Falls back to defaultSecondLayoutRes when the attribute is absent.
        this.secondLayoutRes = ta.getResourceId(R.styleable.ExpandableLayout_second_layout, defaultSecondLayoutRes)

        ta.recycle()

        binding = IncludeImageOverlayBinding.inflate(LayoutInflater.from(context))

        // setup runs here and again in onFinishInflate; removeAllViews at its start keeps the
        // second run from adding children twice.
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    private fun startCollapse() {
        if (!expanded) return
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.duration = 300
        animator.interpolator = LinearInterpolator()

        animator.addUpdateListener { onCollapseUpdate(it) }

        // Cleared before the animation starts, so a second collapse during it returns at the
        // guard.
        expanded = false

        animator.start()
    }

    private fun onCollapseUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float

        // Inside the block, height is the params' current height, so each frame shrinks from the
        // last frame's value: with 500 and a header of 100, value 0.5 gives 300, then value 0.4
        // gives (300-100)*0.4+100 = 180, ending at header height.
        secondLayout.updateLayoutParams { height = ((height - parentLayout.height) * value).toInt() + parentLayout.height }
        binding.imageView.rotation = value * 180
    }

    private fun expandDefault() {
        expand(0)
    }

    private fun startExpand(height: Int) {
        if (expanded) return
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 300
        animator.interpolator = LinearInterpolator()

        animator.addUpdateListener { onExpandUpdate(height, it) }

        expanded = true

        animator.start()
    }

    private fun onExpandUpdate(height: Int, animator: ValueAnimator) {
        val value = animator.animatedValue as Float

        secondLayout.updateLayoutParams {
            // The Int parameter shadows the params' height, hence this.height; with height 200,
            // header 100 and value 0.5 the result is 200.
            this.height =
                if (height != 0) (height * value).toInt() + parentLayout.height else (maxHeight * value).toInt() + parentLayout.height
        }
        binding.imageView.rotation = value * 180
    }

    private fun getVerticalMargins(view: View): Int {
        return (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin + it.bottomMargin } ?: 0
    }

    private fun getVerticalPadding(view: View): Int {
        return (view.paddingTop + view.paddingBottom)
    }

    private fun inflateGroup(@LayoutRes res: Int): ViewGroup? {
        // The parent is used only for layout params; the result is null when the root isn't a
        // ViewGroup.
        return LayoutInflater.from(context).inflate(res, this, false) as? ViewGroup
    }

    // Children are measured after they are laid out; maxHeight is updated asynchronously.
    private fun measureContentHeight(group: ViewGroup): Int {
        // A spec of 0 is UNSPECIFIED with size 0 for both dimensions.
        group.measure(0, 0)

        var height = group.height + getVerticalPadding(group) + getVerticalMargins(group)

        for (i in 0 until group.childCount) {
            val view = group.getChildAt(i);


            // Child sizes are added in posted runnables that share the captured height, so the
            // returned value holds only the group's own height, padding and margins.
            view.post {
                view.measure(0, 0);

                when(view) {
                    is ExpandableLayout -> {
                        // A nested ExpandableLayout counts its current height plus its own open
                        // height.
                        height += view.height + view.maxHeight
                    }
                    is RecyclerView -> {
                        height += view.measuredHeight
                    }
                    is ViewGroup -> {
                        height += view.measuredHeight
                    }
                    else -> {
                        height += view.measuredHeight
                    }
                }

                height += getVerticalPadding(view)
                height += getVerticalMargins(view)

                // maxHeight only grows, never shrinks.
                if (height > maxHeight) {
                    maxHeight = height
                }
            }
        }
        return height
    }

    private fun setup() {
        removeAllViews()
        setupParentLayout()
        setupSecondLayout()
        setupIcon()
    }

    private fun View.updateLayoutParams(block: ViewGroup.LayoutParams.() -> Unit) {
        val params = layoutParams
        block(params)
        layoutParams = params
    }

    private fun setupParentLayout() {
        parentLayout = inflateGroup(parentLayoutRes) ?: parentLayout
        parentLayout.measure(0, 0)
        binding.cover.removeAllViews()
        binding.cover.addView(
            parentLayout
        )
        // The cover is fixed to the header's unspecified measured height.
        binding.cover.updateLayoutParams { height = parentLayout.measuredHeight }
        addView(binding.root)
    }

    private fun setupSecondLayout() {
        secondLayout = inflateGroup(secondLayoutRes) ?: secondLayout
        secondLayout.updateLayoutParams { height = 0 }
        // FrameLayout stacks children at the top, so the y offset places the group below the
        // header.
        secondLayout.y = parentLayout.measuredHeight.toFloat()
        addView(
            secondLayout
        )
        measureContentHeight(secondLayout)
    }

    private fun setupIcon() {
        val image = binding.imageView
        icon?.let { image.setImageDrawable(it) }
        ImageViewCompat.setImageTintList(image, ColorStateList.valueOf(iconTint))
        image.showView()
        (image.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.setMargins(0, 0, iconMargin.toInt(), 0) }
        image.layoutParams.width = iconSize.toInt()
        image.layoutParams.height = iconSize.toInt()
    }

    fun collapse() {
        // Deferred to the view's message queue rather than run at once.
        post {
            startCollapse()
        }
    }

    fun expand(height: Int) {
        post {
            startExpand(height)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setup()
        // Reset to false so startExpand's guard lets the default expand run, with 0 meaning
        // maxHeight.
        if (expanded) {
            expanded = !expanded
            expandDefault()
        }
    }


    companion object {
        /**
         * Used when the attribute is missing; the header always comes from parentLayoutRes.
         */
        val defaultSecondLayoutRes = R.layout.holder_item_description_first
        val parentLayoutRes = R.layout.holder_item_launcher

    }
}
