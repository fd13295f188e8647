package ru.dratalix.misc;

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

/**
 * List screen for the misc section. The rows come from the R.array.misc string array. items holds
 * one WebViewActivityParams per entry and is filled by addItems after the adapter is set.
 */
public class MainListActivity extends ListActivity
{	
    /** Список, содержащий информацию об объектах  */
    List<WebViewActivityParams> items = new ArrayList<WebViewActivityParams>();
    
	/**
	 * Appends the entries in a fixed order, so calling it again duplicates them. Entries use
	 * either the two-argument or the four-argument WebViewActivityParams constructor.
	 */
	private void addItems(Resources res)
	{
	    items.add(new WebViewActivityParams(res.getString(R.string.app_name), "misc/marking/horizontal.htm", "misc/marking/", true));
	    items.add(new WebViewActivityParams(res.getString(R.string.app_name), "misc/marking/vertical.htm", "misc/marking/", false));
	    items.add(new WebViewActivityParams(res.getString(R.string.app_name), "misc/regulator/regulator.htm", "misc/regulator/", false));
	    items.add(new WebViewActivityParams(res.getString(R.string.app_name), "misc/ranks/ranks.htm", "misc/ranks/", false));
	    items.add(new WebViewActivityParams(res.getString(R.string.app_name), "misc/accident.htm"));
	    items.add(new WebViewActivityParams(res.getString(R.string.app_name), "misc/med_help.htm"));
	    items.add(new WebViewActivityParams(res.getString(R.string.app_name), "misc/logos/logos.htm", "misc/logos/", true));
	    items.add(new WebViewActivityParams(res.getString(R.string.app_name), "misc/signes_types/signes_types.htm", "misc/signes_types/", false));
	    items.add(new WebViewActivityParams(res.getString(R.string.app_name), "misc/codes/1.htm"));
	    items.add(new WebViewActivityParams(res.getString(R.string.app_name), "misc/codes/2.htm"));
	    items.add(new WebViewActivityParams(res.getString(R.string.app_name), "misc/codes/3.htm", "misc/codes/", false));
	    items.add(new WebViewActivityParams(res.getString(R.string.app_name), "misc/auto_colors.htm"));
	    items.add(new WebViewActivityParams(res.getString(R.string.app_name), "misc/drugs.htm", "misc/codes/", false));
	}	
	/** Вызывается при создании активити  */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);		
	    setContentView(R.layout.list);
	    
	    Helper.SetTitle(this, R.string.app_name);
	    Helper.InitializeHeaderButtons(this);
	    
	    Resources res = getResources();
	    
	    List<String> entries = new ArrayList<String>();
	    // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList; later add or
	    // remove calls on entries then do not throw.
	    entries.addAll(Arrays.asList(res.getStringArray(R.array.misc)));
	    
	    ListViewAdapter adapter = new ListViewAdapter(this, entries);
        
        setListAdapter(adapter);
        
        Helper.setAdapterForFiltering(adapter);
              
        // Заполнить список элементов
        addItems(res);
        
        // Перехватить нажатия
        getListView().setOnItemClickListener(new ListItemClickListener(this, adapter));
    }
	
	/** Вызывается, когда меню вызывается в первый раз крнопкой MENU  */
    @Override
	public boolean onCreateOptionsMenu(Menu menu)
    {	
	    return Helper.onCreateOptionsMenu(this, menu); //создание меню 
	}
	
    /** Вызывается при выборе пункта меню **/
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
    	return Helper.onOptionsItemSelected(this, item);
    }
    
    /** Вызывается при нажатии кнопки "Поиск" **/
    @Override
	public boolean onSearchRequested()
    {
    	// Returning false stops the system from launching its default search.
    	// Helper.showSearchField starts the search instead.
    	Helper.showSearchField(this);
    	return false;
	}
}
