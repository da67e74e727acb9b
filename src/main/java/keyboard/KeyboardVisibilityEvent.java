/*
 * Immutable value carried from LayoutObserver to KeyboardResizer for one content-height change:
 * whether the keyboard was judged visible, the new height, and the height just before it, with
 * value-based equality.
 */
package keyboard;

public final class KeyboardVisibilityEvent {
    /**
     * Read only by equals, hashCode and toString; no getter exposes it.
     */
    private final boolean visible;
    private final int contentHeight;
    private final int contentHeightBeforeResize;

    public KeyboardVisibilityEvent(boolean visible, int contentHeight, int childHeightBeforeResize) {
        this.visible = visible;
        this.contentHeight = contentHeight;
        this.contentHeightBeforeResize = childHeightBeforeResize;
    }

    public final int getContentHeight() {
        return this.contentHeight;
    }

    public final int getContentHeightBeforeResize() {
        return this.contentHeightBeforeResize;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof KeyboardVisibilityEvent)) {
            return false;
        } else {
            KeyboardVisibilityEvent event = (KeyboardVisibilityEvent)other;
            // Fields are compared in declaration order, and all three must match.
            if (this.visible != event.visible) {
                return false;
            } else if (this.contentHeight != event.contentHeight) {
                return false;
            } else {
                return this.contentHeightBeforeResize == event.contentHeightBeforeResize;
            }
        }
    }

    @Override
    public int hashCode() {
        int visibleHash = Boolean.hashCode(this.visible);
        // Standard 31-multiplier combination, consistent with equals. For example, visible true
        // (1231), contentHeight 1000 and before 1500 give (1231*31+1000)*31+1500 = 1215491.
        return ((visibleHash * 31 + this.contentHeight) * 31) + this.contentHeightBeforeResize;
    }

    @Override
    public String toString() {
        return "KeyboardVisibilityChanged(visible=" + this.visible + ", contentHeight=" + this.contentHeight + ", contentHeightBeforeResize=" + this.contentHeightBeforeResize + ")";
    }
}
