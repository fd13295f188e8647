/*
 * Lists the some_fines_list strings as plain rows once the host activity exists, makes them
 * searchable and opens the tapped one.
 */
package ru.dratalix.fines;

import android.os.Bundle;
import android.support.v4.app.ListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.dratalix.R;
import ru.dratalix.SelectedFineActivity;
import ru.dratalix.adapters.ListViewAdapter;
import ru.dratalix.adapters.OpenItemClickListener;
import ru.dratalix.helpers.Helper;

/**
 * The some_fines_list rows. A row opens its page in SelectedFineActivity.
 */
public class SomeFinesFragment extends ListFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		List<String> fines = new ArrayList<String>();
		// The strings are copied into a fresh ArrayList, because Arrays.asList alone gives a
		// fixed-size list. The list handed over can therefore grow or shrink.
		fines.addAll(Arrays.asList(getResources().getStringArray(R.array.some_fines_list)));
		ListViewAdapter adapter = new ListViewAdapter(getActivity(), fines);
		setListAdapter(adapter);
		// This runs here because the search field is looked up in the activity's views, which
		// exist by onActivityCreated.
		Helper.setAdapterForFiltering(adapter);
		getListView().setOnItemClickListener(new OpenItemClickListener(getActivity(), adapter, SelectedFineActivity.class));
	}
}
