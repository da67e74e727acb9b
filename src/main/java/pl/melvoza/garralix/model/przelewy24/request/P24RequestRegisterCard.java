/*
 * Holds the fields of a card registration SOAP request and lays them out for Simple XML
 * serialization. Each field's @Path nests its element inside one reg:RegisterCard element, so the
 * body serializes as reg:RegisterCard with six child elements. The class has no setters, so its
 * fields are filled only by the nested Builder. P24RequestRegisterCardEnvelope then wraps the
 * request and declares the soapenv and reg prefixes used in these names.
 */
package pl.melvoza.garralix.model.przelewy24.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * The root name equals the envelope's BODY_TAG, so the element is called soapenv:Body whether this
 * class is written alone or as the envelope's body field.
 */
@Root(name = "soapenv:Body")
public class P24RequestRegisterCard {
    private static final String METHOD_NAME = "reg:RegisterCard";

    @Path(METHOD_NAME)
    @Element(name = "ccExp")
    private String ccExp;
    @Path(METHOD_NAME)
    @Element(name = "ccNumber")
    private String ccNumber;
    /**
     * clientID is the only optional element, and Simple XML leaves it out when it is null. A null
     * in any of the other five fields makes serialization fail.
     */
    @Path(METHOD_NAME)
    @Element(name = "clientID", required = false)
    private String clientId;
    @Path(METHOD_NAME)
    @Element(name = "cvv")
    private String cvv;
    @Path(METHOD_NAME)
    @Element(name = "login")
    private String login;
    @Path(METHOD_NAME)
    @Element(name = "pass")
    private String pass;

    public String getCcExp() {
        return ccExp;
    }

    public String getCcNumber() {
        return ccNumber;
    }

    public String getClientId() {
        return clientId;
    }

    public String getCvv() {
        return cvv;
    }

    public String getLogin() {
        return login;
    }

    public String getPass() {
        return pass;
    }

    public static String getMethodName() {
        return METHOD_NAME;
    }

    /**
     * Collects values through chained with* calls. build copies them into a fresh request on each
     * call, so later with* calls don't change requests already built.
     */
    public static final class Builder {
        private String ccExp;
        private String ccNumber;
        private String cliendId;
        private String cvv;
        private String login;
        private String pass;

        private Builder() {
        }

        public static Builder aP24RequestRegisterCard() {return new Builder();}

        /**
         * build does no checks: any value never set stays null, and only clientID tolerates that
         * when serialized.
         */
        public P24RequestRegisterCard build() {
            P24RequestRegisterCard p24RequestRegisterCard = new P24RequestRegisterCard();
            p24RequestRegisterCard.cvv = this.cvv;
            p24RequestRegisterCard.ccNumber = this.ccNumber;
            p24RequestRegisterCard.pass = this.pass;
            p24RequestRegisterCard.login = this.login;
            p24RequestRegisterCard.ccExp = this.ccExp;
            p24RequestRegisterCard.clientId = this.cliendId;
            return p24RequestRegisterCard;
        }

        public Builder withCcExp(String ccExp) {
            this.ccExp = ccExp;
            return this;
        }

        public Builder withCcNumber(String ccNumber) {
            this.ccNumber = ccNumber;
            return this;
        }

        public Builder withCliendId(String cliendId) {
            this.cliendId = cliendId;
            return this;
        }

        public Builder withCvv(String cvv) {
            this.cvv = cvv;
            return this;
        }

        public Builder withLogin(String login) {
            this.login = login;
            return this;
        }

        public Builder withPass(String pass) {
            this.pass = pass;
            return this;
        }
    }
}
