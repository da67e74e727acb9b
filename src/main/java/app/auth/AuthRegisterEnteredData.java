package app.auth;

import java.io.Serializable;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * What the user typed on the sign-in pager (e-mail and password), shared by the login and register
 * tabs: each tab sends it to the other through the "AuthSlideFragmentRequestKey" fragment result.
 */
public final class AuthRegisterEnteredData implements Serializable {
    private String email;
    private String password;

    public AuthRegisterEnteredData(String email, String password) {
        this.email = email;
        this.password = password;
    }

    /** Default-argument form: a set bit in mask leaves that value at its default (null). */
    public AuthRegisterEnteredData(String email, String password, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : email, (mask & 2) != 0 ? null : password);
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthRegisterEnteredData)) {
            return false;
        }
        AuthRegisterEnteredData data = (AuthRegisterEnteredData) other;
        return Objects.equals(email, data.email) && Objects.equals(password, data.password);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(email) * 31 + Objects.hashCode(password);
    }

    @Override
    public String toString() {
        return "AuthRegisterEnteredData(email=" + email + ", password=" + (password == null ? null : "***") + ")";
    }
}
