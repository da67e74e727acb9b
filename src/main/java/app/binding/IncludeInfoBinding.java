package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The info section that forms and lists include: the same app bar and toolbar as ToolbarBinding,
 * and the screens that hold it use it as one (SpecialEventFragment sets its toolbar up).
 */
public final class IncludeInfoBinding extends ToolbarBinding {

    private IncludeInfoBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar) {
        super(rootView, toolbar);
    }

    @NonNull
    public static IncludeInfoBinding bind(@NonNull View rootView) {
        ToolbarBinding binding = ToolbarBinding.bind(rootView);
        return new IncludeInfoBinding(binding.getRoot(), binding.toolbar);
    }
}
