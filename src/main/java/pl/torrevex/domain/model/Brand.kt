/*
 * Serializable brand record tied to a carrier through carrierId; only isChecked is mutable and it
 * defaults to true.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class Brand @JvmOverloads constructor(
    val id: Int,
    val name: String,
    val displayName: String,
    val logoText: String,
    val color: String,
    val carrierId: Int,
    var isChecked: Boolean = true
) : Serializable
