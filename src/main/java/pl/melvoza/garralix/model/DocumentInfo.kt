/*
 * Models an optional document: the NoDocument singleton, or id, name and number strings.
 */
package pl.melvoza.garralix.model

sealed class DocumentInfo{
    object NoDocument : DocumentInfo()
    data class Document(
        val id: String,
        val name: String,
        val number: String
    ) : DocumentInfo()
}
