/*
 * Abstract serializable base for a registration form's state. The constructor stores the entered
 * data, a document number, an error message and the validity, submission, enabled, visible and
 * required flags. Subclasses supply access to the entered data, password confirmation, payment id
 * and consent checkboxes.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import app.auth.AuthRegisterEnteredData;

import java.io.Serializable;

public abstract class FormState implements Serializable {
    private AuthRegisterEnteredData enteredData;
    private String errorMessage;
    private String documentNumber;
    private boolean isEnabled;
    private boolean isRequired;
    private boolean isSubmitted;
    private boolean isValid;
    private boolean isVisible;

    /**
     * Only enteredData is null-checked; documentNumber and errorMessage may be null.
     */
    public FormState(AuthRegisterEnteredData enteredData, String documentNumber, boolean isValid, boolean isSubmitted, String errorMessage, boolean isEnabled, boolean isVisible, boolean isRequired) {
        Intrinsics.checkNotNullParameter(enteredData, "enteredData");
        this.enteredData = enteredData;
        this.documentNumber = documentNumber;
        this.isValid = isValid;
        this.isSubmitted = isSubmitted;
        this.errorMessage = errorMessage;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.isRequired = isRequired;
    }

    /**
     * The fields stored above are private and have no accessors in this class, so subclasses
     * answer these calls from their own state.
     */
    public abstract AuthRegisterEnteredData getEnteredData();

    public abstract String getEnteredPasswordConfirmation();

    public abstract String getPaymentId();

    public abstract boolean isAgreedToTermsChecked();

    public abstract boolean isConsentToPrivacyChecked();

    public abstract void setAgreedToTermsChecked(boolean agreedToTerms);

    public abstract void setConsentToNewOffers(boolean newOffers);

    public abstract void setConsentToPrivacyChecked(boolean privacyChecked);

    public abstract void setConsentToTradeInfo(boolean tradeInfo);

    public abstract void setEnteredData(AuthRegisterEnteredData enteredData);

    public abstract void setEnteredPasswordConfirmation(String passwordConfirmation);
}
