package app.connections.model;

/**
 * Row of the carriage table of TicketsDb, kept in the schema; the app never writes or reads it.
 */
public final class Carriage {
}
