/*
 * Models a payment flow as a closed family of state objects, each a nested subclass of
 * PaymentState. Some states carry a payload, and some exist as one shared instance. Four of them
 * (DialogRequired, Error, ReturnRequired and Result) wrap a second-level abstract type that is
 * closed the same way, so reading a state takes two type tests: first the outer state, then the
 * inner kind. Every type is Serializable, so states can travel as serialized values. No
 * transitions between states are encoded here; the classes only hold data.
 */
package app.payment.state;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import pl.torrevex.domain.model.Payment;

/**
 * Abstract root whose instances are always one of the nested subclasses below. Payload-free
 * variants compare equal by type, while payload variants override neither equals nor hashCode and
 * so keep Object identity equality.
 */
public abstract class PaymentState implements Serializable {
   /**
    * The marker parameter is never read; subclasses pass null here only to reach the private
    * no-argument constructor.
    */
   public PaymentState(DefaultConstructorMarker marker) {
      this();
   }

   private PaymentState() {
   }

   /**
    * Payload-free state; the static initializer creates its single instance and exposes it through
    * both instance and INSTANCE.
    */
   public static final class Authorization extends PaymentState {
      public static final PaymentState.Authorization instance;
      /** The name callers use for the shared instance. */
      public static final PaymentState.Authorization INSTANCE;

      private Authorization() {
         super((DefaultConstructorMarker)null);
      }

