/*
 * Serializable result types the BLIK dialog puts into its fragment result bundle. AliasSelected
 * carries an optional alias id and label, where a null id means no alias was chosen. ErrorResult
 * carries a message. The private constructor keeps subclasses inside this class.
 */
package app.blik.ui;

import java.io.Serializable;

public abstract class BlikCodeResult implements Serializable {
    public BlikCodeResult(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    private BlikCodeResult() {
    }

    public static final class AliasSelected extends BlikCodeResult {

        /**
         * Null when the user cancelled or nothing was checked.
         */
        private final Integer aliasId;

        private final String label;


        public AliasSelected(Integer aliasId, String label) {
            super();
            this.aliasId = aliasId;
            this.label = label;
        }

        public final Integer getAliasId() {
            return aliasId;
        }

        public final String getLabel() {
            return label;
        }
    }

    public static final class ErrorResult extends BlikCodeResult {

        private final String message;


        public ErrorResult(String message) {
            super();
            this.message = message;
        }

        public final String getMessage() {
            return message;
        }
    }
}
