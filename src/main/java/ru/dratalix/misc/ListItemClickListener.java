package ru.dratalix.misc;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ru.dratalix.WebViewActivity;
import ru.dratalix.adapters.ListViewAdapter;
import ru.dratalix.context.WebViewActivityParams;

/** The first rows open the activity's pages, the row after them TermsListActivity. */
public class ListItemClickListener implements AdapterView.OnItemClickListener {

	private final MainListActivity activity;
	private final ListViewAdapter adapter;

	public ListItemClickListener(MainListActivity activity, ListViewAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int index = adapter.getItemIndex(position);
		Intent i = new Intent();
		if (index < activity.items.size()) {
			WebViewActivityParams param = activity.items.get(index);
			i.setClass(activity, WebViewActivity.class);
			i.putExtra("caption", param.caption);
			i.putExtra("fileName", param.fileName);
			i.putExtra("enableJSInterface", param.enableJSInterface);
			if (param.baseUrl != null)
				i.putExtra("baseUrl", param.baseUrl);
		} else {
			i.setClass(activity, TermsListActivity.class);
		}
		activity.startActivity(i);
	}
}
