package results

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Hands a result to whoever listens for requestKey on the fragment's manager. */
object FragmentResults {
    @JvmStatic
    fun send(fragment: Fragment, requestKey: String, result: Bundle) {
        fragment.parentFragmentManager.setFragmentResult(requestKey, result)
    }
}
