/*
 * Android UI helpers: error text on text input layouts, enabling and visibility of views, showing
 * and hiding the soft keyboard through InputMethodManager, swapping fragments in the main screen's
 * container, toolbar setup, showing dialogs, and trimming saved fragment states. The fragment and
 * toolbar helpers reach the fragment manager and action bar only through mainScreenActivity, so
 * they act only when the receiver's layout holds ResourceIds.fragmentContainer. The functions
 * after mainScreenActivity only forward to the earlier helpers under other names.
 */
package app.ui.util

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.mvp.Consumer2
import app.mvp.PresentationModel
import app.resources3.ResourceIds
import com.google.android.material.textfield.TextInputLayout

/**
 * The error slot is enabled before the text is set, so the message has space in the layout.
 */
fun TextInputLayout.setInputError(@StringRes string: Int) {
    isErrorEnabled = true
    error = context.getString(string)
}

/**
 * Turns the error slot off and blanks its text, which undoes setInputError.
 */
fun TextInputLayout.clearInputError() {
    isErrorEnabled = false
    error = ""
}

fun Activity.replaceFragmentWithBackStack(
    fragment: Fragment,
    tag: String
) {
    // Failures are dropped here too, and nothing is replaced. The tag is also the back stack entry
    // name, so popping the entry restores the screen that was there before.
    runCatching {
        mainScreenActivity()?.supportFragmentManager?.run {
            beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                replace(ResourceIds.fragmentContainer, fragment, tag)
                addToBackStack(tag)
            }.commit()
        }
    }
}

fun Activity.replaceFragmentAndClearBackStack(
    fragment: Fragment,
    tag: String
) {
    // Any exception, such as a commit after state is saved, is swallowed and nothing is replaced.
    // The call does nothing unless the receiver is the main screen (MainActivity).
    runCatching {
        mainScreenActivity()?.supportFragmentManager?.run {
            // Pops every back stack entry at once and waits for it to finish. This runs before the
            // new transaction, so the new fragment becomes the only screen and is not removed by
            // the pop.
            popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                replace(ResourceIds.fragmentContainer, fragment, tag)
            }.commit()
        }
    }
}

fun View.enableView() {
    isClickable = true
    isEnabled = true
}

fun View.disableView() {
    isClickable = false
    isEnabled = false
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.invisibleView() {
    visibility = View.INVISIBLE
}

fun View.goneView() {
    visibility = View.GONE
}

fun Activity.showKeyboard() {
    if (currentFocus == null) {
        View(this)
    } else {
        currentFocus?.let { showKeyboard(it) }
    }
}

fun Context.showKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
        view,
        InputMethodManager.SHOW_IMPLICIT
    )
}

/**
 * Does nothing when the fragment has no view or is not attached to an activity.
 */
fun Fragment.hideKeyboard() {
    view?.apply {
        activity?.hideKeyboard(this)
    }
}

fun View.hideKeyboard() {
    context.hideKeyboard(this)
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
    // Any view in the window works, because only its window token is passed; flag 0 means no extra
    // hide conditions.
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Activity.hideKeyboard() {
    if (currentFocus == null) {
        View(this)
    } else {
        currentFocus?.let { hideKeyboard(it) }
    }
}

fun FragmentActivity.setupToolbar(
    toolbar: Toolbar,
    displayHomeArrow: Boolean
) {
    // Null unless this activity is the main screen. In that case the action bar is not set, and
    // the click listener below does nothing.
    val mainActivity = mainScreenActivity()

    mainActivity?.setSupportActionBar(toolbar)
    if (displayHomeArrow) {
        // Each tap on the navigation icon pops one entry from the main screen's back stack.
        toolbar.setNavigationOnClickListener {
            mainActivity?.supportFragmentManager?.popBackStack()
        }
        mainActivity?.supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
    }
}

/**
 * Returns null and opens nothing when the activity does not implement Consumer2.
 */
fun Activity.openUrl(url: String) =
    (this as? Consumer2)?.openUrl(url)

// Drops the last saved state and keeps at most the two entries before it.
fun Bundle.trim(): Bundle {
    val states: Array<out Parcelable>? = this.getParcelableArray("states")
    if (states != null) {
        // Example: with 5 states, start is 2 and end is 4, so indices 2 and 3 are kept. With 4
        // states, indices 1 and 2 are kept. With 1 state, the array becomes empty.
        val start = if (states.size > 3) states.size - 3 else 0
        val end = states.size - 1
        this.putParcelableArray("states", states.copyOfRange(start, end))
    }
    return this
}

fun View.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun AlertDialog.Builder.showDialogFragment(
    context: Context?,
    tag: String,
    initBlock: ((AlertDialog) -> Unit)? = null
) {
    (context as? AppCompatActivity)?.supportFragmentManager?.run {
        // The dialog is only created when the context is an AppCompatActivity. Otherwise nothing
        // is shown and initBlock never runs.
        val dialog = create()
        PresentationModel(dialog).show(this, tag)
        // initBlock runs after show has been called, and it receives the same AlertDialog that was
        // wrapped.
        initBlock?.invoke(dialog)
    }
}

/**
 * The main screen (MainActivity): the activity whose layout holds the fragment container the
 * screens are placed in; null for any other activity.
 */
fun Activity.mainScreenActivity(): AppCompatActivity? =
    (this as? AppCompatActivity)?.takeIf { it.findViewById<View>(ResourceIds.fragmentContainer) != null }

// The names the screens call these helpers by.

/** Trims the saved fragment states like trim, as the MVP base screens call it. */
fun Bundle.trimParcelableStates(): Bundle = trim()

fun Activity.hideKeyboardFromActivity() = hideKeyboard()

/**
 * The JVM name is needed because the extension above and this function would otherwise both
 * compile to a static hideKeyboardFromActivity(Activity).
 */
@JvmName("hideKeyboardOf")
fun hideKeyboardFromActivity(activity: Activity) = activity.hideKeyboard()

fun View.hideKeyboardFromView() = hideKeyboard()

/**
 * Forwards to Context.showKeyboard(view) with the SHOW_IMPLICIT flag.
 */
fun Context.showKeyboardFromContext(view: View) = showKeyboard(view)

fun AlertDialog.Builder.showDialog(
    context: Context?,
    tag: String,
    initBlock: ((AlertDialog) -> Unit)? = null
) = showDialogFragment(context, tag, initBlock)
