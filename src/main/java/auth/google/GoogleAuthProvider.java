/*
 * Wraps Google sign-in and the Firebase Cloud Messaging token behind RxJava Singles. fetchPrimary
 * asks Firebase for the messaging token and turns the Task listeners into one Single result on the
 * io scheduler. fetchSecondary starts deleting that token and emits true. For sign-in,
 * getSignInIntent builds an intent that asks for an ID token with the environment's client id and
 * for the email. After that intent returns, parseSignInResult pulls the ID token from the result
 * and signs the Google client out. It then pairs the token with the environment's auth provider.
 */
package auth.google;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import pl.torrevex.domain.model.ProviderAuthData;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import app.links.EnvironmentProvider;
import app.links.SingleDataSource;

public final class GoogleAuthProvider implements SingleDataSource {
    private final Context context;
    private final EnvironmentProvider environmentProvider;

    public GoogleAuthProvider(EnvironmentProvider environmentProvider, Context context) {
        Intrinsics.checkNotNullParameter(environmentProvider, "environmentProvider");
        Intrinsics.checkNotNullParameter(context, "context");
        this.environmentProvider = environmentProvider;
        this.context = context;
    }

    /**
     * Returns TRUE right after starting the deletion; the Task that deleteToken returns is not
     * awaited.
     */
    private static final Boolean clearMessagingToken() {
        FirebaseMessaging.getInstance().deleteToken();
        return Boolean.TRUE;
    }

    private static final void fetchToken(SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // The completion listener settles the emitter; the cancel and failure listeners settle it
        // only if still open. The failure
        // listener reports a new "Failure" exception, not the one it received.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> onTokenComplete(emitter, task)).addOnCanceledListener(() -> onTokenCanceled(emitter)).addOnFailureListener(e -> onTokenFailure(emitter, e));
    }

    /**
     * A successful task emits its result as a string. An unsuccessful one emits "Task not
     * completed". The catch turns a cast error or a null result into an error on the Single.
     */
    private static final void onTokenComplete(SingleEmitter emitter, com.google.android.gms.tasks.Task task) {
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        Intrinsics.checkNotNullParameter(task, "task");
        try {
            if (task.isSuccessful()) {
                emitter.onSuccess(((String) task.getResult()).toString());
            } else {
                emitter.onError(new Exception("Task not completed"));
            }
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * tryOnError, unlike onError, does nothing if the completion listener has already settled the
     * emitter.
     */
    private static final void onTokenCanceled(SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        emitter.tryOnError(new Exception("Cancelled"));
    }

    private static final void onTokenFailure(SingleEmitter emitter, Exception it) {
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        Intrinsics.checkNotNullParameter(it, "it");
        emitter.tryOnError(new Exception("Failure"));
    }

    @Override
    public Single fetchPrimary() {
        // Single.create waits for a subscriber before calling Firebase, so each subscription asks
        // for the token again; subscribeOn moves that call onto the io scheduler.
        Single single = Single.create(emitter -> fetchToken(emitter)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(single, "subscribeOn(...)");
        return single;
    }

    @Override
    public Single fetchSecondary() {
        // fromCallable runs clearMessagingToken once for each subscriber, on the io scheduler.
        Single single = Single.fromCallable(GoogleAuthProvider::clearMessagingToken).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(single, "subscribeOn(...)");
        return single;
    }

    /**
     * A null intent, a null result or a null account all leave the token null. The sign-out runs
     * whenever an activity is given, whether or not a token was found.
     */
    public final ProviderAuthData parseSignInResult(Intent data, Activity activity) {
        String str = null;
        GoogleSignInResult result = data != null ? com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInResultFromIntent(data) : null;
        if (result != null) {
            GoogleSignInAccount account = result.getSignInAccount();
            if (account != null) {
                str = account.getIdToken();
            }
        }
        if (activity != null) {
            GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
        }
        // A missing token becomes an empty string. For example, a null data intent gives
        // ProviderAuthData("", provider, null).
        return new ProviderAuthData(str == null ? "" : str, this.environmentProvider.getAuthProvider(), null);
    }

    public final Intent getSignInIntent() {
        // Without requestIdToken, Google sign-in returns no ID token, so parseSignInResult would
        // get null and send an empty string.
        GoogleSignInOptions build = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(this.environmentProvider.getGoogleClientId()).requestEmail().build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        Intent intent = GoogleSignIn.getClient(this.context, build).getSignInIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getSignInIntent(...)");
        return intent;
    }
}
