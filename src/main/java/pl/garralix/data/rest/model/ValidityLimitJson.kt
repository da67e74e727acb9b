/*
 * Converts the optional JSON content text to domain s1, empty when absent.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName

import n.b.b.l.s1

data class ValidityLimitJson(
    @SerializedName("content")
    val content: String? = null
) {
    fun toDomain(): s1 {
        return s1(content ?: "")
    }
}
