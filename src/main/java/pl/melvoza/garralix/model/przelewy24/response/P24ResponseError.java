/*
 * Maps the error element of the card registration response. strict = false skips unknown children,
 * errorCode and errorMessage must be present or parsing fails, and errorMessagePl may be absent,
 * which leaves it null.
 */
package pl.melvoza.garralix.model.przelewy24.response;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "error", strict = false)
public class P24ResponseError {
    @Element(name = "errorCode")
    private Integer errorCode;
    @Element(name = "errorMessage")
    private String errorMessage;
    @Element(name = "errorMessagePl", required = false)
    private String errorMessagePl;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorMessagePl() {
        return errorMessagePl;
    }
}
