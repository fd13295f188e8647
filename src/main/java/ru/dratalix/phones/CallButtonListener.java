package ru.dratalix.phones;

import android.app.Activity;

/** The department's call button: it calls the number in its tag. */
public class CallButtonListener extends EmergencyCallListener {

	public CallButtonListener(Activity activity) {
		super(activity);
	}
}
