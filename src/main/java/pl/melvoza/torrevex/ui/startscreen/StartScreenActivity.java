/*
 * Acts as the start screen: it shows a progress layout and implements DeepLinkView so
 * DeepLinkPresenter can drive it through a start-up sequence. showContent connects to the install
 * referrer service, whose setup callback moves the presenter to CheckFirstRunState; showLoading
 * starts SyncService and then moves it to ContentState; close hands it the incoming VIEW URI;
 * navigate opens MainActivity with the resolved link and finishes. The referrerClient field is
 * shared between showContent, which creates it, and showOnboarding, which ends and clears it, also
 * on destroy.
 */
package pl.melvoza.torrevex.ui.startscreen;

import android.content.Intent;
import android.os.Bundle;

import app.binding.ProgressBinding;
import app.mvp.Consumer2;
import i7.ErrorReporting;
import app.start.state.StartScreenStateParcelable;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import deeplink.presentation.DeepLinkPresenter;
import deeplink.presentation.DeepLinkView;
import deeplink.presentation.PresentationState;

import kotlin.jvm.internal.Intrinsics;

import pl.melvoza.torrevex.service.SyncService;
import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.domain.model.DeepLink;
import pl.torrevex.domain.model.exceptions.InvalidDeepLinkException;
import pl.torrevex.domain.model.exceptions.ParseDeepLinkException;

public final class StartScreenActivity extends Consumer2 implements DeepLinkView, InstallReferrerStateListener {
    private InstallReferrerClient referrerClient;

    @Override
    public StartScreenStateParcelable createInitialState() {
        return new StartScreenStateParcelable(null, 1, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProgressBinding progressBinding = ProgressBinding.inflate(getLayoutInflater());
        setContentView(progressBinding.getRoot());
    }

    @Override
    protected void onDestroy() {
        // The referrer connection is ended through showOnboarding before the activity is torn
        // down.
        showOnboarding();
        super.onDestroy();
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public void onInstallReferrerServiceDisconnected() {
    }

    /**
     * Any responseCode, success or not, leads to the same CheckFirstRunState, so start-up proceeds
     * the same way whether the referrer setup succeeded or failed.
     */
    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public void onInstallReferrerSetupFinished(int responseCode) {
        ((DeepLinkPresenter) getPresenter()).applyState(PresentationState.CheckFirstRunState.INSTANCE);
    }

    @Override // deeplink.presentation.DeepLinkView
    public void showContent() {
        try {
            // Builds a fresh client on each call, replacing any earlier one; any throwable from
            // building or connecting is logged rather than propagated.
            referrerClient = InstallReferrerClient.newBuilder(this).build();
            InstallReferrerClient installReferrerClient = referrerClient;
            if (installReferrerClient != null) {
                installReferrerClient.startConnection(this);
            }
        } catch (Throwable e) {
            ErrorReporting.INSTANCE.logNetworkError(e);
        }
    }

    @Override // deeplink.presentation.DeepLinkView
    public void showLoading() {
        try {
            // ContentState is applied whether or not starting the service throws; if logging that
            // failure also throws, the state is applied first and the logging error is then
            // rethrown.
            startService(new Intent(this, SyncService.class));
        } catch (Throwable e) {
            try {
                ErrorReporting.INSTANCE.logNetworkError(e);
            } catch (Throwable throwable) {
                DeepLinkPresenter deepLinkPresenter = (DeepLinkPresenter) getPresenter();
                PresentationState contentState = PresentationState.ContentState.INSTANCE;
                deepLinkPresenter.applyState(contentState);
                throw throwable;
            }
        }
        {
            DeepLinkPresenter deepLinkPresenter = (DeepLinkPresenter) getPresenter();
            PresentationState contentState = PresentationState.ContentState.INSTANCE;
            deepLinkPresenter.applyState(contentState);
        }
    }

    @Override // deeplink.presentation.DeepLinkView
    public void showOnboarding() {
        try {
            // IllegalArgumentException from endConnection is ignored and the field is cleared
            // regardless, so a second call finds null and does nothing.
            if (referrerClient != null) {
                InstallReferrerClient installReferrerClient = referrerClient;
                if (installReferrerClient != null) {
                    installReferrerClient.endConnection();
                }
            }
        } catch (IllegalArgumentException ignored) { }
        referrerClient = null;
    }

    @Override // deeplink.presentation.DeepLinkView
    public void navigate(DeepLink deepLink) {
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        Intent intent = new Intent(this, MainActivity.class);
        // The link travels as the mainActivityDeepLinkExtra extra and this intent's action is
        // copied onto the new one; finish removes the start screen from the back stack.
        intent.putExtra("mainActivityDeepLinkExtra", deepLink);
        intent.setAction(getIntent() != null ? getIntent().getAction() : null);
        startActivity(intent);
        finish();
    }

    @Override
    public void showError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        handleError(error);
    }

    @Override
    public void showParseError(ParseDeepLinkException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Parse and invalid-link errors are only reported; neither changes the presenter state
        // here.
        ErrorReporting.INSTANCE.logError(error, error.getMessage());
    }

    @Override
    public void showInvalidError(InvalidDeepLinkException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        ErrorReporting.INSTANCE.logError(error, error.getMessage());
    }

    @Override
    public void close() {
        DeepLinkPresenter deepLinkPresenter = (DeepLinkPresenter) this.getPresenter();
        // Only an android.intent.action.VIEW launch passes its data string; any other launch gives
        // the state a null URI.
        PresentationState uriState = new PresentationState.DeepLinkUriState(Intrinsics.areEqual(this.getIntent().getAction(), "android.intent.action.VIEW") ? this.getIntent().getDataString() : null);
        deepLinkPresenter.applyState(uriState);
    }
}
