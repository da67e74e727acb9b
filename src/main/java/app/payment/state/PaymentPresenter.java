/*
 * Drives a payment screen as a state machine. Each PaymentState passed to dispatch is stored in
 * the PaymentRecord presentation model and then triggers one step, which either updates the
 * PaymentView or starts a use case from UseCaseFactory. The usual path runs Initial to start the
 * payment, Authorization to submit it, Finalization to check its outcome, PaymentSubmitted to load
 * orders, OrdersPlaced to load the user, and Result to show confirmation or progress. BLIK, 3-D
 * Secure and error states branch off that path. The five data use cases return a Single whose
 * success and error go through small Lambda handler classes back into dispatch, and several steps
 * call dispatch again before returning, so the state left in the record is the last one dispatched
 * in a chain.
 */
package app.payment.state;

import app.analytics.PaymentSuccessfulEvent;

import app.usecase2.UseCaseFactory;

import callbacks.DataCallback;

import callbacks.SuccessCallback;

import io.reactivex.functions.Consumer;

import io.reactivex.Single;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import presentation.BasePresenter;

import pl.torrevex.domain.model.BlikAlias;
import pl.torrevex.domain.model.Payment;
import pl.torrevex.domain.model.PaymentAuthorizationResult;
import pl.torrevex.domain.model.PaymentFinalResult;
import pl.torrevex.domain.model.PaymentMethod;
import pl.torrevex.domain.model.PaymentStartResult;
import pl.torrevex.domain.model.User;

import kotlin.text.StringsKt;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

/**
 * The generic arguments bind the view to PaymentView and the presentation model to PaymentRecord.
 * The view comes from getModel and is null-checked before every use, while the record from
 * getPresentationModel is read and written throughout.
 */
public final class PaymentPresenter extends BasePresenter<PaymentView, PaymentRecord> {
    /**
     * Source of every use case here: the five Single-returning steps plus createPaymentError,
     * which reports a failure together with the payment id.
     */
    private final UseCaseFactory useCaseFactory;

    /**
     * Receives one PaymentSuccessfulEvent each time a PaymentSubmitted state reaches loadOrders,
     * carrying the amount to pay.
     */
    private final SuccessCallback analyticsLogger;

    private final DataCallback eCommerceLogger;

    public PaymentPresenter(UseCaseFactory useCaseFactory, SuccessCallback analyticsLoggerDefinition, DataCallback eCommerceAnalyticsLogger) {
        this.useCaseFactory = useCaseFactory;
        this.analyticsLogger = analyticsLoggerDefinition;
        this.eCommerceLogger = eCommerceAnalyticsLogger;
    }

    /**
     * Submits the payment for authorization with the stored id and method. Both must be set,
     * otherwise the step stops with an error that showError both dispatches and reports. While the
     * request runs, the view shows the method's authorization message, and
     * AuthorizationResultHandler turns the answer into the next state.
     */
    private final void authorizePayment() {
        String paymentId = ((PaymentRecord) getPresentationModel()).getPaymentId();
        final PaymentMethod paymentMethod = ((PaymentRecord) getPresentationModel()).getPaymentMethod();
        if (paymentId == null || paymentMethod == null) {
            showError(new Exception("paymentId or paymentMethod is null"));
            return;
        }
        PaymentView view = (PaymentView) getModel();
        if (view != null) {
            view.showRetryDelay(paymentMethod.getPaymentAuthMessageRes());
        }

        // Its value goes to AuthorizationResultHandler, and any failure goes to
        // AuthorizationErrorHandler, which passes it to showError.
        Single single = this.useCaseFactory.createPaymentSubmit(paymentId, paymentMethod).execute();
        Function1 authorizationHandler = new AuthorizationResultHandler();
        Consumer resultConsumer = value -> acceptResult(authorizationHandler, value);
        Function1 authorizationErrorHandler = new AuthorizationErrorHandler();
        Disposable paymentPresenter = single.subscribe(resultConsumer, value -> acceptResultError(authorizationErrorHandler, value));
        addDisposable(paymentPresenter);
    }

    /**
     * This and the other accept and handle helpers only forward the emitted value to the handler's
     * invoke, which casts it to the type it expects.
     */
    private static void acceptResult(Function1 handler, Object value) {
        handler.invoke(value);
    }

    private static void acceptResultError(Function1 handler, Object value) {
        handler.invoke(value);
    }

