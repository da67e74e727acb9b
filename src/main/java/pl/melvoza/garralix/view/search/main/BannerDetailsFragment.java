/*
 * Shows one banner's HTML message on its own screen, with tappable links. onCreate reads the
 * banner from the arguments, so it must run before getTitle or onViewCreated use it. onViewCreated
 * then renders the message into the bound TextView.
 */
package pl.melvoza.garralix.view.search.main;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import pl.torrevex.domain.model.Banner;

import pl.melvoza.garralix.view.BaseFragment;
import pl.torrevex.R;

public class BannerDetailsFragment extends BaseFragment {

    @BindView(R.id.banner_details_message) TextView mMessage;

    /**
     * Filled only by loadBanner in onCreate. It stays null if that has not run.
     */
    private Banner banner;

    @Override protected String getTitle() {
        return banner.getName();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadBanner();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_banner_details, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindMessage();
    }

    private void bindMessage() {
        // From Android N the legacy flag must be passed explicitly. Older versions only offer the
        // one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mMessage.setText(Html.fromHtml(banner.getMessage(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            mMessage.setText(Html.fromHtml(banner.getMessage()));
        }
        // Without LinkMovementMethod, links parsed from the HTML are shown but do not react to
        // taps.
        mMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void loadBanner() {
        final Bundle args = getArguments();
        // Arguments must exist and hold a Serializable Banner under "bannerTag". Otherwise this
        // throws or leaves banner null, and getTitle then fails.
        banner = (Banner) args.getSerializable("bannerTag");
    }
}
