/*
 * Wraps a single token string in a value type compared by content.
 */
package pl.melvoza.garralix.model

data class InstanceToken(val token: String)