    /**
     * Maps the completion outcome to a state. Paid continues to order loading with the paid
     * payment, and Delayed ends on the progress result. Any other subtype dispatches nothing,
     * which leaves Finalization stored.
     */
    private final void handleFinalResult(PaymentFinalResult result) {
        if (result instanceof PaymentFinalResult.Paid) {
            dispatch(new PaymentState.PaymentSubmitted(((PaymentFinalResult.Paid) result).getPayment()));
        } else if (result instanceof PaymentFinalResult.Delayed) {
            dispatch(new PaymentState.Result(PaymentState.Result.ResultType.Delayed.INSTANCE));
        } else if (result instanceof PaymentFinalResult.Rejected) {
            // The rejection reason reaches the view through the ErrorMessage branch of
            // handleErrorAction.
            dispatch(new PaymentState.Error(new PaymentState.Error.ErrorType.ErrorMessage(((PaymentFinalResult.Rejected) result).getReason())));
        }
    }

    /**
     * Asks for the final status of the payment. Only the id is required here, unlike the earlier
     * steps, which also need a method. The view's onRetry is called before the request, and
     * FinalResultHandler passes the outcome to handleFinalResult.
     */
    private final void checkPaymentStatus() {
        String paymentId = ((PaymentRecord) getPresentationModel()).getPaymentId();
        if (paymentId == null) {
            showError(new Exception("Payment id is null"));
            return;
        }
        PaymentView view = (PaymentView) getModel();
        if (view != null) {
            view.onRetry();
        }

        Single single = (Single) this.useCaseFactory.createPaymentCompletion(paymentId).execute();
        Function1 finalResultHandler = new FinalResultHandler();
        Consumer resultConsumer = value -> acceptStatus(finalResultHandler, value);
        Function1 finalErrorHandler = new FinalErrorHandler();
        Disposable paymentPresenter = single.subscribe(resultConsumer, value -> acceptStatusError(finalErrorHandler, value));
        addDisposable(paymentPresenter);
    }

    private static void acceptStatus(Function1 handler, Object value) {
        handler.invoke(value);
    }

    private static void acceptStatusError(Function1 handler, Object value) {
        handler.invoke(value);
    }

    /**
     * Last request before confirmation. UserHandler and UserErrorHandler both dispatch the same
     * Completed result with the orders and payment captured here, so the loaded user value itself
     * never affects the outcome.
     */
    private final void proceedWithUser(List orders, Payment payment) {
        Single single = (Single) this.useCaseFactory.createUserLoad().execute();
        Function1 userHandler = new UserHandler(orders, payment);
        Consumer userConsumer = value -> acceptUser(userHandler, value);
        Function1 userErrorHandler = new UserErrorHandler(orders, payment);
        Disposable paymentPresenter = single.subscribe(userConsumer, value -> acceptUserError(userErrorHandler, value));
        addDisposable(paymentPresenter);
    }

    private static void acceptUser(Function1 handler, Object value) {
        handler.invoke(value);
    }

    private static void acceptUserError(Function1 handler, Object value) {
        handler.invoke(value);
    }

    /**
     * Runs for PaymentSubmitted. It logs a success event, then fetches the orders whose ids the
     * completed payment lists. Loaded orders move on to OrdersPlaced, while a failure ends on the
     * Delayed result instead of an error.
     */
    private final void loadOrders(Payment completedPayment) {
        PaymentMethod paymentMethod = ((PaymentRecord) getPresentationModel()).getPaymentMethod();
        // With no stored method the logged amount is 0.0; a method whose amount to pay is 49.99
        // logs 49.99.
        double amount = paymentMethod != null ? paymentMethod.getAmountToPay() : 0.0;
        this.analyticsLogger.onSuccess(new PaymentSuccessfulEvent(amount));
        UseCaseFactory factory = this.useCaseFactory;
        List orderIds = completedPayment.getOrderIds();
        // A payment without order ids still requests the orders list, just with an empty list of
        // ids.
        if (orderIds == null) {
            orderIds = CollectionsKt.emptyList();
        }
        Single single = (Single) factory.createOrdersList(orderIds).execute();
        Function1 ordersHandler = new OrdersHandler(completedPayment);
        Consumer ordersConsumer = value -> acceptOrders(ordersHandler, value);
        Function1 ordersErrorHandler = new OrdersErrorHandler();
        Disposable paymentPresenter = single.subscribe(ordersConsumer, value -> handleOrdersError(ordersErrorHandler, value));
        addDisposable(paymentPresenter);
    }

    private static void acceptOrders(Function1 handler, Object value) {
        handler.invoke(value);
    }

    private static void handleOrdersError(Function1 handler, Object value) {
        handler.invoke(value);
    }

