/*
 * Reads the card registration SOAP response envelope with Simple XML, taking error and result from
 * the shared return element that BASE_XML_PATH names. The error element is required, so a response
 * without it fails to parse. A missing result leaves getResult null.
 */
package pl.melvoza.garralix.model.przelewy24.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "SOAP-ENV:Envelope", strict = false)
public class P24ResponseRegisterCardEnvelope {
    private static final String BASE_XML_PATH = "SOAP-ENV:Body/ns1:RegisterCardResponse/return";

    @Path(BASE_XML_PATH)
    @Element(name = "error")
    private P24ResponseError error;
    @Path(BASE_XML_PATH)
    @Element(name = "result", required = false)
    private P24ResponseRegisterCard result;

    public P24ResponseError getError() {
        return error;
    }

    public P24ResponseRegisterCard getResult() {
        return result;
    }

    public static String getBaseXmlPath() {
        return BASE_XML_PATH;
    }
}
