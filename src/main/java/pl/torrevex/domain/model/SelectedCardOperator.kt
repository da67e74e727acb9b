/*
 * Pairs a chosen card operator with its display name and terms of service.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class SelectedCardOperator(
        val operator: CardOperator,
        val name: String,
        val terms: List<Tos>
) : Serializable
