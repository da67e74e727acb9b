/*
 * Serializable bundle of an optional User with two boolean flags.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class UserCreatorDto(
    val isWithDiscount: Boolean,
    val user: User?,
    val isFromConnectionDetails: Boolean
) : Serializable
