package app.catalog;

import e0.h_2;
import e0.p_2;
import e0.w_2;

import i0.k_2;

import app.model2.EditableStationKeyword;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class StationKeywordDaoImpl implements StationKeywordDao {
    private final p_2 database;

    private final h_2 insertionAdapter;

    private final w_2 deleteStatement;

    public StationKeywordDaoImpl(p_2 database) {
        super();
        this.database = database;
        this.insertionAdapter = new h_2(database) {
            @Override
            protected String e() {
                // INSERT OR REPLACE overwrites a keyword with an existing id in full, including
                // its station_id.
                return "INSERT OR REPLACE INTO `stationKeyword` (`id`,`keyword`,`station_id`) VALUES (?,?,?)";
            }

            @Override
            protected void i(k_2 statement, Object entity) {
                bind(statement, (EditableStationKeyword) entity);
            }

            // Three values are bound by 1-based position in the column order of the SQL above.
            protected void bind(k_2 statement, EditableStationKeyword value) {
                statement.b0(1, value.getId());
                statement.v(2, value.getKeyword());
                statement.b0(3, value.getStationId());
            }
        };
        this.deleteStatement = new w_2(database) {
            @Override
            public String e() {
                return "DELETE FROM stationKeyword";
            }
        };
    }

    @Override
    public Single insertAll(final List keywords) {
        // Nothing is written until the Single is subscribed, and each subscription inserts again.
        return Single.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.e();
                try {
                    List<Long> _result = insertionAdapter.m(keywords);
                    database.z();
                    return _result;
                } finally {
                    database.i();
                }
            }
        });
    }

    @Override
    public void deleteAll() {
        database.d();
        // The statement from b() goes back through h() in the outer finally, even when e() or the
        // delete throws.
        k_2 _stmt = deleteStatement.b();
        try {
            database.e();
            try {
                _stmt.y();
                database.z();
            } finally {
                database.i();
            }
        } finally {
            deleteStatement.h(_stmt);
        }
    }

    @Override
    public List insertAndReturn(List keywords) {
        database.d();
        database.e();
        try {
            List<Long> _result = insertionAdapter.m(keywords);
            database.z();
            return _result;
        } finally {
            database.i();
        }
    }

    @Override
    public List insertAndReturnChecked(List stationKeywords) {
        // The delete and inserts done by DefaultImpls.insertAndReturnChecked both run between this
        // e() and i(). z() is skipped if either of them throws.
        database.e();
        try {
            List<Long> _result = StationKeywordDao.DefaultImpls.insertAndReturnChecked(this, stationKeywords);
            database.z();
            return _result;
        } finally {
            database.i();
        }
    }

    public static List emptyList() {
        // This returns the shared immutable empty list, so adding to it throws
        // UnsupportedOperationException.
        return Collections.emptyList();
    }
}
