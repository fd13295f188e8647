/*
 * Builds the short fines list once the host activity exists. Each "name;level" string becomes a
 * numbered, levelled item. The adapter is then shown and registered with the screen's search
 * field, and a click opens the full fine view.
 */
package ru.dratalix.fines;

import android.os.Bundle;
import android.support.v4.app.ListFragment;

import java.util.ArrayList;
import java.util.List;

import ru.dratalix.AllFinesActivity;
import ru.dratalix.R;
import ru.dratalix.adapters.FinesListViewAdapter;
import ru.dratalix.adapters.OpenItemClickListener;
import ru.dratalix.context.FineAnnotation;
import ru.dratalix.helpers.Helper;

/**
 * The short_fines_list rows ("name;level"), numbered from 1 and coloured by level. A row opens
 * AllFinesActivity at that fine.
 */
public class FinesFragment extends ListFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		List<FineAnnotation> fines = new ArrayList<FineAnnotation>();
		String[] finesArray = getResources().getStringArray(R.array.short_fines_list);
		for (int i = 0; i < finesArray.length; i++) {
			String[] parts = finesArray[i].split(";");
			// Numbers start at 1 while list indices start at 0, so the third string shows as "3";
			// the level is trimmed before parsing.
			fines.add(new FineAnnotation(Integer.toString(i + 1), parts[0], Integer.parseInt(parts[1].trim())));
		}
		FinesListViewAdapter adapter = new FinesListViewAdapter(getActivity(), fines);
		setListAdapter(adapter);
		Helper.setAdapterForFiltering(adapter);
		getListView().setOnItemClickListener(new OpenItemClickListener(getActivity(), adapter, AllFinesActivity.class));
	}
}
