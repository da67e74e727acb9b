package shared.ui.base.utils;

import java.util.regex.Pattern;

/**
 * Checks a ticket number typed by the user: letters and digits only (dashes allowed between
 * them), 6 to 20 characters, ignoring surrounding spaces.
 */
public class TicketNumberValidator {
    private static final Pattern TICKET_NUMBER = Pattern.compile("[A-Za-z0-9](?:[A-Za-z0-9-]{4,18})[A-Za-z0-9]");

    public boolean isValid(String ticketNumber) {
        return ticketNumber != null && TICKET_NUMBER.matcher(ticketNumber.trim()).matches();
    }
}
