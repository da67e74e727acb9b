package pl.torrevex.domain.model

import java.io.Serializable

/**
 * Model holding text and header.
 */
data class TextWithHeader(val header: String, val text: String) : Serializable
