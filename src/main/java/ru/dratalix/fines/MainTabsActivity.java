/*
 * Builds a two-tab screen on a TabHost. FragmentTabHelper places SomeFinesFragment under tag
 * "tab0" and FinesFragment under "tab1" in android.R.id.tabcontent, each with an indicator
 * inflated from R.layout.tab. The selected tag is saved in the instance state and restored after
 * both tabs exist. The title, header buttons, menu and search go through Helper.
 */
package ru.dratalix.fines;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import java.lang.reflect.InvocationTargetException;

import ru.dratalix.R;
import ru.dratalix.helpers.Helper;

public class MainTabsActivity extends FragmentActivity {

	TabHost tabHost;
	FragmentTabHelper tabHelper;
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fines);

		Helper.SetTitle(this, R.string.caption_fines);
		Helper.InitializeHeaderButtons(this);

        tabHost = (TabHost)findViewById(android.R.id.tabhost);
        // setup() must run before tabs are added, because this TabHost comes from findViewById
        // rather than a TabActivity.
        tabHost.setup();

        TabWidget tabWidget = tabHost.getTabWidget();
        tabHelper = new FragmentTabHelper(this, tabHost, android.R.id.tabcontent);

        // Each indicator is inflated with the tab widget as parent for its layout params but is
        // not attached. setIndicator hands it to the TabHost.
        View indicator0 = LayoutInflater.from(this).inflate(R.layout.tab, tabWidget, false);
        View indicator1 = LayoutInflater.from(this).inflate(R.layout.tab, tabWidget, false);

        TextView tv0 = (TextView)indicator0.findViewById(R.id.title);
        TextView tv1 = (TextView)indicator1.findViewById(R.id.title);
        tv0.setText(getResources().getString(R.string.some_fines));
        tv1.setText(getResources().getString(R.string.all_fines));

        tabHelper.addTab(tabHost.newTabSpec("tab0").setIndicator(indicator0), SomeFinesFragment.class, null);
        tabHelper.addTab(tabHost.newTabSpec("tab1").setIndicator(indicator1), FinesFragment.class, null);

        // This runs only on recreation, and reads the tag stored by onSaveInstanceState. Both tabs
        // must already be added when it does.
        if(savedInstanceState != null){
        	tabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
        }

        //add line below each tab indicator
        try {
            // The strip methods are looked up by reflection on the widget's runtime class. If any
            // is missing or fails, its stack trace is printed and the tabs stay usable without the
            // line.
            tabWidget.getClass().getDeclaredMethod("setStripEnabled", boolean.class).invoke(tabWidget, true);
            tabWidget.getClass().getDeclaredMethod("setLeftStripDrawable", int.class).invoke(tabWidget, R.drawable.tab_line);
            tabWidget.getClass().getDeclaredMethod("setRightStripDrawable", int.class).invoke(tabWidget, R.drawable.tab_line);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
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
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    outState.putString("tab", tabHost.getCurrentTabTag());
	}

	@Override
	public boolean onSearchRequested() {
		Helper.showSearchField(this);
		return false;
	}

}
