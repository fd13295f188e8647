/*
 * Drives the ad-removal purchase through the app's screens under Robolectric. It checks the effect
 * on the ad view and the options menu, and the dialogs shown when billing is not available.
 * BillingService.setAnswers fixes, per test, the support answer and whether the purchase counts as
 * paid. The two purchase tests share buyThenOpenCodesList, and the dialog tests share buyFromMain.
 */
package ru.dratalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import ru.dratalix.helpers.Helper;
import store.billing.BillingService;
import store.billing.BillingService.Support;

/** Disabling ads from the menu through billing.DisableAdsActivity and the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@After
	public void resetBilling() {
		// Resets to supported and unpaid after each test. unpaidPurchaseKeepsAdsAndTheMenuItem
		// sets no answers of its own and relies on this state.
		BillingService.setAnswers(Support.SUPPORTED, false);
	}

	/** Buys from the codes list's menu, then opens the codes list again and returns its menu. */
	private static RoboMenu buyThenOpenCodesList(Activity[] codesList) {
		MainActivity main = Screens.start(MainActivity.class, null);
		main.findViewById(R.id.btn_codes).performClick();
		Activity codes = Screens.next(main);
		shadowOf(codes).clickMenuItem(R.id.IDM_DISABLE_ADS);
		// The purchase screen is expected to finish itself in both the paid and the unpaid case,
		// since both tests pass through this assertion.
		assertTrue(Screens.next(codes).isFinishing());
		// The codes list is opened anew after buying, so the checks read the state a freshly
		// created screen shows.
		main.findViewById(R.id.btn_codes).performClick();
		codesList[0] = Screens.next(main);
		// onCreateOptionsMenu is called by hand on a RoboMenu so that the built items can be
		// counted and looked up.
		RoboMenu menu = new RoboMenu(codesList[0]);
		codesList[0].onCreateOptionsMenu(menu);
		return menu;
	}

	@Test
	public void paidPurchaseRemovesAdsAndTheMenuItem() {
		BillingService.setAnswers(Support.SUPPORTED, true);
		Activity[] codes = new Activity[1];
		RoboMenu menu = buyThenOpenCodesList(codes);
		assertTrue(Helper.IsAdsDisabled(codes[0]));
		assertEquals(View.GONE, codes[0].findViewById(R.id.adView).getVisibility());
		// Three items remain: the four that HelperTest counts, less the disable-ads item.
		assertEquals(3, menu.size());
		assertNull(menu.findItem(R.id.IDM_DISABLE_ADS));
		// A sign category opened from a different section shows that ad removal reaches screens
		// beyond the codes list.
		Activity category = Screens.open(Steps.click((ListActivity) Steps.openFromMain(R.id.btn_signes), 2));
		assertEquals(View.GONE, category.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void unpaidPurchaseKeepsAdsAndTheMenuItem() {
		Activity[] codes = new Activity[1];
		RoboMenu menu = buyThenOpenCodesList(codes);
		assertFalse(Helper.IsAdsDisabled(codes[0]));
		assertEquals(View.VISIBLE, codes[0].findViewById(R.id.adView).getVisibility());
		assertNotNull(menu.findItem(R.id.IDM_DISABLE_ADS));
	}

	private static AlertDialog buyFromMain(Support support) {
		// The paid answer is set on purpose, so any ads that remain come from the support answer
		// alone.
		BillingService.setAnswers(support, true);
		MainActivity main = Screens.start(MainActivity.class, null);
		shadowOf(main).clickMenuItem(R.id.IDM_DISABLE_ADS);
		Screens.next(main);
		assertFalse(Helper.IsAdsDisabled(main));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void unsupportedOrUnreachableBillingShowsItsDialog() {
		AlertDialog dialog = buyFromMain(Support.NOT_SUPPORTED);
		assertEquals(dialog.getContext().getString(R.string.billing_not_supported_title), shadowOf(dialog).getTitle().toString());
		// On the not-supported dialog, the negative button leads to the help page. Idling the main
		// looper lets the click's queued work run before the started intent is read.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Activity buy = dialog.getOwnerActivity();
		Intent learnMore = shadowOf(buy).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, learnMore.getAction());
		assertEquals(buy.getString(R.string.help_url), learnMore.getDataString());
		// After the button, the purchase screen is finishing as well as having started the help
		// link.
		assertTrue(buy.isFinishing());

		dialog = buyFromMain(Support.NO_CONNECTION);
		assertEquals(dialog.getContext().getString(R.string.cannot_connect_title), shadowOf(dialog).getTitle().toString());
		// The no-connection dialog hides its negative button, so this case offers no help link.
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
	}
}
