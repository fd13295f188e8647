/*
 * Passes the activity, the signs adapter and SelectedSignesActivity to OpenItemClickListener,
 * which does the click handling. Nothing is overridden here.
 */
package ru.dratalix.signes;

import android.app.Activity;

import ru.dratalix.adapters.SignesListViewAdapter;
import ru.dratalix.adapters.OpenItemClickListener;

/** A category row opens SelectedSignesActivity with that category. */
public class SignListClickListener extends OpenItemClickListener {

	public SignListClickListener(Activity activity, SignesListViewAdapter adapter) {
		super(activity, adapter, SelectedSignesActivity.class);
	}
}