    /**
     * Final display step. Completed shows the confirmation for the orders and payment, and Delayed
     * shows progress. Neither case dispatches further, so the Result state stays stored.
     */
    private final void handleNextStep(PaymentState.Result.ResultType step) {
        if (step instanceof PaymentState.Result.ResultType.Completed) {
            PaymentView view = (PaymentView) getModel();
            if (view != null) {
                view.showConfirmation(((PaymentState.Result.ResultType.Completed) step).getOrders(), ((PaymentState.Result.ResultType.Completed) step).getPayment());
            }

        } else if (step instanceof PaymentState.Result.ResultType.Delayed) {
            PaymentView view = (PaymentView) getModel();
            if (view != null) {
                view.showProgress();
            }

        }
    }

    /**
     * Handles the return from a dialog. A ReturnResult is resolved in order of precedence: a code
     * selects a BLIK one-click alias and restarts the payment; failing that, a non-blank message
     * turns the method into a BLIK code payment; failing that, the first known alias is used. A
     * ReturnUrl stores the 3-D Secure authorization URL. Every branch except the code branch and
     * the alias error then moves to Authorization.
     */
    private final void handleBlikAction(PaymentState.ReturnRequired.ReturnStatus returnStatus) {
        PaymentMethod paymentMethod = ((PaymentRecord) getPresentationModel()).getPaymentMethod();
        // Null when the stored method is not a one-click BLIK method, in which case alias lookup
        // and selection are skipped.
        PaymentMethod.BlikOneClick blikOneClick = paymentMethod instanceof PaymentMethod.BlikOneClick ? (PaymentMethod.BlikOneClick) paymentMethod : null;
        if (returnStatus instanceof PaymentState.ReturnRequired.ReturnStatus.ReturnResult) {
            BlikAlias chosenAlias = null;
            // Code branch: the chosen alias is overwritten even when no alias matches.
            if (((PaymentState.ReturnRequired.ReturnStatus.ReturnResult) returnStatus).getCode() != null) {
                if (blikOneClick != null) {
                    List<BlikAlias> aliases = blikOneClick.getAliases();
                    if (aliases != null) {
                        // pick the alias whose id matches the returned code
                        for (BlikAlias alias : aliases) {
                            Integer code = ((PaymentState.ReturnRequired.ReturnStatus.ReturnResult) returnStatus).getCode();
                            // With a returned code 7 and aliases whose ids are 3 and 7, the second
                            // alias is chosen. With code 9 nothing matches, and the chosen alias
                            // is set to null.
                            if (code != null && alias.getId() == code.intValue()) {
                                chosenAlias = alias;
                                break;
                            }
                        }
                    }
                    blikOneClick.setChosenAlias(chosenAlias);
                }
                // Dispatched even when the method is not one-click BLIK, so a returned code always
                // restarts the payment through startPayment.
                dispatch(PaymentState.Initial.INSTANCE);
            } else {
                String message = ((PaymentState.ReturnRequired.ReturnStatus.ReturnResult) returnStatus).getMessage();
                // isBlank treats whitespace-only text as missing, so a message of "  " falls
                // through to the alias branch below.
                if (message != null && !StringsKt.isBlank(message)) {
                    PaymentRecord record = (PaymentRecord) getPresentationModel();
                    // Each field of the new BlikCode method is copied from the current method,
                    // which is re-read from the record for every field. With no current method,
                    // the four resource ids become -1, the amount becomes 0.0, and the deadline,
                    // minimum amount, fee and name become null.
                    PaymentMethod currentMethod = ((PaymentRecord) getPresentationModel()).getPaymentMethod();
                    Calendar deadline = currentMethod == null ? null : currentMethod.getDeadline();
                    currentMethod = ((PaymentRecord) getPresentationModel()).getPaymentMethod();
                    Double minimumAmount = currentMethod == null ? null : currentMethod.getMinimumAmount();
                    currentMethod = ((PaymentRecord) getPresentationModel()).getPaymentMethod();
                    Double serviceFee = currentMethod == null ? null : currentMethod.getServiceFee();
                    currentMethod = ((PaymentRecord) getPresentationModel()).getPaymentMethod();
                    String name = currentMethod == null ? null : currentMethod.getName();
                    currentMethod = ((PaymentRecord) getPresentationModel()).getPaymentMethod();
                    int iconRes = currentMethod == null ? -1 : currentMethod.getIconRes();
                    currentMethod = ((PaymentRecord) getPresentationModel()).getPaymentMethod();
                    int startMessageRes = currentMethod == null ? -1 : currentMethod.getPaymentStartMessageRes();
                    currentMethod = ((PaymentRecord) getPresentationModel()).getPaymentMethod();
                    int authMessageRes = currentMethod == null ? -1 : currentMethod.getPaymentAuthMessageRes();
                    currentMethod = ((PaymentRecord) getPresentationModel()).getPaymentMethod();
                    double amountToPay = currentMethod == null ? 0.0 : currentMethod.getAmountToPay();
                    currentMethod = ((PaymentRecord) getPresentationModel()).getPaymentMethod();
                    int defaultNameRes = currentMethod == null ? -1 : currentMethod.getDefaultNameRes();
                    String message2 = ((PaymentState.ReturnRequired.ReturnStatus.ReturnResult) returnStatus).getMessage();
                    // The returned message is the last constructor argument, and the new method
                    // replaces the old one in the record before authorizePayment reads it.
                    record.setPaymentMethod(new PaymentMethod.BlikCode(deadline, minimumAmount, serviceFee, name, iconRes, startMessageRes, authMessageRes, amountToPay, defaultNameRes, message2));
                    dispatch(PaymentState.Authorization.INSTANCE);
                } else {
                    // Without a code or a message, the first alias of the one-click method is
                    // used; a missing or empty alias list leaves chosenAlias null.
                    if (blikOneClick != null) {
                        List<BlikAlias> aliases = blikOneClick.getAliases();
                        chosenAlias = aliases == null ? null : (BlikAlias) CollectionsKt.firstOrNull(aliases);
                    }

                    if (chosenAlias != null) {
                        // chosenAlias can only be non-null when blikOneClick is, so this
                        // dereference rests on the check above. The first alias is looked up again
                        // and stored as the choice.
                        blikOneClick.setChosenAlias((BlikAlias) CollectionsKt.firstOrNull(blikOneClick.getAliases()));
                        dispatch(PaymentState.Authorization.INSTANCE);
                    } else {
                        // Reached when there is no one-click method or it has no aliases.
                        showError(new Exception("Blik alias error"));
                    }
                }
            }
        } else if (returnStatus instanceof PaymentState.ReturnRequired.ReturnStatus.ReturnUrl) {
            // ReturnUrl branch: the URL is stored only on a 3-D Secure method, but authorization
            // is dispatched either way.
            PaymentMethod currentMethod = ((PaymentRecord) getPresentationModel()).getPaymentMethod();
            PaymentMethod.Auth3dsMethod auth3dsMethod = currentMethod instanceof PaymentMethod.Auth3dsMethod ? (PaymentMethod.Auth3dsMethod) currentMethod : null;
            if (auth3dsMethod != null) {
                auth3dsMethod.setAuthorizationUrl(((PaymentState.ReturnRequired.ReturnStatus.ReturnUrl) returnStatus).getUrl());
            }

            dispatch(PaymentState.Authorization.INSTANCE);
        }

    }

