package ru.dratalix.phones;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** A group header opens EmergencyPhonesActivity with the group number in its tag. */
public class HeaderClickListener implements View.OnClickListener {

	private final Activity activity;

	public HeaderClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		i.setClass(activity, EmergencyPhonesActivity.class);
		i.putExtra("number", ((Integer) v.getTag()).intValue());
		activity.startActivity(i);
	}
}
