/*
 * Hosts a FinesFragment full-screen in android.R.id.content. It is added only when no fragment is
 * already there, so a recreated activity keeps the restored fragment instead of adding a second
 * one.
 */
package ru.dratalix.fines;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class FinesListActivity extends FragmentActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FragmentManager fm = getSupportFragmentManager();
		if (fm.findFragmentById(android.R.id.content) == null) {
			FinesFragment fragment = new FinesFragment();
			fm.beginTransaction()
				.add(android.R.id.content, fragment)
				.commit();
		}
	}
}
