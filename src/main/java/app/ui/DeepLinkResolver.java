package app.ui;

import L4.g_2;
import L4.m_2;

import android.net.Uri;

import java.util.List;

import app.links.DeepLinkParser;
import pl.torrevex.domain.model.DeepLinkType;
import pl.torrevex.domain.model.DeepLinkTypeFactory;

import y4.o_2;

public final class DeepLinkResolver implements DeepLinkParser {

    public static final Companion Companion = new Companion(null);

    @Override
    public DeepLinkType parse(String deepLink) {
        m_2.g(deepLink, "deepLink");
        Uri uri = Uri.parse(deepLink);
        // Segments come from the path only, so a keyword placed in the host never matches below.
        List<String> segments = uri.getPathSegments();
        m_2.d(segments);

        if (!segments.isEmpty()) {
            Object firstPathSegment = o_2.K(segments);

            if (firstPathSegment != null) {
                switchBlock: {
                    // For ticket and p, the last segment is passed, which is the keyword itself
                    // when no further segment follows. The opener and search variants get the
                    // whole path.
                    switch ((String) firstPathSegment) {
                        case "ticket":
                            return DeepLinkTypeFactory.INSTANCE.getTicketDeepLinkType(uri.getLastPathSegment());
                        case "p":
                            return DeepLinkTypeFactory.INSTANCE.getConnectionDeepLinkType(uri.getLastPathSegment());
                        case "opener":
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
        // Empty paths, a null segment and unknown keywords all end here.
        return DeepLinkType.Error.Invalid.INSTANCE;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }
    }
}
