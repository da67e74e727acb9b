package io.kotlin;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

abstract class FilesKt__FileNamesKt {
    public static String nameWithoutExtension(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        // Only the last path segment is used; dots in parent directories play no part.
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        return kotlin.text.StringsKt.substringBeforeLast(name, '.', name);
    }
}
