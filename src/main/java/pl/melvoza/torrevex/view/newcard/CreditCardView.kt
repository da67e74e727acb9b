/*
 * Renders a payment card preview showing a number padded with X placeholders, an expiry date, a
 * holder name and a cvv, with colours and logos taken from a CarriageType chosen from the number.
 * Each property setter stores a normalised value and writes it into the inflated binding, so the
 * binding must exist before the setters can affect anything. Init therefore inflates first and
 * only then applies the XML attributes. Changing the number re-themes the card, and a
 * three-character value also starts a circular reveal of the stripe colour, which is skipped when
 * the colour is unchanged. showFrontSide and showBackSide switch between the two panels with
 * paired animations.
 */
package pl.melvoza.torrevex.view.newcard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import anim.PopAnimation
import card.CardFormatter
import app.binding.DetailPanelBinding
import app.resources3.DrawableIds
import app.resources3.LayoutIds
import app.resources3.StringIds2
import app.resources3.StyleableIds

class CreditCardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var binding: DetailPanelBinding? = null
    /**
     * Stripe drawable last revealed; animateCardReveal compares against it, so a repeat of the
     * same resource sets the background without animating.
     */
    private var lastBackgroundRes: Int = 0

    var cardNumber: String? = null
        set(cardNumber) {
            // The field is stored before any theming below, so getCardStyle already reads the new
            // number; null is kept as an empty string.
            field = cardNumber ?: ""

            // Pad the entered digits with 'X' up to 16 characters; the number field hands them on
            // grouped with spaces, which are dropped first.
            val digits = cardNumber?.replace(" ", "")
            val sb = StringBuilder(digits ?: "")
            // The range from the digit count up to 15 has 16 minus that count elements, e.g.
            // "1234" gives 4..15, twelve X characters and "1234XXXXXXXXXXXX"; with 16 or more
            // digits the range is empty and nothing is appended.
            val i = (digits?.length ?: 0)..15
            sb.append("X".repeat(i.count()))

            binding?.statusText?.text = CardFormatter.INSTANCE.formatCardNumberWith(sb.toString(), "  ")

            // The length checked is the raw value including any spaces, not the digit count;
            // exactly three characters animates the new style, and any other length re-themes
            // without animation.
            if (cardNumber?.length == 3) {
                revealCardStyle()
            } else {
                applyCardTheme()
            }
        }

    var expiry: String? = null
        set(expiry) {
            // Null becomes an empty string; any other value is normalised by CardFormatter before
            // it is displayed.
            field = expiry?.let { CardFormatter.INSTANCE.normalizeExpiryDate(it) } ?: ""
            binding?.dateText?.text = field
        }

    var cvv: String? = null
        set(cvv) {
            field = cvv ?: ""
            binding?.titleText?.text = field
        }

    var cardHolderName: String? = null
        set(cardHolderName) {
            field = cardHolderName ?: ""
            // A null or empty name shows the placeholder string, while the field itself stays
            // empty.
            binding?.nameText?.text =
                field.orEmpty().ifEmpty { context.getString(StringIds2.cardHolderPlaceholder) }
        }

    init {
        // Inflates and binds first, so the setters below can write into the views.
        initView()
        context.obtainStyledAttributes(attrs, StyleableIds.creditCardView, 0, 0).apply {
            val cardHolderAttr = getString(StyleableIds.creditCardViewHolderName)
            val expiryAttr = getString(StyleableIds.creditCardViewExpiry)
            val cardNumberAttr = getString(StyleableIds.creditCardViewNumber)
            // A missing cvv attribute yields 0, which the setter shows as the text "0".
            val cvvAttr = getInt(StyleableIds.creditCardViewCvv, 0)
            val cardFaceAttr = getInt(StyleableIds.creditCardViewSide, 1)

            cardNumber = cardNumberAttr
            cvv = cvvAttr.toString()
            expiry = expiryAttr
            cardHolderName = cardHolderAttr

            // Side 0 shows the front without animation; the default of 1 leaves the layout's
            // initial visibility.
            if (cardFaceAttr == 0) {
                hideCardBack()
            }

            applyCardTheme()
        }.recycle()
    }

    private fun revealBackground(contentView: View, revealView: View, backgroundRes: Int) =
        animateCardReveal(contentView, revealView, backgroundRes)

    private fun animateCardReveal(
        contentView: View,
        revealView: View,
        backgroundRes: Int
    ) {

        // The background is set even when the animation is skipped, so the reveal view always ends
        // on the requested resource.
        revealView.setBackgroundResource(backgroundRes)

        if (lastBackgroundRes == backgroundRes) return

        // The end radius is four times the larger side, e.g. a 300 by 200 view reveals out to 1200
        // px, centred on the view's left and top values.
        val anim = ViewAnimationUtils.createCircularReveal(
            revealView,
            revealView.left,
            revealView.top,
            0f,
            (revealView.width.coerceAtLeast(revealView.height) * 4).toFloat()
        )
        revealView.visibility = View.VISIBLE
        anim.duration = 1000
        anim.start()

        // When the reveal ends, the content view receives the same background, so both layers
        // match.
        anim.addListener(BackgroundResetListener(contentView, backgroundRes))
        lastBackgroundRes = backgroundRes
    }

    private fun animateCardViews(showPanel: Boolean, immediate: Boolean) {
        // Immediate mode only swaps visibility: showPanel true makes detailPanel visible and hides
        // container, and false does the reverse.
        if (immediate) {
            binding?.detailPanel?.visibility = if (showPanel) View.VISIBLE else View.GONE
            binding?.container?.visibility = if (showPanel) View.GONE else View.VISIBLE
        } else {
            binding?.statusPanel?.let { separator1 ->
                binding?.divider?.let { separator2 ->
                    val centerX = separator1.width / 2
                    // The pivot is half the status panel's width and half the divider's height;
                    // prepare runs only when turning to the back.
                    val centerY = (binding?.divider?.height ?: 0) / 2
                    val layout1 = PopAnimation(separator1, separator2, centerX, centerY)
                    layout1.interpolator = OvershootInterpolator(0.5f)
                    layout1.duration = 600
                    if (showPanel) {
                        layout1.prepare()
                    }
                    layout1.setTranslateAxis(PopAnimation.AXIS_Z)
                    layout1.setRotationAxis(PopAnimation.AXIS_Y)
                    // The first pair animates through actionRow and the second through infoRow,
                    // each for 600 ms with a mild overshoot; a pair is skipped if any of its views
                    // is missing.
                    binding?.actionRow?.startAnimation(layout1)

                    binding?.detailPanel?.let { detail ->
                        binding?.container?.let { statePanel ->
                            val centerX2 = detail.width / 2
                            val centerY2 = (binding?.container?.height ?: 0) / 2
                            val layout2 = PopAnimation(detail, statePanel, centerX2, centerY2)
                            layout2.interpolator = OvershootInterpolator(0.5f)
                            layout2.duration = 600
                            if (showPanel) {
                                layout2.prepare()
                            }
                            layout2.setTranslateAxis(PopAnimation.AXIS_Z)
                            layout2.setRotationAxis(PopAnimation.AXIS_Y)
                            binding?.infoRow?.startAnimation(layout2)
                        }
                    }
                }
            }
        }
    }

    private fun initView() {
        // Seeded so that a first reveal of this same resource skips the animation.
        lastBackgroundRes = DrawableIds.drawableSmall3
        // The binding is still null here, so this only stores an empty number, and the view calls
        // inside the setter do nothing.
        cardNumber = ""
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(LayoutIds.creditCardView, this, true)
        binding = DetailPanelBinding.bind(view)
    }

    private fun applyCardTheme() {
        val style = getCardStyle()
        binding?.overlay?.setBackgroundResource(style.frontBackgroundRes)
        binding?.separator?.setBackgroundResource(style.backBackgroundRes)

        binding?.badgeIcon?.setImageResource(style.logoRes)
        binding?.badgeIcon?.setImageResource(style.chipRes)
        binding?.badge?.setImageResource(style.logoRes)

        binding?.divider?.setBackgroundResource(style.stripeRes)
        binding?.statusPanel?.setBackgroundResource(style.stripeRes)
    }

    private fun revealCardStyle() {
        val style = getCardStyle()

        applyCardTheme()

        val container = binding?.actionRow
        val statePanel = binding?.statusPanel

        if (container != null && statePanel != null) {
            // The reveal plays over statusPanel, and actionRow takes the stripe once it finishes.
            revealBackground(container, statePanel, style.stripeRes)
        }
    }

    private fun getCardStyle(): CarriageType {
        // The style follows the stored number, which the cardNumber setter updates before any call
        // reaches here.
        return CarriageType.fromCardNumber(cardNumber)
    }

    /**
     * Used only from init, to show the front without animation.
     */
    private fun hideCardBack() = animateCardViews(showPanel = false, immediate = true)
    fun showFrontSide() = animateCardViews(showPanel = false, immediate = false)
    fun showBackSide() = animateCardViews(showPanel = true, immediate = false)

    /**
     * Copies the revealed resource onto the content view once the reveal animator finishes, so the
     * final colour stays on the layer underneath.
     */
    private class BackgroundResetListener(private val view: View, private val backgroundRes: Int
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.setBackgroundResource(backgroundRes)
        }
    }
}
