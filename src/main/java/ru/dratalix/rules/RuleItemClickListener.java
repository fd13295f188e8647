package ru.dratalix.rules;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ru.dratalix.adapters.ListViewAdapterWithNumbers;

/** A chapter row opens SelectedRuleActivity at that chapter. */
public class RuleItemClickListener implements AdapterView.OnItemClickListener {

	private final Activity activity;
	private final ListViewAdapterWithNumbers adapter;

	public RuleItemClickListener(Activity activity, ListViewAdapterWithNumbers adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent();
		i.setClass(activity, SelectedRuleActivity.class);
		i.putExtra("index", adapter.getItemIndex(position));
		activity.startActivity(i);
	}
}
