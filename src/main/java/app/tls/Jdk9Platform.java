/*
 * Implements ALPN on JDKs that expose it natively through SSLParameters and
 * SSLSocket.getApplicationProtocol. A static initializer decides once whether the running JDK
 * qualifies, and Companion.a hands out an instance only in that case. The two overrides set the
 * offered protocols and read the negotiated one.
 */
package app.tls;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.Platform;

public class Jdk9Platform extends Platform {
    public static final Companion Companion;
    private static final boolean supported;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final Jdk9Platform a() {
            if (b()) {
                return new Jdk9Platform();
            }
            return null;
        }

        public final boolean b() {
            return Jdk9Platform.supported;
        }
    }

    static {
        boolean alpnSupported;
        Integer version;
        boolean result = false;
        Companion = new Companion(null);
        // The version is parsed as a plain integer. "11" gives 11 and qualifies, while "1.8" fails
        // to parse and falls through to the reflection check below.
        String property = System.getProperty("java.specification.version");
        if (property != null) {
            version = StringsKt.toIntOrNull(property);
        } else {
            version = null;
        }
        if (version != null) {
            if (version.intValue() >= 9) {
                alpnSupported = true;
            } else {
                alpnSupported = false;
            }
        } else {
            // Without a parsable version, look for the ALPN accessor directly.
            boolean hasMethod = true;
            try {
                // Only the presence of the public method is tested; it is not called here.
                SSLSocket.class.getMethod("getApplicationProtocol");
            } catch (NoSuchMethodException ignored) {
                hasMethod = false;
            }
            alpnSupported = hasMethod;
        }
        if (alpnSupported) {
            result = true;
        }
        supported = result;
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        // Changes to these parameters reach the socket only through setSSLParameters below.
        SSLParameters sslParameters = sslSocket.getSSLParameters();
        Collection names = (Collection) Platform.Companion.alpnProtocolNames(protocols);
        sslParameters.setApplicationProtocols((String[]) names.toArray(new String[0]));
        sslSocket.setSSLParameters(sslParameters);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        try {
            String applicationProtocol = sslSocket.getApplicationProtocol();
            // Null and the empty string both mean nothing was negotiated and are reported as null.
            if (applicationProtocol != null && !Intrinsics.areEqual(applicationProtocol, "")) {
                return applicationProtocol;
            }
            return null;
        } catch (UnsupportedOperationException ignored) {
            return null;
        }
    }

    public static final boolean isSupported() {
        return supported;
    }
}
