package io.kotlin;

import java.io.File;

public abstract class FilesKt extends FilesKt__FileNamesKt {
    /**
     * Forwards unchanged to the helper in FilesKt__FileNamesKt.
     */
    public static String nameWithoutExtension(File file) {
        return FilesKt__FileNamesKt.nameWithoutExtension(file);
    }
}
