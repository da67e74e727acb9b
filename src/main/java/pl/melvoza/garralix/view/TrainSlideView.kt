/*
 * A horizontally scrolling strip of carriage side images with a TrainXRayView kept in step with
 * the scroll position. All lateinit fields are assigned only in setup, so it must run before any
 * other method. setup inflates train_side_view without a parent, wires the x-ray view, and fills
 * and pads the carriage container. It then registers the scroll listener and adds the inflated
 * tree to this frame.
 */
package pl.melvoza.garralix.view

import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import core.app.common.utils.dpToPx
import core.app.common.utils.getCarriagesResourceContainer
import core.domain.data.model.Carriage
import pl.torrevex.R

class TrainSlideView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

  private var screenWidth: Int = 0
  private lateinit var carriages: List<Carriage>
  /**
   * internal so code elsewhere in the module can reach the scroll view; assigned only in setup.
   */
  internal lateinit var scrollView: HorizontalScrollView
  private lateinit var carriageContainer: LinearLayout
  private lateinit var trainXRayView: TrainXRayView

  private fun addCarriageImages() {
    carriages.forEach {
      val image = ImageView(context)
      // Each carriage image is 70 dp tall, and its width wraps to the decoded bitmap.
      image.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dpToPx(image.context, 70.toFloat()))
      image.setImageBitmap(BitmapFactory.decodeResource(image.context.resources, getCarriagesResourceContainer(it.type).carriageSideRes))
      carriageContainer.addView(image)
    }
  }

  private fun applyPadding() {
    // Half a screen of padding on each side lets the first and last carriage reach the horizontal
    // middle. For example, on a 1080 px wide display both sides get 540 px.
    carriageContainer.setPadding(screenWidth / 2, 0, screenWidth / 2, 0)
  }

  private fun setupScrollListener() {
    scrollView.viewTreeObserver.addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {
      override fun onScrollChanged() {
        // With the half-screen padding, scrollX is the distance from the train's start to the
        // middle of the screen, which is what TrainXRayView centres on.
        trainXRayView.setMiddleCoordinate(scrollView.scrollX)
        trainXRayView.invalidate()
      }
    })
  }

  private fun measureScreenWidth() {
    // Resources.getSystem() gives the whole display width, not this view's measured width.
    screenWidth = Resources.getSystem().displayMetrics.widthPixels
  }

  private fun setupXRayView(trainSideView: View) {
    trainXRayView = trainSideView.findViewById(R.id.trainSlideXRay)
    // carriages.last() throws on an empty list, so setup needs at least one carriage. The last
    // carriage's type picks the x-ray bitmap.
    trainXRayView.setCarriages(carriages.size, getCarriagesResourceContainer(carriages.last().type))
  }

  fun setup(carriages: List<Carriage>) {
    this.carriages = carriages
    measureScreenWidth()
    val trainSideView = inflate(context, R.layout.train_side_view, null)
    scrollView = trainSideView.findViewById(R.id.train_side_scroll_view)
    carriageContainer = trainSideView.findViewById(R.id.carriage_side_container)
    setupXRayView(trainSideView)
    addCarriageImages()
    applyPadding()
    setupScrollListener()
    addView(trainSideView)
  }


}
