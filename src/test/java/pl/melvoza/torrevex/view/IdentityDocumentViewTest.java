/*
 * Builds the document view on its own in a bare activity and checks its validation. A number with
 * no document type fails with the type-required error on the number field. Picking a type
 * afterwards then makes the same call pass.
 */
package pl.melvoza.torrevex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.resources3.StringIds2;
import pl.torrevex.R;

/**
 * The passenger dialog's document field: a number plus a picked type validates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IdentityDocumentViewTest {

    @Test
    public void pickingTypeAfterTypeErrorValidates() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The view is inflated under the app theme, because Material text fields need an AppCompat
        // or Material theme on their context.
        IdentityDocumentView view = new IdentityDocumentView(new ContextThemeWrapper(activity, R.style.AppTheme), null);
        activity.setContentView(view);
        view.bind("", null, type -> { });
        // Running the main looper flushes work the bind posted before the field is filled.
        shadowOf(Looper.getMainLooper()).idle();
        TextInputLayout number = view.findViewById(R.id.documentNumberLayout);
        number.getEditText().setText("ABC123");

        // With a number but no type chosen, validation fails and the error lands on the number
        // field.
        assertFalse(view.validate(true));
        assertEquals(activity.getString(StringIds2.documentTypeRequired), String.valueOf(number.getError()));
        ((Spinner) view.findViewById(R.id.documentTypeSpinner)).setSelection(2, false);
        // A Spinner posts its selection callback, so the looper must run before validate sees the
        // picked type.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.validate(true));
    }
}
