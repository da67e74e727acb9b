/*
 * Shows a text field for a seven-character BLIK code and keeps the bound BlikCode method and the
 * listener in step with it. The base constructor inflates the layout and stores the binding. This
 * constructor then builds the watcher around that field's layout. bind reaches bindView, which
 * writes the stored code into the field with the watcher detached and reports the method if the
 * stored code is already complete. While the user types, the watcher's validate copies the text
 * into the method and reports either the method or null to the listener.
 */
package pl.melvoza.torrevex.view.paymentmethods.methodviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import app.binding.InputLayoutBinding;
import app.ui.util.UiExtensionsKt;
import app.payment2.PaymentMethodListener;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.domain.model.PaymentMethod;

import app.resources3.LayoutIds;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import app.ui.PhoneTextWatcher;

final public class BlikCodePaymentMethodView extends PaymentMethodView {
    public BlikCodePaymentMethodView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // The binding is already set here because the base constructor ran inflateLayout. This
        // holds only while the binding field has no initializer, since an initializer would run
        // after super() and reset it to null.
        InputLayoutBinding requiredBinding = getBinding();
        this.codeWatcher = new CodeWatcher(requiredBinding != null ? requiredBinding.inputLayout : null, context);
    }

    private InputLayoutBinding binding;
    private final CodeWatcher codeWatcher;

    @Override
    protected void inflateLayout() {
        InputLayoutBinding binding =
                InputLayoutBinding.bind(View.inflate(getContext(), LayoutIds.blikCodePaymentMethod, this));

        setBinding(binding);
    }

    @Override
    protected void bindView() {
        InputLayoutBinding requiredBinding = getBinding();
        if (requiredBinding != null) {
            TextView editText = requiredBinding.inputLayout.getEditText();
            if (editText != null) {
                // Detaching the watcher first keeps the setText below from reaching it, and also
                // stops a repeated bind from adding the same watcher twice.
                editText.removeTextChangedListener(this.codeWatcher);
            }

            InputLayoutBinding currentBinding = getBinding();
            if (currentBinding != null) {
                TextInputLayout inputLayout = currentBinding.inputLayout;
                if (inputLayout != null) {
                    TextView editText1 = inputLayout.getEditText();
                    if (editText1 != null) {
                        PaymentMethod.BlikCode blikCode =
                                (PaymentMethod.BlikCode) getPaymentMethod();
                        String enteredCode;
                        // A missing method and a code never entered both show as an empty field.
                        if (blikCode == null || (enteredCode = blikCode.getEnteredCode()) == null) {
                            enteredCode = "";
                        }
                        editText1.setText(enteredCode);
                    }
                }
            }

            TextView editText2 = requiredBinding.inputLayout.getEditText();
            if (editText2 != null) {
                editText2.addTextChangedListener(this.codeWatcher);
            }

            PaymentMethod.BlikCode blikCode = (PaymentMethod.BlikCode) getPaymentMethod();
            if (blikCode != null) {
                String code = blikCode.getEnteredCode();
                if (code != null) {
                    boolean codeComplete = false;
                    // Only a length of exactly seven counts as complete. For example, "1234567"
                    // reports the method at once, while a six-character code reports nothing here,
                    // unlike validate, which reports null.
                    if (code.length() == 7) {
                        codeComplete = true;
                    }
                    if (codeComplete) {
                        PaymentMethodListener listener = getListener();
                        if (listener != null) {
                            listener.onPaymentMethodChecked(getPaymentMethod());
                        }

                    }
                }
            }
        }
    }

    @Override
    public void setBinding(ViewBinding binding) {
        setBinding((InputLayoutBinding) binding);
    }

    @Override
    protected InputLayoutBinding getBinding() {
        return this.binding;
    }

    protected void setBinding(InputLayoutBinding binding) {
        this.binding = binding;
    }

    // Stores the typed code and reports the method as chosen once the code is complete
    private final class CodeWatcher extends PhoneTextWatcher {
        private final Context context;

        CodeWatcher(TextInputLayout layout, Context context) {
            super(layout);
            this.context = context;
        }

        @Override
        public void validate() {
            TextInputLayout inputLayout;
            EditText editText;

            CharSequence text;
            InputLayoutBinding requiredBinding = getBinding();
            if (requiredBinding != null
                    && (inputLayout = requiredBinding.inputLayout) != null
                    && (editText = inputLayout.getEditText()) != null) {
                text = editText.getText();
            } else {
                text = null;
            }

            // The text is written into the method on each call, complete or not, so a later bind
            // restores whatever was typed.
            PaymentMethod.BlikCode blikCode = (PaymentMethod.BlikCode)getPaymentMethod();
            if (blikCode != null) {
                blikCode.setEnteredCode(String.valueOf(text));
            }

            // Seven characters report the method, and also hide the keyboard when the context is a
            // MainActivity. Any other length reports null, so a code that shrinks from seven
            // characters to six withdraws the earlier choice.
            if (text != null && text.length() == 7) {
                MainActivity activity = context instanceof MainActivity ? (MainActivity) context : null;
                if (activity != null) {
                    UiExtensionsKt.hideKeyboardFromActivity(activity);
                }

                PaymentMethodListener listener = getListener();
                if (listener != null) {
                    listener.onPaymentMethodChecked(getPaymentMethod());
                }
            } else {
                PaymentMethodListener listener = getListener();
                if (listener != null) {
                    listener.onPaymentMethodChecked((PaymentMethod) null);
                }
            }
        }
    }
}