    /**
     * Opens the dialog a state asks for. It first dispatches WaitForReturnFromDialog, which stores
     * that state and shows the start message. While the dialog is open, the stored state is
     * therefore the waiting one rather than DialogRequired.
     */
    private final void handleAuthAction(PaymentState.DialogRequired.DialogType actionRequired) {
        dispatch(PaymentState.WaitForReturnFromDialog.INSTANCE);
        // The aliases from the authorization result are kept on the one-click method, so
        // handleBlikAction can later match a returned code against them. The same list goes to the
        // view's showOrders.
        if (actionRequired instanceof PaymentState.DialogRequired.DialogType.BlikAliasesDialog) {
            PaymentMethod paymentMethod = ((PaymentRecord) getPresentationModel()).getPaymentMethod();
            PaymentMethod.BlikOneClick blikOneClick = paymentMethod instanceof PaymentMethod.BlikOneClick ? (PaymentMethod.BlikOneClick) paymentMethod : null;
            if (blikOneClick != null) {
                blikOneClick.setAliases(((PaymentState.DialogRequired.DialogType.BlikAliasesDialog) actionRequired).getBlikAliases());
            }

            PaymentView view = (PaymentView) getModel();
            if (view != null) {
                view.showOrders(((PaymentState.DialogRequired.DialogType.BlikAliasesDialog) actionRequired).getBlikAliases());
            }

        } else if (actionRequired instanceof PaymentState.DialogRequired.DialogType.BlikCodeDialog) {
            // A BLIK code request only calls navigateBack; no state besides the waiting one is
            // dispatched.
            PaymentView view = (PaymentView) getModel();
            if (view != null) {
                view.navigateBack();
            }

        } else if (actionRequired instanceof PaymentState.DialogRequired.DialogType.TextDialog) {
            // TextDialog carries the redirect URL from StartResultHandler, which the view receives
            // through showUrl.
            String text = ((PaymentState.DialogRequired.DialogType.TextDialog) actionRequired).getText();
            Object shown = null;
            if (text != null) {
                PaymentView view = (PaymentView) getModel();
                if (view != null) {
                    view.showUrl(text);
                    shown = Unit.INSTANCE;
                }
            }

            // no url or no view to show it in
            if (shown == null) {
                // This error state replaces the waiting state dispatched at the start of the
                // method.
                dispatch(new PaymentState.Error(new PaymentState.Error.ErrorType.ErrorCause(new Exception("No 3ds redirect url!"))));
            }
        }
    }

