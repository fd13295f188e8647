package ru.dratalix.misc;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import ru.dratalix.R;
import ru.dratalix.helpers.ActivityHelper;

/**
 * Показывает пользователю термин и его определение 
 * с индексом, полученным в Intent
 */
public class SelectedTermActivity extends Activity
{
	/**
	 * The "index" extra picks the same position from m_terms_names and m_terms_definitions, so
	 * both arrays must keep the same length and order.
	 */
	@Override	
	protected void onCreate(Bundle savedInstanceState)
	
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selected_term);
		
		if(ActivityHelper.isSettingEnabled(this))
			ActivityHelper.applySetting(this);
		
		Resources res = getResources();
		Bundle extras = getIntent().getExtras();		
		// getExtras() is null when the intent carries no extras, so callers must always put
		// "index". A missing key in a present bundle reads as 0. An index past the arrays throws
		// ArrayIndexOutOfBoundsException.
		int index = extras.getInt("index");
		
		ActivityHelper.setTitle(this, 2131165205);
		ActivityHelper.initHeader(this);
		ActivityHelper.initDetailScreen(this);		
		
		String[] names = res.getStringArray(R.array.m_terms_names);
		String[] defs = res.getStringArray(R.array.m_terms_definitions);
		
		((TextView) findViewById(R.id.text_term)).setText(names[index]);
		((TextView) findViewById(R.id.text_perm_definition)).setText(defs[index]);
	}
	
	/** Вызывается, когда меню вызывается в первый раз крнопкой MENU  */
    @Override
	public boolean onCreateOptionsMenu(Menu menu)
    {	
	    return ActivityHelper.createOptionsMenu(this, menu); //создание меню 
	}
	
    /** Вызывается при выборе пункта меню **/
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
    	return ActivityHelper.handleOptionsItem(this, item);
    }	
}
