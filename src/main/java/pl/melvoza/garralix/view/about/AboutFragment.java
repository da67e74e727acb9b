package pl.melvoza.garralix.view.about;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import garralix.app.common.utils.CameraUpdates;

import pl.melvoza.garralix.view.BaseFragment;
import pl.torrevex.R;

public class AboutFragment extends BaseFragment {

    @BindView(R.id.about_copyright)
    TextView copyrightTextView;

    @Override
    protected String getTitle() {
        return getString(R.string.app_name) + " v2.0.0.8";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        copyrightTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.about_check_for_updates)
    public void updateButtonClicked() {
        // activity is inherited from BaseFragment and passed to the check as it is.
        CameraUpdates.checkForUpdates(activity);
    }

}
