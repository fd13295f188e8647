/*
 * Shows the main menu screen: eight layout buttons get a caption, spacing and a right-hand arrow,
 * and all share one click listener. The listener reads the button's tag as an index and starts the
 * matching section activity. The options menu here handles preferences, exit, sharing and
 * disabling ads itself rather than through Helper.
 */
package ru.dratalix;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import ru.dratalix.billing.DisableAdsActivity;
import ru.dratalix.helpers.Helper;

public class MainActivity extends Activity
{
	/**
	 * BtnIds, BtnCaptions and the class list in BtnListener are parallel: index i in each must
	 * refer to the same section, and all three hold eight entries.
	 */
	int[] BtnIds = new int[] {
			R.id.btn_rules,
			R.id.btn_signes,
			R.id.btn_fines,
			R.id.btn_codes,
			R.id.btn_phones,
			R.id.btn_service,
			R.id.btn_docs,
			R.id.btn_misc
	};
	
	int[] BtnCaptions = new int[] {
			R.string.rules,
			R.string.signes,
			R.string.fines,
			R.string.codes,
			R.string.phones,
			R.string.service,
			R.string.docs,
			R.string.misc
	};
	
	Resources Res = null;
	
	@Override
    public void onCreate(Bundle savedInstanceState)
    {    	
        // finish() only marks the activity to close; onCreate still runs to the end, so the layout
        // is built anyway.
        if (this.getIntent().getBooleanExtra("EXIT", false))
            finish();
		
		super.onCreate(savedInstanceState);
        
        setContentView(R.layout.main);
    	
    	Helper.InitializeHeaderButtons(this);
    	Helper.HideSearchButton(this);
        
        ScrollView scroll = (ScrollView)findViewById(R.id.scroll);
        scroll.setVerticalScrollBarEnabled(false);
        scroll.setHorizontalScrollBarEnabled(false);
        
        // Cached here because SetButtonParams and DrawArrow read it and run only after this line.
        Res = getResources();
        
        for(int i = 0; i < BtnIds.length; i++)
        	SetButtonParams( i );
    	
    }
		
     View.OnClickListener BtnListener = new View.OnClickListener() {
    	@Override
    	public void onClick(View view) {
			Button btn = (Button)view;       
			// Each button's tag in the layout must be its index as text, 0–7, matching the class
			// list below; a non-numeric tag throws.
			int btnIndex = Integer.parseInt(btn.getTag().toString());
        	
			// The list is rebuilt on every click; its order must match BtnIds.
			List<Class<?>> classes = new ArrayList<Class<?>>();
            classes.add(RulesListActivity.class);
            classes.add(ru.dratalix.signes.MainListActivity.class);
            classes.add(ru.dratalix.fines.MainTabsActivity.class);
            classes.add(CodesListActivity.class);
            classes.add(PhonesListActivity.class);
            classes.add(ServiceActivity.class);
            classes.add(DocsListActivity.class);
            classes.add(MiscListActivity.class);
            
        	Intent i = new Intent();
            i.setClass(MainActivity.this, classes.get(btnIndex));
            startActivity(i);
        }
     };
    
    
    public void SetButtonParams(int index)
    {
    	Button btn = (Button)findViewById(BtnIds[index]);
    	
    	btn.setOnClickListener( BtnListener );
    	btn.setText(Res.getString(BtnCaptions[index]));
    	btn.setCompoundDrawablePadding(10);
    	
    	DrawArrow( btn );
    }
    
    public void DrawArrow(Button btn)
    {
    	// Keeps the existing left drawable, puts the arrow on the right and clears top and bottom.
    	btn.setCompoundDrawablesWithIntrinsicBounds(btn.getCompoundDrawables()[0], null, Res.getDrawable(R.drawable.arrow), null);
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	return Helper.onCreateOptionsMenu(this, menu);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	Intent i = new Intent();
    	
        // Returns true for the four handled items; any other id returns false so the system can
        // handle it.
        switch (item.getItemId()) {
        case R.id.IDM_PREF:
        	i.setClass(this, PreferencesActivity.class);
        	startActivity(i);
            break;
        case R.id.IDM_EXIT:
            finish();
            break;
        case R.id.IDM_SHARE:
            // A fresh intent replaces the one above, so only the action, text and type are set.
            i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_for_friends_text) );
            i.setType("text/plain");
            startActivity(Intent.createChooser(i, getResources().getText(R.string.share_for_friends)));
            break;
        case R.id.IDM_DISABLE_ADS:
        	i.setClass(this, DisableAdsActivity.class);
        	startActivity(i);
            break;
        default:
            return false;
        }
        
        return true;

    }
}
