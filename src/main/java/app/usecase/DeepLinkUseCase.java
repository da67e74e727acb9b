/*
 * Turns a raw deep-link string into a DeepLink result. The parser classifies the string as a
 * DeepLinkType, and execute maps each data variant to the matching DeepLink.Route carrying the
 * parsed segment. Each error variant becomes a DeepLink.Error wrapping an exception built from the
 * original string. Parse failures are returned as values rather than thrown.
 */
package app.usecase;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.DeepLink;
import pl.torrevex.domain.model.DeepLinkType;
import pl.torrevex.domain.model.exceptions.InvalidDeepLinkException;
import pl.torrevex.domain.model.exceptions.ParseDeepLinkException;

import app.links.DeepLinkParser;
import app.usecase2.UseCase;

public final class DeepLinkUseCase implements UseCase<DeepLink> {
    private final String deepLink;
    private final DeepLinkParser deepLinkResolver;

    public DeepLinkUseCase(String deepLink, DeepLinkParser deepLinkResolver) {
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        Intrinsics.checkNotNullParameter(deepLinkResolver, "deepLinkResolver");
        this.deepLink = deepLink;
        this.deepLinkResolver = deepLinkResolver;
    }

    @Override
    public DeepLink execute() {
        // The string is parsed again on every execute call; no result is cached between calls.
        DeepLinkType deepLinkTypeParse = this.deepLinkResolver.parse(this.deepLink);
        DeepLink error;
        if (deepLinkTypeParse instanceof DeepLinkType.Data.ConnectionDetails) {
            error = new DeepLink.Route.ConnectionDetails(((DeepLinkType.Data.ConnectionDetails) deepLinkTypeParse).getSegment());
        } else if (deepLinkTypeParse instanceof DeepLinkType.Data.Opener) {
            error = new DeepLink.Route.Opener(((DeepLinkType.Data.Opener) deepLinkTypeParse).getSegment());
        } else if (deepLinkTypeParse instanceof DeepLinkType.Data.Search) {
            error = new DeepLink.Route.Search(((DeepLinkType.Data.Search) deepLinkTypeParse).getSegment());
        } else if (deepLinkTypeParse instanceof DeepLinkType.Data.Ticket) {
            error = new DeepLink.Route.Ticket(((DeepLinkType.Data.Ticket) deepLinkTypeParse).getSegment());
        } else if (deepLinkTypeParse instanceof DeepLinkType.Error.ParseData) {
            error = new DeepLink.Error(new ParseDeepLinkException(this.deepLink));
        } else {
            // A DeepLinkType variant not matched by the branches above throws
            // NoWhenBranchMatchedException here until it gets its own branch.
            if (!(deepLinkTypeParse instanceof DeepLinkType.Error.Invalid)) {
                throw new NoWhenBranchMatchedException();
            }
            error = new DeepLink.Error(new InvalidDeepLinkException(this.deepLink));
        }
        return error;
    }
}
