/*
 * Serializable selectable card entry with a numeric id and display name.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class DiscountCard(val id: Int, val name: String) : SelectableItem(), Serializable
