/*
 * Wraps a list of BLIK aliases in one Serializable object.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class BlikAliasListWrapper(val aliases: List<BlikAlias>) : Serializable
