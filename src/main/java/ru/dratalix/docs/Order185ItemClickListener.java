/*
 * Sends a tapped chapter either straight to its single page or to the list of its sub-items. The
 * choice goes by the row's index in the adapter's full list, so filtering does not shift it.
 */
package ru.dratalix.docs;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;

import ru.dratalix.R;
import ru.dratalix.WebViewActivity;
import ru.dratalix.adapters.ListViewAdapter;

/** Rows 0, 4 and 6 open their page; rows 1, 2, 3 and 5 open SelectedOrder185ListActivity. */
public class Order185ItemClickListener implements AdapterView.OnItemClickListener {

	private final Activity activity;
	private final ListViewAdapter adapter;
	private final Resources resources;

	public Order185ItemClickListener(Activity activity, ListViewAdapter adapter, Resources resources) {
		this.activity = activity;
		this.adapter = adapter;
		this.resources = resources;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int index = adapter.getItemIndex(position);
		Intent i = new Intent();
		if (index == 0 || index == 4 || index == 6) {
			i.setClass(activity, WebViewActivity.class);
			i.putExtra("caption", resources.getString(R.string.caption_order_185));
			// Index 4, for example, loads docs/order_185/4.htm under the order's caption.
			i.putExtra("fileName", "docs/order_185/" + index + ".htm");
		} else {
			i.setClass(activity, SelectedOrder185ListActivity.class);
			// SelectedOrder185ItemClickListener reads an "index" from its bundle to build names
			// such as docs/order_185/2_0.htm.
			i.putExtra("index", index);
		}
		activity.startActivity(i);
	}
}
