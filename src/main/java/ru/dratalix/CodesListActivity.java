/*
 * Lists region codes in a searchable list. Each "code:name" resource entry is split into an
 * ItemWithNumber for RegCodesAdapter, and the adapter is also handed to Helper so the search field
 * filters this list.
 */
package ru.dratalix;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import ru.dratalix.adapters.RegCodesAdapter;
import ru.dratalix.context.ItemWithNumber;
import ru.dratalix.helpers.Helper;

public class CodesListActivity extends ListActivity {
  	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    	setContentView(R.layout.list_with_ads);
    	    
    	Helper.SetTitle(this, R.string.caption_codes);
    	Helper.InitializeHeaderButtons(this);
    	
    	if( Helper.IsAdsDisabled(this) )
    		Helper.RemoveAds(this);
    	
    	List<ItemWithNumber> regCodesList = new ArrayList<ItemWithNumber>();
    	
    	String[] regCodesStrList = getResources().getStringArray(R.array.reg_codes);
    	for(int i = 0; i < regCodesStrList.length; i++)
    	{
    		String rc = regCodesStrList[i];
    		// Splits at ':' into number and text; an entry without a colon throws, and anything
    		// after a second colon is dropped.
    		regCodesList.add(new ItemWithNumber(rc.split(":")[0], rc.split(":")[1]));
    	}
    	
    	RegCodesAdapter adapter = new RegCodesAdapter(this, regCodesList);
    	setListAdapter(adapter);
    	Helper.setAdapterForFiltering(adapter);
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
    	// After Helper shows its own search field, returning false tells Android that no system
    	// search was started.
    	return false;
    }
}
