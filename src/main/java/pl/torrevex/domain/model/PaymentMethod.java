/*
 * Models the payment options as one serializable hierarchy. An abstract base holds the state every
 * option shares: a type string, deadline, optional minimum and fee, name, display resource ids, a
 * mutable amount to pay, and selection and timeout flags. Three nested subclasses, BlikCode,
 * BlikOneClick and Card, add their own state. Each subclass refreshes itself from a
 * PaymentMethodsAdditionalData through setAdditionalData and decides through isEnabled whether it
 * can be used. Card also implements Auth3dsMethod, whose DefaultImpls move its
 * AuthorizationUrlState between NoUrl, UrlNotNeeded and Url.
 */
package pl.torrevex.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PaymentMethod implements Serializable {
    /**
     * Discriminator string, fixed by each subclass to the same literal as its METHOD_NAME: "blik",
     * "blikoneclick" or "card".
     */
    private final String type;
    /**
     * Kept as the instance passed in and returned as that same instance by getDeadline, so changes
     * a holder makes to this Calendar show up here.
     */
    private final Calendar deadline;
    /**
     * Boxed Doubles, so either limit may be null when none was supplied; unboxing without a null
     * check throws NullPointerException.
     */
    private final Double minimumAmount;
    private final Double serviceFee;
    private final String name;
    /**
     * Integer resource ids for the icon, the start and authorization messages and the default
     * name; this class only stores and returns them.
     */
    private final int iconRes;
    /**
     * The only mutable amount; every subclass's setAdditionalData overwrites it with the value
     * from the additional data.
     */
    private double amountToPay;
    private final int paymentStartMessageRes;
    private final int paymentAuthMessageRes;
    private final int defaultNameRes;
    /**
     * Both flags start false for every subclass, because each subclass constructor passes mask
     * 3072 to the base.
     */
    private boolean isSelected;
    private boolean isTimeOut;

    /**
     * Each implementation rejects a null argument, then copies at least the amount to pay; which
     * other fields it replaces differs per subclass.
     */
    public abstract void setAdditionalData(PaymentMethodsAdditionalData data);

    /**
     * Decides from subclass state alone whether the method can be used right now.
     */
    public abstract boolean isEnabled();

    /**
     * Assigns every field exactly as given, with no null checks. It is reached only through the
     * public marker constructor.
     */
    private PaymentMethod(String type, Calendar deadline, Double minimumAmount, Double serviceFee, String name, int iconRes, double amountToPay, int paymentStartMessageRes, int paymentAuthMessageRes, int defaultNameRes, boolean isSelected, boolean isTimeOut) {
        this.type = type;
        this.deadline = deadline;
        this.minimumAmount = minimumAmount;
        this.serviceFee = serviceFee;
        this.name = name;
        this.iconRes = iconRes;
        this.amountToPay = amountToPay;
        this.paymentStartMessageRes = paymentStartMessageRes;
        this.paymentAuthMessageRes = paymentAuthMessageRes;
        this.defaultNameRes = defaultNameRes;
        this.isSelected = isSelected;
        this.isTimeOut = isTimeOut;
    }

    public final String getType() {
        return this.type;
    }

    public final Calendar getDeadline() {
        return this.deadline;
    }

    public final Double getMinimumAmount() {
        return this.minimumAmount;
    }

    public final Double getServiceFee() {
        return this.serviceFee;
    }

    public final String getName() {
        return this.name;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final double getAmountToPay() {
        return this.amountToPay;
    }

    public final int getPaymentStartMessageRes() {
        return this.paymentStartMessageRes;
    }

    public final int getPaymentAuthMessageRes() {
        return this.paymentAuthMessageRes;
    }

    public final int getDefaultNameRes() {
        return this.defaultNameRes;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final boolean isTimeOut() {
        return this.isTimeOut;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setTimeOut(boolean isTimeOut) {
        this.isTimeOut = isTimeOut;
    }

    public final void setAmountToPay(double amountToPay) {
        this.amountToPay = amountToPay;
    }

    /**
     * Public route to the private constructor; the marker is ignored and only gives this overload
     * its own signature.
     */
    public PaymentMethod(String type, Calendar deadline, Double minimumAmount, Double serviceFee, String name, int iconRes, double amountToPay, int paymentStartMessageRes, int paymentAuthMessageRes, int defaultNameRes, boolean isSelected, boolean isTimeOut, DefaultConstructorMarker marker) {
        this(type, deadline, minimumAmount, serviceFee, name, iconRes, amountToPay, paymentStartMessageRes, paymentAuthMessageRes, defaultNameRes, isSelected, isTimeOut);
    }

    // Bits set in mask select the default value for the matching argument.
    public PaymentMethod(String type, Calendar deadline, Double minimumAmount, Double serviceFee, String name, int iconRes, double amountToPay, int paymentStartMessageRes, int paymentAuthMessageRes, int defaultNameRes, boolean isSelected, boolean isTimeOut, int mask, DefaultConstructorMarker marker) {
        // Worked case: each subclass passes mask 3072 = 1024 + 2048, so isSelected and isTimeOut
        // both become false whatever booleans were passed. No mask bit affects the first ten
        // arguments.
        this(type, deadline, minimumAmount, serviceFee, name, iconRes, amountToPay, paymentStartMessageRes, paymentAuthMessageRes, defaultNameRes, (mask & 1024) != 0 ? false : isSelected, (mask & 2048) != 0 ? false : isTimeOut, null);
    }

    /**
     * BLIK payment by a code the user types in; it becomes usable once a code of the right length
     * has been entered.
     */
    public static final class BlikCode extends PaymentMethod {
        public static final String METHOD_NAME = "blik";
        public static final Companion Companion = new Companion(null);
        /**
         * Starts null unless a code is passed in, and is updated through setEnteredCode as the
         * user types.
         */
        private String enteredCode;

        public BlikCode(Calendar deadline, Double minimumAmount, Double serviceFee, String name, int iconRes, int paymentStartMessageRes, int paymentAuthMessageRes, double amountToPay, int defaultNameRes, String enteredCode) {
            super("blik", deadline, minimumAmount, serviceFee, name, iconRes, amountToPay, paymentStartMessageRes, paymentAuthMessageRes, defaultNameRes, false, false, 3072, null);
            this.enteredCode = enteredCode;
        }

        public final String getEnteredCode() {
            return this.enteredCode;
        }

        public final void setEnteredCode(String enteredCode) {
            this.enteredCode = enteredCode;
        }

        // Bits set in mask select the default value for the matching argument.
        public BlikCode(Calendar deadline, Double minimumAmount, Double serviceFee, String name, int iconRes, int paymentStartMessageRes, int paymentAuthMessageRes, double amountToPay, int defaultNameRes, String enteredCode, int mask, DefaultConstructorMarker marker) {
            // Mask bit 512 stands for the tenth argument, so any mask with 512 set builds the
            // object with enteredCode null, whatever value was passed.
            this(deadline, minimumAmount, serviceFee, name, iconRes, paymentStartMessageRes, paymentAuthMessageRes, amountToPay, defaultNameRes, (mask & 512) != 0 ? null : enteredCode);
        }

        @Override // pl.torrevex.domain.model.PaymentMethod
        public void setAdditionalData(PaymentMethodsAdditionalData paymentMethodsAdditionalData) {
            Intrinsics.checkNotNullParameter(paymentMethodsAdditionalData, "data");
            // Only the amount is refreshed; any code already entered is kept.
            setAmountToPay(paymentMethodsAdditionalData.getAmountToPay());
        }

        @Override // pl.torrevex.domain.model.PaymentMethod
        public boolean isEnabled() {
            String enteredCode = this.enteredCode;
            // The null check comes first. For example, "123456" (6 characters) gives false and
            // "1234567" gives true. Only the length is checked.
            return enteredCode != null && enteredCode.length() == 7;
        }

        /**
         * Empty holder type; its public marker constructor exists so the static Companion field
         * can be built.
         */
        public static final class Companion {
            private Companion() {}

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * BLIK payment through a stored alias; always reports itself enabled.
     */
    public static final class BlikOneClick extends PaymentMethod {
        public static final String METHOD_NAME = "blikoneclick";
        public static final Companion Companion = new Companion(null);
        /**
         * Rejected when null in the constructor and in setAliases. setAdditionalData replaces the
         * whole list reference.
         */
        private List<BlikAlias> aliases;
        /**
         * Nullable, and setAdditionalData leaves it untouched, so an earlier choice keeps its
         * value across a refresh.
         */
        private BlikAlias chosenAlias;

        public BlikOneClick(Calendar deadline, Double minimumAmount, Double serviceFee, String name, int iconRes, int paymentStartMessageRes, int paymentAuthMessageRes, double amountToPay, int defaultNameRes, List<BlikAlias> list, BlikAlias blikAlias) {
            super("blikoneclick", deadline, minimumAmount, serviceFee, name, iconRes, amountToPay, paymentStartMessageRes, paymentAuthMessageRes, defaultNameRes, false, false, 3072, null);
            Intrinsics.checkNotNullParameter(list, "aliases");
            this.aliases = list;
            this.chosenAlias = blikAlias;
        }

        public final List<BlikAlias> getAliases() {
            return this.aliases;
        }

        public final void setAliases(List<BlikAlias> list) {
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            this.aliases = list;
        }

        public final BlikAlias getChosenAlias() {
            return this.chosenAlias;
        }

        public final void setChosenAlias(BlikAlias blikAlias) {
            this.chosenAlias = blikAlias;
        }

        // Bits set in mask select the default value for the matching argument.
        public BlikOneClick(Calendar deadline, Double minimumAmount, Double serviceFee, String name, int iconRes, int paymentStartMessageRes, int paymentAuthMessageRes, double amountToPay, int defaultNameRes, List list, BlikAlias blikAlias, int mask, DefaultConstructorMarker marker) {
            // Mask bit 1024 stands for the eleventh argument and nulls chosenAlias. The aliases
            // argument has no default and is still checked for null by the main constructor.
            this(deadline, minimumAmount, serviceFee, name, iconRes, paymentStartMessageRes, paymentAuthMessageRes, amountToPay, defaultNameRes, list, (mask & 1024) != 0 ? null : blikAlias);
        }

        @Override // pl.torrevex.domain.model.PaymentMethod
        public void setAdditionalData(PaymentMethodsAdditionalData paymentMethodsAdditionalData) {
            Intrinsics.checkNotNullParameter(paymentMethodsAdditionalData, "data");
            setAmountToPay(paymentMethodsAdditionalData.getAmountToPay());
            // Takes the list reference from the data as is, replacing the previous list.
            this.aliases = paymentMethodsAdditionalData.getBlikAliases();
        }

        @Override // pl.torrevex.domain.model.PaymentMethod
        public boolean isEnabled() {
            // True in every state, even when no alias has been chosen.
            return true;
        }

        public static final class Companion {
            private Companion() {}

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Card payment: keeps the card list, the chosen card, the card operator and the 3-D Secure
     * authorization URL state, and is usable once a card is chosen.
     */
    public static final class Card extends PaymentMethod implements Auth3dsMethod {
        public static final String METHOD_NAME = "card";
        public static final Companion Companion = new Companion(null);
        /**
         * Moved between states only through setAuthorizationUrlState, which the two convenience
         * setters also call.
         */
        private AuthorizationUrlState authorizationUrlState;
        private List<PaymentCard> cardList;
        private PaymentCard chosenCard;
        /**
         * Nullable; replaced on each setAdditionalData call, possibly with null.
         */
        private SelectedCardOperator selectedCardOperator;

        public Card(Calendar deadline, Double minimumAmount, Double serviceFee, String name, int iconRes, int paymentStartMessageRes, int paymentAuthMessageRes, double amountToPay, int defaultNameRes, SelectedCardOperator selectedCardOperator, List<PaymentCard> list, PaymentCard paymentCard, AuthorizationUrlState authorizationUrlState) {
            super("card", deadline, minimumAmount, serviceFee, name, iconRes, amountToPay, paymentStartMessageRes, paymentAuthMessageRes, defaultNameRes, false, false, 3072, null);
            // The null checks run after super(), so the base fields are already set before a null
            // list or state throws.
            Intrinsics.checkNotNullParameter(list, "cardList");
            Intrinsics.checkNotNullParameter(authorizationUrlState, "authorizationUrlState");
            this.selectedCardOperator = selectedCardOperator;
            this.cardList = list;
            this.chosenCard = paymentCard;
            this.authorizationUrlState = authorizationUrlState;
        }

        public final SelectedCardOperator getSelectedCardOperator() {
            return this.selectedCardOperator;
        }

        public final void setSelectedCardOperator(SelectedCardOperator selectedCardOperator) {
            this.selectedCardOperator = selectedCardOperator;
        }

        public final List<PaymentCard> getCardList() {
            return this.cardList;
        }

        public final void setCardList(List<PaymentCard> list) {
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            this.cardList = list;
        }

        public final PaymentCard getChosenCard() {
            return this.chosenCard;
        }

        public final void setChosenCard(PaymentCard paymentCard) {
            this.chosenCard = paymentCard;
        }

        @Override // pl.torrevex.domain.model.PaymentMethod.Auth3dsMethod
        public AuthorizationUrlState getAuthorizationUrlState() {
            return this.authorizationUrlState;
        }

        @Override // pl.torrevex.domain.model.PaymentMethod.Auth3dsMethod
        public void setAuthorizationUrlState(AuthorizationUrlState authorizationUrlState) {
            Intrinsics.checkNotNullParameter(authorizationUrlState, "<set-?>");
            this.authorizationUrlState = authorizationUrlState;
        }

        @Override // pl.torrevex.domain.model.PaymentMethod.Auth3dsMethod
        public void setAuthorizationUrl(String url) {
            // Forwards to the shared implementation, which wraps a non-null url in
            // AuthorizationUrlState.Url and stores it through setAuthorizationUrlState.
            Auth3dsMethod.DefaultImpls.setAuthorizationUrl(this, url);
        }

        @Override // pl.torrevex.domain.model.PaymentMethod.Auth3dsMethod
        public void setAuthorizationUrlNotNeeded() {
            // Forwards to the shared implementation, which stores the UrlNotNeeded singleton and
            // replaces any earlier Url.
            Auth3dsMethod.DefaultImpls.setAuthorizationUrlNotNeeded(this);
        }

        // Bits set in mask select the default value for the matching argument.
        public Card(Calendar deadline, Double minimumAmount, Double serviceFee, String name, int iconRes, int paymentStartMessageRes, int paymentAuthMessageRes, double amountToPay, int defaultNameRes, SelectedCardOperator selectedCardOperator, List list, PaymentCard paymentCard, AuthorizationUrlState authorizationUrlState, int mask, DefaultConstructorMarker marker) {
            // Worked case: mask 7680 = 512 + 1024 + 2048 + 4096 gives a null operator, an empty
            // card list, no chosen card and the NoUrl state.
            this(deadline, minimumAmount, serviceFee, name, iconRes, paymentStartMessageRes, paymentAuthMessageRes, amountToPay, defaultNameRes, (mask & 512) != 0 ? null : selectedCardOperator, (mask & 1024) != 0 ? CollectionsKt.emptyList() : list, (mask & 2048) != 0 ? null : paymentCard, (mask & 4096) != 0 ? AuthorizationUrlState.NoUrl.INSTANCE : authorizationUrlState);
        }

        @Override // pl.torrevex.domain.model.PaymentMethod
        public void setAdditionalData(PaymentMethodsAdditionalData paymentMethodsAdditionalData) {
            Intrinsics.checkNotNullParameter(paymentMethodsAdditionalData, "data");
            setAmountToPay(paymentMethodsAdditionalData.getAmountToPay());
            // The card list and operator are replaced from the data, while chosenCard is kept.
            this.cardList = paymentMethodsAdditionalData.getPaymentCards();
            this.selectedCardOperator = paymentMethodsAdditionalData.getSelectedCardOperator();
        }

        @Override // pl.torrevex.domain.model.PaymentMethod
        public boolean isEnabled() {
            // Enabled exactly when a card has been chosen, whatever the card list contains.
            return this.chosenCard != null;
        }

        public static final class Companion {
            private Companion() {}

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Contract for payment methods that track an AuthorizationUrlState. Implementors supply the
     * getter and the raw setter, and Card forwards the two convenience setters to DefaultImpls.
     */
    public interface Auth3dsMethod {

        /**
         * Static shared bodies for the convenience setters; each takes the target method as its
         * first argument and writes only through setAuthorizationUrlState.
         */
        public static final class DefaultImpls {

            // A null url leaves the current state unchanged.
            public static void setAuthorizationUrl(Auth3dsMethod auth3dsMethod, String url) {
                if (url != null) {
                    auth3dsMethod.setAuthorizationUrlState(new AuthorizationUrlState.Url(url));
                }
            }

            public static void setAuthorizationUrlNotNeeded(Auth3dsMethod auth3dsMethod) {
                auth3dsMethod.setAuthorizationUrlState(AuthorizationUrlState.UrlNotNeeded.INSTANCE);
            }
        }

        AuthorizationUrlState getAuthorizationUrlState();

        void setAuthorizationUrl(String url);

        void setAuthorizationUrlNotNeeded();

        void setAuthorizationUrlState(AuthorizationUrlState authorizationUrlState);
    }

    /**
     * Closed set of three states: NoUrl, the Card default; UrlNotNeeded; and Url, which holds an
     * address. It is Serializable so it travels with a serialized Card.
     */
    public abstract static class AuthorizationUrlState implements Serializable {

        public static final class NoUrl extends AuthorizationUrlState {
            /**
             * Singleton; compare the stateless cases by identity or instanceof.
             */
            public static final NoUrl INSTANCE = new NoUrl();

            private NoUrl() {
                super(null);
            }
        }

        public static final class UrlNotNeeded extends AuthorizationUrlState {
            public static final UrlNotNeeded INSTANCE = new UrlNotNeeded();

            private UrlNotNeeded() {
                super(null);
            }
        }

        public static final class Url extends AuthorizationUrlState {
            private final String url;

            public Url(String url) {
                super(null);
                // Rejects a null address, so a Url state always carries a non-null string.
                Intrinsics.checkNotNullParameter(url, "url");
                this.url = url;
            }

            public final String getUrl() {
                return this.url;
            }
        }

        private AuthorizationUrlState() {
        }

        public AuthorizationUrlState(DefaultConstructorMarker marker) {
            this();
        }
    }
}
