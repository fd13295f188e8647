package ru.dratalix.docs;

import android.app.ListActivity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import ru.dratalix.R;
import ru.dratalix.a.KoapAdapter;
import ru.dratalix.b.ActivityHelper;
import ru.dratalix.d.KoapItem;

public class KoapListActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);

		ActivityHelper.setTitle(this, R.string.koap_title);
		ActivityHelper.setupBase(this);

		Resources resources = getResources();
		String[] koapItems = resources.getStringArray(R.array.koap);
		List<KoapItem> koapList = new ArrayList<KoapItem>();		
		
		// Each koap entry has the form "title;description". An entry without ';' throws
		// ArrayIndexOutOfBoundsException when the description is split out.
		for (String koap : koapItems) {
			KoapItem koapItem = new KoapItem();
			koapItem.title = koap.split(";")[0];
			koapItem.description = koap.split(";")[1];
			koapList.add(koapItem);
		}

		KoapAdapter adapter = new KoapAdapter(this, koapList);
		setListAdapter(adapter);
		ActivityHelper.setupAdapter(adapter);
		// The listener also gets the raw koapItems array, whose positions line up with the adapter
		// rows built from it.
		getListView().setOnItemClickListener(new KoapItemClickListener(this, adapter, resources, koapItems));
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
