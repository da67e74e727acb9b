/*
 * Serializable, abstract state for the profile flow, held by ProfilePresenter. Subclasses supply
 * the user, the current and last step, the discount mode, the changed-data flag and canGoBack.
 * This class itself implements only the loading flag, which the presenter sets around an update
 * request.
 */
package profile;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import pl.torrevex.domain.model.UpdateUser;

public abstract class PresentationModel implements Serializable {
    private final boolean enabled;
    private UpdateUser userData;
    private boolean discountEnabled;
    private Integer step;
    private int lastStep;
    private boolean saving;
    /**
     * Set true by the presenter while an update is in flight; step moves are ignored until it is
     * cleared.
     */
    private boolean loading;

    public PresentationModel(boolean enabled, UpdateUser userData, boolean discountEnabled, Integer step, int lastStep, boolean saving, boolean loading) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        this.enabled = enabled;
        this.userData = userData;
        this.discountEnabled = discountEnabled;
        this.step = step;
        this.lastStep = lastStep;
        this.saving = saving;
        this.loading = loading;
    }

    public PresentationModel(boolean enabled, UpdateUser userData,
                             boolean discountEnabled, Integer step, int lastStep, boolean saving, boolean loading, int defaultsMask,
                             DefaultConstructorMarker marker) {
        // Bit 64 in defaultsMask is loading's bit, for the seventh parameter, and selects false;
        // all other arguments pass through as given.
        this(enabled, userData, discountEnabled, step, lastStep, saving, (defaultsMask & 64) != 0 ? false : loading);
    }


    public abstract boolean canGoBack();

    public abstract UpdateUser getUser();

    public abstract int getLastStep();

    public abstract Integer getStep();

    public abstract boolean isWithDiscount();

    public abstract boolean isUserDataChanged();

    public final boolean isLoading() {
        return loading;
    }

    public abstract void setStep(Integer step);

    public abstract void setLastStep(int lastStep);

    public abstract void setUser(UpdateUser user);

    public abstract void setUserDataChanged(boolean userDataChanged);

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }
}
