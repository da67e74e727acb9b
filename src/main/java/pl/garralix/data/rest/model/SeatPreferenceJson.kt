package pl.garralix.data.rest.model

import app.core.domain.model.SeatPreference
import com.google.gson.annotations.SerializedName

data class SeatPreferenceJson(
    @SerializedName("type") val type: String? = null,
    @SerializedName("id") val id: Int? = null
) {
    companion object {
        fun fromDomains(preferences: List<SeatPreference>) =
            preferences.map {
                SeatPreferenceJson(it.type, it.id)
            }
    }

    /**
     * A missing type or id becomes an empty string or 0.
     */
    fun toDomain() = SeatPreference(type.orEmpty(), id ?: 0)
}
