package app.order.model;

/**
 * Row of a TicketsDb table the app keeps in its schema but never writes or reads.
 */
public final class TravelSummaryLeg {
}
