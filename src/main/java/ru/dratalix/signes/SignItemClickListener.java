package ru.dratalix.signes;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import ru.dratalix.adapters.SignesListViewAdapter;

/** A sign row shows the dialog of that sign; the description row above the signs opens none. */
public class SignItemClickListener implements AdapterView.OnItemClickListener {

	private final Activity activity;
	private final SignesListViewAdapter adapter;

	public SignItemClickListener(Activity activity, SignesListViewAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int row = position - ((ListView) parent).getHeaderViewsCount();
		if (row >= 0)
			activity.showDialog(adapter.getItemIndex(row));
	}
}
