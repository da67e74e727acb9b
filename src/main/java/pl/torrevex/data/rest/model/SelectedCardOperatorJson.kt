package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.CardOperator
import pl.torrevex.domain.model.SelectedCardOperator
import pl.torrevex.domain.model.Tos
import u3.c_2

data class SelectedCardOperatorJson(
    @c_2("id")
    val id: Long? = null,
    @c_2("name")
    val name: String? = null,
    @c_2("tos_urls")
    val terms: List<TosJson>? = null
) {
    /**
     * A missing id is passed as -1 to CardOperator.getById. A missing tos_urls list gives empty
     * terms, and terms that map to null are dropped.
     */
    fun toDomain() = SelectedCardOperator(
        CardOperator.getById(id ?: -1L),
        name ?: "",
        terms?.mapNotNull<TosJson, Tos> { it.toDomain() } ?: emptyList()
    )
}
