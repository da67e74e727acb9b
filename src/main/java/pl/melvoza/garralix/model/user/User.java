/*
 * Represents a user account as a mutable bean whose fields map to JSON keys through Gson
 * SerializedName annotations and are read and set only through plain accessors. User$$Parcelable
 * writes and reads these fields in a fixed order to pass a user through a Parcel. The nested
 * UserBundler lets Icepick keep a User in a Bundle by storing that Parcelable wrapper under a key.
 */
package pl.melvoza.garralix.model.user;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

import icepick.Bundler;

import java.util.List;

import org.parceler.Parcels;

/**
 * The boxed Integer and Boolean fields may be null, and the parcel format keeps null separate from
 * 0 or false. moneyBack is the only primitive and always has a value.
 */
public class User {

    @SerializedName(value = "affiliate_code")
    private String affiliateCode;
    @SerializedName(value = "agreed_to_terms")
    private Boolean agreedToTerms;
    @SerializedName(value = "birthday")
    private String birthday;
    @SerializedName(value = "company_code")
    private Integer companyCode;
    @SerializedName(value = "discount_card_ids")
    private List<Integer> discountCardIds;
    @SerializedName(value = "discount_id")
    private Integer discountId;
    @SerializedName(value = "document_number")
    private String documentNumber;
    /**
     * The field name differs from its JSON key: JSON uses document_type_id, while code uses
     * documentType.
     */
    @SerializedName(value = "document_type_id")
    private Integer documentType;
    @SerializedName(value = "email")
    private String email;
    @SerializedName(value = "garralix_wallet_balance")
    private String garralixWalletBalance;
    @SerializedName(value = "locale")
    private String locale;
    @SerializedName(value = "masscollect_account_number")
    private String masscollectAccountNumber;
    /**
     * A primitive boolean, so it is false on a new instance and cannot be null. The parcel wrapper
     * writes it as a bare 1 or 0.
     */
    @SerializedName(value = "money_back")
    private boolean moneyBack;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "passenger_id")
    private Integer passengerId;
    @SerializedName(value = "privacy_accepted")
    private Boolean privacyAccepted;
    @SerializedName(value = "surname")
    private String surname;

    public String getAffiliateCode() {
        return affiliateCode;
    }

    public Boolean getAgreedToTerms() {
        return agreedToTerms;
    }

    public String getBirthday() {
        return birthday;
    }

    public Integer getCompanyCode() {
        return companyCode;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this user.
     */
    public List<Integer> getDiscountCardIds() {
        return discountCardIds;
    }

    public Integer getDiscountId() {
        return discountId;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public Integer getDocumentType() {
        return documentType;
    }

    public String getEmail() {
        return email;
    }

    /**
     * The balance is kept as text exactly as set; nothing here parses it as a number.
     */
    public String getGarralixWalletBalance() {
        return garralixWalletBalance;
    }

    public String getLocale() {
        return locale;
    }

    public String getMasscollectAccountNumber() {
        return masscollectAccountNumber;
    }

    public String getName() {
        return name;
    }

    public Integer getPassengerId() {
        return passengerId;
    }

    public Boolean getPrivacyAccepted() {
        return privacyAccepted;
    }

    public String getSurname() {
        return surname;
    }

    public boolean isMoneyBack() {
        return moneyBack;
    }

    public void setAffiliateCode(String affiliateCode) {
        this.affiliateCode = affiliateCode;
    }

    public void setAgreedToTerms(Boolean agreedToTerms) {
        this.agreedToTerms = agreedToTerms;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCompanyCode(Integer companyCode) {
        this.companyCode = companyCode;
    }

    public void setDiscountCardIds(List<Integer> discountCardIds) {
        this.discountCardIds = discountCardIds;
    }

    public void setDiscountId(Integer discountId) {
        this.discountId = discountId;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setDocumentType(Integer documentType) {
        this.documentType = documentType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGarralixWalletBalance(String garralixWalletBalance) {
        this.garralixWalletBalance = garralixWalletBalance;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMasscollectAccountNumber(String masscollectAccountNumber) {
        this.masscollectAccountNumber = masscollectAccountNumber;
    }

    public void setMoneyBack(boolean moneyBack) {
        this.moneyBack = moneyBack;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassengerId(Integer passengerId) {
        this.passengerId = passengerId;
    }

    public void setPrivacyAccepted(Boolean privacyAccepted) {
        this.privacyAccepted = privacyAccepted;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    /**
     * Implements Icepick's Bundler so that a User field can be saved to and restored from a Bundle
     * through its Parceler wrapper.
     */
    public static class UserBundler implements Bundler<User> {

        @Override
        public User get(String key, Bundle bundle) {
            // Reads the Parcelable stored under key and returns the User held inside the wrapper.
            return Parcels.unwrap(bundle.getParcelable(key));
        }

        @Override
        public void put(String key, User object, Bundle bundle) {
            // Parcels.wrap turns the user into its Parcelable form, User$$Parcelable, which is
            // what gets stored under key.
            bundle.putParcelable(key, Parcels.wrap(object));
        }
    }
}
