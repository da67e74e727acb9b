package pl.melvoza.garralix.view.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.c;

import pl.torrevex.R;

public class AboutFragment_ViewBinding implements Unbinder {
    private AboutFragment target;
    private View updateButton;

    public AboutFragment_ViewBinding(final AboutFragment target, View source) {
        this.target = target;

        target.copyrightTextView = c.d(source, R.id.about_copyright, "field 'copyrightTextView'", TextView.class);
        // The button view is kept in a field so its click listener can be removed when the binding
        // is cleared.
        updateButton = c.c(source, R.id.about_check_for_updates, "method 'updateButtonClicked'");
        updateButton.setOnClickListener(new b() {
            public void a(View v) {
                target.updateButtonClicked();
            }
        });
    }

    @Override
    public void a() {
        AboutFragment target = this.target;
        // target is nulled on the first call, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.copyrightTextView = null;

        updateButton.setOnClickListener(null);
        updateButton = null;
    }
}
