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
import ru.dratalix.a.TextListAdapter;
import ru.dratalix.b.ActivityHelper;
import ru.dratalix.d.DocumentInfo;

public class MainListActivity extends ListActivity {
	
	/**
	 * Filled in onCreate, in the order admission, faults, law about police.
	 */
	List<DocumentInfo> documents = new ArrayList<DocumentInfo>();

	private void addDocuments(Resources resources) {
		documents.add(new DocumentInfo(resources.getString(R.string.admission_title), "docs/admission.htm"));
		documents.add(new DocumentInfo(resources.getString(R.string.faults_title), "docs/faults.htm"));
		documents.add(new DocumentInfo(resources.getString(R.string.law_about_police_title), "docs/law_about_police.htm"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);

		ActivityHelper.setTitle(this, R.string.more_title);
		ActivityHelper.setupBase(this);

		Resources resources = getResources();
		addDocuments(resources);
		List<String> docList = new ArrayList<String>();
		// The visible rows come from the R.array.documents strings. The documents list filled just
		// above is a separate list that is not given to the adapter or the listener here.
		docList.addAll(Arrays.asList(resources.getStringArray(R.array.documents)));

		final TextListAdapter adapter = new TextListAdapter(this, docList);
		setListAdapter(adapter);
		ActivityHelper.setupAdapter(adapter);
		getListView().setOnItemClickListener(new MainItemClickListener(this, adapter));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return ActivityHelper.createOptionsMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return ActivityHelper.optionsItemSelected(this, item);
	}

	@Override
	public boolean onSearchRequested() {
		ActivityHelper.openSearch(this);
		return false;
	}

}
