/*
 * Defines the closed set of user actions on the brand filter screen, which
 * BrandFilterPresenter.handleInteraction dispatches on with instanceof. Two variants carry data (a
 * brand with its new checked flag, and the only-direct flag) and two are argument-free singletons.
 */
package brands.presentation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import pl.torrevex.domain.model.Brand;

public abstract class BrandFilterInteraction implements Serializable {
    private BrandFilterInteraction() {
    }

    /**
     * Each subclass calls this with null; the marker argument is ignored and only routes to the
     * private constructor, so new variants must be nested here.
     */
    public BrandFilterInteraction(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Carries the brand a row refers to and its new checked flag; the presenter matches the brand
     * by id, not by identity.
     */
    public static final class BrandToggleInteraction extends BrandFilterInteraction {

        private final Brand brand;

        private final boolean isChecked;

        public final Brand getBrand() {
            return this.brand;
        }

        public final boolean isChecked() {
            return this.isChecked;
        }

        public BrandToggleInteraction(Brand brand, boolean isChecked) {
            super(null);
            Intrinsics.checkNotNullParameter(brand, "brand");
            this.brand = brand;
            this.isChecked = isChecked;
        }
    }

    /**
     * The presenter writes this flag straight into the model's filter and sends no view update.
     */
    public static final class OnlyDirectInteraction extends BrandFilterInteraction {

        private final boolean onlyDirect;

        public final boolean getOnlyDirect() {
            return this.onlyDirect;
        }

        public OnlyDirectInteraction(boolean onlyDirect) {
            super(null);
            this.onlyDirect = onlyDirect;
        }
    }

    public static final class ApplyInteraction extends BrandFilterInteraction {

        /**
         * Shared instance; dispatch uses instanceof, so a second instance would be handled the
         * same way.
         */
        public static final ApplyInteraction INSTANCE = new ApplyInteraction();
        private ApplyInteraction() {
            super(null);
        }
    }

    public static final class ToggleAllInteraction extends BrandFilterInteraction {

        public static final ToggleAllInteraction INSTANCE = new ToggleAllInteraction();
        private ToggleAllInteraction() {
            super(null);
        }
    }
}
