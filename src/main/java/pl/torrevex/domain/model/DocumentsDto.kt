/*
 * Holds documents with a selected id that callers may reassign later.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class DocumentsDto(val documents: List<Document>, var selectedDocumentId: Int) : Serializable
