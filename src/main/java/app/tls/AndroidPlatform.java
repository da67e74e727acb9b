/*
 * Provides TLS platform behaviour on Android API 29 and later by handing each socket to the first
 * supported SocketAdapter that claims it. The constructor builds the adapter list once.
 * configureTlsExtensions and selectProtocol search that list in order, so list order decides which
 * adapter wins. Trust root indexing prefers a cleaner from CertificateChainCleanerFactory and
 * falls back to the base Platform, and cleartext checks go to the system NetworkSecurityPolicy.
 */
package app.tls;

import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import adapters.Android8Provider;
import adapters.CertificateChainCleanerFactory;
import adapters.ConscryptProvider;
import adapters.DeferredSocketProvider;
import adapters.Jdk9Provider;
import adapters.ProviderAdapter;
import adapters.SocketAdapter;

import security.chain.TrustManagerChainCleaner;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AndroidPlatform extends Platform {
    /**
     * Adapters that reported support at construction, in priority order; the list is not changed
     * afterwards.
     */
    private final List providers;
    public static final Companion Companion = new Companion(null);
    /**
     * Computed once at class load: true only when Platform reports Android and the SDK level is at
     * least 29.
     */
    private static final boolean supported = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns a new instance when b() is true and null otherwise, so a caller can try this
         * platform and move on.
         */
        public final Platform a() {
            if (b()) {
                return new AndroidPlatform();
            }
            return null;
        }

        public final boolean b() {
            return AndroidPlatform.supported;
        }
    }

    public AndroidPlatform() {
        // listOfNotNull drops a null entry. Only ConscryptProvider.create can supply one here,
        // since the other three are constructed directly, so there are three or four candidates.
        Iterable adapters = (Iterable) CollectionsKt.listOfNotNull(new SocketAdapter[]{ConscryptProvider.Companion.create(), new ProviderAdapter(Android8Provider.Companion.factory()), new ProviderAdapter(DeferredSocketProvider.Companion.factory()), new ProviderAdapter(Jdk9Provider.Companion.factory())});
        // Keep only the adapters that are supported on this device.
        ArrayList arrayList = new ArrayList();
        Iterator it = adapters.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((SocketAdapter) next).isSupported()) {
                arrayList.add(next);
            }
        }
        this.providers = arrayList;
    }

    @Override
    public TrustManagerChainCleaner buildTrustRootIndex(X509TrustManager x509TrustManager) {
        Intrinsics.g(x509TrustManager, "trustManager");
        TrustManagerChainCleaner cleaner = CertificateChainCleanerFactory.Companion.create(x509TrustManager);
        // A null from the factory means no Android-specific cleaner is available, so the base
        // implementation is used.
        return cleaner == null ? super.buildTrustRootIndex(x509TrustManager) : cleaner;
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
        Object obj;
        Intrinsics.g(sslSocket, "sslSocket");
        Intrinsics.g(protocols, "protocols");
        Iterator it = this.providers.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((SocketAdapter) obj).matchesSocket(sslSocket)) {
                break;
            }
        }
        SocketAdapter socketAdapter = (SocketAdapter) obj;
        // No matching adapter leaves the socket unconfigured, without an error.
        if (socketAdapter == null) {
            return;
        }
        socketAdapter.configureTlsExtensions(sslSocket, hostname, protocols);
    }

    @Override
    public String selectProtocol(SSLSocket sslSocket) {
        Object obj;
        Intrinsics.g(sslSocket, "sslSocket");
        Iterator it = this.providers.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((SocketAdapter) obj).matchesSocket(sslSocket)) {
                break;
            }
        }
        SocketAdapter socketAdapter = (SocketAdapter) obj;
        // Null when no adapter matches; otherwise whatever the matching adapter reports.
        if (socketAdapter != null) {
            return socketAdapter.getSelectedProtocol(sslSocket);
        }
        return null;
    }

    public static final boolean isSupported() {
        return supported;
    }

    @Override
    public boolean isCleartextTrafficPermitted2(String hostname) {
        Intrinsics.g(hostname, "hostname");
        NetworkSecurityPolicy networkSecurityPolicy = NetworkSecurityPolicy.getInstance();
        return networkSecurityPolicy.isCleartextTrafficPermitted(hostname);
    }
}
