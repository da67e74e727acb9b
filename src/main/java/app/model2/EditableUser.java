/*
 * Editable profile of a User. The User constructor copies fifteen values, and toUser passes the
 * same fifteen, in the same order, to a new User. Middle name, session token, user id, company
 * name, wallet balance, mass-collect account number and avatar URL are never set by that
 * constructor and never passed to toUser, so they hold their defaults or whatever a setter put
 * there. Changing any of those seven has no effect on a User built by toUser.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import pl.torrevex.domain.model.User;

import kotlin.collections.CollectionsKt;

public final class EditableUser {
    private String birthday = "";
    private String email = "";
    private String locale = "";
    /**
     * Nullable, like sessionToken; their setters have no null check, unlike the other string
     * setters.
     */
    private String affiliateCode;
    private String middleName = "";
    private String name = "";
    private String sessionToken;
    private String surname = "";
    private boolean agreedToTerms;
    /**
     * Defaults matter only for an instance made without a User: money back true, discount id 26,
     * document type -1, passenger id -1 and user id 1.
     */
    private boolean moneyBack = true;
    private boolean privacyAccepted;
    private int companyCode;
    private int discountId = 26;
    private int documentType = -1;
    /**
     * Starts read-only and empty; replace it through setDiscountCardIds rather than adding to it.
     */
    private List discountCardIds = CollectionsKt.emptyList();
    private long passengerId = -1L;
    /**
     * The User constructor does not set this, so userId stays 1 even after copying a User, until
     * setUserId changes it.
     */
    private long userId = 1L;
    private String companyName = "";
    private String documentNumber = "";

    public EditableUser(User user) {
        this();
        Intrinsics.checkNotNullParameter(user, "user");
        this.agreedToTerms = user.getAgreedToTerms();
        this.privacyAccepted = user.getPrivacyAccepted();
        this.email = user.getEmail();
        this.name = user.getName();
        this.surname = user.getSurname();
        this.documentNumber = user.getDocumentNumber();
        this.documentType = user.getDocumentType();
        this.birthday = user.getBirthday();
        this.discountId = user.getDiscountId();
        // Stores the reference the User returns, without copying it here.
        this.discountCardIds = user.getDiscountCardIds();
        this.affiliateCode = user.getAffiliateCode();
        this.passengerId = user.getPassengerId();
        this.moneyBack = user.getMoneyBack();
        this.locale = user.getLocale();
        // User id, middle name, session token, company name and the three later fields keep their
        // defaults here.
        this.companyCode = user.getCompanyCode();
    }

    public final void setEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "<set-?>");
        this.email = email;
    }

    public final void setDocumentNumber(String documentNumber) {
        Intrinsics.checkNotNullParameter(documentNumber, "<set-?>");
        this.documentNumber = documentNumber;
    }

    public final void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    public final void setCompanyName(String companyName) {
        Intrinsics.checkNotNullParameter(companyName, "<set-?>");
        this.companyName = companyName;
    }

    public final void setLocale(String locale) {
        Intrinsics.checkNotNullParameter(locale, "<set-?>");
        this.locale = locale;
    }

    public final void setMiddleName(String middleName) {
        Intrinsics.checkNotNullParameter(middleName, "<set-?>");
        this.middleName = middleName;
    }

    public final void setMoneyBack(boolean moneyBack) {
        this.moneyBack = moneyBack;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setPassengerId(long passengerId) {
        this.passengerId = passengerId;
    }

    public final void setPrivacyAccepted(boolean privacyAccepted) {
        this.privacyAccepted = privacyAccepted;
    }

    public final void setSurname(String surname) {
        Intrinsics.checkNotNullParameter(surname, "<set-?>");
        this.surname = surname;
    }

    /**
     * Order must match User's constructor: terms, privacy, email, name, surname, document number
     * and type, birthday, discount id, discount card ids, affiliate code, passenger id, money
     * back, locale, company code.
     */
    public final User toUser() {
        return new User(this.agreedToTerms, this.privacyAccepted, this.email, this.name, this.surname, this.documentNumber, this.documentType, this.birthday, this.discountId, this.discountCardIds, this.affiliateCode, this.passengerId, this.moneyBack, this.locale, this.companyCode);
    }

    public final String getAffiliateCode() {
        return this.affiliateCode;
    }

    public final boolean isAgreedToTerms() {
        return this.agreedToTerms;
    }

    public final String getSessionToken() {
        return this.sessionToken;
    }

    public final String getBirthday() {
        return this.birthday;
    }

    public final int getCompanyCode() {
        return this.companyCode;
    }

    public final List getDiscountCardIds() {
        return this.discountCardIds;
    }

    public final int getDiscountId() {
        return this.discountId;
    }

    public final String getDocumentNumber() {
        return this.documentNumber;
    }

    public final int getDocumentType() {
        return this.documentType;
    }

    public final String getEmail() {
        return this.email;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final String getMiddleName() {
        return this.middleName;
    }

    public final boolean isMoneyBack() {
        return this.moneyBack;
    }

    public final String getName() {
        return this.name;
    }

    public final long getPassengerId() {
        return this.passengerId;
    }

    public final boolean isPrivacyAccepted() {
        return this.privacyAccepted;
    }

    public final String getSurname() {
        return this.surname;
    }

    /**
     * Accepts null, which then passes through toUser as a null affiliate code.
     */
    public final void setAffiliateCode(String affiliateCode) {
        this.affiliateCode = affiliateCode;
    }

    public final void setAgreedToTerms(boolean agreedToTerms) {
        this.agreedToTerms = agreedToTerms;
    }

    public final void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public final void setBirthday(String birthday) {
        Intrinsics.checkNotNullParameter(birthday, "<set-?>");
        this.birthday = birthday;
    }

    public final void setCompanyCode(int companyCode) {
        this.companyCode = companyCode;
    }

    public final void setDiscountCardIds(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.discountCardIds = list;
    }

    public final void setDiscountId(int discountId) {
        this.discountId = discountId;
    }

    /**
     * Leaves every field at its declared default, including the three fields declared below.
     */
    public EditableUser() {
    }

    // Columns of the user table: wallet balance and mass-collect account number (NOT NULL text),
    // avatar URL (nullable). A User carries none of them, so they keep these values.
    private String walletBalance = "";
    private String masscollectAccountNumber = "";
    private String avatarUrl;

    public final String getWalletBalance() {
        return this.walletBalance;
    }

    /**
     * No null check here, unlike the setters above, so a null replaces the empty default.
     */
    public final void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    public final String getMasscollectAccountNumber() {
        return this.masscollectAccountNumber;
    }

    public final void setMasscollectAccountNumber(String masscollectAccountNumber) {
        this.masscollectAccountNumber = masscollectAccountNumber;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    /**
     * Avatar URL starts null and may be set back to null.
     */
    public final void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
