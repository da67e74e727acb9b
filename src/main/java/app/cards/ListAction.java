/*
 * Enumerates the two list operations: adding or deleting an entry.
 */
package app.cards;

public enum ListAction {
   ADD,
   DELETE;
}
