package ru.dratalix.signes;

import android.app.ListActivity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import ru.dratalix.R;
import ru.dratalix.a.SignListAdapter;
import ru.dratalix.b.ActivityHelper;
import ru.dratalix.d.SignData;
import ru.dratalix.d.SignItem;

/**
 * Sign categories list: one row per sign_categories entry, each with its icon.
 */
public class MainListActivity extends ListActivity {

    @SuppressWarnings("deprecation")
	@Override
    public boolean onSearchRequested(){
        // Search goes through ActivityHelper.showSearch, and false reports the default search as
        // not launched.
        ActivityHelper.showSearch(this);
        return false;
    }

    /** Called when the activity is first created. */
    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        ActivityHelper.setHeader(this, R.string.signes_title);
        ActivityHelper.setupActionBar(this);

		Resources res = getResources();
		
		List<SignItem> items = new ArrayList<SignItem>();
		
		String[] categories = res.getStringArray(ru.dratalix.R.array.sign_categories);
        for (int i = 0; i < categories.length; i++){
            // SignData.icons is indexed in step with sign_categories. It must have at least as
            // many entries, or this loop throws ArrayIndexOutOfBoundsException.
            items.add(new SignItem(SignData.icons[i], categories[i]));
        }
        
        SignListAdapter signListAdapter = new SignListAdapter(this,items);
        setListAdapter(signListAdapter);
        ActivityHelper.applyAdapterStyle(signListAdapter);
		ListView list = getListView();
		// The listener is given the same adapter that backs this list.
		list.setOnItemClickListener(new SignListClickListener(this, signListAdapter));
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
