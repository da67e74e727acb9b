package payment2;

import resources.AppStrings;
import resources.PaymentIcons;

import java.util.ArrayList;
import java.util.List;

import pl.torrevex.data.rest.model.PaymentMethodJson;
import pl.torrevex.domain.model.PaymentMethod;
import pl.torrevex.domain.model.PaymentMethodsAdditionalData;

/**
 * A factory for creating payment methods.
 */
public final class PaymentMethodFactory {

	/**
	 * Instance.
	 */
	public static final PaymentMethodFactory INSTANCE = new PaymentMethodFactory();

	/**
	 * The private constructor.
	 */
	private PaymentMethodFactory() {
		super();
	}

	/**
	 * Creates the payment method.
	 *
	 * @param method
	 *            the method
	 * @param additionalData
	 *            the additional data
	 * @return the payment method, or null for an unknown or missing type
	 */
	private final PaymentMethod createPaymentMethod(final PaymentMethodJson method, final PaymentMethodsAdditionalData additionalData) {
		PaymentMethod paymentMethod = null;
		final String type = method.getType();

		// A null type, or a type string not matched below, leaves the result null, and
		// createPaymentMethods then drops that entry. additionalData is only read for recognised
		// types.
		if (type != null) {
			switch (type) {
				case "card":
					paymentMethod = new PaymentMethod.Card(method.getDeadline(), null, null, method.getName(), PaymentIcons.card, AppStrings.cardTitle, AppStrings.cardSubtitle,
							additionalData.getAmountToPay(), AppStrings.cardDescription, additionalData.getSelectedCardOperator(), additionalData.getPaymentCards(), null, null, 6144, null);
					break;
				case "blik":
					paymentMethod = new PaymentMethod.BlikCode(method.getDeadline(), null, null, method.getName(), PaymentIcons.blik, AppStrings.blikTitle, AppStrings.blikTitle,
							additionalData.getAmountToPay(), AppStrings.blikDescription, null, 512, null);
					break;
				case "blikoneclick":

					// one-click payment is only offered when there are saved aliases
					if (!additionalData.getBlikAliases().isEmpty())
						paymentMethod = new PaymentMethod.BlikOneClick(method.getDeadline(), null, null, method.getName(), PaymentIcons.blik, AppStrings.blikTitle, AppStrings.blikTitle,
								additionalData.getAmountToPay(), AppStrings.blikOneClickDescription, additionalData.getBlikAliases(), null, 1024, null);

					break;
			}
		}

		return paymentMethod;
	}

	/**
	 * Creates the methods.
	 *
	 * @param methods
	 *            the methods
	 * @param additionalData
	 *            the additional data
	 * @return the list
	 */
	public final List<PaymentMethod> createPaymentMethods(List<PaymentMethodJson> methods, PaymentMethodsAdditionalData additionalData) {
		// Keeps the input order and skips null results, so an empty or all-unknown input gives an
		// empty list. A null methods list throws on iteration.
		List<PaymentMethod> availablePaymentMethods = new ArrayList<>();

		for (PaymentMethodJson method : methods) {
			// INSTANCE is the only instance, since the constructor is private.
			final PaymentMethod paymentMethod = INSTANCE.createPaymentMethod(method, additionalData);

			if (paymentMethod != null) {
				availablePaymentMethods.add(paymentMethod);
			}
		}

		return availablePaymentMethods;
	}
}
