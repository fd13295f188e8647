/*
 * Opens one sub-item page of a chosen chapter. The chapter comes from the bundle's "index" and the
 * sub-item from the row's full-list index, so a filtered row still opens its own file.
 */
package ru.dratalix.docs;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import ru.dratalix.R;
import ru.dratalix.WebViewActivity;
import ru.dratalix.adapters.ListViewAdapter;

/** Row k of chapter c opens the page docs/order_185/c_k.htm. */
public class SelectedOrder185ItemClickListener implements AdapterView.OnItemClickListener {

	private final Activity activity;
	private final Resources resources;
	private final Bundle bundle;
	private final ListViewAdapter adapter;

	public SelectedOrder185ItemClickListener(Activity activity, Resources resources, Bundle bundle, ListViewAdapter adapter) {
		this.activity = activity;
		this.resources = resources;
		this.bundle = bundle;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent();
		i.setClass(activity, WebViewActivity.class);
		i.putExtra("caption", resources.getString(R.string.caption_order_185));
		// With index 2 in the bundle and full-list index 3, the page is docs/order_185/2_3.htm. A
		// bundle without "index" yields chapter 0.
		i.putExtra("fileName", "docs/order_185/" + bundle.getInt("index") + "_" + adapter.getItemIndex(position) + ".htm");
		activity.startActivity(i);
	}
}
