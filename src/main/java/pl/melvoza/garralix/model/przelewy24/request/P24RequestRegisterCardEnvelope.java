/*
 * Wraps a card registration request body in a SOAP envelope for Simple XML. The root declares the
 * soapenv and reg namespace prefixes so that the body's soapenv:Body and reg:RegisterCard names
 * resolve.
 */
package pl.melvoza.garralix.model.przelewy24.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@NamespaceList({
        @Namespace(prefix = "soapenv", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
        @Namespace(prefix = "reg", reference = "https://secure.przelewy24.pl/external/wsdl/register_card_service.php")
})
@Root(name = "soapenv:Envelope")
public class P24RequestRegisterCardEnvelope {
    static final String BODY_TAG = "soapenv:Body";

    // The name given here overrides the body class's own @Root name when the body is nested.
    @Element(name = BODY_TAG)
    private P24RequestRegisterCard body;

    public P24RequestRegisterCardEnvelope(P24RequestRegisterCard body) {
        this.body = body;
    }

    public P24RequestRegisterCard getBody() {
        return body;
    }
}
