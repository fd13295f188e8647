package ru.dratalix.docs;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ru.dratalix.WebViewActivity;
import ru.dratalix.adapters.ListViewAdapter;
import ru.dratalix.context.WebViewActivityParams;

/** The first rows open the activity's documents, the rows after them Order185ListActivity. */
public class MainItemClickListener implements AdapterView.OnItemClickListener {

	private final MainListActivity activity;
	private final ListViewAdapter adapter;

	public MainItemClickListener(MainListActivity activity, ListViewAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int index = adapter.getItemIndex(position);
		Intent i = new Intent();
		if (index < activity.documents.size()) {
			WebViewActivityParams param = activity.documents.get(index);
			i.setClass(activity, WebViewActivity.class);
			i.putExtra("caption", param.caption);
			i.putExtra("fileName", param.fileName);
			if (param.baseUrl != null)
				i.putExtra("baseUrl", param.baseUrl);
		} else {
			i.setClass(activity, Order185ListActivity.class);
		}
		activity.startActivity(i);
	}
}
