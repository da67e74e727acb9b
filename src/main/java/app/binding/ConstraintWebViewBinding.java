/*
 * Binds a ConstraintLayout root to an image, a LinearLayout, a text and a WebView, each found by
 * resource id. inflate creates the constraintWebView layout and then calls bind on it. bind walks
 * the children in a fixed order and throws a NullPointerException carrying the resource name of
 * the first one it cannot find. The binding keeps no other state, and getRoot returns the root
 * that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

/** View binding for a ConstraintLayout with an image, a text and a WebView. */
public final class ConstraintWebViewBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView imageView;

    public final LinearLayout contentLayout;

    public final AppCompatTextView textView;

    public final WebView webView;

    private ConstraintWebViewBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull AppCompatImageView imageView,
                                     @NonNull LinearLayout contentLayout,
                                     @NonNull AppCompatTextView textView,
                                     @NonNull WebView webView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.textView = textView;
        this.webView = webView;
    }


    /**
     * Order is image, content layout, text, WebView. If everything except the WebView is found, id
     * ends as webViewWebView and that is the name in the message; any earlier gap stops the
     * lookups at that point.
     */
    public static ConstraintWebViewBinding bind(@NonNull View rootView) {
        // A missing view leaves the block, and id then names the view that was not found.
        int id;
        missingId:
        {
            id = ResourceIds.webViewImageView;
            AppCompatImageView imageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = ResourceIds.webViewContentLayout;
                LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = ResourceIds.webViewTextView;
                    AppCompatTextView textView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = ResourceIds.webViewWebView;
                        WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (webView != null) {
                            return new ConstraintWebViewBinding((ConstraintLayout) rootView, imageView, contentLayout, textView, webView);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    public static ConstraintWebViewBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout parameters, while attachToParent false keeps the
        // inflater from adding the view; the step below does that instead.
        View root = inflater.inflate(LayoutIds.constraintWebView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional addView, so in that case a missing child throws with the
        // root already attached.
        return bind(root);
    }


    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
