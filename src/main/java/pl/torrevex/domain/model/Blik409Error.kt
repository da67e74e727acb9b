/*
 * Exception that carries a status string and a list of BLIK aliases.
 */
package pl.torrevex.domain.model

data class Blik409Error(val status: String, val blikAliases: List<BlikAlias>) : Exception(){
}
