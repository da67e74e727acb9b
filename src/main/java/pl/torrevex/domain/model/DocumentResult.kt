/*
 * Serializable pair of a numeric document id and its number string.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class DocumentResult(val documentId: Int, val documentNumber: String) : Serializable
