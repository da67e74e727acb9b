/*
 * Wraps a reassignable list of tariff extras in a Serializable value.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class ConnectionOptions(
	var extras: List<TariffExtra>
) : Serializable
