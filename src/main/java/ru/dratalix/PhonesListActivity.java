/*
 * Builds the phones screen as one ListView: a block of header rows for emergency numbers, then a
 * caption row and a filterable list of police entries. add_textview adds a non-selectable caption
 * header. add_btn adds a clickable header that opens EmergencyPhonesActivity with the number
 * stored in its tag. set_listview_police runs last, after all headers exist. Its click handler
 * subtracts the header count before asking the adapter for the entry index passed to
 * SelectedPoliceActivity.
 */
package ru.dratalix;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.dratalix.adapters.ListViewAdapterWithNumbers;
import ru.dratalix.context.ItemWithNumber;
import ru.dratalix.helpers.Helper;

public class PhonesListActivity extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		
		Helper.SetTitle(this, R.string.caption_phones);
		Helper.InitializeHeaderButtons(this);
		
		// All headers are added before set_listview_police sets the adapter, as older platform
		// versions reject addHeaderView after the adapter is set.
		add_textview(R.string.caption_emergency_phones);
		
		add_btn(R.string.emergency_phone0, 0);
		add_btn(R.string.emergency_phones_mts_megafon_tele2, 1);
		add_btn(R.string.emergency_phones_beeline, 2);
		add_btn(R.string.emergency_phones_skylink, 3);
		
		add_textview(R.string.caption_police);
		
		set_listview_police();
	}
	
	private void add_btn(int caption_id, int number)
	{
		LinearLayout l = new LinearLayout(this);
		l.setPadding(25,10,10,10);
		l.setGravity(Gravity.CENTER_VERTICAL);

		TextView txt = new TextView(this);
		txt.setText(getResources().getString(caption_id));
		txt.setTextColor(Color.WHITE);
		l.addView(txt);
		
		// The shared click listener reads this tag back, so each header row passes its own number
		// (0 to 3 here) to EmergencyPhonesActivity.
		l.setTag(number);
		
		l.setOnClickListener(new View.OnClickListener() 
        {
			public void onClick(View v)
			{
				Intent i = new Intent();
				i.setClass(PhonesListActivity.this, EmergencyPhonesActivity.class);
				i.putExtra("number", ((Integer)v.getTag()).intValue());
				startActivity(i);
			}
		});

		getListView().addHeaderView(l);
	}
	
	public void add_textview(int caption_id) {
		float density = getResources().getDisplayMetrics().density;
		// Converts 30 dp to pixels with rounding: at density 1.5 this is 45.5, which the int cast
		// truncates to 45.
		int height = (int)(30 * density + 0.5f);
		
		TextView txt = new TextView(this);
		txt.setHeight(height);
		// 76<<24 sets only the alpha byte with zero RGB, giving black at 76/255 opacity behind the
		// caption.
		txt.setBackgroundColor(76<<24);
		txt.setPadding(10, 0, 0, 0);
		txt.setText(getResources().getString(caption_id));
		txt.setTextSize(15);
		txt.setTextColor(Color.WHITE);
		txt.setGravity(Gravity.CENTER_VERTICAL);
		
		// Passing false makes the caption row unselectable, so taps on it never reach the item
		// click listener.
		getListView().addHeaderView(txt, null, false);
	}
	
	private void set_listview_police() 
	{
		List<ItemWithNumber> policeList = new ArrayList<ItemWithNumber>();
	
    	String[] policeStrList = getResources().getStringArray(R.array.police_titles);
    	for (int i = 0; i < policeStrList.length; i++) 
    		policeList.add(new ItemWithNumber(policeStrList[i].split(":")[0] ,policeStrList[i].split(":")[1]));
    	
    	final ListViewAdapterWithNumbers adapter = new ListViewAdapterWithNumbers(this, policeList);
		setListAdapter(adapter);
		Helper.setAdapterForFiltering(adapter);
		
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent i = new Intent();
				i.setClass(PhonesListActivity.this, SelectedPoliceActivity.class);
				// position also counts the six header rows added in onCreate, so the first police
				// row has position 6 and adapter position 0.
				i.putExtra("index", adapter.getItemIndex(position - getListView().getHeaderViewsCount()));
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
}
