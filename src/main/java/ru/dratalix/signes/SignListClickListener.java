package ru.dratalix.signes;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ru.dratalix.adapters.SignesListViewAdapter;

/** A category row opens SelectedSignesActivity with that category. */
public class SignListClickListener implements AdapterView.OnItemClickListener {

	private final Activity activity;
	private final SignesListViewAdapter adapter;

	public SignListClickListener(Activity activity, SignesListViewAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent();
		i.setClass(activity, SelectedSignesActivity.class);
		i.putExtra("index", adapter.getItemIndex(position));
		activity.startActivity(i);
	}
}
