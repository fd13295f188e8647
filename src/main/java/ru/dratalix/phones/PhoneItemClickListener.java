package ru.dratalix.phones;

import android.app.ListActivity;

import ru.dratalix.adapters.ListViewAdapterWithNumbers;
import ru.dratalix.adapters.OpenItemClickListener;

/** A department row, below the header rows, opens SelectedPoliceActivity with that department. */
public class PhoneItemClickListener extends OpenItemClickListener {

	public PhoneItemClickListener(ListActivity activity, ListViewAdapterWithNumbers adapter) {
		super(activity, adapter, SelectedPoliceActivity.class);
	}
}
