/*
 * Shows the R.array.docs_list titles as a filterable list. It also builds a parallel list of three
 * WebViewActivityParams, each a caption plus an asset HTML path. MainItemClickListener reads that
 * list from this activity when a row is tapped. The title, header buttons, menu and search go
 * through Helper.
 */
package ru.dratalix.docs;

import android.app.ListActivity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.dratalix.R;
import ru.dratalix.adapters.ListViewAdapter;
import ru.dratalix.helpers.Helper;
import ru.dratalix.context.WebViewActivityParams;

public class MainListActivity extends ListActivity {
	
	/**
	 * addDocuments fills this during onCreate. The field is created with each activity instance,
	 * so a recreated activity starts from an empty list and gets the three entries once.
	 */
	List<WebViewActivityParams> documents = new ArrayList<WebViewActivityParams>();

	/**
	 * Adds the entries in a fixed order at positions 0, 1 and 2: admission, faults, then the law
	 * on police.
	 */
	private void addDocuments(Resources resources) {
		documents.add(new WebViewActivityParams(resources.getString(R.string.caption_admission), "docs/admission.htm"));
		documents.add(new WebViewActivityParams(resources.getString(R.string.caption_faults), "docs/faults.htm"));
		documents.add(new WebViewActivityParams(resources.getString(R.string.caption_law_about_police), "docs/law_about_police.htm"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);

		Helper.SetTitle(this, R.string.caption_docs);
		Helper.InitializeHeaderButtons(this);

		Resources resources = getResources();
		addDocuments(resources);
		List<String> docList = new ArrayList<String>();
		// The visible rows come from the R.array.docs_list strings. The documents list filled just
		// above is not given to the adapter: the listener reads it from this activity.
		docList.addAll(Arrays.asList(resources.getStringArray(R.array.docs_list)));

		final ListViewAdapter adapter = new ListViewAdapter(this, docList);
		setListAdapter(adapter);
		Helper.setAdapterForFiltering(adapter);
		getListView().setOnItemClickListener(new MainItemClickListener(this, adapter));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return Helper.onCreateOptionsMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return Helper.onOptionsItemSelected(this, item);
	}

	@Override
	public boolean onSearchRequested() {
		Helper.showSearchField(this);
		return false;
	}

}
