/*
 * Maps a tapped row back to its entry in koapItems through the adapter's full-list index. It then
 * hands the entry's first field to the shared page opener.
 */
package ru.dratalix.docs;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;

import ru.dratalix.JavaScriptInterface;
import ru.dratalix.adapters.ListViewAdapterWithNumbers;

/**
 * A row opens the article docs/koap/<title>.htm, as the pages' openKoap does, so the resources are
 * not needed here.
 */
public class KoapItemClickListener implements AdapterView.OnItemClickListener {

	private final Activity activity;
	private final ListViewAdapterWithNumbers adapter;
	private final String[] koapItems;

	public KoapItemClickListener(Activity activity, ListViewAdapterWithNumbers adapter, Resources resources, String[] koapItems) {
		this.activity = activity;
		this.adapter = adapter;
		this.koapItems = koapItems;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// For the entry "12.9;Speeding" the title passed on is "12.9"; an entry without a
		// semicolon is passed whole.
		new JavaScriptInterface(activity).openKoap(koapItems[adapter.getItemIndex(position)].split(";")[0]);
	}
}
