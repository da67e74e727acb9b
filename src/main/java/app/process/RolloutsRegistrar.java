/*
 * Subscribes a listener on the g3.a_2 registry. The listener wraps the given m_2 in a
 * UserMetadataHolder and hands each received subscription to applyRollout.
 */
package app.process;

import L2.g_2;

import P2.m_2;

import g3.b_2;

public class RolloutsRegistrar {

    private final g3.a_2 registry;

    public RolloutsRegistrar(g3.a_2 registry) {
        this.registry = registry;
    }

    private static void applyRollout(UserMetadataHolder userMetadataHolder, b_2 subscription) {
        android.support.v4.media.session.b_2.a(subscription.get());
        throw null;
    }

    public void registerListener(m_2 userMetadata) {
        // With no m_2, it passes a message to g_2.f().k and returns without subscribing anything.
        if (userMetadata == null) {
            g_2.f().k("Didn't successfully register with UserMetadata for rollouts listener");
            return;
        }
        UserMetadataHolder userMetadataHolder = new UserMetadataHolder(userMetadata);
        registry.a(subscription -> applyRollout(userMetadataHolder, subscription));
    }
}
