/*
 * Runs a non-cancellable payment dialog as the view half of an MVP pair: the presenter drives it
 * through the PaymentView methods, and the closing outcomes dismiss the dialog and report to one
 * static PaymentDialogListener shared by all instances. Input comes back from two other dialogs.
 * BLIK results arrive through a fragment result listener registered in onViewCreated. Card
 * authorization results arrive through static callbacks on
 * CardAuthorizationDialogFragment.INSTANCE, which onStart installs and onDestroyView clears. The
 * starting state is built from a PaymentDto in the fragment arguments, and the window size is
 * pushed to the presenter on every onStart.
 */
package app.payment3;

import app.payment.state.PaymentPresenter;
import app.payment.state.PaymentState;
import app.payment.state.PaymentView;

import app.ui.DialogHelper;
import app.ui.ErrorHandler;

import app.mvp.MvpDialogFragment;

import app.binding.ProgressItemBinding;

import app.blik.ui.BlikCodeDialogFragment2;
import app.blik.ui.BlikCodeDialogFragment;
import app.blik.ui.BlikCodeResult;
import app.blik.ui.CardAuthorizationDialogFragment;

import app.resources3.StringIds;
import app.resources3.StyleIds;

import ui.fragments.FragmentFactory;

import resources.AppStrings;

import i7.ErrorReporting;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.domain.model.Payment;

public final class PaymentDialogFragment extends MvpDialogFragment<PaymentDialogState, PaymentView, PaymentPresenter> implements PaymentView {

    /**
     * Assigned from outside by InjectorBinder.injectInjector.
     */
    public FragmentFactory injector;

    /**
     * Built from the host activity in onCreateView, and null before then or when there is no
     * activity. Every message display checks it, so a missing helper skips the message but not the
     * listener call that follows.
     */
    private DialogHelper dialogHelper;

    /**
     * Static, so one listener is shared by every instance and outlives any single fragment. Set it
     * through Companion.setListener before the dialog reports; each report reads it at call time
     * and skips a null one.
     */
    private static PaymentDialogListener listener;

    /**
     * Non-null only between onCreateView and onDestroyView; showRetryDelay does nothing outside
     * that window.
     */
    private ProgressItemBinding binding;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final PaymentDialogListener getListener() {
            return PaymentDialogFragment.listener;
        }

