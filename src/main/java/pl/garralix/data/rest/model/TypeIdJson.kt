package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName

import n.b.b.l.p1

/**
 * Both fields default to null, so a response missing either key still deserializes.
 */
data class TypeIdJson(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("id")
    val id: Int? = null
) {
    companion object {
        // Reads the domain value, then always fails: building from the domain model is not supported.
        @JvmStatic
        fun fromDomain(typeId: p1): TypeIdJson {
            typeId.a()
            throw NullPointerException()
        }
    }

}
