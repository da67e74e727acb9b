/*
 * Result of a file lookup. The result is either Data, holding a required File, or the shared
 * NoFile instance. Absence is therefore its own case rather than a null File. Data only
 * null-checks the reference and does not check that the file exists.
 */
package pl.torrevex.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.Serializable;

public abstract class GetFileResult implements Serializable {

    public static final class Data extends GetFileResult {
        private final File file;

        public final File getFile() {
            return this.file;
        }

        public Data(File file) {
            super(null);
            Intrinsics.checkNotNullParameter(file, "file");
            this.file = file;
        }

    }

    public static final class NoFile extends GetFileResult {
        public static final NoFile INSTANCE = new NoFile();

        private NoFile() {
            super(null);
        }
    }

    private GetFileResult() {
    }

    public GetFileResult(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
