/*
 * Opens a map search for the tapped button's text, using the URL template that
 * SelectedPoliceActivity holds.
 */
package ru.dratalix.phones;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

/** An address button searches the map for its text. */
public class MapButtonListener implements View.OnClickListener {

	private final SelectedPoliceActivity activity;

	public MapButtonListener(SelectedPoliceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The template must hold a placeholder for the button's text, which goes in unchanged.
		String url = String.format(activity.searchUrlFormat, ((Button) v).getText().toString());
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
