/*
 * Adapts a list of strings to single TextView rows, reusing a recycled row when the list view
 * offers one.
 */
package ru.dratalix.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ru.dratalix.R;

/**
 * Plain text rows.
 */
public class ListViewAdapter extends AbstractListViewAdapter<String> {

	public ListViewAdapter(Context context, List<String> objects) {
		super(context, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The layout's root must itself be a TextView, since the row is cast to it.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.simple_list_view_item, parent, false);
		((TextView) convertView).setText(getItem(position));
		return convertView;
	}
}
