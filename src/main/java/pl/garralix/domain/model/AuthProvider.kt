package pl.garralix.domain.model

/** A sign-in provider linked (or linkable) to the user's account, as AuthProviderJson reads it. */
data class AuthProvider(
    val id: Long,
    val name: String,
    val active: Boolean,
    val canBeAdded: Boolean,
    val canBeRemoved: Boolean,
    val email: String?
)
