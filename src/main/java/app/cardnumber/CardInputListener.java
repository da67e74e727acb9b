/*
 * Receives a card-number page's notifications: every reformatted number, and completion once the
 * number validates.
 */
package app.cardnumber;

public interface CardInputListener {
   void onCardComplete(CardNumberFragmentBase fragment);

   void onCardNumberChanged(CardNumberFragmentBase fragment, String number);
}
