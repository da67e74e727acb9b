/*
 * Holds an access token, a refresh token and an expiry time as mutable state, and toApiTokens
 * packs them into a new ApiTokens in the order access, refresh, expiry. The revision counter
 * exists only here: it starts at 1, changes only through setRevision, and is not passed to
 * ApiTokens.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.ApiTokens;

public final class EditableApiTokens {
    private String accessToken;
    private long expiresAt;
    private String refreshToken;
    private long revision;

    /**
     * Both tokens are required; a null token throws before any field is assigned, while the expiry
     * is a primitive and has no null case.
     */
    public EditableApiTokens(String accessToken, String refreshToken, long expiresAt) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresAt = expiresAt;
        this.revision = 1L;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final long getExpiresAt() {
        return this.expiresAt;
    }

    public final long getRevision() {
        return this.revision;
    }

    public final void setRevision(long revision) {
        this.revision = revision;
    }

    public final ApiTokens toApiTokens() {
        return new ApiTokens(this.accessToken, this.refreshToken, this.expiresAt);
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }
}
