/*
 * Gson model of a relation name and integer value, converted to the domain Relation.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.torrevex.domain.model.Relation

data class RelationJson(
    @SerializedName("relation")
    val relation: String? = null,
    @SerializedName("value")
    val value: Int? = null
) {

    /**
     * A null relation becomes an empty string, and a null value becomes 0.
     */
    fun toDomain(): Relation {
        return Relation(
            relation = relation.orEmpty(),
            value = value ?: 0
        )
    }
}
