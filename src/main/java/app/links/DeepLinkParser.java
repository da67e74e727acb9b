/*
 * Declares one operation that turns a URL string into a DeepLinkType.
 */
package app.links;

import pl.torrevex.domain.model.DeepLinkType;

public interface DeepLinkParser {

    DeepLinkType parse(String url);

}
