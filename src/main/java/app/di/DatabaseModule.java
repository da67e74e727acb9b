package app.di;

import android.content.Context;

import pl.torrevex.data.database.DictionariesDb;
import pl.torrevex.data.database.TicketsDb;
import pl.torrevex.data.database.UserDb;

/**
 * Every method builds a new database object per call. The migration getters are chained in version
 * order, one step per version.
 */
public final class DatabaseModule {
  public final DictionariesDb provideDictionariesDb(Context context) {
    L4.m_2.g(context, "context");
    // The file name selects the database on the device. This chain covers versions 1 to 4 in three
    // steps.
    Object database = e0.o_2.a(context, DictionariesDb.class, "dictionaries.db").a(DictionariesDb.Companion2.getMigration1To2()).a(DictionariesDb.Companion2.getMigration2To3()).a(DictionariesDb.Companion2.getMigration3To4()).b();
    return (DictionariesDb)database;
  }

  public final TicketsDb provideTicketsDb(Context context) {
    L4.m_2.g(context, "context");
    // This chain covers versions 1 to 9 in eight steps. A new schema version needs its getter
    // appended after getMigration8To9.
    Object database = e0.o_2.a(context, TicketsDb.class, "tickets.db").a(TicketsDb.companion.getMigration1To2()).a(TicketsDb.companion.getMigration2To3()).a(TicketsDb.companion.getMigration3To4()).a(TicketsDb.companion.getMigration4To5()).a(TicketsDb.companion.getMigration5To6()).a(TicketsDb.companion.getMigration6To7()).a(TicketsDb.companion.getMigration7To8()).a(TicketsDb.companion.getMigration8To9()).b();
    return (TicketsDb)database;
  }

  public final UserDb provideUserDb(Context context) {
    L4.m_2.g(context, "context");
    // This chain covers versions 1 to 7 in six steps.
    Object database = e0.o_2.a(context, UserDb.class, "user.db").a(UserDb.Companion.getMigration1To2()).a(UserDb.Companion.getMigration2To3()).a(UserDb.Companion.getMigration3To4()).a(UserDb.Companion.getMigration4To5()).a(UserDb.Companion.getMigration5To6()).a(UserDb.Companion.getMigration6To7()).b();
    return (UserDb)database;
  }
}
