/*
 * User actions for the terms screen, each a nested subclass that TermsPresenter.handleInteraction
 * matches with instanceof. The two requests without data, load and save-consents, are shared
 * objects read from their instance fields, while accept and consent changes carry booleans and are
 * created per event. The hierarchy is Serializable, so any added field needs a serializable type.
 */
package app.terms;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public abstract class TermsInteraction implements Serializable {
    private TermsInteraction() {
    }

    public final static class LoadRequest extends TermsInteraction {
        private LoadRequest() {
            super();
        }

        /**
         * Single shared object; the constructor is private, so this field is the only way to
         * obtain one.
         */
        public static final TermsInteraction.LoadRequest instance = new TermsInteraction.LoadRequest();
    }

    public final static class AcceptTermsRequest extends TermsInteraction {
        /**
         * When true, the presenter just shows the stored user; when false, it sends an update
         * request first.
         */
        private final boolean accepted;

        public AcceptTermsRequest(boolean accepted) {
            this.accepted = accepted;
        }

        public final boolean isAccepted() {
            return this.accepted;
        }
    }

    public final static class ConsentsChanged extends TermsInteraction {
        private final boolean agreedToTerms;
        private final boolean privacyAccepted;

        public ConsentsChanged(boolean agreedToTerms, boolean privacyAccepted) {
            this.agreedToTerms = agreedToTerms;
            this.privacyAccepted = privacyAccepted;
        }

        public final boolean isAgreedToTerms() {
            return this.agreedToTerms;
        }

        public final boolean isPrivacyAccepted() {
            return this.privacyAccepted;
        }
    }

    public final static class SaveConsentsRequest extends TermsInteraction {
        private SaveConsentsRequest() {
            super();
        }

        public static final TermsInteraction.SaveConsentsRequest instance = new TermsInteraction.SaveConsentsRequest();
    }

    public TermsInteraction(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
