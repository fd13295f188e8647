package ru.dratalix.misc;

import ru.dratalix.adapters.ListViewAdapter;
import ru.dratalix.adapters.OpenPageClickListener;

/** The first rows open the activity's pages, the row after them TermsListActivity. */
public class ListItemClickListener extends OpenPageClickListener {

	public ListItemClickListener(MainListActivity activity, ListViewAdapter adapter) {
		super(activity, adapter, activity.items, TermsListActivity.class);
	}
}
