/*
 * State the terms presenter keeps between interactions: the user, the terms and privacy consent
 * flags, and whether the screen came from connection details. Accessors are abstract, so a
 * subclass provides them; the presenter writes the user after saves and writes the flags on
 * ConsentsChanged.
 */
package app.terms;

import java.io.Serializable;

import pl.torrevex.domain.model.User;

public abstract class TermsPresentationModel implements Serializable {

    /**
     * The four arguments go into this class's private fields; newsletterAccepted and pushEnabled
     * have no accessors here.
     */
    public TermsPresentationModel(User user, boolean agreedToTerms, boolean newsletterAccepted, boolean pushEnabled) {
        this.user = user;
        this.agreedToTerms = agreedToTerms;
        this.newsletterAccepted = newsletterAccepted;
        this.pushEnabled = pushEnabled;
    }


    public abstract User getUser();

    public abstract boolean isAgreedToTerms();

    public abstract void setUser(User user);

    public abstract void setAgreedToTerms(boolean agreedToTerms);

    public abstract boolean isPrivacyAccepted();

    public abstract void setPrivacyAccepted(boolean privacyAccepted);

    /**
     * No setter exists for this flag; the presenter only reads it when showing the user.
     */
    public abstract boolean isFromConnectionDetails();

    private User user;

    private boolean agreedToTerms;

    private boolean newsletterAccepted;

    private boolean pushEnabled;
}
