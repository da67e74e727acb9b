/*
 * Loads connections from one of two TorrevexService instances, fills them with station, brand and
 * train-attribute data from the local DictionariesDb, and exposes the results through
 * ReservationApi. Each network result arrives as ConnectionJson. buildConnection turns it into the
 * domain model and resolves the start and end stations. Through buildTrain and buildTrainStop it
 * then resolves each train's stations, brand, stops and attributes. Failed dictionary lookups are
 * replaced by fallback objects, so a request returns a partly filled model instead of failing.
 */
package pl.torrevex.data.rest.repositories

import data.api.TorrevexService
import io.reactivex.Single
import app.model2.EditableBrand
import app.model2.EditableStation
import pl.torrevex.data.database.DictionariesDb
import pl.torrevex.data.rest.model.ConnectionJson
import pl.torrevex.data.rest.model.LoggedOutRequestJson
import pl.torrevex.data.rest.model.PassengerJson
import pl.torrevex.domain.model.Connection
import pl.torrevex.domain.model.ConnectionPayload
import pl.torrevex.domain.model.Passenger
import pl.torrevex.domain.model.Train
import pl.torrevex.domain.model.TrainStop
import app.data.api.ReservationApi
import io.reactivex.schedulers.Schedulers

/**
 * getReservations and setReservationPaid call torrevexApiService. getReservation, addPassenger,
 * updatePassenger and createReservation call logoutTorrevexApiService.
 */
