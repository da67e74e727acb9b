/*
 * Tests the register form's two text watchers on plain views built in a themed context. An
 * EditText with a watcher attached writes the verdict into a TextInputLayout after each setText.
 * The e-mail watcher must accept only a full address and the password watcher at least 8
 * characters, each showing its own error string.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The register form's field rules: the e-mail field must hold a whole e-mail address, the password
 * fields at least 8 characters; a failing field shows its error, which the register interaction
 * then reads back as "field missing".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SignUpFieldRulesTest {
    private Context context;
    private TextInputLayout layout;
    private EditText field;

    @Before
    public void setUp() {
        // TextInputLayout is a Material component that needs an app theme on its context, so the
        // application is wrapped in AppTheme.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), pl.torrevex.R.style.AppTheme);
        // The field is not placed inside the layout; the watcher is handed the layout and sets the
        // error on it directly.
        layout = new TextInputLayout(context);
        field = new EditText(context);
    }

    @Test
    public void emailMustBeWholeAddress() {
        field.addTextChangedListener(new EmailValidationWatcher(layout, context));
        field.setText("jan.kowalski@example.pl");
        assertFalse(layout.isErrorEnabled());
        // No dot after the @ makes the address invalid, and so do a space in the name part and an
        // empty field below.
        field.setText("jan.kowalski@example");
        assertTrue(layout.isErrorEnabled());
        assertEquals(context.getString(app.resources3.StringIds2.invalidEmailError), String.valueOf(layout.getError()));
        field.setText("jan kowalski@example.pl");
        assertTrue(layout.isErrorEnabled());
        field.setText("");
        assertTrue(layout.isErrorEnabled());
    }

    @Test
    public void passwordNeedsEightCharacters() {
        field.addTextChangedListener(new PasswordLengthWatcher(layout, context));
        // Seven characters fail and eight pass, so 8 itself is allowed.
        field.setText("1234567");
        assertTrue(layout.isErrorEnabled());
        assertEquals(context.getString(app.resources3.StringIds2.passwordTooShortError), String.valueOf(layout.getError()));
        field.setText("12345678");
        assertFalse(layout.isErrorEnabled());
    }
}
