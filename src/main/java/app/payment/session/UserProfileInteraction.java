/*
 * Defines the serializable set of user actions that the profile screen sends to its presenter.
 * Each action is a nested final subclass that carries only the data it needs. Actions with no
 * data, the picker request and reload, are shared single instances. The presenter tells them apart
 * with instanceof checks and reads their getters.
 */
package app.payment.session;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import pl.torrevex.domain.model.Discount;

/**
 * All nested subclasses pass null to the marker constructor, which delegates to the private
 * no-argument constructor, so the marker value itself is never read.
 */
public abstract class UserProfileInteraction implements Serializable {

    public UserProfileInteraction(DefaultConstructorMarker marker) {
        this();
    }

    private UserProfileInteraction() {}

    /**
     * Year, month and day stay as plain ints with no range check here; the presenter builds a
     * LocalDate from them, so the month must be in 1 to 12 and the day must be valid for that
     * month.
     */
    public static final class BirthdaySetInteraction extends UserProfileInteraction {
        private final int year;
        private final int month;
        private final int day;

        public BirthdaySetInteraction(int year, int month, int day) {
            super(null);
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public final int getDay() {
            return this.day;
        }

        public final int getMonth() {
            return this.month;
        }

        public final int getYear() {
            return this.year;
        }
    }

    /**
     * The discount may be null; the presenter ignores a selection whose discount is null.
     */
    public static final class DiscountSelectInteraction extends UserProfileInteraction {
        private final Discount discount;

        public DiscountSelectInteraction(Discount discount) {
            super(null);
            this.discount = discount;
        }

        public final Discount getDiscount() {
            return this.discount;
        }
    }

    /**
     * Stateless request to show the date picker, exposed as one shared INSTANCE with a private
     * constructor.
     */
    public static final class OpenBirthdayPicker extends UserProfileInteraction {

        public static final OpenBirthdayPicker INSTANCE = new OpenBirthdayPicker();

        private OpenBirthdayPicker() {
            super(null);
        }
    }

    /**
     * Stateless request to reload, shared through INSTANCE like the picker request.
     */
    public static final class ReloadInteraction extends UserProfileInteraction {

        public static final ReloadInteraction INSTANCE = new ReloadInteraction();

        private ReloadInteraction() {
            super(null);
        }
    }

    /**
     * Only the discount card list is checked for null at construction; the first name, last name
     * and email may all be null and are passed on unchanged.
     */
    public static final class SaveProfileInteraction extends UserProfileInteraction {
        private final String firstName;
        private final String lastName;
        private final List discountCards;
        private final String email;

        public SaveProfileInteraction(String firstName, String lastName, List discountCards, String email) {
            super(null);
            Intrinsics.checkNotNullParameter(discountCards, "discountCards");
            this.firstName = firstName;
            this.lastName = lastName;
            this.discountCards = discountCards;
            this.email = email;
        }

        public final String getEmail() {
            return this.email;
        }

        public final List getDiscountCards() {
            return this.discountCards;
        }

        public final String getFirstName() {
            return this.firstName;
        }

        public final String getLastName() {
            return this.lastName;
        }
    }
}
