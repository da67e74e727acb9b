/*
 * Holds one m_2 reference, rejecting null at construction, for the rollouts listener built in
 * RolloutsRegistrar.
 */
package app.process;

import P2.m_2;

public final class UserMetadataHolder {
    private final m_2 userMetadata;

    public UserMetadataHolder(m_2 userMetadata) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userMetadata, "userMetadata");
        this.userMetadata = userMetadata;
    }
}