    /**
     * Shows an error state on the view according to its type. ErrorDescription also reports an
     * unknown card operator and dismisses the dialog. Cancelled also clears the BLIK alias data
     * and finishes the view.
     */
    private final void handleErrorAction(PaymentState.Error.ErrorType errorType) {
        if (errorType instanceof PaymentState.Error.ErrorType.ErrorCode) {
            PaymentView view = (PaymentView) getModel();
            if (view != null) {
                view.showStatusCode(((PaymentState.Error.ErrorType.ErrorCode) errorType).getCode());
            }

        } else if (errorType instanceof PaymentState.Error.ErrorType.ErrorMessage) {
            PaymentView view = (PaymentView) getModel();
            if (view != null) {
                view.showMessage(((PaymentState.Error.ErrorType.ErrorMessage) errorType).getMessage());
            }

        } else if (errorType instanceof PaymentState.Error.ErrorType.ErrorCause) {
            PaymentView view = (PaymentView) getModel();
            if (view != null) {
                view.showError(((PaymentState.Error.ErrorType.ErrorCause) errorType).getError());
            }

        } else if (errorType instanceof PaymentState.Error.ErrorType.ErrorDescription) {
            UseCaseFactory factory = this.useCaseFactory;
            Exception error = new Exception("Unknown card operator: " + ((PaymentState.Error.ErrorType.ErrorDescription) errorType).getDescription());
            String paymentId = ((PaymentRecord) getPresentationModel()).getPaymentId();
            // A missing payment id is sent here as the text "null", while showError sends an empty
            // string in the same case.
            factory.createPaymentError(error, paymentId == null ? "null" : paymentId).execute();
            PaymentView view = (PaymentView) getModel();
            if (view != null) {
                view.dismissDialog();
            }

        } else if (errorType instanceof PaymentState.Error.ErrorType.Cancelled) {
            // Cancelling resets the one-click aliases to an empty list and clears the chosen
            // alias.
            PaymentMethod paymentMethod = ((PaymentRecord) getPresentationModel()).getPaymentMethod();
            PaymentMethod.BlikOneClick blikOneClick = paymentMethod instanceof PaymentMethod.BlikOneClick ? (PaymentMethod.BlikOneClick) paymentMethod : null;
            if (blikOneClick != null) {
                blikOneClick.setAliases(CollectionsKt.emptyList());
                blikOneClick.setChosenAlias(null);
            }

            // Progress is hidden before finish is called, and each call reads the view from
            // getModel separately.
            PaymentView view = (PaymentView) getModel();
            if (view != null) {
                view.hideProgress();
            }

            PaymentView finishingView = (PaymentView) getModel();
            if (finishingView != null) {
                finishingView.finish();
            }

        }
    }

    /**
     * Shared failure path. It dispatches the error as an ErrorCause, which handleErrorAction hands
     * to the view's showError, and reports it through createPaymentError. The report still runs
     * when dispatch returns early because no view is attached.
     */
    private final void showError(Throwable error) {
        dispatch(new PaymentState.Error(new PaymentState.Error.ErrorType.ErrorCause(error)));
        UseCaseFactory factory = this.useCaseFactory;
        String paymentId = ((PaymentRecord) getPresentationModel()).getPaymentId();
        // A missing payment id is reported as an empty string.
        factory.createPaymentError(error, paymentId == null ? "" : paymentId).execute();
    }

