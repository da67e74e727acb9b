/*
 * Request body that names an extra by type and id, and is Serializable so it can be passed
 * serialized.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExtraRequestJson(
    @SerializedName("type") val type: String? = null,
    @SerializedName("id") val id: Int? = null,
) : Serializable
