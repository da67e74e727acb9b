package app.main.presenter;

import pl.torrevex.domain.model.DeepLink;
import pl.torrevex.domain.model.Notification;
import pl.torrevex.domain.model.User;

/**
 * The main screen's state: the deep link and push message still to be handled, whether the app
 * was opened from the orders shortcut, the selected section and the user. The parcelable subclass
 * holds the values; MainPresenter reads them under its own names (pending route, pending message,
 * orders redirect, selected tab).
 */
public abstract class MainPresentationModel {

    protected MainPresentationModel(DeepLink.Route deepLink, Notification.Message notificationMessage, boolean isShortcut,
                                    MainScreen selectedNavigationItem, User user) {
    }

    public abstract DeepLink.Route getDeepLink();

    public abstract void setDeepLink(DeepLink.Route deepLink);

    public abstract Notification.Message getNotificationMessage();

    public abstract void setNotificationMessage(Notification.Message notificationMessage);

    public abstract boolean isShortcut();

    public abstract void setShortcut(boolean shortcut);

    public abstract MainScreen getSelectedNavigationItem();

    public abstract void setSelectedNavigationItem(MainScreen selectedNavigationItem);

    public abstract User getUser();

    public abstract void setUser(User user);

    public final DeepLink.Route getPendingRoute() {
        return getDeepLink();
    }

    public final void setPendingRoute(DeepLink.Route route) {
        setDeepLink(route);
    }

    public final Notification.Message getPendingMessage() {
        return getNotificationMessage();
    }

    public final void setPendingMessage(Notification.Message message) {
        setNotificationMessage(message);
    }

    public final MainScreen getSelectedTab() {
        return getSelectedNavigationItem();
    }

    public final void setSelectedTab(MainScreen tab) {
        setSelectedNavigationItem(tab);
    }

    public final boolean isOrdersRedirectPending() {
        return isShortcut();
    }

    public final void setOrdersRedirectPending(boolean pending) {
        setShortcut(pending);
    }
}
