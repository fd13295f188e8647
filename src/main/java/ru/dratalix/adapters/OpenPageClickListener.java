/*
 * Routes a tapped row by its index in the adapter's full list. Indices inside the page list open
 * that page's parameters in WebViewActivity, and any later index opens the next list's activity.
 */
package ru.dratalix.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import ru.dratalix.WebViewActivity;
import ru.dratalix.context.WebViewActivityParams;

/**
 * The first rows open their pages in WebViewActivity; a row after them opens the next list.
 */
public class OpenPageClickListener implements AdapterView.OnItemClickListener {

	private final Activity activity;
	private final ListViewAdapter adapter;
	private final List<WebViewActivityParams> pages;
	private final Class<?> nextList;

	public OpenPageClickListener(Activity activity, ListViewAdapter adapter, List<WebViewActivityParams> pages, Class<?> nextList) {
		this.activity = activity;
		this.adapter = adapter;
		this.pages = pages;
		this.nextList = nextList;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int index = adapter.getItemIndex(position);
		Intent i = new Intent();
		// With three pages, indices 0 to 2 open pages, and index 3 or higher opens nextList, which
		// receives no extras.
		if (index < pages.size()) {
			WebViewActivityParams param = pages.get(index);
			i.setClass(activity, WebViewActivity.class);
			i.putExtra("caption", param.caption);
			i.putExtra("fileName", param.fileName);
			i.putExtra("enableJSInterface", param.enableJSInterface);
			// Leaving the extra out lets WebViewActivity fall back to the assets root.
			if (param.baseUrl != null)
				i.putExtra("baseUrl", param.baseUrl);
		} else {
			i.setClass(activity, nextList);
		}
		activity.startActivity(i);
	}
}
