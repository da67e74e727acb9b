/*
 * Carries a card operator selection parsed from JSON, including its terms list under tos_urls, and
 * turns it into the domain SelectedCardOperator.
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.CardOperator
import pl.torrevex.domain.model.SelectedCardOperator
import pl.torrevex.domain.model.Tos
import com.google.gson.annotations.SerializedName

data class SelectedCardOperatorJson(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("tos_urls")
    val terms: List<TosJson>? = null
) {
    /**
     * A missing id is looked up as -1 through CardOperator.getById, and a missing tos_urls list
     * becomes an empty list.
     */
    fun toDomain() = SelectedCardOperator(
        CardOperator.getById(id ?: -1L),
        name ?: "",
        terms?.mapNotNull<TosJson, Tos> { it.toDomain() } ?: emptyList()
    )
}
