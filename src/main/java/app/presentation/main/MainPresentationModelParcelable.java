/*
 * Holds the main screen's state (deep link route, notification message, shortcut flag, selected
 * navigation item and user) in mutable fields that override the base model's accessors, and lets
 * Android carry that state through a Parcel. writeToParcel and
 * MainPresentationModelCreator.createFromParcel must handle the five fields in the same order and
 * encoding, or restored objects get mixed-up values. Equality, hashing and toString all use the
 * same five fields. A second constructor fills chosen arguments with defaults from a bit mask
 * before calling the main one.
 */
package app.presentation.main;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import app.main.presenter.MainPresentationModel;
import app.main.presenter.MainScreen;

import pl.torrevex.domain.model.DeepLink;
import pl.torrevex.domain.model.Notification;
import pl.torrevex.domain.model.User;

public final class MainPresentationModelParcelable extends MainPresentationModel implements Parcelable {

    private DeepLink.Route deepLink;
    private Notification.Message notificationMessage;
    private boolean isShortcut;
    private MainScreen selectedNavigationItem;
    private User user;

    public MainPresentationModelParcelable(
            DeepLink.Route deepLink,
            Notification.Message notificationMessage,
            boolean isShortcut,
            MainScreen selectedNavigationItem,
            User user
    ) {

        super(deepLink, notificationMessage, isShortcut, selectedNavigationItem, user);
        // The navigation item must be non-null, because hashCode and writeToParcel call methods on
        // it without a null check; the check runs only after the superclass constructor has been
        // given the value.
        Intrinsics.checkNotNullParameter(selectedNavigationItem, "selectedNavigationItem");

        this.deepLink = deepLink;
        this.notificationMessage = notificationMessage;
        this.isShortcut = isShortcut;
        this.selectedNavigationItem = selectedNavigationItem;
        this.user = user;
    }

    @Override
    public DeepLink.Route getDeepLink() {
        return deepLink;
    }

    @Override
    public Notification.Message getNotificationMessage() {
        return notificationMessage;
    }

    @Override
    public MainScreen getSelectedNavigationItem() {
        return selectedNavigationItem;
    }

    @Override
    public User getUser() {
        return user;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MainPresentationModelParcelable)) return false;
        MainPresentationModelParcelable otherTyped = (MainPresentationModelParcelable) other;

        if (!Intrinsics.areEqual(deepLink, otherTyped.deepLink)) return false;
        if (!Intrinsics.areEqual(notificationMessage, otherTyped.notificationMessage)) return false;
        if (isShortcut != otherTyped.isShortcut) return false;
        // Reference comparison is enough here because each enum constant exists once.
        if (selectedNavigationItem != otherTyped.selectedNavigationItem) return false;
        if (!Intrinsics.areEqual(user, otherTyped.user)) return false;

        return true;
    }

    @Override
    public boolean isShortcut() {
        return isShortcut;
    }

    @Override
    public void setDeepLink(DeepLink.Route deepLink) {
        this.deepLink = deepLink;
    }

    @Override
    public int hashCode() {

        // Null fields add 0, and each step multiplies by 31 so that field order changes the hash.
        int result = deepLink != null ? deepLink.hashCode() : 0;

        result = 31 * result + (notificationMessage != null ? notificationMessage.hashCode() : 0);
        // Boolean hashes are fixed values (1231 for true, 1237 for false), so the flag always
        // changes the result.
        result = 31 * result + Boolean.valueOf(isShortcut).hashCode();
        result = 31 * result + selectedNavigationItem.hashCode();
        result = 31 * result + (user != null ? user.hashCode() : 0);
        return result;
    }

    @Override
    public void setNotificationMessage(Notification.Message notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    @Override
    public void setSelectedNavigationItem(MainScreen selectedNavigationItem) {
        // Rejects null so the non-null rule set in the constructor still holds after a change.
        Intrinsics.checkNotNullParameter(selectedNavigationItem, "<set-?>");
        this.selectedNavigationItem = selectedNavigationItem;
    }

    @Override
    public void setShortcut(boolean shortcut) {
        isShortcut = shortcut;
    }

    @Override
    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "MainPresentationModelParcelable(" +
                "deepLink=" + deepLink +
                ", notificationMessage=" + notificationMessage +
                ", isShortcut=" + isShortcut +
                ", selectedNavigationItem=" + selectedNavigationItem +
                ", user=" + user + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        Intrinsics.checkNotNullParameter(parcel, "out");
        // Write order is deep link, message, flag, screen name, user; createFromParcel reads in
        // exactly this order, and the serializable fields may be null.
        parcel.writeSerializable(deepLink);
        parcel.writeSerializable(notificationMessage);
        // The boolean travels as 1 or 0 and is read back as true for any non-zero int.
        parcel.writeInt(isShortcut ? 1 : 0);
        // The enum is stored by constant name, so the reader's MainScreen.valueOf fails if that
        // name is not a current constant.
        parcel.writeString(selectedNavigationItem.name());
        parcel.writeSerializable(user);
    }

    // Default-arguments constructor: set bits in defaultsMask select the default values
    public MainPresentationModelParcelable(
            DeepLink.Route deepLink,
            Notification.Message notificationMessage,
            boolean isShortcut,
            MainScreen selectedNavigationItem,
            User user,
            int defaultsMask,
            DefaultConstructorMarker marker
    ) {

        // Only mask bits 4, 8 and 0x10 are checked; deep link and message are always passed
        // through. Example: mask 12 (4 | 8) gives isShortcut false and MainScreen.SEARCH while
        // keeping the given user.
        this(deepLink,
                notificationMessage,
                (defaultsMask & 4) != 0 ? false : isShortcut,
                (defaultsMask & 8) != 0 ? MainScreen.SEARCH : selectedNavigationItem,
                (defaultsMask & 0x10) != 0 ? null : user);
    }

    /**
     * Android finds this creator through the static field named CREATOR when rebuilding the object
     * from a Parcel.
     */
    public static final Parcelable.Creator<MainPresentationModelParcelable> CREATOR = new MainPresentationModelCreator();

    public static final class MainPresentationModelCreator implements Parcelable.Creator {

        @Override
        public final MainPresentationModelParcelable createFromParcel(Parcel parcel) {

            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new MainPresentationModelParcelable(
                    (DeepLink.Route) parcel.readSerializable(),
                    (Notification.Message) parcel.readSerializable(),
                    parcel.readInt() != 0,
                    MainScreen.valueOf(parcel.readString()),
                    (User) parcel.readSerializable()
            );
        }

        @Override
        public final MainPresentationModelParcelable[] newArray(int size) {

            // The new array's slots start as null; the framework fills them.
            return new MainPresentationModelParcelable[size];
        }
    }
}
