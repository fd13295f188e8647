package ru.dratalix.misc;

import android.app.Activity;

import ru.dratalix.adapters.ListViewAdapter;
import ru.dratalix.adapters.OpenItemClickListener;

/** A term row opens SelectedTermActivity with that term. */
public class TermClickListener extends OpenItemClickListener {

	public TermClickListener(Activity activity, ListViewAdapter adapter) {
		super(activity, adapter, SelectedTermActivity.class);
	}
}
