package ui.passengerrequired

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/** A Parcelable argument of the dialog; the typed lookup from API 33, the untyped one before. */
fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle.getParcelable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        bundle.getParcelable<Parcelable>(key)?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) }
    }
