/*
 * Pairs an integer document id with a name, compared by value equality.
 */
package pl.torrevex.domain.model

data class Document(
    val documentId: Int,
    val documentName: String
)
