/*
 * Builds the rule categories screen by numbering each rules_list entry from 1 into an
 * ItemWithNumber and showing the rows through a ListViewAdapterWithNumbers. That one adapter
 * instance is given to the list, to Helper for search filtering and to RuleItemClickListener, so
 * all three work on the same rows. Search and the options menu are handled by Helper.
 */
package ru.dratalix.rules;

import android.app.ListActivity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import ru.dratalix.R;
import ru.dratalix.adapters.ListViewAdapterWithNumbers;
import ru.dratalix.helpers.Helper;
import ru.dratalix.context.ItemWithNumber;

/**
 * Rule categories list: one row per entry of the rules_list string array, numbered from 1.
 */
public class MainListActivity extends ListActivity
{
	public void setFlag(boolean flag){

	}

    @SuppressWarnings("deprecation")
	@Override
    public boolean onSearchRequested(){
        // Search goes through Helper.showSearchField instead of the framework's default search
        // dialog.
        Helper.showSearchField(this);
        // Returning false tells the framework that no default search UI was started.
        return false;
    }

    /** Called when the activity is first created. */
    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        
		Resources res = getResources();
		Helper.SetTitle(this, R.string.caption_rules);
		Helper.InitializeHeaderButtons(this);
		
		List<ItemWithNumber> items = new ArrayList<ItemWithNumber>();
		
		String[] rulesArray = res.getStringArray(ru.dratalix.R.array.rules_list);
        for (int i = 0; i < rulesArray.length; i++){
            // The number shown is the array position plus one, so the first entry gets "1" and the
            // fifth gets "5". The detail screen uses the same plus-one rule for its title and
            // asset file name.
            items.add(new ItemWithNumber(Integer.toString(i+1), rulesArray[i]));
        }
        
        ListViewAdapterWithNumbers adapter = new ListViewAdapterWithNumbers(this, items);
        setListAdapter(adapter);
        // Helper gets this adapter so a search typed in the header filters these rows.
        Helper.setAdapterForFiltering(adapter);
		ListView list = getListView();
		list.setOnItemClickListener(new RuleItemClickListener(this,adapter));
		
    }
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return Helper.onCreateOptionsMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return Helper.onOptionsItemSelected(this, item);
	}
    
}
