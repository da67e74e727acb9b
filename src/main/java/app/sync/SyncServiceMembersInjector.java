/*
 * Assigns dependencies straight into SyncService fields, and each call must happen before the
 * service reads that field; injectListener fills configurationDefinition with a Period.
 */
package app.sync;

import app.usecase2.UseCaseFactory;

import app.period.Period;

import pl.melvoza.torrevex.service.SyncService;

public abstract class SyncServiceMembersInjector {
    public static void injectCallback(SyncService instance, UseCaseFactory useCaseFactory) {
        instance.useCaseFactory = useCaseFactory;
    }

    public static void injectListener(SyncService instance, Period timeProvider) {
        instance.configurationDefinition = timeProvider;
    }
}
