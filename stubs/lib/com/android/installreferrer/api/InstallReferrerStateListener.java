package com.android.installreferrer.api;

/**
 * Stand-in for the Play Install Referrer callback (the library is served by Google's Maven only).
 */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
