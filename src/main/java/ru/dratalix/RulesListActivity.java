/*
 * Shows the numbered list of rules from a string array and opens SelectedRuleActivity for the
 * tapped rule. onCreate pairs each title with its 1-based number, registers the adapter with
 * Helper for filtering and wires the click handler. Menu and search handling go to Helper.
 */
package ru.dratalix;

import android.app.ListActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import ru.dratalix.adapters.ListViewAdapterWithNumbers;
import ru.dratalix.context.ItemWithNumber;
import ru.dratalix.helpers.Helper;
import ru.dratalix.rules.SelectedRuleActivity;

public class RulesListActivity extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);

		final Resources res = getResources();

		Helper.SetTitle(this, R.string.caption_rules);
		Helper.InitializeHeaderButtons(this);

    	List<ItemWithNumber> rulesList = new ArrayList<ItemWithNumber>();

    	final String[] rulesArray = res.getStringArray(R.array.rules_list);
    	for(int i=0; i < rulesArray.length; i++)
    		rulesList.add(new ItemWithNumber(Integer.toString(i + 1), rulesArray[i]));

    	final ListViewAdapterWithNumbers adapter = new ListViewAdapterWithNumbers(this, rulesList);

		setListAdapter(adapter);
		Helper.setAdapterForFiltering(adapter);

		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent i = new Intent();
				i.setClass(RulesListActivity.this, SelectedRuleActivity.class);
				// The extra comes from getItemIndex rather than the raw row position, under the
				// key "index" that SelectedRuleActivity reads.
				i.putExtra("index", adapter.getItemIndex(position));
				startActivity(i);
			}
		});
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu)
	{
		return Helper.onCreateOptionsMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return Helper.onOptionsItemSelected(this, item);
	}
	
	@Override
	public boolean onSearchRequested() {
		Helper.showSearchField(this);
		return false;
	}

	public void onSoftKeyboardShown(boolean isShowing) {
	}
}
