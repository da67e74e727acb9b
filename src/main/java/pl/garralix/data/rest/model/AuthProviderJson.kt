/*
 * Carries one auth provider entry from JSON, with flags for whether it is active and whether it
 * can be added or removed, and maps it to the domain AuthProvider.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.garralix.domain.model.AuthProvider

data class AuthProviderJson(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("active") val active: Boolean = false,
    @SerializedName("can_be_added") val canBeAdded: Boolean = false,
    @SerializedName("can_be_removed") val canBeRemoved: Boolean = false,
    @SerializedName("email") val email: String? = ""
) {
    /**
     * Copies every field as it is; email stays nullable, unlike the rest.
     */
    fun toDomain() = AuthProvider(
        id = id,
        name = name,
        active = active,
        canBeAdded = canBeAdded,
        canBeRemoved = canBeRemoved,
        email = email
    )
}
