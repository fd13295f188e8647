/*
 * Opens the tapped button's text as a link in whichever app handles it.
 */
package ru.dratalix.phones;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

/** The site button opens its text as a URL. */
public class SiteButtonListener implements View.OnClickListener {

	private final Activity activity;

	public SiteButtonListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The caption must itself be a full address with its scheme, since it is parsed as the
		// URI.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((Button) v).getText().toString())));
	}
}
