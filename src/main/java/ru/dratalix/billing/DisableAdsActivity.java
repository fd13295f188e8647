/*
 * Runs the ad-removal purchase as soon as the screen opens, and the screen has no layout of its
 * own. onCreate asks the billing service whether it can buy. If not, it shows one of two dialogs
 * whose dismissal closes the screen; otherwise it requests the product, stores the flag on success
 * and closes at once.
 */
package ru.dratalix.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import ru.dratalix.R;
import ru.dratalix.helpers.Helper;
import store.billing.BillingService;

/**
 * Buys the removal of the ads from the store's billing service. Only a paid answer stores the flag
 * that Helper.IsAdsDisabled reads.
 */
public class DisableAdsActivity extends Activity {

	static final String PRODUCT_ID = "disable_ads";
	static final int DIALOG_BILLING_NOT_SUPPORTED = 1;
	static final int DIALOG_CANNOT_CONNECT = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Both dialog cases leave the activity open until the dialog is dismissed; only the
		// default path finishes right away.
		switch (BillingService.checkBillingSupported()) {
		case NOT_SUPPORTED:
			showDialog(DIALOG_BILLING_NOT_SUPPORTED);
			break;
		case NO_CONNECTION:
			showDialog(DIALOG_CANNOT_CONNECT);
			break;
		default:
			if (BillingService.requestPurchase(PRODUCT_ID))
				PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(Helper.ADS_DISABLED, true).commit();
			finish();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Only the unsupported dialog offers a link to the help page; any other id gets the
		// connection message.
		if (id == DIALOG_BILLING_NOT_SUPPORTED) {
			builder.setTitle(R.string.billing_not_supported_title).setMessage(R.string.billing_not_supported_message);
			builder.setNegativeButton(R.string.learn_more, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.help_url))));
				}
			});
		} else {
			builder.setTitle(R.string.cannot_connect_title).setMessage(R.string.cannot_connect_message);
		}
		builder.setPositiveButton(android.R.string.ok, null);
		Dialog dialog = builder.create();
		// Finishing on dismiss covers OK, the back key and the help button alike, since a button
		// press also dismisses the dialog.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				finish();
			}
		});
		return dialog;
	}
}
