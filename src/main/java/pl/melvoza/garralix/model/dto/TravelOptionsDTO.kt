package pl.melvoza.garralix.model.dto

import core.domain.model.entity.Connection

import pl.melvoza.garralix.model.connection.options.ConnectionOptions
import pl.melvoza.garralix.model.torrevex.LoggedOutRequest

/**
 * Holds connection search options, a connection and an optional logged-out request.
 */
data class TravelOptionsDTO(
    var connectionOptions: ConnectionOptions? = null,
    var connection: Connection? = null,
    var loggedOutRequest: LoggedOutRequest? = null
)
