/*
 * A full-frame overlay that inflates view_progress_overlay and shows a message in
 * overlayProgressTextView. showMessage and hide each build a d_2 chain on the overlay itself. The
 * visibility changes happen inside the chain's l and m blocks rather than directly in the method.
 */
package pl.melvoza.garralix.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import f.c.a.a.d_2
import pl.torrevex.R

class ProgressOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
  FrameLayout(context, attrs) {

  private lateinit var overlayProgressTextView: TextView

  init {
    initViews()
  }

  private fun initViews() {
    inflate(context, R.layout.view_progress_overlay, this)
    overlayProgressTextView = findViewById(R.id.overlayProgressTextView)
  }

  fun showMessage(message: String) {
    val showMessageAnimation = d_2.h(this)
    showMessageAnimation.l {
      // Visibility and text are both set inside the l block, not when showMessage is called.
      visibility = View.VISIBLE
      overlayProgressTextView.text = message
    }
    showMessageAnimation.e(250)
    showMessageAnimation.f()
    showMessageAnimation.d().n()
  }

  fun hide() {
    val hideAnimation = d_2.h(this)
    hideAnimation.p(500)
    hideAnimation.m {
      // GONE also drops the overlay from layout, not just from view.
      visibility = View.GONE
    }
    hideAnimation.e(250)
    hideAnimation.g()
    hideAnimation.a().n()
  }
}
