package app.terms;

import pl.torrevex.domain.model.User;

public interface TermsView {

  /**
   * Loading and saving progress both end with hideProgress.
   */
  void showLoadingProgress();

  void showSavingProgress();

  void hideProgress();

  void showEmptyState();

  void showError(Throwable error);

  // display stored user details
  void showUser(boolean force, User user, boolean pushAccepted);

  // get user accept terms decision
  void showTermsDialog();
}
