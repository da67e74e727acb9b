/*
 * Serializable login screen state built from entered form data and a label; the getters are
 * abstract, so the presenter's values come from the subclass.
 */
package login.presentation;

import app.auth.AuthRegisterEnteredData;

import java.io.Serializable;

abstract public class PresentationModel implements Serializable
{
    private AuthRegisterEnteredData enteredData;
    private String label;

    public PresentationModel(AuthRegisterEnteredData enteredData, String label)
    {
        this.enteredData = enteredData;
        this.label = label;
    }

    abstract public AuthRegisterEnteredData getEnteredData();

    abstract public String getLabel();
}