      /**
       * Equality is by type rather than identity. Java serialization builds a new object on
       * deserialization because no readResolve is defined, and that copy still equals the shared
       * instance.
       */
      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof PaymentState.Authorization)) {
            return false;
         } else {
            return true;
         }
      }

      /**
       * A fixed constant keeps hashCode consistent with equals, since every Authorization equals
       * every other.
       */
      @Override
      public int hashCode() {
         return -77083957;
      }

      @Override
      public String toString() {
         return "Authorization";
      }

      static {
         // The constructor is private, so this is the only place the class builds itself; both
         // fields hold the same object, so an == test works whichever name was read.
         PaymentState.Authorization singleton = new PaymentState.Authorization();
         instance = singleton;
         INSTANCE = singleton;
      }
   }

   /**
    * State asking for a dialog; the dialog's kind and data come from dialogType, one of the three
    * DialogType variants below.
    */
   public static final class DialogRequired extends PaymentState {
      private final PaymentState.DialogRequired.DialogType dialogType;

      /**
       * A null dialogType makes checkNotNullParameter throw before any field is set.
       */
      public DialogRequired(PaymentState.DialogRequired.DialogType dialogType) {
         Intrinsics.checkNotNullParameter(dialogType, "dialogType");
         super((DefaultConstructorMarker)null);
         this.dialogType = dialogType;
      }

      public final PaymentState.DialogRequired.DialogType getDialogType() {
         return this.dialogType;
      }

      /**
       * Closed set of dialog kinds: BlikAliasesDialog carries a list, BlikCodeDialog is a shared
       * instance, and TextDialog carries text that may be null.
       */
      public abstract static class DialogType implements Serializable {
         public DialogType(DefaultConstructorMarker marker) {
            this();
         }

         private DialogType() {
         }

         public static final class BlikAliasesDialog extends PaymentState.DialogRequired.DialogType {
            private final List blikAliases;

            /**
             * The list reference is stored as passed, with no copy, so later changes by the caller
             * show through getBlikAliases. The raw List leaves element types unchecked, and an
             * empty list passes the null check.
             */
            public BlikAliasesDialog(List blikAliases) {
               Intrinsics.checkNotNullParameter(blikAliases, "blikAliases");
               super((DefaultConstructorMarker)null);
               this.blikAliases = blikAliases;
            }

            public final List getBlikAliases() {
               return this.blikAliases;
            }
         }

         /**
          * Shared-instance dialog kind, built like Authorization, with equality by type and a
          * constant hash code.
          */
         public static final class BlikCodeDialog extends PaymentState.DialogRequired.DialogType {
            public static final PaymentState.DialogRequired.DialogType.BlikCodeDialog instance;
            /** The name callers use for the shared instance. */
            public static final PaymentState.DialogRequired.DialogType.BlikCodeDialog INSTANCE;

            private BlikCodeDialog() {
               super((DefaultConstructorMarker)null);
            }

            @Override
            public boolean equals(Object other) {
               if (this == other) {
                  return true;
               } else if (!(other instanceof PaymentState.DialogRequired.DialogType.BlikCodeDialog)) {
                  return false;
               } else {
                  return true;
               }
            }

            @Override
            public int hashCode() {
               return -998648891;
            }

            /**
             * Returns "BlikCode" rather than the class's simple name, so logged values differ from
             * the type name.
             */
            @Override
            public String toString() {
               return "BlikCode";
            }

            static {
               PaymentState.DialogRequired.DialogType.BlikCodeDialog singleton = new PaymentState.DialogRequired.DialogType.BlikCodeDialog();
               instance = singleton;
               INSTANCE = singleton;
            }
         }

         public static final class TextDialog extends PaymentState.DialogRequired.DialogType {
            private final String text;

            /**
             * Unlike most constructors here, this one does not null-check text, so getText may
             * return null.
             */
            public TextDialog(String text) {
               super((DefaultConstructorMarker)null);
               this.text = text;
            }

            public final String getText() {
               return this.text;
            }
         }
      }
   }

   /**
    * Failure state whose cause is described by one of five ErrorType variants.
    */
   public static final class Error extends PaymentState {
      private final PaymentState.Error.ErrorType errorType;

      public Error(PaymentState.Error.ErrorType errorType) {
         Intrinsics.checkNotNullParameter(errorType, "errorType");
         super((DefaultConstructorMarker)null);
         this.errorType = errorType;
      }

      public final PaymentState.Error.ErrorType getErrorType() {
         return this.errorType;
      }

      /**
       * Closed set of error kinds: Cancelled is a shared instance, ErrorCause wraps a Throwable,
       * ErrorCode wraps an int, and ErrorDescription and ErrorMessage each wrap a string.
       */
      public abstract static class ErrorType implements Serializable {
         public ErrorType(DefaultConstructorMarker marker) {
            this();
         }

         private ErrorType() {
         }

         /**
          * Shared-instance error kind with the same type-based equality and constant hash code as
          * Authorization.
          */
         public static final class Cancelled extends PaymentState.Error.ErrorType {
            public static final PaymentState.Error.ErrorType.Cancelled instance;
            /** The name callers use for the shared instance. */
            public static final PaymentState.Error.ErrorType.Cancelled INSTANCE;

            private Cancelled() {
               super((DefaultConstructorMarker)null);
            }

            @Override
            public boolean equals(Object other) {
               if (this == other) {
                  return true;
               } else if (!(other instanceof PaymentState.Error.ErrorType.Cancelled)) {
                  return false;
               } else {
                  return true;
               }
            }

            @Override
            public int hashCode() {
               return -2137315855;
            }

            @Override
            public String toString() {
               return "Cancelled";
            }

            static {
               PaymentState.Error.ErrorType.Cancelled singleton = new PaymentState.Error.ErrorType.Cancelled();
               instance = singleton;
               INSTANCE = singleton;
            }
         }

         public static final class ErrorCause extends PaymentState.Error.ErrorType {
            private final Throwable error;

            /**
             * The Throwable must be non-null. It is kept as given, so its stack trace and cause
             * chain remain reachable through getError.
             */
            public ErrorCause(Throwable error) {
               Intrinsics.checkNotNullParameter(error, "error");
               super((DefaultConstructorMarker)null);
               this.error = error;
            }

            public final Throwable getError() {
               return this.error;
            }
         }

         public static final class ErrorCode extends PaymentState.Error.ErrorType {
            private final int code;

            /**
             * Any int is accepted, including zero and negatives; no range is enforced here.
             */
            public ErrorCode(int code) {
               super((DefaultConstructorMarker)null);
               this.code = code;
            }

            public final int getCode() {
               return this.code;
            }
         }

         public static final class ErrorDescription extends PaymentState.Error.ErrorType {
            private final String description;

            /**
             * description is not null-checked, so an ErrorDescription may hold null.
             */
            public ErrorDescription(String description) {
               super((DefaultConstructorMarker)null);
               this.description = description;
            }

            public final String getDescription() {
               return this.description;
            }
         }

         public static final class ErrorMessage extends PaymentState.Error.ErrorType {
            private final String message;

            /**
             * message may be null. This class has the same shape as ErrorDescription and differs
             * only by type, so code must test which of the two it holds.
             */
            public ErrorMessage(String message) {
               super((DefaultConstructorMarker)null);
               this.message = message;
            }

            public final String getMessage() {
               return this.message;
            }
         }
      }
   }

   /**
    * Payload-free shared state, built the same way as Authorization.
    */
   public static final class Finalization extends PaymentState {
      public static final PaymentState.Finalization instance;
      /** The name callers use for the shared instance. */
      public static final PaymentState.Finalization INSTANCE;

      private Finalization() {
         super((DefaultConstructorMarker)null);
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof PaymentState.Finalization)) {
            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         return -544336484;
      }

      @Override
      public String toString() {
         return "Finalization";
      }

      static {
         PaymentState.Finalization singleton = new PaymentState.Finalization();
         instance = singleton;
         INSTANCE = singleton;
      }
   }

   /**
    * Payload-free shared state with type-based equality; the static initializer points instance
    * and INSTANCE at one object.
    */
   public static final class Initial extends PaymentState {
      public static final PaymentState.Initial instance;
      /** The name callers use for the shared instance. */
      public static final PaymentState.Initial INSTANCE;

      private Initial() {
         super((DefaultConstructorMarker)null);
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof PaymentState.Initial)) {
            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         return -399907050;
      }

      @Override
      public String toString() {
         return "Initial";
      }

      static {
         PaymentState.Initial singleton = new PaymentState.Initial();
         instance = singleton;
         INSTANCE = singleton;
      }
   }

   /**
    * Carries both the orders list and the Payment, each required non-null and stored by reference.
    * Two OrdersPlaced with equal contents are still unequal, because equals is inherited from
    * Object.
    */
   public static final class OrdersPlaced extends PaymentState {
      private final List orders;
      private final Payment payment;

      public OrdersPlaced(List orders, Payment payment) {
         Intrinsics.checkNotNullParameter(orders, "orders");
         Intrinsics.checkNotNullParameter(payment, "payment");
         super((DefaultConstructorMarker)null);
         this.orders = orders;
         this.payment = payment;
      }

      public final List getOrders() {
         return this.orders;
      }

      public final Payment getPayment() {
         return this.payment;
      }
   }

   public static final class PaymentSubmitted extends PaymentState {
      private final Payment payment;

      /**
       * payment is required non-null; as with the other payload states, equality is by identity.
       */
      public PaymentSubmitted(Payment payment) {
         Intrinsics.checkNotNullParameter(payment, "payment");
         super((DefaultConstructorMarker)null);
         this.payment = payment;
      }

      public final Payment getPayment() {
         return this.payment;
      }
   }

   /**
    * State holding a ReturnStatus, which is either a result with an optional code and message or a
    * URL.
    */
   public static final class ReturnRequired extends PaymentState {
      private final PaymentState.ReturnRequired.ReturnStatus returnType;

      public ReturnRequired(PaymentState.ReturnRequired.ReturnStatus returnType) {
         Intrinsics.checkNotNullParameter(returnType, "returnType");
         super((DefaultConstructorMarker)null);
         this.returnType = returnType;
      }

      public final PaymentState.ReturnRequired.ReturnStatus getReturnType() {
         return this.returnType;
      }

      public abstract static class ReturnStatus implements Serializable {
         public ReturnStatus(DefaultConstructorMarker marker) {
            this();
         }

         private ReturnStatus() {
         }

         /**
          * code is a boxed Integer, so null can stand apart from every numeric code, and message
          * may also be null. Unboxing a null getCode() into an int throws NullPointerException.
          */
         public static final class ReturnResult extends PaymentState.ReturnRequired.ReturnStatus {
            private final Integer code;
            private final String message;

            public ReturnResult(Integer code, String message) {
               super((DefaultConstructorMarker)null);
               this.code = code;
               this.message = message;
            }

            public final Integer getCode() {
               return this.code;
            }

            public final String getMessage() {
               return this.message;
            }
         }

         public static final class ReturnUrl extends PaymentState.ReturnRequired.ReturnStatus {
            private final String url;

            /**
             * url may be null, and nothing here validates its form.
             */
            public ReturnUrl(String url) {
               super((DefaultConstructorMarker)null);
               this.url = url;
            }

            public final String getUrl() {
               return this.url;
            }
         }
      }
   }

   /**
    * Outcome state; its ResultType is either Completed, with orders and payment, or the shared
    * Delayed instance.
    */
   public static final class Result extends PaymentState {
      private final PaymentState.Result.ResultType result;

      public Result(PaymentState.Result.ResultType result) {
         Intrinsics.checkNotNullParameter(result, "result");
         super((DefaultConstructorMarker)null);
         this.result = result;
      }

      public final PaymentState.Result.ResultType getResult() {
         return this.result;
      }

      public abstract static class ResultType implements Serializable {
         public ResultType(DefaultConstructorMarker marker) {
            this();
         }

         private ResultType() {
         }

         /**
          * Same payload and null checks as OrdersPlaced, but a distinct type nested under Result,
          * so an instanceof OrdersPlaced test never matches it.
          */
         public static final class Completed extends PaymentState.Result.ResultType {
            private final List orders;
            private final Payment payment;

            public Completed(List orders, Payment payment) {
               Intrinsics.checkNotNullParameter(orders, "orders");
               Intrinsics.checkNotNullParameter(payment, "payment");
               super((DefaultConstructorMarker)null);
               this.orders = orders;
               this.payment = payment;
            }

            public final List getOrders() {
               return this.orders;
            }

            public final Payment getPayment() {
               return this.payment;
            }
         }

         /**
          * Shared-instance result kind with equality by type and a constant hash code, like the
          * other singletons.
          */
         public static final class Delayed extends PaymentState.Result.ResultType {
            public static final PaymentState.Result.ResultType.Delayed instance;
            /** The name callers use for the shared instance. */
            public static final PaymentState.Result.ResultType.Delayed INSTANCE;

            private Delayed() {
               super((DefaultConstructorMarker)null);
            }

            @Override
            public boolean equals(Object other) {
               if (this == other) {
                  return true;
               } else if (!(other instanceof PaymentState.Result.ResultType.Delayed)) {
                  return false;
               } else {
                  return true;
               }
            }

            @Override
            public int hashCode() {
               return -1409727542;
            }

            @Override
            public String toString() {
               return "Delayed";
            }

            static {
               PaymentState.Result.ResultType.Delayed singleton = new PaymentState.Result.ResultType.Delayed();
               instance = singleton;
               INSTANCE = singleton;
            }
         }
      }
   }

   /**
    * Payload-free shared state; its toString returns the bare class name.
    */
   public static final class WaitForReturnFromDialog extends PaymentState {
      public static final PaymentState.WaitForReturnFromDialog instance;
      /** The name callers use for the shared instance. */
      public static final PaymentState.WaitForReturnFromDialog INSTANCE;

      private WaitForReturnFromDialog() {
         super((DefaultConstructorMarker)null);
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof PaymentState.WaitForReturnFromDialog)) {
            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         return -1091710488;
      }

      @Override
      public String toString() {
         return "WaitForReturnFromDialog";
      }

      static {
         PaymentState.WaitForReturnFromDialog singleton = new PaymentState.WaitForReturnFromDialog();
         instance = singleton;
         INSTANCE = singleton;
      }
   }
}
