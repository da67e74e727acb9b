package app.catalog;

/**
 * A DAO type DictionariesDb reports type converters for; it declares no queries the app calls.
 */
public interface StationDao {
}
