/*
 * Models the user actions on the login and register screen as a closed set of immutable
 * Serializable messages. Each nested subclass carries only the values one action needs.
 * LoginPresenter.handleInteraction tells them apart with instanceof checks and routes each to its
 * own flow: form registration, Facebook login, login through another provider, or storing form
 * edits in the presentation model. No subclass has behaviour beyond its getters, so all validation
 * and defaulting happen in the presenter.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import pl.torrevex.domain.model.ProviderAuthData;

/**
 * The presenter's instanceof chain has no else branch, so a new subclass needs a matching branch
 * there or its actions are silently ignored.
 */
public abstract class LoginInteraction implements Serializable {

    /**
     * Each subclass calls this with null; the marker is never read and only serves to reach the
     * private no-argument constructor.
     */
    public LoginInteraction(DefaultConstructorMarker marker) {
        this();
    }

    private LoginInteraction() {}

    /**
     * Raw register form input. Email, password and repeatPassword may be null; the presenter
     * rejects null or blank values before use and turns null into an empty string when building
     * the request.
     */
    public static final class RegisterInteraction extends LoginInteraction {

        private final String email;
        private final boolean emailOptional;
        private final String password;
        private final boolean passwordOptional;
        private final String repeatPassword;
        private final boolean repeatPasswordOptional;
        private final boolean termsAccepted;
        private final boolean privacyAccepted;
        /**
         * The two consents are nullable Boolean values passed unchanged into RegisterUser, so null
         * stays distinct from false.
         */
        private final Boolean emailConsent;
        private final Boolean smsConsent;

        public RegisterInteraction(String email, boolean emailOptional, String password, boolean passwordOptional, String repeatPassword, boolean repeatPasswordOptional, boolean termsAccepted, boolean privacyAccepted, Boolean emailConsent, Boolean smsConsent) {
            super(null);
            this.email = email;
            this.emailOptional = emailOptional;
            this.password = password;
            this.passwordOptional = passwordOptional;
            this.repeatPassword = repeatPassword;
            this.repeatPasswordOptional = repeatPasswordOptional;
            this.termsAccepted = termsAccepted;
            this.privacyAccepted = privacyAccepted;
            this.emailConsent = emailConsent;
            this.smsConsent = smsConsent;
        }

        public final boolean isTermsAccepted() {
            return termsAccepted;
        }

        public final String getRepeatPassword() {
            return repeatPassword;
        }

        public final Boolean getEmailConsent() {
            return emailConsent;
        }

        public final Boolean getSmsConsent() {
            return smsConsent;
        }

        public final String getEmail() {
            return email;
        }

        public final String getPassword() {
            return password;
        }

        public final boolean isPrivacyAccepted() {
            return privacyAccepted;
        }

        public final boolean isEmailOptional() {
            return emailOptional;
        }

        public final boolean isRepeatPasswordOptional() {
            return repeatPasswordOptional;
        }

        public final boolean isPasswordOptional() {
            return passwordOptional;
        }
    }

    /**
     * Login through an external provider; the auth data cannot be null and goes unchanged to the
     * registerWithProvider use case.
     */
    public static final class ProviderLoginInteraction extends LoginInteraction {

        private final ProviderAuthData authData;

        public ProviderLoginInteraction(ProviderAuthData authData) {
            super(null);
            Intrinsics.checkNotNullParameter(authData, "authData");
            this.authData = authData;
        }

        public final ProviderAuthData getAuthData() {
            return authData;
        }
    }

    /**
     * The null checks here are the only checks on the Facebook id and token before they reach
     * FacebookLoginUser.
     */
    public static final class FacebookLoginInteraction extends LoginInteraction {

        private final String fbUserId;
        private final String fbToken;

        public FacebookLoginInteraction(String fbUserId, String fbToken) {
            super(null);
            Intrinsics.checkNotNullParameter(fbUserId, "fbUserId");
            Intrinsics.checkNotNullParameter(fbToken, "fbToken");

            this.fbUserId = fbUserId;
            this.fbToken = fbToken;
        }

        public final String getFbToken() {
            return fbToken;
        }

        public final String getFbUserId() {
            return fbUserId;
        }
    }

    /**
     * Register form state. The e-mail, password and password confirmation may be null. The presenter
     * copies these values into FormState without validating them.
     */
    public static final class ProfileUpdateInteraction extends LoginInteraction {

        /**
         * Of these fields, only the entered data, the confirmation and the terms and privacy flags
         * are shown again when a view is bound.
         */
        private final String email;
        private final String password;
        private final String passwordConfirmation;
        private final boolean agreedToTermsChecked;
        private final boolean consentToPrivacyChecked;
        private final boolean consentToNewOffers;
        private final boolean consentToTradeInfo;

        public ProfileUpdateInteraction(String email, String password, String passwordConfirmation, boolean agreedToTermsChecked, boolean consentToPrivacyChecked, boolean consentToNewOffers, boolean consentToTradeInfo) {
            super(null);
            this.email = email;
            this.password = password;
            this.passwordConfirmation = passwordConfirmation;
            this.agreedToTermsChecked = agreedToTermsChecked;
            this.consentToPrivacyChecked = consentToPrivacyChecked;
            this.consentToNewOffers = consentToNewOffers;
            this.consentToTradeInfo = consentToTradeInfo;
        }

        public final boolean isAgreedToTermsChecked() {
            return agreedToTermsChecked;
        }

        public final String getPasswordConfirmation() {
            return passwordConfirmation;
        }

        public final boolean isConsentToNewOffers() {
            return consentToNewOffers;
        }

        public final boolean isConsentToTradeInfo() {
            return consentToTradeInfo;
        }

        public final String getEmail() {
            return email;
        }

        public final String getPassword() {
            return password;
        }

        public final boolean isConsentToPrivacyChecked() {
            return consentToPrivacyChecked;
        }
    }
}
