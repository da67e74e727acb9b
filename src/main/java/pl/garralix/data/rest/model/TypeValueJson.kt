package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName

import n.b.b.l.q1

data class TypeValueJson(
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: String?
) {

    /**
     * A null value becomes an empty string in the domain object.
     */
    fun toDomain() = q1(type, value ?: "")

    companion object {
        fun fromDomain(typeValue: q1) =
            TypeValueJson(
                typeValue.a(),
                typeValue.b()
            )
    }
}
