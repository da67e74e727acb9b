/*
 * One seat entry whose nullable nr BookingCarriageJson reads.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName

data class BookingCarriageSeatJson(
    @SerializedName("nr")
    val nr: Int? = null,
)
