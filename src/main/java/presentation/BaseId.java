package presentation;

/**
 * State of the banner detail screen: the id of the banner it shows. BannerId keeps its own copy.
 */
public abstract class BaseId {
    private final long bannerId;

    public BaseId(long bannerId) {
        this.bannerId = bannerId;
    }

    public long getBannerId() {
        return bannerId;
    }
}
