/*
 * Holds the discount screen state that the presenter reads and writes: the user being edited, the
 * loaded discounts, the search phrase and whether a selection has been applied. Subclasses provide
 * the accessors for user, discounts and phrase; only the applied flag is read and written here.
 */
package discounts;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import pl.torrevex.domain.model.Discount;
import pl.torrevex.domain.model.UpdateUser;

public abstract class DiscountModel implements Serializable {
    private List<Discount> discounts;
    private String searchPhrase;
    private boolean selectionApplied;
    private UpdateUser user;

    /**
     * searchPhrase must be non-null because filtering lowercases it; user and list may be null,
     * and a null list makes binding load discounts afresh.
     */
    public DiscountModel(UpdateUser updateUser, List<Discount> list, String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "searchPhrase");
        this.user = updateUser;
        this.discounts = list;
        this.searchPhrase = str;
        this.selectionApplied = z;
    }

    public abstract List<Discount> getDiscounts();

    public abstract String getSearchPhrase();

    public final boolean getSelectionApplied() {
        return this.selectionApplied;
    }

    public abstract UpdateUser getUser();

    public abstract void setDiscounts(List<Discount> list);

    public abstract void setSearchPhrase(String str);

    public final void setSelectionApplied(boolean z) {
        this.selectionApplied = z;
    }

    public abstract void setUser(UpdateUser updateUser);

    /**
     * Default-argument form: bit 8 of i forces selectionApplied to true, so i = 8 gives true
     * whatever z is.
     */
    public DiscountModel(UpdateUser updateUser, List list, String str, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(updateUser, list, str, (i & 8) != 0 ? true : z);
    }
}