    /**
     * First step of the flow, run for Initial. Like authorizePayment, it needs both id and method,
     * and it also sends the stored screen size. StartResultHandler maps the answer to
     * Authorization, a 3-D Secure dialog or an error.
     */
    private final void startPayment() {
        String paymentId = ((PaymentRecord) getPresentationModel()).getPaymentId();
        PaymentMethod paymentMethod = ((PaymentRecord) getPresentationModel()).getPaymentMethod();
        if (paymentId == null || paymentMethod == null) {
            showError(new Exception("paymentId or paymentMethod is null"));
            return;
        }
        PaymentView view = (PaymentView) getModel();
        if (view != null) {
            // This is the same start message resource that the WaitForReturnFromDialog branch of
            // dispatch shows later.
            view.showRetryDelay(paymentMethod.getPaymentStartMessageRes());
        }

        UseCaseFactory factory = this.useCaseFactory;
        Integer screenWidth = ((PaymentRecord) getPresentationModel()).getScreenWidth();
        // A missing screen width or height is sent to the process use case as 0.
        int width = screenWidth == null ? 0 : screenWidth.intValue();
        Integer screenHeight = ((PaymentRecord) getPresentationModel()).getScreenHeight();
        Single single = factory.createPaymentProcess(paymentId, paymentMethod, width, screenHeight == null ? 0 : screenHeight.intValue()).execute();
        Function1 startResultHandler = new StartResultHandler();
        Consumer startConsumer = value -> acceptStartResult(startResultHandler, value);
        Function1 startErrorHandler = new StartErrorHandler();
        Disposable paymentPresenter = single.subscribe(startConsumer, value -> acceptStartError(startErrorHandler, value));
        addDisposable(paymentPresenter);
    }

    private static void acceptStartResult(Function1 handler, Object value) {
        handler.invoke(value);
    }

    private static void acceptStartError(Function1 handler, Object value) {
        handler.invoke(value);
    }

    /**
     * Central entry point. While getModel returns null nothing happens, and the state is not even
     * stored. Otherwise the state is written to the record before it is handled, so any dispatch
     * made during handling overwrites it.
     */
    public final void dispatch(PaymentState paymentState) {
        if (getModel() == null) {
            return;
        }

        ((PaymentRecord) getPresentationModel()).setPaymentState(paymentState);
        PaymentMethod paymentMethod = ((PaymentRecord) getPresentationModel()).getPaymentMethod();
        // Read on every dispatch but used only by the WaitForReturnFromDialog branch; it is -1
        // when no method is stored.
        int paymentStartMessageRes = paymentMethod == null ? -1 : paymentMethod.getPaymentStartMessageRes();

        if (paymentState instanceof PaymentState.Initial) {
            startPayment();
        } else if (paymentState instanceof PaymentState.DialogRequired) {
            // DialogRequired stays stored only briefly, since handleAuthAction dispatches
            // WaitForReturnFromDialog straight away.
            handleAuthAction(((PaymentState.DialogRequired) paymentState).getDialogType());
        } else if (paymentState instanceof PaymentState.WaitForReturnFromDialog) {
            PaymentView view = (PaymentView) getModel();
            if (view != null) {
                view.showRetryDelay(paymentStartMessageRes);
            }

        } else if (paymentState instanceof PaymentState.ReturnRequired) {
            handleBlikAction(((PaymentState.ReturnRequired) paymentState).getReturnType());
        } else if (paymentState instanceof PaymentState.Authorization) {
            authorizePayment();
        } else if (paymentState instanceof PaymentState.Finalization) {
            checkPaymentStatus();
        } else if (paymentState instanceof PaymentState.PaymentSubmitted) {
            PaymentView view = (PaymentView) getModel();
            if (view != null) {
                view.onRetry();
            }
            // PaymentSubmitted and OrdersPlaced both call onRetry before their request, as
            // checkPaymentStatus does.
            loadOrders(((PaymentState.PaymentSubmitted) paymentState).getPayment());
        } else if (paymentState instanceof PaymentState.OrdersPlaced) {
            PaymentView view = (PaymentView) getModel();
            if (view != null) {
                view.onRetry();
            }
            proceedWithUser(((PaymentState.OrdersPlaced) paymentState).getOrders(), ((PaymentState.OrdersPlaced) paymentState).getPayment());
        } else if (paymentState instanceof PaymentState.Error) {
            handleErrorAction(((PaymentState.Error) paymentState).getErrorType());
        } else if (paymentState instanceof PaymentState.Result) {
            handleNextStep(((PaymentState.Result) paymentState).getResult());
        }
    }

    /**
     * Stores the new screen size and replays the current state. When that state is Initial, the
     * payment is restarted with this size.
     */
    public final void updateOptions(int screenWidth, int screenHeight) {
        ((PaymentRecord) getPresentationModel()).setScreenWidth(screenWidth);
        ((PaymentRecord) getPresentationModel()).setScreenHeight(screenHeight);
        // Replaying runs the stored state's step again. A stored Authorization submits the payment
        // once more, and a stored WaitForReturnFromDialog only shows the start message again. No
        // branch matches a null state, so in that case only the sizes change.
        dispatch(((PaymentRecord) getPresentationModel()).getPaymentState());
    }

