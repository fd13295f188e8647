/*
 * Shows each numbered item as a row of the list_view_item layout, putting its number and name into
 * two text views; filtering and counts come from the base adapter.
 */
package ru.dratalix.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ru.dratalix.R;
import ru.dratalix.context.ItemWithNumber;

public class ListViewAdapterWithNumbers extends AbstractListViewAdapter<ItemWithNumber> {	
	
	public ListViewAdapterWithNumbers(Context context, List<ItemWithNumber> objects) {
		super(context, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a new view is inflated. A recycled view already carries its holder in its tag, so
		// findViewById runs once per view.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_view_item, parent, false);
			holder = new ViewHolder();
	
			holder.itemNumber = (TextView) convertView.findViewById(R.id.item_number1);
			holder.itemText = (TextView) convertView.findViewById(R.id.item_name1);
			
		
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		ItemWithNumber item = getItem(position);
		if (item != null) {
			holder.itemNumber.setText(item.number);
			holder.itemText.setText(item.name);

		}
		return convertView;
	}

	private class ViewHolder {
		TextView itemNumber;
		TextView itemText;
		
	}
}
