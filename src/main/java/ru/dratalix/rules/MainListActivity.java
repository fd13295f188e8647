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
import ru.dratalix.a.KoapAdapter;
import ru.dratalix.b.ActivityHelper;
import ru.dratalix.d.KoapItem;

/**
 * Rule categories list: one row per entry of the koap string array, numbered from 1.
 */
public class MainListActivity extends ListActivity
{
	public void setFlag(boolean flag){

	}

    @SuppressWarnings("deprecation")
	@Override
    public boolean onSearchRequested(){
        // Search goes through ActivityHelper.showSearch instead of the framework's default search
        // dialog.
        ActivityHelper.showSearch(this);
        // False reports that the default search was not launched here.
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
		ActivityHelper.setHeader(this, R.string.rules_title);
		ActivityHelper.setupActionBar(this);
		
		List<KoapItem> items = new ArrayList<KoapItem>();
		
		String[] koap = res.getStringArray(ru.dratalix.R.array.koap);
        // Row labels are 1-based, so entry 0 reads "1". SelectedRuleActivity uses the same pos + 1
        // numbering for its title and file name.
        for (int i = 0; i < koap.length; i++){
            items.add(new KoapItem(Integer.toString(i+1), koap[i]));
        }
        
        KoapAdapter koapAdapter = new KoapAdapter(this, items);
        setListAdapter(koapAdapter);
        ActivityHelper.applyAdapterStyle(koapAdapter);
		ListView list = getListView();
		// The listener is given the same adapter that backs this list.
		list.setOnItemClickListener(new RuleItemClickListener(this,koapAdapter));
		
    }
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return ActivityHelper.createOptionsMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return ActivityHelper.handleOptionsItem(this, item);
	}
    
}
