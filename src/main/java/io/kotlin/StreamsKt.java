package io.kotlin;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamsKt {
    /**
     * Copies until read returns -1 and returns the byte count; neither stream is closed.
     * bufferSize must be above zero.
     */
    public static final long copyTo(InputStream inputStream, OutputStream outputStream, int bufferSize) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "<this>");
        Intrinsics.checkNotNullParameter(outputStream, "out");
        byte[] buffer = new byte[bufferSize];
        int read = inputStream.read(buffer);

        long bytesCopied;
        for(bytesCopied = 0L; read >= 0; read = inputStream.read(buffer)) {
            outputStream.write(buffer, 0, read);
            bytesCopied += read;
        }

        return bytesCopied;
    }

    // Bit 2 of the mask selects the default buffer size
    public static long copyTo$default(InputStream inputStream, OutputStream outputStream, int bufferSize, int mask, Object handler) throws IOException {
        // The passed bufferSize is ignored then, so the 0 from readBytes becomes 8192.
        if ((mask & 2) != 0) {
            bufferSize = 8192;
        }

        return StreamsKt.copyTo(inputStream, outputStream, bufferSize);
    }

    public static final byte[] readBytes(InputStream inputStream) {
        try {
            Intrinsics.checkNotNullParameter(inputStream, "<this>");
            // Starts at least 8192 bytes, larger if available() reports more.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
            StreamsKt.copyTo$default(inputStream, buffer, 0, 2, null);
            byte[] bytes = buffer.toByteArray();
            Intrinsics.checkNotNullExpressionValue(bytes, "toByteArray(...)");
            return bytes;
        } catch (Throwable thrown) {
            // Checked IOExceptions leave unwrapped though the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
