/*
 * Turns an optional payload string into a DeepLinkType, with one method per link kind. A null
 * payload gives the shared ParseData error instance. Any non-null string is wrapped unchanged in
 * the matching Data variant, with no check of its content.
 */
package pl.torrevex.domain.model;

public final class DeepLinkTypeFactory {
    /**
     * The constructor is private, so this INSTANCE is the only one.
     */
    public static final DeepLinkTypeFactory INSTANCE = new DeepLinkTypeFactory();

    private DeepLinkTypeFactory() {
    }

    public final DeepLinkType getSearchDeepLinkType(String data) {
        return (data == null ? DeepLinkType.Error.ParseData.INSTANCE : new DeepLinkType.Data.Search(data));
    }

    public final DeepLinkType getTicketDeepLinkType(String data) {
        return (data == null ? DeepLinkType.Error.ParseData.INSTANCE : new DeepLinkType.Data.Ticket(data));
    }

    public final DeepLinkType getOpenerDeepLinkType(String data) {
        return (data == null ? DeepLinkType.Error.ParseData.INSTANCE : new DeepLinkType.Data.Opener(data));
    }

    public final DeepLinkType getConnectionDeepLinkType(String data) {
        return (data == null ? DeepLinkType.Error.ParseData.INSTANCE : new DeepLinkType.Data.ConnectionDetails(data));
    }
}