        public final void setListener(PaymentDialogListener paymentListener) {
            PaymentDialogFragment.listener = paymentListener;
        }
    }

    // Consumes the back key so the dialog cannot be closed with it.
    private static final boolean consumeBackKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return keyCode == 4;
    }

    /**
     * Measures the current window in pixels and hands width and height to the presenter; called
     * from onStart. On API 30 and later the bounds come from WindowMetrics, while older releases
     * fill a DisplayMetrics from the default display. In both paths a missing activity or window
     * service yields 0 for both values, because a fresh DisplayMetrics starts with zero fields.
     */
    private final void updateWindowSize() {
        Object windowService;
        int width;
        int height;
        Rect bounds;
        Rect bounds2;
        Object service;
        Context context = getActivity();
        if (context != null) {
            service = context.getSystemService("window");
        } else {
            service = null;
        }
        WindowMetrics windowMetrics = null;
        if (service instanceof WindowManager) {
            windowService = service;
        } else {
            windowService = null;
        }
        WindowManager manager = (WindowManager) windowService;
        if (Build.VERSION.SDK_INT >= 30) {
            if (manager != null) {
                windowMetrics = manager.getCurrentWindowMetrics();
            }
            if (windowMetrics != null && (bounds2 = windowMetrics.getBounds()) != null) {
                width = bounds2.width();
            } else {
                width = 0;
            }
            if (windowMetrics != null && (bounds = windowMetrics.getBounds()) != null) {
                height = bounds.height();
            } else {
                height = 0;
            }
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (manager != null) {
                Display defaultDisplay = manager.getDefaultDisplay();
                if (defaultDisplay != null) {
                    defaultDisplay.getMetrics(displayMetrics);
                }
            }
            width = displayMetrics.widthPixels;
            height = displayMetrics.heightPixels;
        }
        ((PaymentPresenter) getPresenter()).updateOptions(width, height);
    }

    /**
     * Registers on the activity's fragment manager with this fragment as lifecycle owner. Results
     * are therefore delivered only while this fragment is at least started, and the registration
     * is dropped when it is destroyed. Without an activity nothing is registered.
     */
    private final void registerResultListener() {
        FragmentManager fragmentManager;
        FragmentActivity activity = getActivity();
        if (activity != null && (fragmentManager = activity.getSupportFragmentManager()) != null) {
            PaymentDialogFragment fragment = this;
            fragmentManager.setFragmentResultListener("BlikCodeDialogFragmentResultKey", this, (resultKey, bundle) -> onBlikCodeResult(fragment, resultKey, bundle));
        }
    }

    private static final void onBlikCodeResult(PaymentDialogFragment fragment, String resultKey, Bundle bundle) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(resultKey, "resultKey");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Any other key returns without touching the presenter.
        if (!resultKey.equals("BlikCodeDialogFragmentResultKey")) {
            return;
        }
        // A null result, or any other BlikCodeResult type, fails both instanceof tests below and
        // is dropped.
        BlikCodeResult result = (BlikCodeResult) fragment.getSerializableCompat(bundle, "BlikCodeDialogFragmentResultBundleKey", BlikCodeResult.class);
        if (result instanceof BlikCodeResult.AliasSelected) {
            BlikCodeResult.AliasSelected aliasSelected = (BlikCodeResult.AliasSelected) result;
            // Neither value set means the BLIK dialog was cancelled.
            if (aliasSelected.getAliasId() == null && aliasSelected.getLabel() == null) {
                ErrorReporting.INSTANCE.logNetworkError(new Exception("Setting status payment cancelled (BLIK)"));
                ((PaymentPresenter) fragment.getPresenter()).dispatch(new PaymentState.Error(PaymentState.Error.ErrorType.Cancelled.INSTANCE));
            } else {
                ((PaymentPresenter) fragment.getPresenter()).dispatch(new PaymentState.ReturnRequired(new PaymentState.ReturnRequired.ReturnStatus.ReturnResult(aliasSelected.getAliasId(), aliasSelected.getLabel())));
            }
        } else if (result instanceof BlikCodeResult.ErrorResult) {
            ((PaymentPresenter) fragment.getPresenter()).dispatch(new PaymentState.ReturnRequired(new PaymentState.ReturnRequired.ReturnStatus.ReturnResult(null, ((BlikCodeResult.ErrorResult) result).getMessage())));
        }
    }

    /**
     * Shared ending for showMessage and dismissDialog. The state-loss-tolerant dismiss lets it run
     * even after the activity has saved its state. The message goes through the activity-scoped
     * helper, so it outlives the dialog, and the listener is told last.
     */
    private final void closeWithMessage(String message) {
        dismissAllowingStateLoss();
        DialogHelper dialogHelper = this.dialogHelper;
        if (dialogHelper != null) {
            dialogHelper.showMessage(message);
        }
        PaymentDialogListener paymentDialogListener = listener;
        if (paymentDialogListener != null) {
            paymentDialogListener.onClose();
        }
    }

    @Override
    public void finish() {
        // dismiss() commits a fragment transaction and throws if state was already saved.
        // Swallowing any Throwable makes sure the listener is still notified.
        try {
            dismiss();
        } catch (Throwable ignored) {
        }
        PaymentDialogListener paymentDialogListener = listener;
        if (paymentDialogListener != null) {
            paymentDialogListener.onClose();
        }
    }

    @Override
    public void hideProgress() {
        ErrorReporting.INSTANCE.logNetworkError(new Exception("Showing payment_cancelled alert"));
        DialogHelper dialogHelper = this.dialogHelper;
        if (dialogHelper != null) {
            String message = getString(StringIds.payment_cancelled);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            dialogHelper.showMessage(message);
        }
    }

    @Override
    public void navigateBack() {
        FragmentManager fragmentManager;
        FragmentActivity activity = getActivity();
        if (activity != null && (fragmentManager = activity.getSupportFragmentManager()) != null) {
            BlikCodeDialogFragment2.Factory.newInstance(true).show(fragmentManager, "BlikCodeDialog");
        }
    }

    @Override
    public void onDestroyView() {
        CardAuthorizationDialogFragment.Factory factory = CardAuthorizationDialogFragment.INSTANCE;
        factory.setResultCallback(null);
        factory.setDismissCallback(null);
        factory.setErrorCallback(null);
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setWindowAnimations(StyleIds.InputDialogAnimation);
        }
        updateWindowSize();
        CardAuthorizationDialogFragment.Factory factory = CardAuthorizationDialogFragment.INSTANCE;
        // Unlike hideProgress, this path also dismisses the payment dialog and calls onClose, and
        // it shows the message with an empty title.
        factory.setDismissCallback(() -> {
            try {
                dismiss();
            } catch (Throwable ignored) {
            }
            ErrorReporting.INSTANCE.logNetworkError(new Exception("Showing payment_cancelled alert"));
            DialogHelper helper = this.dialogHelper;
            if (helper != null) {
                String message = getString(StringIds.payment_cancelled);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                helper.showTitledMessage("", message);
            }
            PaymentDialogListener paymentDialogListener = Companion.getListener();
            if (paymentDialogListener != null) {
                paymentDialogListener.onClose();
            }
            return Unit.INSTANCE;
        });
        // On error the dialog closes without any message; only onClose is reported.
        factory.setErrorCallback(() -> {
            try {
                dismiss();
            } catch (Throwable ignored) {
            }
            PaymentDialogListener paymentDialogListener = Companion.getListener();
            if (paymentDialogListener != null) {
                paymentDialogListener.onClose();
            }
            return Unit.INSTANCE;
        });
        // The card authorization result string reaches the presenter as a ReturnUrl return state;
        // a null value fails the check and throws.
        factory.setResultCallback(it -> {
            String value = (String) it;
            Intrinsics.checkNotNullParameter(value, "it");
            ((PaymentPresenter) getPresenter()).dispatch(new PaymentState.ReturnRequired(new PaymentState.ReturnRequired.ReturnStatus.ReturnUrl(value)));
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    return PaymentDialogFragment.consumeBackKey(dialogInterface, keyCode, keyEvent);
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        registerResultListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(false);
        }
        FragmentActivity activity = getActivity();
        this.dialogHelper = activity != null ? new DialogHelper(activity) : null;
        ProgressItemBinding progressItemBinding = ProgressItemBinding.inflate(inflater, container, false);
        this.binding = progressItemBinding;
        if (progressItemBinding != null) {
            return progressItemBinding.getRoot();
        }
        return null;
    }

    @Override
    public void showConfirmation(List orders, Payment payment) {
        Intrinsics.checkNotNullParameter(orders, "orders");
        Intrinsics.checkNotNullParameter(payment, "payment");
        try {
            dismiss();
        } catch (Throwable ignored) {
        }
        PaymentDialogListener paymentDialogListener = listener;
        if (paymentDialogListener != null) {
            paymentDialogListener.onOrdersPaid(orders, payment);
        }
    }

    @Override
    public void showError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        dismissAllowingStateLoss();
        handleError(error);
        PaymentDialogListener paymentDialogListener = listener;
        if (paymentDialogListener != null) {
            paymentDialogListener.onClose();
        }
    }

    @Override
    public void showOrders(List blikAliases) {
        FragmentManager fragmentManager;
        Intrinsics.checkNotNullParameter(blikAliases, "blikAliases");
        FragmentActivity activity = getActivity();
        if (activity != null && (fragmentManager = activity.getSupportFragmentManager()) != null) {
            BlikCodeDialogFragment.Companion.newInstance(blikAliases).show(fragmentManager, "BlikAliasesDialog");
        }
    }

    @Override
    public void showProgress() {
        try {
            dismiss();
        } catch (Throwable ignored) {
        }
        PaymentDialogListener paymentDialogListener = listener;
        if (paymentDialogListener != null) {
            paymentDialogListener.onFinished();
        }
    }

    @Override
    public void showRetryDelay(int delay) {
        TextView textView;
        ProgressItemBinding progressItemBinding = this.binding;
        if (progressItemBinding != null) {
            textView = progressItemBinding.messageView;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText(getString(delay));
        }
    }

    @Override
    public void showStatusCode(int errorCode) {
        dismissAllowingStateLoss();
        DialogHelper dialogHelper = this.dialogHelper;
        if (dialogHelper != null) {
            String title = getString(StringIds.error);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            String message = getString(StringIds.payment_status_code_is, String.valueOf(errorCode));
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            dialogHelper.showTitledMessage(title, message);
        }
        PaymentDialogListener paymentDialogListener = listener;
        if (paymentDialogListener != null) {
            paymentDialogListener.onClose();
        }
    }

    @Override
    public void showMessage(String msg) {
        if (msg == null) {
            msg = getString(StringIds.payment_wrong_status);
            Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
        }
        closeWithMessage(msg);
    }

    @Override
    public void showUrl(String redirectUrl) {
        Intrinsics.checkNotNullParameter(redirectUrl, "redirectUrl");
        MainActivity mainActivity = null;
        FragmentActivity host = getActivity();
        if (host instanceof MainActivity) {
            mainActivity = (MainActivity) host;
        }
        if (mainActivity != null) {
            CardAuthorizationDialogFragment.INSTANCE.show(mainActivity, redirectUrl);
        }
    }

    @Override
    public void dismissDialog() {
        String message = getString(StringIds.payment_link_error);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        closeWithMessage(message);
    }

    @Override
    public void onRetry() {
        showRetryDelay(AppStrings.retry_delay);
    }

    @Override
    public PaymentDialogState createSavedState() {
        PaymentDto paymentDto;
        Bundle arguments = getArguments();
        String paymentId = null;
        if (arguments != null) {
            paymentDto = (PaymentDto) getSerializableCompat(arguments, "paymentDialogDtoTag", PaymentDto.class);
        } else {
            paymentDto = null;
        }
        return new PaymentDialogState(paymentDto != null ? paymentDto.getPaymentMethod() : null,
                paymentDto != null ? paymentDto.getCouponValue() : null,
                paymentDto != null ? paymentDto.getPaymentId() : paymentId, PaymentState.Initial.INSTANCE,
                null, null, 48, null);
    }
}
