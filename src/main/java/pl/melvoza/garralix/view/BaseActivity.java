package pl.melvoza.garralix.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.Unbinder;
import icepick.Icepick;
import pl.torrevex.R;

/**
 * Base of the other version's activities: keeps its @State fields through Icepick, shows a
 * progress dialog and errors, and places fragments in its content area (a fragment opened with
 * a tag can be found again by that tag; one opened as root clears the back stack first).
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected ProgressDialog progressDialog;
    protected Unbinder unbinder;
    protected final ErrorClassifier errorClassifier = new ErrorClassifier();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /** Shows a non-cancelable progress dialog with the given message (replacing one shown). */
    public void showProgress(int messageRes) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(messageRes));
        progressDialog.show();
    }

    /** Closes the progress dialog and tells the user the action failed. */
    public void showError(Throwable throwable) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Toast.makeText(this, R.string.garralix_error_message, Toast.LENGTH_LONG).show();
    }

    public void hideKeyboard() {
        View focused = getCurrentFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /** Replaces the shown fragment and keeps the previous one on the back stack. */
    public void openFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    public void showFragment(Fragment fragment, String tag) {
        openFragment(fragment, tag);
    }

    public void openScreen(Fragment fragment, String tag) {
        openFragment(fragment, tag);
    }

    /** Adds the fragment over the shown one, on the back stack. */
    public void addFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** Replaces the shown fragment without a back-stack entry. */
    public void replaceFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment, tag)
                .commit();
    }

    /** Clears the back stack and shows the fragment as the only one. */
    public void openRootFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        replaceFragment(fragment, tag);
    }

    public void popFragment(Fragment fragment) {
        getSupportFragmentManager().popBackStack();
    }

    /** Starts another screen (an activity) from its intent. */
    public void navigateTo(Intent intent, Bundle options) {
        startActivity(intent, options);
    }

    /** Sorts HTTP errors of the server by status code. */
    public static class ErrorClassifier {
        private static int code(Throwable t) {
            return t instanceof retrofit2.HttpException ? ((retrofit2.HttpException) t).code() : -1;
        }

        public boolean isBadRequest(Throwable t) {
            return code(t) == 400;
        }

        public boolean isAuthError(Throwable t) {
            return code(t) == 401 || code(t) == 403;
        }

        public boolean isUnprocessable(Throwable t) {
            return code(t) == 422;
        }
    }
}
