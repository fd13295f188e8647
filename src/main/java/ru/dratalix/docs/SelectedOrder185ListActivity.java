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

public class SelectedOrder185ListActivity extends ListActivity {

	/**
	 * One string array per chapter, at positions 0 to 3.
	 */
	int[] categoryArrayIds = {
		R.array.order_1,
		R.array.order_2,
		R.array.order_3,
		R.array.order_4 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The "index" extra must be present, because getExtras() returns null for an intent
		// without extras. The same bundle is passed on to the click listener.
		Bundle bundle = this.getIntent().getExtras();
		int paramChapterNumber = bundle.getInt("index");
		int chapter = paramChapterNumber;
		// Maps the chapter number to a position in categoryArrayIds: 1→0, 2→1, 3→2, 5→3. Any other
		// value is used unchanged as the position.
		switch (chapter) {
			case 1:
				chapter = 0;
				break;
			case 2:
				chapter = 1;
				break;
			case 3:
				chapter = 2;
				break;
			case 5:
				chapter = 3;
				break;
		}
		setContentView(R.layout.activity_list);
		ActivityHelper.setTitle(this, R.string.order_185);
		ActivityHelper.setupBase(this);
		Resources resources = getResources();
		List<String> orderList = new ArrayList<String>();
		orderList.addAll(Arrays.asList(resources.getStringArray(categoryArrayIds[chapter])));
		final TextListAdapter adapter = new TextListAdapter(this, orderList);
		setListAdapter(adapter);
		ActivityHelper.setupAdapter(adapter);
		getListView().setOnItemClickListener(new SelectedOrder185ItemClickListener(this, resources, bundle, adapter));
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
