package ru.dratalix.misc;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import ru.dratalix.R;
import ru.dratalix.helpers.Helper;

/**
 * Показывает пользователю термин и его определение 
 * с индексом, полученным в Intent
 */
public class SelectedTermActivity extends Activity
{
	/**
	 * The "index" extra picks the same position from terms_titles and terms_list, so
	 * both arrays must keep the same length and order.
	 */
	@Override	
	protected void onCreate(Bundle savedInstanceState)
	
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selected_term);
		
		if(Helper.IsAdsDisabled(this))
			Helper.RemoveAds(this);
		
		Resources res = getResources();
		Bundle extras = getIntent().getExtras();		
		// getExtras() is null when the intent carries no extras, so callers must always put
		// "index". A missing key in a present bundle reads as 0. An index past the arrays throws
		// ArrayIndexOutOfBoundsException.
		int index = extras.getInt("index");
		
		Helper.SetTitle(this, R.string.title);
		Helper.InitializeHeaderButtons(this);
		Helper.HideSearchButton(this);		
		
		String[] names = res.getStringArray(R.array.terms_titles);
		String[] defs = res.getStringArray(R.array.terms_list);
		
		((TextView) findViewById(R.id.Term)).setText(names[index]);
		((TextView) findViewById(R.id.TermText)).setText(defs[index]);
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
}
