package ticket.owner;

import pl.torrevex.domain.model.Passenger;
import ticket.presentation2.PassengerFormView;

/**
 * The ticket owner dialog as TicketFormPresenter drives it: the dialog implements the abstract
 * methods below, and PassengerFormView's names reach them. First name, last name and company code
 * are the e-mail, note and name inputs of the form's layout.
 */
public interface TicketOwnerView extends PassengerFormView {
    void setName(String name);

    void setSurname(String surname);

    void setCode(String code);

    void setNewOffersChecked(boolean checked);

    void setTermsChecked(boolean checked);

    void hideDiscountOptions();

    void hideTextInput();

    void showTextInput();

    void showInfoMessage();

    void returnTicketOwner(Passenger ticketOwner);

    void dismissDialog();

    @Override
    default void showFirstName(String firstName) {
        setName(firstName);
    }

    @Override
    default void showLastName(String lastName) {
        setSurname(lastName);
    }

    @Override
    default void showCompanyCode(String companyCode) {
        setCode(companyCode);
    }

    @Override
    default void showHasDiscountCards(boolean hasDiscountCards) {
        setNewOffersChecked(hasDiscountCards);
    }

    /** The radio pair: existing passenger or new one. */
    @Override
    default void setEditMode(boolean editMode) {
        setTermsChecked(editMode);
    }

    /** Shows the radio pair (hideDiscountOptions shows the group). */
    @Override
    default void showEditModeSwitch() {
        hideDiscountOptions();
    }

    /** hideTextInput shows the company code field, showTextInput hides it. */
    @Override
    default void showCompanyCodeField() {
        hideTextInput();
    }

    @Override
    default void hideCompanyCodeField() {
        showTextInput();
    }

    @Override
    default void showCompanyCodeRequired() {
        showInfoMessage();
    }

    @Override
    default void onPassengerSaved(Passenger passenger) {
        returnTicketOwner(passenger);
    }

    @Override
    default void close() {
        dismissDialog();
    }
}
