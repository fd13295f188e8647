package ru.dratalix.phones;

import android.app.ListActivity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ru.dratalix.adapters.ListViewAdapterWithNumbers;

/** A department row, below the header rows, opens SelectedPoliceActivity with that department. */
public class PhoneItemClickListener implements AdapterView.OnItemClickListener {

	private final ListActivity activity;
	private final ListViewAdapterWithNumbers adapter;

	public PhoneItemClickListener(ListActivity activity, ListViewAdapterWithNumbers adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent();
		i.setClass(activity, SelectedPoliceActivity.class);
		i.putExtra("index", adapter.getItemIndex(position - activity.getListView().getHeaderViewsCount()));
		activity.startActivity(i);
	}
}
