/*
 * Maps a Gson-parsed extra item, with all four fields nullable, onto the domain Extra.
 */
package pl.garralix.data.rest.model

import app.domain.base.model.Extra
import com.google.gson.annotations.SerializedName

data class ExtraJson(
    @SerializedName("type") val type: String? = null,
    @SerializedName("value") val value: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: String? = null

) {

    /**
     * A null type, name or price becomes "", and a null value becomes 0.
     */
    fun toDomain(): Extra{
        return Extra(
            type = type.orEmpty(),
            value = value ?: 0,
            name = name.orEmpty(),
            price = price.orEmpty()
        )
    }
}
