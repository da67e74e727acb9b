/*
 * A serializable named URL that extends SelectableItem.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class Tos (val name : String,
                val url: String) : SelectableItem(), Serializable
