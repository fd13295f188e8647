/*
 * Hands OpenItemClickListener the activity, the numbered adapter and SelectedRuleActivity as the
 * screen to start. The base class does all the click handling, since nothing is overridden here.
 */
package ru.dratalix.rules;

import android.app.Activity;

import ru.dratalix.adapters.ListViewAdapterWithNumbers;
import ru.dratalix.adapters.OpenItemClickListener;

/** A chapter row opens SelectedRuleActivity at that chapter. */
public class RuleItemClickListener extends OpenItemClickListener {

	public RuleItemClickListener(Activity activity, ListViewAdapterWithNumbers adapter) {
		super(activity, adapter, SelectedRuleActivity.class);
	}
}
