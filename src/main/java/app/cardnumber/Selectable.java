/*
 * Lets a caller ask a page to select all of its input text.
 */
package app.cardnumber;

public interface Selectable {
   void selectAll();
}
