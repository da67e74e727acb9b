/*
 * Serializable BLIK alias with a numeric id and an application label.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class BlikAlias(val id: Int, val appLabel: String) : Serializable