    /**
     * Turns the authorization answer into the next state: a BLIK code or alias dialog,
     * Finalization on success, or one of several error paths.
     */
    private final class AuthorizationResultHandler extends Lambda implements Function1 {
        AuthorizationResultHandler() {
            // super(1) declares an arity of one for the Kotlin Lambda, matching Function1; every
            // handler class here does the same.
            super(1);
        }

        public final void onResult(PaymentAuthorizationResult result) {
            if (result instanceof PaymentAuthorizationResult.BlikCodeNeeded) {
                dispatch(new PaymentState.DialogRequired(PaymentState.DialogRequired.DialogType.BlikCodeDialog.INSTANCE));
            } else if (result instanceof PaymentAuthorizationResult.BlikOneClickNewAliases) {
                dispatch(new PaymentState.DialogRequired(new PaymentState.DialogRequired.DialogType.BlikAliasesDialog(((PaymentAuthorizationResult.BlikOneClickNewAliases) result).getAliases())));
            } else if (result instanceof PaymentAuthorizationResult.OtherError) {
                showError(((PaymentAuthorizationResult.OtherError) result).getError());
            } else if (result instanceof PaymentAuthorizationResult.PaymentRejected) {
                PaymentAuthorizationResult.PaymentRejected rejected = (PaymentAuthorizationResult.PaymentRejected) result;
                // A reason takes precedence over a code. When both are missing, the rejection is
                // reported as a generic error through showError.
                if (rejected.getReason() != null) {
                    dispatch(new PaymentState.Error(new PaymentState.Error.ErrorType.ErrorMessage(rejected.getReason())));
                } else if (rejected.getCode() != null) {
                    Integer code = rejected.getCode();
                    // Only reached with a non-null code, so the code is passed on unchanged.
                    dispatch(new PaymentState.Error(new PaymentState.Error.ErrorType.ErrorCode(code != null ? code.intValue() : 1)));
                } else {
                    showError(new Exception("Payment rejected with no reason or code"));
                }
            } else if (result instanceof PaymentAuthorizationResult.Success) {
                // A successful authorization does not end the flow; Finalization then asks for the
                // final status.
                dispatch(PaymentState.Finalization.INSTANCE);
            } else if (result instanceof PaymentAuthorizationResult.UnknownCardOperator) {
                dispatch(new PaymentState.Error(new PaymentState.Error.ErrorType.ErrorDescription(((PaymentAuthorizationResult.UnknownCardOperator) result).getOperatorName())));
            }
        }

        @Override
        public Object invoke(Object value) {
            onResult((PaymentAuthorizationResult) value);
            return Unit.INSTANCE;
        }
    }

    /**
     * Sends any failure of the submit request to showError.
     */
    private final class AuthorizationErrorHandler extends Lambda implements Function1 {
        AuthorizationErrorHandler() {
            super(1);
        }

        public final void onError(Throwable error) {
            showError(error);
        }

        @Override
        public Object invoke(Object value) {
            onError((Throwable) value);
            return Unit.INSTANCE;
        }
    }

    /**
     * Forwards the completion outcome to handleFinalResult.
     */
    private final class FinalResultHandler extends Lambda implements Function1 {
        FinalResultHandler() {
            super(1);
        }

        public final void onResult(PaymentFinalResult result) {
            handleFinalResult(result);
        }

        @Override
        public Object invoke(Object value) {
            onResult((PaymentFinalResult) value);
            return Unit.INSTANCE;
        }
    }

    /**
     * Sends any failure of the completion request to showError.
     */
    private final class FinalErrorHandler extends Lambda implements Function1 {
        FinalErrorHandler() {
            super(1);
        }

        public final void onError(Throwable error) {
            showError(error);
        }

        @Override
        public Object invoke(Object value) {
            onError((Throwable) value);
            return Unit.INSTANCE;
        }
    }

    /**
     * Keeps the orders and payment from OrdersPlaced until the user request finishes.
     */
    private final class UserHandler extends Lambda implements Function1 {
        private final List orders;

        private final Payment payment;

        UserHandler(List orders, Payment payment) {
            super(1);
            this.orders = orders;
            this.payment = payment;
        }

        /**
         * The loaded user is ignored; only the captured orders and payment are dispatched.
         */
        public final void onResult(User user) {
            dispatch(new PaymentState.Result(new PaymentState.Result.ResultType.Completed(orders, payment)));
        }

