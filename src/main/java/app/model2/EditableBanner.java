/*
 * Mutable copy of a Banner. The Banner constructor copies every field, the setters change them one
 * by one, and toBanner builds a new Banner from the current values. The image arrives as a stream
 * but is kept as a byte array, so each toBanner call can hand out a fresh stream over it. Built
 * without a Banner, the strings are empty, id and position are zero and there is no image.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;

import pl.torrevex.domain.model.Banner;

public final class EditableBanner {
    /**
     * Null means no image; it is filled by the constructor from the banner's stream or replaced
     * through setImageBytes.
     */
    private byte[] imageBytes;
    private String href = "";
    private int position;
    private String name = "";
    private String slug = "";
    private String message = "";
    private String imageUrl = "";
    private long id;

    public EditableBanner(Banner banner) {
        this();
        Intrinsics.checkNotNullParameter(banner, "banner");
        this.id = banner.getId();
        this.name = banner.getName();
        this.slug = banner.getSlug();
        this.message = banner.getMessage();
        this.imageUrl = banner.getImageUrl();
        this.href = banner.getHref();
        this.position = banner.getPosition();
        // The whole stream is read here, once, so after construction the source banner's stream
        // has been read to its end; a null stream leaves imageBytes null.
        InputStream imageStream = banner.getImageStream();
        this.imageBytes = imageStream != null ? ByteStreamsKt.readBytes(imageStream) : null;
    }

    public final void setHref(String href) {
        Intrinsics.checkNotNullParameter(href, "<set-?>");
        this.href = href;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setSlug(String slug) {
        Intrinsics.checkNotNullParameter(slug, "<set-?>");
        this.slug = slug;
    }

    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }

    public final void setImageUrl(String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "<set-?>");
        this.imageUrl = imageUrl;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final String getHref() {
        return this.href;
    }

    public final long getId() {
        return this.id;
    }

    public final byte[] getImageBytes() {
        return this.imageBytes;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getName() {
        return this.name;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setImageBytes(byte[] imageBytes) {
        this.imageBytes = imageBytes;
    }

    /**
     * Each call wraps the same array in a new ByteArrayInputStream, so repeated calls give
     * independent readers over shared bytes; a null array gives a Banner with a null stream.
     */
    public final Banner toBanner() {
        byte[] imageBytes = this.imageBytes;
        return new Banner(this.id, this.name, this.slug, this.message, this.imageUrl, this.href, this.position, imageBytes != null ? new ByteArrayInputStream(imageBytes) : null);
    }

    public EditableBanner() {
    }
}
