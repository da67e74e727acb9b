/*
 * Maps the result element of the card registration response. Both children are optional, so either
 * getter may return null, and strict = false skips unknown children. The setters allow the values
 * to be filled or replaced after parsing.
 */
package pl.melvoza.garralix.model.przelewy24.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "result", strict = false)
public class P24ResponseRegisterCard {
    @Element(name = "ccToken", required = false)
    private String ccToken;
    @Element(name = "ReceiptText", required = false)
    private String receiptText;

    public String getCcToken() {
        return ccToken;
    }

    public String getReceiptText() {
        return receiptText;
    }

    public void setCcToken(String ccToken) {
        this.ccToken = ccToken;
    }

    public void setReceiptText(String receiptText) {
        this.receiptText = receiptText;
    }
}
