package pl.torrevex.domain.model.exceptions

/** An uncaught crash, reported with the screen tag and detail that were set when it happened. */
class Crash(val contextTag: String, val contextDetail: String, cause: Throwable) :
    Exception("Crash in $contextTag ($contextDetail): ${cause.message}", cause)

/** A search returned no connections between the two stations at the given time. */
class EmptyConnectionListException(
    val startStationSlug: String,
    val endStationSlug: String,
    val dateTime: String
) : Exception("No connections from $startStationSlug to $endStationSlug at $dateTime")

/** A deep link that could not be parsed. */
class ParseDeepLinkException(val deepLink: String?) : Exception("Cannot parse deep link: $deepLink")

/** A deep link that parsed but names nothing the app can open. */
class InvalidDeepLinkException(val deepLink: String?) : Exception("Invalid deep link: $deepLink")

/** Search form checks. */
class NoStationsSelectedException : Exception("No stations selected")

class StationsAreTheSameException : Exception("Start and end station are the same")

class StartStationIsEmptyException : Exception("Start station is empty")

class EndStationIsEmptyException : Exception("End station is empty")
