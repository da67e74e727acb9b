/*
 * Stateless view helpers reached through one shared instance: a rotation animator, a dp-to-pixel
 * conversion, clickable text and link handling, and opening the app's store page with a web
 * fallback. Text from createClickableText reacts to taps only once enableLinkClicks has set a link
 * movement method on its TextView.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.ui.util.UiExtensionsKt;

public final class UiUtils {
    /**
     * Created in the static block; INSTANCE below refers to the same object.
     */
    public static final UiUtils instance;

    public final ObjectAnimator createRotationAnimator(View view, float fromDegrees, float toDegrees, int duration) {
        // Animates the view's "rotation" property between the two angles over duration
        // milliseconds. The animator is returned unstarted, so the caller starts it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", new float[]{fromDegrees, toDegrees});
        animator.setDuration((long) duration);
        Intrinsics.checkNotNullExpressionValue(animator, "apply(...)");
        return animator;
    }

    public final int dpToPx(Context context, float dipValue) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The cast truncates toward zero, so 10.6 pixels becomes 10.
        return (int) TypedValue.applyDimension(1, dipValue, context.getResources().getDisplayMetrics());
    }

    public final SpannableString createClickableText(CharSequence text, View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(listener, "listener");
        SpannableString spannableString = new SpannableString(text);
        // The span covers the whole text, from index 0 to its length.
        spannableString.setSpan(new ListenerClickableSpan(listener), 0, text.length(), 17);
        return spannableString;
    }

    public final void enableLinkClicks(TextView tv) {
        Intrinsics.checkNotNullParameter(tv, "tv");
        // Skips views that already have a link movement method or have link clicks turned off, so
        // an existing method is never replaced.
        if (!(tv.getMovementMethod() instanceof LinkMovementMethod) && tv.getLinksClickable()) {
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    public final void openPlayStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String packageName = context.getPackageName();
        try {
            // Uses the package name of the given context, so it targets this app's own listing.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Activity activity;
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = null;
            }

            if (activity != null) {
                UiExtensionsKt.openUrl(activity, "https://play.google.com/store/apps/details?id=" + packageName);
            }

        }

    }

    private UiUtils() {
    }

    static {
        instance = new UiUtils();
    }

    /** The same instance, under the name most callers read. */
    public static final UiUtils INSTANCE = instance;

    /**
     * Forwards span clicks to a View.OnClickListener and draws the text in the link colour without
     * an underline.
     */
    private static final class ListenerClickableSpan extends ClickableSpan {
        private final View.OnClickListener listener;

        public ListenerClickableSpan(View.OnClickListener listener) {
            super();
            Intrinsics.checkNotNullParameter(listener, "mListener");
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            Intrinsics.checkNotNullParameter(v, "v");
            this.listener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            Intrinsics.checkNotNullParameter(ds, "ds");
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
