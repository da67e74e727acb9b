package changes;

import java.io.Serializable;

/**
 * What a ticket change posts under "TicketChangeResultDtoKey" with the "TicketChangeResultKey"
 * result. The orders list reads it only to learn that a change happened, and reloads.
 */
public final class TicketChangeResultDto implements Serializable {
}
