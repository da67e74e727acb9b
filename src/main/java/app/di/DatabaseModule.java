/*
 * Builds the Room databases for dictionaries, tickets and user data from a Context, each with a
 * fixed file name and a chain of single-step migrations; every call builds a new instance.
 */
package app.di;

import android.content.Context;

import pl.torrevex.data.database.DictionariesDb;
import pl.torrevex.data.database.TicketsDb;
import pl.torrevex.data.database.UserDb;

public final class DatabaseModule {
  public final DictionariesDb provideDictionariesDb(Context context) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    // Steps 1→2, 2→3 and 3→4 let Room upgrade an older file one version at a time when it opens
    // it; a stored version with no complete path makes Room throw on open.
    Object database = androidx.room.Room.databaseBuilder(context, DictionariesDb.class, "dictionaries.db").addMigrations(DictionariesDb.companion.getMigration1To2()).addMigrations(DictionariesDb.companion.getMigration2To3()).addMigrations(DictionariesDb.companion.getMigration3To4()).build();
    return (DictionariesDb)database;
  }

  public final TicketsDb provideTicketsDb(Context context) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    // Eight steps chain versions 1 through 9; dropping any link breaks upgrades from every version
    // below it.
    Object database = androidx.room.Room.databaseBuilder(context, TicketsDb.class, "tickets.db").addMigrations(TicketsDb.companion.getMigration1To2()).addMigrations(TicketsDb.companion.getMigration2To3()).addMigrations(TicketsDb.companion.getMigration3To4()).addMigrations(TicketsDb.companion.getMigration4To5()).addMigrations(TicketsDb.companion.getMigration5To6()).addMigrations(TicketsDb.companion.getMigration6To7()).addMigrations(TicketsDb.companion.getMigration7To8()).addMigrations(TicketsDb.companion.getMigration8To9()).build();
    return (TicketsDb)database;
  }

  public final UserDb provideUserDb(Context context) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    // Six steps chain versions 1 through 7; these migrations come from Companion rather than
    // companion.
    Object database = androidx.room.Room.databaseBuilder(context, UserDb.class, "user.db").addMigrations(UserDb.Companion.getMigration1To2()).addMigrations(UserDb.Companion.getMigration2To3()).addMigrations(UserDb.Companion.getMigration3To4()).addMigrations(UserDb.Companion.getMigration4To5()).addMigrations(UserDb.Companion.getMigration5To6()).addMigrations(UserDb.Companion.getMigration6To7()).build();
    return (UserDb)database;
  }
}
