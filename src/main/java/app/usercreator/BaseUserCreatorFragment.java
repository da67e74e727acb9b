/*
 * Common base of the creator's page fragments: the host pushes data in through submitUserData and
 * installs a UserUpdateListener with setCallback, which subclasses read back through getCallback;
 * the callback stays null until set.
 */
package app.usercreator;

import android.os.Parcelable;

import app.mvp.MvpFragment;

import presentation.Presenter;

import pl.torrevex.domain.model.UpdateUser;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseUserCreatorFragment<M extends Parcelable, V, P extends Presenter<?, ?>> extends MvpFragment<M, V, P> {
    private UserUpdateListener callback;

    public abstract void submitUserData(UpdateUser user);

    protected final UserUpdateListener getCallback() {
        return this.callback;
    }

    public final void setCallback(UserUpdateListener fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.callback = fragment;
    }
}
