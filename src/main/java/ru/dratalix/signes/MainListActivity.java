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
import ru.dratalix.adapters.SignesListViewAdapter;
import ru.dratalix.helpers.Helper;
import ru.dratalix.context.Sign;

/**
 * Sign categories list: one row per signes_list entry, each with its icon.
 */
public class MainListActivity extends ListActivity {

    @SuppressWarnings("deprecation")
	@Override
    public boolean onSearchRequested(){
        // Search goes through Helper.showSearchField, and false reports the default search as
        // not launched.
        Helper.showSearchField(this);
        return false;
    }

    /** Called when the activity is first created. */
    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        Helper.SetTitle(this, R.string.caption_signes);
        Helper.InitializeHeaderButtons(this);

		Resources res = getResources();
		
		List<Sign> items = new ArrayList<Sign>();
		
		String[] categories = res.getStringArray(ru.dratalix.R.array.signes_list);
        for (int i = 0; i < categories.length; i++){
            // Sign.SIGNES_CATEGORIES is indexed in step with signes_list. It must have at least as
            // many entries, or this loop throws ArrayIndexOutOfBoundsException.
            items.add(new Sign(Sign.SIGNES_CATEGORIES[i], categories[i]));
        }
        
        SignesListViewAdapter signListAdapter = new SignesListViewAdapter(this,items);
        setListAdapter(signListAdapter);
        Helper.setAdapterForFiltering(signListAdapter);
		ListView list = getListView();
		// The listener is given the same adapter that backs this list.
		list.setOnItemClickListener(new SignListClickListener(this, signListAdapter));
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
