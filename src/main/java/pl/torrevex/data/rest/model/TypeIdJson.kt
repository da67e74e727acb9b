/*
 * JSON type and id pair; absent keys leave either null.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName

data class TypeIdJson(
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("id") val id: Int? = null
)
