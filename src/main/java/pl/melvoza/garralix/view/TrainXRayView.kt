/*
 * Draws a window of the view's width from a row of carriageCount copies of one bitmap, centred on
 * middleCoordinate. onDraw picks one of four cases: start edge, end edge, a window inside one
 * copy, or a window crossing the seam between two copies. setCarriages must run before the first
 * draw because bitmap is lateinit.
 */
package pl.melvoza.garralix.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import core.app.common.utils.CarriagesResourceContainer
import core.app.common.utils.dpToPx
import kotlin.math.abs

class TrainXRayView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
  View(context, attrs) {

  private var carriageCount: Int = 0
  private var middleCoordinate: Int = 0
  private lateinit var bitmap: Bitmap
  private var bitmapWidth: Int = 0
  /**
   * Lazy Rects are reused on every draw, so onDraw does not allocate per frame.
   */
  private val dstFullRect by lazy { Rect() }
  private val srcFullRect by lazy { Rect() }
  private val dstLeftRect by lazy { Rect() }
  private val srcLeftRect by lazy { Rect() }
  private val dstRightRect by lazy { Rect() }
  private val srcRightRect by lazy { Rect() }

  private fun drawStartEdge(canvas: Canvas) {
    // Example with width 200 and middle 50: the destination starts at x 50 and the source spans
    // 0..150, leaving blank space left of the train's start.
    dstFullRect.set(width / 2 - middleCoordinate, 0, width, height)
    srcFullRect.set(0, 0, width / 2 + middleCoordinate, height)
    canvas.drawBitmap(bitmap, srcFullRect, dstFullRect, null)
  }

  private fun drawEndEdge(canvas: Canvas) {
    // Clamping to the last pixel keeps the modulo below from wrapping to 0; note that this
    // overwrites the stored field.
    if (middleCoordinate >= carriageCount * bitmapWidth) {
      middleCoordinate = carriageCount * bitmapWidth - 1
    }
    dstFullRect.set(
      0, 0, bitmapWidth - (middleCoordinate % bitmapWidth - width / 2), height
    )
    srcFullRect.set(
      middleCoordinate % bitmapWidth - width / 2, 0, bitmapWidth, height
    )
    canvas.drawBitmap(bitmap, srcFullRect, dstFullRect, null)
  }

  private fun drawCenter(canvas: Canvas) {
    dstFullRect.set(0, 0, width, height)
    // Example with width 200, bitmapWidth 300 and middle 450: 450 % 300 = 150, so the source is
    // 50..250.
    srcFullRect.set(
      middleCoordinate % bitmapWidth - width / 2,
      0,
      middleCoordinate % bitmapWidth + width / 2,
      height
    )
    canvas.drawBitmap(bitmap, srcFullRect, dstFullRect, null)
  }

  // The visible part spans the seam between two copies of the bitmap, so it is drawn in two pieces.
  private fun drawWrapAround(canvas: Canvas) {
    val displacement = middleCoordinate % bitmapWidth - width / 2
    if (displacement > 0) {
      dstLeftRect.set(0, 0, bitmapWidth - displacement, height)
      // Example with width 200, bitmapWidth 300 and middle 550: displacement is 150. Destination
      // 0..150 takes source 150..300, then 150..200 takes source 0..50.
      srcLeftRect.set(displacement, 0, bitmapWidth, height)

      dstRightRect.set(bitmapWidth - displacement, 0, width, height)
      srcRightRect.set(0, 0, width + displacement - bitmapWidth, height)
    } else {
      dstLeftRect.set(0, 0, abs(displacement), height)
      // Example with middle 600: displacement is -100. Destination 0..100 takes source 200..300,
      // then 100..200 takes source 0..100.
      srcLeftRect.set(bitmapWidth + displacement, 0, bitmapWidth, height)

      dstRightRect.set(abs(displacement), 0, width, height)
      srcRightRect.set(0, 0, width + displacement, height)
    }
    canvas.drawBitmap(bitmap, srcLeftRect, dstLeftRect, null)
    canvas.drawBitmap(bitmap, srcRightRect, dstRightRect, null)
  }

  fun setCarriages(carriageCount: Int, carriagesResourceContainer: CarriagesResourceContainer) {
    this.carriageCount = carriageCount
    bitmap = BitmapFactory.decodeResource(context.resources, carriagesResourceContainer.trainSideResInverted)
    bitmapWidth = bitmap.width
    dpToPx(context, 70.toFloat())
    dpToPx(context, 70.toFloat())
  }

  override fun onDraw(canvas: Canvas) {
    when {
      middleCoordinate < width / 2 -> drawStartEdge(canvas)
      // Total train length is carriageCount * bitmapWidth, so this branch handles windows that run
      // past the train's end.
      middleCoordinate > ((carriageCount * bitmapWidth) - width / 2) -> drawEndEdge(canvas)
      (middleCoordinate + width / 2) % bitmapWidth < width -> drawWrapAround(canvas)
      else -> drawCenter(canvas)
    }
  }

  fun setMiddleCoordinate(middleCoordinate: Int) {
    this.middleCoordinate = middleCoordinate
  }

  fun setWidth(width: Int) {
    layoutParams.width = width
  }
}
