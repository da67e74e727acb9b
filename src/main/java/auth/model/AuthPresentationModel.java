package auth.model;

import app.auth.AuthRegisterEnteredData;

/**
 * State of the sign-in pager: the selected tab, the data typed on either tab, whether the pager was
 * opened because the session expired, and the payment the sign-in belongs to (may be null).
 * AuthPresentationModelParcelable keeps its own copies and overrides every accessor.
 */
public abstract class AuthPresentationModel {
    private int selectedTab;
    private AuthRegisterEnteredData enteredData;
    private boolean isSessionExpired;
    private final String paymentId;

    public AuthPresentationModel(int selectedTab, AuthRegisterEnteredData enteredData, boolean isSessionExpired, String paymentId) {
        this.selectedTab = selectedTab;
        this.enteredData = enteredData;
        this.isSessionExpired = isSessionExpired;
        this.paymentId = paymentId;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    public AuthRegisterEnteredData getEnteredData() {
        return enteredData;
    }

    public void setEnteredData(AuthRegisterEnteredData enteredData) {
        this.enteredData = enteredData;
    }

    public boolean isSessionExpired() {
        return isSessionExpired;
    }

    public void setSessionExpired(boolean isSessionExpired) {
        this.isSessionExpired = isSessionExpired;
    }

    public String getPaymentId() {
        return paymentId;
    }
}
