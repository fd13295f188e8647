package ru.dratalix.phones;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Calls the number in the button's tag. ACTION_CALL needs the CALL_PHONE permission.
 */
public class EmergencyCallListener implements View.OnClickListener {

	private final Activity activity;

	public EmergencyCallListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + v.getTag())));
	}
}