        @Override
        public Object invoke(Object value) {
            onResult((User) value);
            return Unit.INSTANCE;
        }
    }

    /**
     * Captures the same values as UserHandler, so a failed user load yields the same Completed
     * result.
     */
    private final class UserErrorHandler extends Lambda implements Function1 {
        private final List orders;

        private final Payment payment;

        UserErrorHandler(List orders, Payment payment) {
            super(1);
            this.orders = orders;
            this.payment = payment;
        }

        // the confirmation is shown even when the user could not be loaded
        public final void onError(Throwable error) {
            dispatch(new PaymentState.Result(new PaymentState.Result.ResultType.Completed(orders, payment)));
        }

        @Override
        public Object invoke(Object value) {
            onError((Throwable) value);
            return Unit.INSTANCE;
        }
    }

    /**
     * Carries the completed payment from loadOrders into OrdersPlaced together with the loaded
     * orders.
     */
    private final class OrdersHandler extends Lambda implements Function1 {
        private final Payment payment;

        OrdersHandler(Payment payment) {
            super(1);
            this.payment = payment;
        }

        public final void onResult(List orders) {
            dispatch(new PaymentState.OrdersPlaced(orders, payment));
        }

        @Override
        public Object invoke(Object value) {
            onResult((List) value);
            return Unit.INSTANCE;
        }
    }

    /**
     * Turns a failed orders request into the Delayed result rather than an error, so the view
     * shows progress instead of a message.
     */
    private final class OrdersErrorHandler extends Lambda implements Function1 {
        OrdersErrorHandler() {
            super(1);
        }

        public final void onError(Throwable error) {
            dispatch(new PaymentState.Result(PaymentState.Result.ResultType.Delayed.INSTANCE));
        }

        @Override
        public Object invoke(Object value) {
            onError((Throwable) value);
            return Unit.INSTANCE;
        }
    }

    /**
     * Maps the start result to Authorization, a redirect dialog or an error.
     */
    private final class StartResultHandler extends Lambda implements Function1 {
        StartResultHandler() {
            super(1);
        }

        public final void onResult(PaymentStartResult result) {
            if (result instanceof PaymentStartResult.Success) {
                dispatch(PaymentState.Authorization.INSTANCE);
            } else if (result instanceof PaymentStartResult.Auth3dsUrlNeeded) {
                PaymentMethod paymentMethod = ((PaymentRecord) getPresentationModel()).getPaymentMethod();
                PaymentMethod.Auth3dsMethod auth3dsMethod;
                if (paymentMethod instanceof PaymentMethod.Auth3dsMethod) {
                    auth3dsMethod = (PaymentMethod.Auth3dsMethod) paymentMethod;
                } else {
                    auth3dsMethod = null;
                }
                // When the stored method is not a 3-D Secure method, this result dispatches
                // nothing and the flow stays in Initial.
                if (auth3dsMethod != null) {
                    PaymentStartResult.Auth3dsUrlNeeded needed = (PaymentStartResult.Auth3dsUrlNeeded) result;
                    // No redirect URL means the 3-D Secure step is skipped: the method is marked
                    // as not needing the URL, and authorization follows directly.
                    if (needed.getRedirectUrl() == null) {
                        auth3dsMethod.setAuthorizationUrlNotNeeded();
                        dispatch(PaymentState.Authorization.INSTANCE);
                    } else {
                        // Otherwise the URL reaches the view through the TextDialog branch of
                        // handleAuthAction.
                        dispatch(new PaymentState.DialogRequired(new PaymentState.DialogRequired.DialogType.TextDialog(needed.getRedirectUrl())));
                    }
                }
            } else if (result instanceof PaymentStartResult.OtherError) {
                showError(((PaymentStartResult.OtherError) result).getError());
            } else if (result instanceof PaymentStartResult.UnknownCardOperator) {
                dispatch(new PaymentState.Error(new PaymentState.Error.ErrorType.ErrorDescription(((PaymentStartResult.UnknownCardOperator) result).getOperatorName())));
            }
        }

        @Override
        public Object invoke(Object value) {
            onResult((PaymentStartResult) value);
            return Unit.INSTANCE;
        }
    }

    /**
     * Sends any failure of the start request to showError.
     */
    private final class StartErrorHandler extends Lambda implements Function1 {
        StartErrorHandler() {
            super(1);
        }

        public final void onError(Throwable error) {
            showError(error);
        }

        @Override
        public Object invoke(Object value) {
            onError((Throwable) value);
            return Unit.INSTANCE;
        }
    }
}
