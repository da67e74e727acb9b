package app.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Turns a drawable resource into a bitmap, e.g. for a map marker icon. */
public final class BitmapUtils {
    public static final Companion Companion = new Companion();

    private BitmapUtils() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Drawn at the drawable's own size; one without a size (a plain shape) is drawn 48 x 48 px. */
        public Bitmap createBitmap(Context context, int drawableRes) {
            Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
            int width = drawable != null && drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 48;
            int height = drawable != null && drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 48;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (drawable != null) {
                drawable.setBounds(0, 0, width, height);
                drawable.draw(new Canvas(bitmap));
            }
            return bitmap;
        }
    }
}
