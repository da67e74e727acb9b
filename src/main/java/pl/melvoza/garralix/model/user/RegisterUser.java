/*
 * Registration request body that Gson serializes field by field under the snake_case keys in the
 * annotations. RegisterUser has no setters, so its values come either from Gson or from
 * RegisterUserBuilder. Each with method of the builder stores one value and returns the same
 * builder, so calls chain, and build copies all twelve values into a new RegisterUser. A field
 * never passed to the builder stays null in the result, and so does any field of an instance made
 * with the implicit no-argument constructor.
 */
package pl.melvoza.garralix.model.user;

import com.google.gson.annotations.SerializedName;

public class RegisterUser {

    /**
     * Boolean objects, so an unset consent stays null rather than silently becoming false.
     */
    @SerializedName("agreed_to_terms")
    private Boolean agreedToTerms;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("client_id")
    private String clientId;
    /**
     * The discount and document type are Integer ids, so they too stay null when unset.
     */
    @SerializedName("discount_id")
    private Integer discountId;
    @SerializedName("document_number")
    private String documentNumber;
    /**
     * The JSON key is document_type_id, while the field, getter and builder method all say
     * documentType.
     */
    @SerializedName("document_type_id")
    private Integer documentType;
    @SerializedName("email")
    private String email;
    @SerializedName("name")
    private String name;
    @SerializedName("password")
    private String password;
    @SerializedName("payment_id")
    private String paymentId;
    @SerializedName("privacy_accepted")
    private Boolean privacyAccepted;
    @SerializedName("surname")
    private String surname;

    public Boolean getAgreedToTerms() {
        return agreedToTerms;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getClientId() {
        return clientId;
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

    public String getPassword() {
        return password;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public Boolean getPrivacyAccepted() {
        return privacyAccepted;
    }

    public String getSurname() {
        return surname;
    }

    /**
     * Mirrors the twelve fields of RegisterUser and validates none of them; required or consistent
     * values are left to the caller.
     */
    public static final class RegisterUserBuilder {

        private Boolean agreedToTerms;
        private String birthday;
        private String clientId;
        private Integer discountId;
        private String documentNumber;
        private Integer documentType;
        private String email;
        private String name;
        private String password;
        private String paymentId;
        private Boolean privacyAccepted;
        private String surname;

        /**
         * Private, so every builder starts from aRegisterUser.
         */
        private RegisterUserBuilder() {
        }

        public static RegisterUserBuilder aRegisterUser() {
            return new RegisterUserBuilder();
        }

        /**
         * Each call makes a fresh RegisterUser from the builder's current values. One builder can
         * therefore produce several requests, and later with calls leave objects already built
         * unchanged. For example, withEmail(e), build, withEmail(f), build gives two users whose
         * emails are e and f.
         */
        public RegisterUser build() {
            RegisterUser registerUser = new RegisterUser();
            registerUser.documentNumber = this.documentNumber;
            registerUser.clientId = this.clientId;
            registerUser.surname = this.surname;
            registerUser.birthday = this.birthday;
            registerUser.name = this.name;
            registerUser.paymentId = this.paymentId;
            registerUser.privacyAccepted = this.privacyAccepted;
            registerUser.password = this.password;
            registerUser.email = this.email;
            registerUser.discountId = this.discountId;
            registerUser.documentType = this.documentType;
            registerUser.agreedToTerms = this.agreedToTerms;
            return registerUser;
        }

        /**
         * Each with method overwrites any earlier value for its field, and passing null clears it.
         */
        public RegisterUserBuilder withAgreedToTerms(Boolean agreedToTerms) {
            this.agreedToTerms = agreedToTerms;
            return this;
        }

        public RegisterUserBuilder withBirthday(String birthday) {
            this.birthday = birthday;
            return this;
        }

        public RegisterUserBuilder withClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public RegisterUserBuilder withDiscountId(Integer discountId) {
            this.discountId = discountId;
            return this;
        }

        public RegisterUserBuilder withDocumentNumber(String documentNumber) {
            this.documentNumber = documentNumber;
            return this;
        }

        public RegisterUserBuilder withDocumentType(Integer documentType) {
            this.documentType = documentType;
            return this;
        }

        public RegisterUserBuilder withEmail(String email) {
            this.email = email;
            return this;
        }

        public RegisterUserBuilder withName(String name) {
            this.name = name;
            return this;
        }

        /**
         * The password is held as a plain String here and in the built RegisterUser, and
         * serialized as is.
         */
        public RegisterUserBuilder withPassword(String password) {
            this.password = password;
            return this;
        }

        public RegisterUserBuilder withPaymentId(String paymentId) {
            this.paymentId = paymentId;
            return this;
        }

        public RegisterUserBuilder withPrivacyAccepted(Boolean privacyAccepted) {
            this.privacyAccepted = privacyAccepted;
            return this;
        }

        public RegisterUserBuilder withSurname(String surname) {
            this.surname = surname;
            return this;
        }
    }
}
