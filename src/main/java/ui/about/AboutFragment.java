/*
 * Shows the About screen and wires its actions. onCreateView inflates a ListItemBinding and keeps
 * it until onDestroyView clears it, so every view access checks the binding for null.
 * onViewCreated makes the detail text's links clickable and sets click handlers for the Play
 * Store, three resource-defined links and an email contact. It then calls setupToolbar, which
 * installs the layout's toolbar as the action bar when the host is MainActivity.
 */
package ui.about;

import app.ui.util.UiExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.DialogHelper;

import app.ui.UiUtils;

import app.binding.ListItemBinding;

import app.binding.ToolbarBinding;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import pl.melvoza.torrevex.ui.main.MainActivity;

import pl.torrevex.R;

public final class AboutFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Live only between onCreateView and onDestroyView.
     */
    private ListItemBinding binding;

    /**
     * A null view is skipped. The URL is captured now, but the activity is looked up on each
     * click, so clicks after detaching do nothing.
     */
    private final void bindLink(View view, String url) {
        if (view != null) {
            view.setOnClickListener(clicked -> bindLink$lambda$1(this, url, clicked));
        }
    }

    private static final void bindLink$lambda$1(AboutFragment aboutFragment, String str, View clicked) {
        FragmentActivity activity = aboutFragment.getActivity();
        if (activity != null) {
            UiExtensionsKt.openUrl(activity, str);
        }
    }

    private final void setupToolbar() {
        FragmentActivity fragmentActivity = getActivity();
        // Toolbar setup applies only when the host is MainActivity; in any other host the toolbar
        // stays unattached and only its navigation click is wired.
        boolean instanceType = fragmentActivity instanceof MainActivity;
        ActionBar actionBar = null;
        AppCompatActivity activity;
        if (instanceType) {
            activity = (MainActivity) fragmentActivity;
        } else {
            activity = null;
        }
        ListItemBinding infoListItemBinding = this.binding;
        ToolbarBinding toolbarLayout;
        Toolbar toolbar;
        if (infoListItemBinding != null && (toolbarLayout = infoListItemBinding.infoSection) != null) {
            toolbar = toolbarLayout.toolbar;
        } else {
            toolbar = null;
        }
        if (activity != null) {
            activity.setSupportActionBar(toolbar);
        }
        if (activity != null) {
            actionBar = activity.getSupportActionBar();
        }
        if (actionBar != null) {
            String title = getString(R.string.version_title);
            // The title is the localized version label followed by a fixed version suffix.
            actionBar.setTitle(title + " v5.2.2.1");
        }
        if (activity != null) {
            ActionBar abOfInfo = activity.getSupportActionBar();
            if (abOfInfo != null) {
                abOfInfo.setDisplayHomeAsUpEnabled(true);
            }
        }
        if (toolbar != null) {
            // Up navigation pops the activity's fragment back stack instead of finishing the
            // activity.
            toolbar.setNavigationOnClickListener(view -> setupToolbar$lambda$5(this, view));
        }
    }

    private static final void setupToolbar$lambda$5(AboutFragment aboutFragment, View view) {
        FragmentActivity activity = aboutFragment.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListItemBinding infoBinding = this.binding;
        TextView infoText;
        if (infoBinding != null) {
            infoText = infoBinding.detailView;
        } else {
            infoText = null;
        }
        if (infoText != null) {
            // LinkMovementMethod lets links embedded in the detail text respond to taps.
            infoText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        ListItemBinding rateBinding = this.binding;
        if (rateBinding != null) {
            View rateButton = rateBinding.actionButton;
            if (rateButton != null) {
                rateButton.setOnClickListener(clicked -> onViewCreated$lambda$2(this, clicked));
            }
        }
        ListItemBinding disclaimerValueBinding = this.binding;
        AppCompatTextView disclaimerLink = disclaimerValueBinding != null ? disclaimerValueBinding.subtitleView : null;
        bindLink(disclaimerLink, getString(R.string.disclaimer_link));
        ListItemBinding databaseLegalValueBinding = this.binding;
        AppCompatTextView databaseLink = databaseLegalValueBinding != null ? databaseLegalValueBinding.captionView : null;
        bindLink(databaseLink, getString(R.string.database_link));
        ListItemBinding dataCopyrightValueBinding = this.binding;
        AppCompatTextView dataSourceLink = dataCopyrightValueBinding != null ? dataCopyrightValueBinding.footerView : null;
        bindLink(dataSourceLink, getString(R.string.data_source_link));
        ListItemBinding contactBinding = this.binding;
        if (contactBinding != null) {
            View contactButton = contactBinding.actionRow;
            if (contactButton != null) {
                contactButton.setOnClickListener(clicked -> onViewCreated$lambda$3(this, clicked));
            }
        }
        // Runs after the handlers are set, once the binding is known to be inflated.
        setupToolbar();
    }

    private static final void onViewCreated$lambda$2(AboutFragment aboutFragment, View it) {
        FragmentActivity activity = aboutFragment.getActivity();
        if (activity != null) {
            UiUtils.instance.openPlayStore(activity);
        }
    }

    private static final void onViewCreated$lambda$3(AboutFragment aboutFragment, View it) {
        try {
            Context context = aboutFragment.getContext();
            if (context != null) {
                // ACTION_SEND with the message/rfc822 type and EXTRA_EMAIL limits the chooser to
                // mail apps, with the contact address as recipient.
                Intent intent = new Intent(Intent.ACTION_SEND);
                String[] strArr = new String[1];
                strArr[0] = aboutFragment.getString(R.string.contact_email_address);
                intent.putExtra(Intent.EXTRA_EMAIL, strArr);
                intent.setType("message/rfc822");
                context.startActivity(Intent.createChooser(intent, ""));
            }
        } catch (ActivityNotFoundException notFound) {
            Context context = aboutFragment.getContext();
            if (context != null) {
                DialogHelper helper = new DialogHelper(context);
                String title = aboutFragment.getString(R.string.error);
                String message = aboutFragment.getString(R.string.no_email);
                helper.showTitledMessage(title, message);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListItemBinding infoBinding = ListItemBinding.inflate(inflater, container, false);
        this.binding = infoBinding;
        // inflate is called with attachToParent false, so the fragment manager adds the root
        // itself.
        return infoBinding != null ? infoBinding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        // Clearing the reference releases the view tree while the fragment itself may live on in
        // the back stack.
        this.binding = null;
        super.onDestroyView();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
