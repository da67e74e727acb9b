package io.kotlin;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public abstract class ReadersKt {
    /**
     * Char version of StreamsKt.copyTo: copies until read returns -1, closes neither side, needs
     * bufferSize above zero.
     */
    public static final long copyTo(Reader reader, Writer out, int bufferSize) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "<this>");
        Intrinsics.checkNotNullParameter(out, "out");
        char[] buffer = new char[bufferSize];
        int charsRead = reader.read(buffer);

        long charsCopied;
        for(charsCopied = 0L; charsRead >= 0; charsRead = reader.read(buffer)) {
            out.write(buffer, 0, charsRead);
            charsCopied += charsRead;
        }

        return charsCopied;
    }

    // Bit 2 of the mask selects the default buffer size
    public static long copyTo$default(Reader reader, Writer writer, int bufferSize, int mask, Object handler) throws IOException {
        if ((mask & 2) != 0) {
            bufferSize = 8192;
        }

        return copyTo(reader, writer, bufferSize);
    }

    /**
     * Reads the reader to its end into memory; the 0 buffer size is replaced by 8192 through mask
     * 2.
     */
    public static final String readText(Reader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "<this>");
        StringWriter buffer = new StringWriter();
        copyTo$default(reader, buffer, 0, 2, null);
        String text = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
