package store.billing;

/**
 * Stand-in for the app store's billing service, which can't be had here. It answers that billing
 * is supported and that nothing is paid; only a test's own call changes either answer.
 */
public final class BillingService {

	public enum Support { SUPPORTED, NOT_SUPPORTED, NO_CONNECTION }

	private static Support support = Support.SUPPORTED;
	private static boolean paid = false;

	private BillingService() {
	}

	public static Support checkBillingSupported() {
		return support;
	}

	/** Asks the store for the item and returns whether it is paid. */
	public static boolean requestPurchase(String productId) {
		return paid;
	}

	/** For tests only. */
	public static void setAnswers(Support newSupport, boolean newPaid) {
		support = newSupport;
		paid = newPaid;
	}
}
