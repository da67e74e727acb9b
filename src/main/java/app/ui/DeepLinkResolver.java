/*
 * Maps a deep link string to a domain link type by the first path segment of its parsed URI.
 * Depending on the keyword, it passes either the last segment or the whole path on to the domain
 * factory. Anything without a recognised first segment, including a URI with no path, yields the
 * invalid-link error.
 */
package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import java.util.List;

import app.links.DeepLinkParser;
import pl.torrevex.domain.model.DeepLinkType;
import pl.torrevex.domain.model.DeepLinkTypeFactory;

import kotlin.collections.CollectionsKt;

public final class DeepLinkResolver implements DeepLinkParser {

    public static final Companion Companion = new Companion(null);

    @Override
    public DeepLinkType parse(String deepLink) {
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        Uri uri = Uri.parse(deepLink);
        List<String> segments = uri.getPathSegments();
        Intrinsics.checkNotNull(segments);

        // An empty path, such as only a scheme and host, skips straight to the invalid result.
        if (!segments.isEmpty()) {
            Object firstPathSegment = CollectionsKt.firstOrNull(segments);

            if (firstPathSegment != null) {
                switchBlock: {
                    switch ((String) firstPathSegment) {
                        case "ticket":
                            // For "/ticket/ABC" the segments are ["ticket", "ABC"], so "ABC" is
                            // passed. With only "/ticket", the last segment is "ticket" itself.
                            return DeepLinkTypeFactory.INSTANCE.getTicketDeepLinkType(uri.getLastPathSegment());
                        case "p":
                            return DeepLinkTypeFactory.INSTANCE.getConnectionDeepLinkType(uri.getLastPathSegment());
                        case "opener":
                            // The opener keyword and both search keywords pass the full path,
                            // keeping every segment for the domain factory to read.
                            return DeepLinkTypeFactory.INSTANCE.getOpenerDeepLinkType(uri.getPath());
                        case "search":
                        case "rozklad-pkp":
                            return DeepLinkTypeFactory.INSTANCE.getSearchDeepLinkType(uri.getPath());
                        default:
                            break switchBlock;
                    }
                }
            }
        }
        return DeepLinkType.Error.Invalid.INSTANCE;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
