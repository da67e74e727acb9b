/*
 * Stores and restores the saved-instance state of a SummaryFragment field by field, under keys
 * that match the field names. The static map ties the five list and object fields to their bundler
 * classes and is handed, with a key prefix, to the helper H. The restore and save methods touch
 * the same eighteen fields, so a field added to one must be added to the other under the same key.
 */
package pl.melvoza.garralix.view.search.payment;

import android.os.Bundle;

import h.c;

import java.util.HashMap;
import java.util.Map;

import pl.melvoza.garralix.model.bundlers.ConnectionListBundler;
import pl.melvoza.garralix.model.bundlers.ReservationResponseListBundler;
import pl.melvoza.garralix.model.paymentcards.PaymentCard;
import pl.melvoza.garralix.model.payments.BlikAlias;
import pl.melvoza.garralix.model.user.User;

@SuppressWarnings("ConstantConditions")
public class SummaryFragment$$Icepick<T extends SummaryFragment> extends c.b<T> {
  /**
   * Keys here must equal the keys used with H.h in restore and H.p in save, otherwise those fields
   * are not paired with their bundler.
   */
  private static final Map<String, h.a<?>> BUNDLERS = new HashMap<>();
  static {
    BUNDLERS.put("mReservationResponses", new ReservationResponseListBundler());
    BUNDLERS.put("mConnections", new ConnectionListBundler());
    BUNDLERS.put("mPaymentCardList", new PaymentCard.PaymentCardBundler());
    BUNDLERS.put("mBlikAliases", new BlikAlias.BlikAliasBundler());
    BUNDLERS.put("mUser", new User.UserBundler());
  }

  /**
   * Built once, after the static block has filled BUNDLERS, so the map it receives is already
   * complete.
   */
  private static final c.a H = new c.a("pl.melvoza.garralix.view.search.payment.SummaryFragment$$Icepick.", BUNDLERS);

  /**
   * Leaves every field as it was when no bundle is given, for example on a first launch where the
   * fragment fills its fields from its arguments.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.verifyBlikOneClickPaymentStatusCounter = H.b(state, "verifyBlikOneClickPaymentStatusCounter");
    target.isVerifyingBlikOneClickPaymentStatus = H.a(state, "isVerifyingBlikOneClickPaymentStatus");
    target.verifyPaymentStatusCounter = H.b(state, "verifyPaymentStatusCounter");
    target.isVerifyingPaymentStatus = H.a(state, "isVerifyingPaymentStatus");
    target.verifyBlikPaymentStatusCounter = H.b(state, "verifyBlikPaymentStatusCounter");
    target.isVerifyingBlikPaymentStatus = H.a(state, "isVerifyingBlikPaymentStatus");
    target.isBlikOneClickAvailable = H.a(state, "isBlikOneClickAvailable");
    target.blikCode = H.g(state, "blikCode");
    target.selectedAlternativeKey = H.b(state, "selectedAlternativeKey");
    target.selectedPaymentMethod = H.b(state, "selectedPaymentMethod");
    target.mPaymentId = H.g(state, "mPaymentId");
    target.mReservationResponses = H.h(state, "mReservationResponses");
    target.mConnections = H.h(state, "mConnections");
    target.mPaymentCardList = H.h(state, "mPaymentCardList");
    target.mBlikAliases = H.h(state, "mBlikAliases");
    target.mUser = H.h(state, "mUser");
    target.isSeason = H.a(state, "isSeason");
    target.mPriceChanged = H.a(state, "mPriceChanged");
    // The superclass restore runs only after this class's fields have been assigned.
    super.restore(target, state);
  }

  /**
   * Runs the superclass save first and then writes each field, so the superclass entries are
   * already in the bundle before these keys are added.
   */
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.j(state, "verifyBlikOneClickPaymentStatusCounter", target.verifyBlikOneClickPaymentStatusCounter);
    H.i(state, "isVerifyingBlikOneClickPaymentStatus", target.isVerifyingBlikOneClickPaymentStatus);
    H.j(state, "verifyPaymentStatusCounter", target.verifyPaymentStatusCounter);
    H.i(state, "isVerifyingPaymentStatus", target.isVerifyingPaymentStatus);
    H.j(state, "verifyBlikPaymentStatusCounter", target.verifyBlikPaymentStatusCounter);
    H.i(state, "isVerifyingBlikPaymentStatus", target.isVerifyingBlikPaymentStatus);
    H.i(state, "isBlikOneClickAvailable", target.isBlikOneClickAvailable);
    H.o(state, "blikCode", target.blikCode);
    H.j(state, "selectedAlternativeKey", target.selectedAlternativeKey);
    H.j(state, "selectedPaymentMethod", target.selectedPaymentMethod);
    H.o(state, "mPaymentId", target.mPaymentId);
    H.p(state, "mReservationResponses", target.mReservationResponses);
    H.p(state, "mConnections", target.mConnections);
    H.p(state, "mPaymentCardList", target.mPaymentCardList);
    H.p(state, "mBlikAliases", target.mBlikAliases);
    H.p(state, "mUser", target.mUser);
    H.i(state, "isSeason", target.isSeason);
    H.i(state, "mPriceChanged", target.mPriceChanged);
  }
}
