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

/* Отображает список с ключевыми терминами. */
public class TermsListActivity extends ListActivity
{   
    
    /** Вызывается при создании активити  */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);     
        setContentView(R.layout.list);
        
        Helper.SetTitle(this, R.string.title);
        Helper.InitializeHeaderButtons(this);
        
        Resources res = getResources();
        
        // Copied into an ArrayList because Arrays.asList is fixed-size.
        List<String> entries = new ArrayList<String>();
        // Rows are shown in terms_titles order. SelectedTermActivity reads that same array by its
        // "index" extra, so reordering it changes which term each row opens.
        entries.addAll(Arrays.asList(res.getStringArray(R.array.terms_titles)));
        
        ListViewAdapter adapter = new ListViewAdapter(this, entries);
        
        setListAdapter(adapter);
        
        Helper.setAdapterForFiltering(adapter);
        
        // Перехватить нажатия
        getListView().setOnItemClickListener(new TermClickListener(this, adapter));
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
        // Returning false suppresses the default system search in favour of the helper's.
        Helper.showSearchField(this);
        return false;
    }
}
