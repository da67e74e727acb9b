/*
 * Describes the user actions that DiscountPresenter.onInteraction reacts to, one nested subclass
 * per kind of action. Subclasses that carry data keep it in final fields set once by their
 * constructor, while Apply and Dismiss carry none and are used through their shared instance
 * field. The class is Serializable, so any field added to a subclass has to be serializable as
 * well.
 */
package discounts;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import pl.torrevex.domain.model.UpdateUser;

public abstract class DiscountInteraction implements Serializable {
    private DiscountInteraction() {
    }

    /**
     * The nested subclasses call this with null; the marker argument is ignored and only routes to
     * the private constructor.
     */
    public DiscountInteraction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class SearchPhraseChanged extends DiscountInteraction {
        private final String phrase;

        public SearchPhraseChanged(String str) {
            super(null);
            Intrinsics.checkNotNullParameter(str, "phrase");
            this.phrase = str;
        }

        public final String getPhrase() {
            return this.phrase;
        }
    }

    public static final class UserDataChanged extends DiscountInteraction {
        private final UpdateUser userData;

        public UserDataChanged(UpdateUser updateUser) {
            super(null);
            Intrinsics.checkNotNullParameter(updateUser, "userData");
            this.userData = updateUser;
        }

        public final UpdateUser getUserData() {
            return this.userData;
        }
    }

    public static final class DiscountSelected extends DiscountInteraction {
        private final String companyCode;
        private final int discountId;

        /**
         * companyCode may be null; the presenter treats a null code as a selection without a
         * company code and shows the code hint instead of applying it.
         */
        public DiscountSelected(int i, String str) {
            super(null);
            this.discountId = i;
            this.companyCode = str;
        }

        public final String getCompanyCode() {
            return this.companyCode;
        }

        public final int getDiscountId() {
            return this.discountId;
        }

        /**
         * Default-argument form: when bit 2 of i2 is set the given code is dropped, so
         * DiscountSelected(5, "x", 2, null) yields companyCode null.
         */
        public DiscountSelected(int i, String str, int i2, DefaultConstructorMarker defaultConstructorMarker) {
            this(i, (i2 & 2) != 0 ? null : str);
        }
    }

    public static final class Apply extends DiscountInteraction {
        public static final Apply instance = new Apply();

        private Apply() {
            super(null);
        }
    }

    public static final class Dismiss extends DiscountInteraction {
        public static final Dismiss instance = new Dismiss();

        private Dismiss() {
            super(null);
        }
    }
}
