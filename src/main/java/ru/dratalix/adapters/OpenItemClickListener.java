package ru.dratalix.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A row below the list's header rows opens the target activity with "index", the row's place in
 * the adapter's full list, so a filtered row still opens its own item.
 */
public class OpenItemClickListener implements AdapterView.OnItemClickListener {

	private final Activity activity;
	private final AbstractListViewAdapter<?> adapter;
	private final Class<?> target;

	public OpenItemClickListener(Activity activity, AbstractListViewAdapter<?> adapter, Class<?> target) {
		this.activity = activity;
		this.adapter = adapter;
		this.target = target;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent();
		i.setClass(activity, target);
		i.putExtra("index", adapter.getItemIndex(position - ((ListView) parent).getHeaderViewsCount()));
		activity.startActivity(i);
	}
}
