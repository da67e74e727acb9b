/*
 * Holds the fields of a user profile update in a mutable bean, with each field's JSON key fixed by
 * a Gson SerializedName annotation and accessed only through plain getters and setters.
 * UpdateUser$$Parcelable parcels it field by field. The nested bundler stores an instance in a
 * Bundle by wrapping it with Parceler and unwraps it again on get.
 */
package pl.melvoza.garralix.model.user;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

import h.a;

import java.util.List;

import org.parceler.Parcels;

/**
 * The boxed Integer and Boolean fields allow null, and the parcel wrapper keeps null apart from 0
 * or false.
 */
public class UpdateUser {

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
     * The Java name differs from the JSON key: code uses documentType, while JSON uses
     * document_type_id.
     */
    @SerializedName(value = "document_type_id")
    private Integer documentType;
    @SerializedName(value = "email")
    private String email;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "privacy_accepted")
    private Boolean privacyAccepted;
    @SerializedName(value = "surname")
    private String surname;
    /**
     * Every new instance starts as true, including the one that read creates before it sets this
     * field from the parcel. Unlike the boxed fields, it can never be null.
     */
    @SerializedName(value = "partial_update")
    private boolean partialUpdate = true;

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
     * Returns the stored list itself, not a copy, so changes made through it change this object.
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

    public String getName() {
        return name;
    }

    public Boolean getPrivacyAccepted() {
        return privacyAccepted;
    }

    public String getSurname() {
        return surname;
    }

    public boolean isPartialUpdate() {
        return partialUpdate;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setPartialUpdate(boolean partialUpdate) {
        this.partialUpdate = partialUpdate;
    }

    public void setPrivacyAccepted(Boolean privacyAccepted) {
        this.privacyAccepted = privacyAccepted;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    /**
     * Puts an UpdateUser into a Bundle under the given key as its Parcelable wrapper, and get
     * reverses this.
     */
    public static class UpdateUserBundler implements a<UpdateUser> {

        @Override
        public UpdateUser get(String key, Bundle bundle) {
            // Takes the Parcelable stored under key and returns the UpdateUser that the wrapper
            // holds.
            return Parcels.unwrap(bundle.getParcelable(key));
        }

        @Override
        public void put(String key, UpdateUser object, Bundle bundle) {
            // Parcels.wrap turns the object into its Parcelable form, UpdateUser$$Parcelable,
            // before it is stored.
            bundle.putParcelable(key, Parcels.wrap(object));
        }
    }
}
