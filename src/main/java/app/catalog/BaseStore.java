package app.catalog;

/**
 * Declares no members; AbstractStore is the only type shown implementing it.
 */
public interface BaseStore {
}
