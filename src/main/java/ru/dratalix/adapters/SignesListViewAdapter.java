/*
 * Binds signs into list_view_item_sign rows: the number text gets the sign's image drawn above it,
 * and the description is rendered from HTML markup. Views are found once per inflated row and
 * cached in a holder on the view's tag, which later binds of a recycled row read back.
 */
package ru.dratalix.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ru.dratalix.R;
import ru.dratalix.context.Sign;

public class SignesListViewAdapter extends AbstractListViewAdapter<Sign> {
	
	private final Context context;
	
	public SignesListViewAdapter(Context context, List<Sign> objects) {
		super(context, objects);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_view_item_sign, parent, false);
			holder = new ViewHolder();
	
			holder.itemNumber = (TextView) convertView.findViewById(R.id.SignNo);
			holder.itemText = (TextView) convertView.findViewById(R.id.SignInfo);
			
		
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		Sign item = getItem(position);
		if (item != null) {
			// imageId must be a drawable resource id; the drawable is loaded from resources again
			// on each bind.
			Drawable image = context.getResources().getDrawable(item.imageId);
			
			holder.itemNumber.setText(item.number);
			// The top slot of the four compound drawables places the image above the number, with
			// 3 px between them.
			holder.itemNumber.setCompoundDrawablesWithIntrinsicBounds(null, image, null, null);
			holder.itemNumber.setCompoundDrawablePadding(3);
			holder.itemText.setText(Html.fromHtml(item.description));
		}
		return convertView;
	}

	private class ViewHolder {
		TextView itemNumber;
		TextView itemText;
	}
}