class TorrevexConnectionRepository(
    private val torrevexApiService: TorrevexService,
    private val logoutTorrevexApiService: TorrevexService,
    private val dictionariesDb: DictionariesDb
) : ReservationApi {

    // Fills in stations and trains from the dictionaries; on any failure the bare connection is returned.
    private fun buildConnection(from: ConnectionJson): Single<Connection> {

        // The domain object is created once and changed in place by every step below. The final
        // map and the error fallback both return this same instance.
        val connection = from.toDomain()

        return dictionariesDb
            .passengerDao.findById(connection.startStationId)
            .onErrorReturn { EditableStation() }
            .flatMap {
                if (it.id > 0) {
                    connection.startStation = it.toStation()
                }
                dictionariesDb
                    .passengerDao.findById(connection.endStationId)
            }
            .onErrorReturn { EditableStation() }
            .flatMap {
                if (it.id > 0) {
                    connection.endStation = it.toStation()
                }

                // Zip waits for every train Single and hands its combiner an array of untyped
                // results, hence the cast back to Train.
                Single.zip(connection.trains.map { train -> this.buildTrain(train) })
                { trains -> trains.map { train -> train as Train } }
            }
            .map {
                connection.trains = it
                connection
            }
            .onErrorReturn { connection }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Follows the station pattern of buildConnection and adds a brand lookup through discountDao
     * and attributes through stationDao.insertAsync. Unlike the other builders it sets no
     * scheduler and runs on whichever thread its caller subscribes on.
     */
    private fun buildTrain(from: Train): Single<Train> {

        return dictionariesDb
            .passengerDao.findById(from.startStationId)
            .onErrorReturn { EditableStation() }
            .flatMap {
                if (it.id > 0) {
                    from.startStation = it.toStation()

                }

                dictionariesDb.passengerDao.findById(from.endStationId)
            }
            .onErrorReturn { EditableStation() }
            .flatMap {
                if (it.id > 0) {
                    from.endStation = it.toStation()

                }

                dictionariesDb.discountDao.findById(from.brandId)
            }
            .onErrorReturn { EditableBrand() }
            .flatMap {
                if (it.id > 0) {
                    from.brand = it.toBrand()
                }

                Single.zip(from.stops.map { stop -> this.buildTrainStop(stop) })
                { stops ->
                    stops.map { stop -> stop as TrainStop }
                }
            }
            .flatMap {
                from.stops = it
                dictionariesDb.stationDao.insertAsync(from.trainAttributeIds)
            }
            .onErrorReturn { listOf() }
            .map {
                // The onErrorReturn above catches errors from every earlier step of this chain,
                // not only insertAsync. A failed stop zip therefore also ends here, with empty
                // trainAttributes and the already-set fields kept.
                from.trainAttributes = it.map { att -> att.toTrainAttribute() }
                from
            }
    }


    /**
     * Only the stop's station is resolved; a failed lookup returns the stop unchanged.
     */
    private fun buildTrainStop(from: TrainStop): Single<TrainStop> {
        return dictionariesDb
            .passengerDao.findById(from.stationId)
            .onErrorReturn { EditableStation() }
            .map {
                if (it.id > 0) {
                    from.station = it.toStation()
                }
                from
            }
            .subscribeOn(Schedulers.io())
    }

    override fun getReservations(
        id: Long,
        id1: Long
    ): Single<Connection> {
        // Both ids are sent as strings, so id 12 and id1 3 become "12" and "3".
        return this.torrevexApiService
            .getConnectionForOrder("$id", "$id1")
            .flatMap { this.buildConnection(it) }
    }


    override fun getReservation(id: Long): Single<Connection> {
        return this.logoutTorrevexApiService
            .getConnection("$id")
            .flatMap { this.buildConnection(it) }
    }

    override fun cancelSeats(
        connectionIds: List<Long>
    ): Single<List<Connection>> {
        // Merge subscribes to every request at once, each on the io scheduler, so the list follows
        // completion order, not the order of connectionIds. With ids [5, 7] where 7 fails, the
        // result holds one connection.
        return Single.merge(
            connectionIds.map {
                this.getReservation(it)
                    .onErrorReturn {
                        ConnectionJson().toDomain()
                    }
                    .subscribeOn(Schedulers.io())
            }
        ).toList()
            // Connections that failed to load come back empty (id 0) and are dropped here.
            .map { it.filter { connection -> connection.id > 0 } }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Every element of passengers must be a Passenger, or the cast throws before the request is
     * sent.
     */
    override fun addPassenger(
        id: Long,
        passenger: Passenger?,
        passengers: List<*>
    ) = this.logoutTorrevexApiService
        .getConnectionOptions(
            "$id",
            LoggedOutRequestJson(
                passenger?.let { PassengerJson(it) },
                passengers.map { PassengerJson(it as Passenger) }
            )
        )
        .map { it.toExtraList() }

    override fun updatePassenger(
        id: Long,
        passenger: Passenger?,
        passengers: List<*>
    ) = this.logoutTorrevexApiService
        .getConnectionPriceWithOptions(
            "$id",
            LoggedOutRequestJson(
                passenger?.let { PassengerJson(it) },
                passengers.map { PassengerJson(it as Passenger) }
            )
        )
        .map { it.toDomains() }

    override fun setReservationPaid(
        id: Long,
        withSeatReservations: Boolean
    ) = if (withSeatReservations)
        this.torrevexApiService
            .getConnectionTravelOptionPrices("$id")
            .map { it.toDomains() }
    else
        this.torrevexApiService
            .getConnectionPrice("$id")
            .map { it.toDomains() }

    override fun createReservation(
        connectionPayload: ConnectionPayload
    ): Single<List<Connection>> {
        // An empty date or beforeDate string is sent as null; any non-empty string passes
        // unchanged.
        return this.logoutTorrevexApiService.searchConnections(
            connectionPayload.startStation,
            connectionPayload.endStation,
            if (connectionPayload.date.length == 0) null else connectionPayload.date,
            if (connectionPayload.beforeDate.length == 0) null else connectionPayload.beforeDate,
            connectionPayload.connectionFilter.onlyDirect,
            connectionPayload.connectionFilter.onlyPurchasable,
            connectionPayload.connectionFilter.checkedBrandIds,
            connectionPayload.viaSlugs,
            connectionPayload.isArrival
        )
            .flatMap { result ->
                val connections = result.connections
                // Null or empty results short-circuit to an empty list, so zip always receives at
                // least one source. A single failing buildConnection cannot fail the zip, because
                // it falls back to its bare connection.
                if (connections != null && connections.isNotEmpty()) {
                    Single.zip(connections.map { buildConnection(it) })
                    { connections -> connections.map { c -> c as Connection } }
                } else {
                    Single.just(emptyList())
                }
            }
    }

}
