package ru.dratalix.misc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ru.dratalix.adapters.ListViewAdapter;

/** A term row opens SelectedTermActivity with that term. */
public class TermClickListener implements AdapterView.OnItemClickListener {

	private final Activity activity;
	private final ListViewAdapter adapter;

	public TermClickListener(Activity activity, ListViewAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent();
		i.setClass(activity, SelectedTermActivity.class);
		i.putExtra("index", adapter.getItemIndex(position));
		activity.startActivity(i);
	}
}
