package pl.melvoza.garralix.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import icepick.Icepick;
import pl.torrevex.R;

/**
 * Base of the other version's screens: binds the @BindView fields once the view exists, keeps the
 * @State fields through Icepick, sets the activity's title from getTitle, and shows a progress
 * dialog and errors. activity is the hosting BaseActivity (set in onAttach).
 */
public abstract class BaseFragment extends Fragment {
    protected BaseActivity activity;
    protected Context context;
    protected ProgressDialog progressDialog;
    protected Unbinder unbinder;
    protected Connectivity connectivity;
    /** Key under which a screen's progress state is kept by its callers. */
    protected final String progressTag = getClass().getName() + ".progress";

    /** The title shown in the toolbar while this screen is on top; null keeps the current one. */
    protected String getTitle() {
        return null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.connectivity = new Connectivity(context);
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        String title = getTitle();
        if (title != null && getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onDestroyView() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /** Shows a non-cancelable progress dialog with the given message (replacing one shown). */
    protected void showProgressDialog(int messageRes) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(messageRes));
        progressDialog.show();
    }

    protected void showProgress(int messageRes) {
        showProgressDialog(messageRes);
    }

    /** Closes the progress dialog and tells the user the action failed. */
    protected void handleError(Throwable throwable) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.garralix_error_message, Toast.LENGTH_LONG).show();
        }
    }

    /** Whether the device is online, and the message shown when it is not. */
    public static class Connectivity {
        private final Context context;

        public Connectivity(Context context) {
            this.context = context;
        }

        public boolean isConnected() {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
            return network != null && network.isConnected();
        }

        public void showNoConnectionInfo() {
            Toast.makeText(context, R.string.garralix_no_connection, Toast.LENGTH_LONG).show();
        }

        public void showNoConnectionMessage() {
            showNoConnectionInfo();
        }
    }
}
