/*
 * Keyword DAO contract whose static helper deletes all rows only when the new list is non-empty,
 * then inserts the list and returns its row ids.
 */
package app.catalog;

import io.reactivex.Single;

import java.util.List;

public interface StationKeywordDao {
    Single insertAll(List keywords);

    void deleteAll();

    List insertAndReturn(List keywords);

    List insertAndReturnChecked(List list);

    public abstract class DefaultImpls {
        public static List insertAndReturnChecked(StationKeywordDao stationKeywordDao, List stationKeywords) {
            if (!stationKeywords.isEmpty()) {
                stationKeywordDao.deleteAll();
            }
            return stationKeywordDao.insertAndReturn(stationKeywords);
        }
    }
}
