package ru.dratalix.docs;

import ru.dratalix.adapters.ListViewAdapter;
import ru.dratalix.adapters.OpenPageClickListener;

/** The first rows open the activity's documents, the rows after them Order185ListActivity. */
public class MainItemClickListener extends OpenPageClickListener {

	public MainItemClickListener(MainListActivity activity, ListViewAdapter adapter) {
		super(activity, adapter, activity.documents, Order185ListActivity.class);
	}
}
