/*
 * A ConstraintLayout button that swaps between a text label and a progress container. It inflates
 * view_progress_button and reads its label from the ProgressButton styleable. showProgress turns
 * clicks off and builds a d_2 chain on progressContainer. In that chain's l block, the progress
 * container is shown and mainTextView is hidden. showResult builds a chain whose m block swaps
 * them back. On success, further chained steps restore the stored label. On failure, the m block
 * re-enables clicks directly.
 */
package pl.melvoza.garralix.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import f.c.a.a.a
import f.c.a.a.d_2
import kotlinx.android.synthetic.main.view_progress_button.view.*
import pl.torrevex.R

class ProgressButton @JvmOverloads constructor(context: Context, val attrs: AttributeSet) :
  ConstraintLayout(context, attrs) {

  /**
   * Label from the layout attribute, kept so animateTextChange can put it back after a successful
   * result message.
   */
  private lateinit var mainButtonText: String

  init {
    initViews()
  }

  private fun initViews() {
    inflate(context, R.layout.view_progress_button, this)
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton)
    // Index 0 is the first attribute of the ProgressButton styleable. A missing value becomes an
    // empty string, so the lateinit field is always set.
    mainButtonText = typedArray.getString(0) ?: ""
    mainTextView.text = mainButtonText
    typedArray.recycle()
  }

  fun showResult(message: String, success: Boolean) {
    mainTextView.text = message
    val progressAnimation = d_2.h(progressContainer)
    progressAnimation.g()
    progressAnimation.e(500)
    progressAnimation.m {
      progressContainer.visibility = View.INVISIBLE
      mainTextView.visibility = View.VISIBLE
    }
    val textViewAnimation = progressAnimation.q(mainTextView)
    textViewAnimation.f()
    textViewAnimation.e(500)
    if (success) {
      animateTextChange(textViewAnimation, mainButtonText)
    } else {
      // Failure path: the message stays in place and only clickability is restored, with no step
      // that puts the label back.
      textViewAnimation.m {
        isClickable = true
        isFocusable = false
      }
      textViewAnimation.o()
    }
  }

  fun showProgress(message: String) {
    // Clicks stay off until a block in showResult sets isClickable back to true; isFocusable is
    // false in every block.
    isClickable = false
    isFocusable = false
    val progressAnimation = d_2.h(progressContainer)
    progressAnimation.l {
      progressContainer.visibility = View.VISIBLE
      mainTextView.visibility = View.INVISIBLE
    }
    progressAnimation.f()
    progressAnimation.e(500)
    progressAnimation.o()
    progressTextView.text = message
  }

  private fun animateTextChange(
    animation: a,
    text: String
  ) {
    // The chain continues from the caller's textViewAnimation. The label is swapped in only in
    // animationUp's l block, so the result message stays visible until then.
    val animationDown = animation.q(mainTextView)
    animationDown.g()
    animationDown.e(500)
    animationDown.p(1000)
    val animationUp = animationDown.q(mainTextView)
    animationUp.f()
    animationUp.e(500)
    animationUp.l {
      mainTextView.text = text
    }
    animationUp.m {
      isClickable = true
      isFocusable = false
    }
    animationUp.o()
  }

}
