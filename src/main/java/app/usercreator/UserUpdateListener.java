package app.usercreator;

import pl.torrevex.domain.model.UpdateUser;

/**
 * Implemented by UserCreatorFragment, which sends both calls on to ProfilePresenter.
 */
public interface UserUpdateListener {
    void saveUserData(UpdateUser userData);

    void submitUserData(UpdateUser userData);
}
