/*
 * Outcomes of a payment authorization step. Success and BlikCodeNeeded carry no data and are
 * shared singletons. BlikOneClickNewAliases carries a required alias list. PaymentRejected carries
 * an optional reason and numeric code. UnknownCardOperator carries an optional operator name.
 * OtherError wraps a required Throwable.
 */
package pl.torrevex.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public abstract class PaymentAuthorizationResult implements Serializable {

    public static final class BlikCodeNeeded extends PaymentAuthorizationResult {
        public static final BlikCodeNeeded INSTANCE = new BlikCodeNeeded();

        private BlikCodeNeeded() {
            super(null);
        }
    }

    public static final class BlikOneClickNewAliases extends PaymentAuthorizationResult {
        private final List<BlikAlias> aliases;

        public final List<BlikAlias> getAliases() {
            return this.aliases;
        }

        public BlikOneClickNewAliases(List<BlikAlias> list) {
            super(null);
            // The check reports the name "aliases". An empty list passes.
            Intrinsics.checkNotNullParameter(list, "aliases");
            this.aliases = list;
        }

    }

    public static final class OtherError extends PaymentAuthorizationResult {
        private final Throwable error;

        public final Throwable getError() {
            return this.error;
        }

        public OtherError(Throwable error) {
            super(null);
            // Unlike the other cases, a failure must carry its cause, and a null error throws
            // here.
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

    }

    public static final class PaymentRejected extends PaymentAuthorizationResult {
        /**
         * code is a boxed Integer, so a missing code is null rather than a sentinel number.
         */
        private final Integer code;
        private final String reason;

        public PaymentRejected() {
            // Mask 3 is bits 1 and 2 together, so both reason and code default to null. The two
            // null arguments are ignored.
            this(null, null, 3, null);
        }

        public final Integer getCode() {
            return this.code;
        }

        public final String getReason() {
            return this.reason;
        }

        public PaymentRejected(String reason, Integer code) {
            super(null);
            this.reason = reason;
            this.code = code;
        }

        // Bits set in the mask select null defaults for reason (1) and code (2).
        public PaymentRejected(String str, Integer num, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // With mask 1 and arguments ("x", 7), reason becomes null and code stays 7. With mask
            // 0, both values are kept as passed.
            this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : num);
        }
    }

    public static final class Success extends PaymentAuthorizationResult {
        public static final Success INSTANCE = new Success();

        private Success() {
            super(null);
        }
    }

    public static final class UnknownCardOperator extends PaymentAuthorizationResult {
        private final String operatorName;

        public final String getOperatorName() {
            return this.operatorName;
        }

        public UnknownCardOperator(String operatorName) {
            super(null);
            // operatorName is not null-checked, so an unknown operator may come without a name.
            this.operatorName = operatorName;
        }

    }

    private PaymentAuthorizationResult() {
    }

    public PaymentAuthorizationResult(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
