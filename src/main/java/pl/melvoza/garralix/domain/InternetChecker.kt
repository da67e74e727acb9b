/*
 * Callable used as the reachability check for sync; it returns false when the host lookup fails or
 * the address has no "//".
 */
package pl.melvoza.garralix.domain

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Callable

// Treats a resolvable server host as an available connection
internal object InternetChecker : Callable<Boolean> {
    override fun call() = try {
        val ipAddr =
            InetAddress.getByName("https://tickets.example".split("//")[1])
        !ipAddr.equals("")
    } catch (e: UnknownHostException) {
        false
    } catch (e: ArrayIndexOutOfBoundsException) {
        false
    }
}
