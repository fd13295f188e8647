/*
 * Fills fine-annotation rows from the list_view_fine_item layout, showing each item's number and
 * name. Each row's background is tinted by the item's level, from 0 green to 3 red. Rows are
 * reused through a holder kept in the view's tag, so the two text views are looked up only once
 * per inflated view.
 */
package ru.dratalix.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ru.dratalix.R;
import ru.dratalix.context.FineAnnotation;

public class FinesListViewAdapter extends AbstractListViewAdapter<FineAnnotation> {
	
	Context context;
	
	public FinesListViewAdapter(Context context, List<FineAnnotation> objects) {
		super(context, objects);
		this.context = context;
	}
 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means no recycled row is available, so a new one is inflated and its
		// holder is stored on it.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_view_fine_item, parent, false);
			holder = new ViewHolder();
	
			holder.itemNumber = (TextView) convertView.findViewById(R.id.item_number1);
			holder.itemText = (TextView) convertView.findViewById(R.id.item_name1);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		FineAnnotation item = getItem(position);
		if (item != null) {
			holder.itemNumber.setText(item.number);
			holder.itemText.setText(item.name);			
		}
		
		if (item != null) {
			// Levels outside 0 to 3 set no background, so the view keeps whatever background it
			// already had.
			switch(item.level){
				case 0:
					convertView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.it_green));
					break;
				case 1:
					convertView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.it_yellow));
					break;
				case 2:
					convertView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.it_brown));
					break;
				case 3:
					convertView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.it_red));
					break;
			}
		}
		// The minimum height is given in pixels.
		convertView.setMinimumHeight(70);
		return convertView;
	}

	private class ViewHolder {
		TextView itemNumber;
		TextView itemText;
	}
}
