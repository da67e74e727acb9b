/*
 * Serializable value for one option of a special event, subclassing SelectableItem.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class SpecialEventOption(
    val description: String,
    val catchphrase: String,
    val type: String
) : SelectableItem(), Serializable
