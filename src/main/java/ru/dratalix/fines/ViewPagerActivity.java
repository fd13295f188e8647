/*
 * Shows fine details in a ViewPager. The page text from fines/fines.html and a FineCatalog loaded
 * from fines/fines.dat are both handed to FinePagerAdapter, and the pager opens at the "index"
 * extra. initialize and refreshContent come from the Initializable and Refreshable interfaces.
 * They run in onCreate before any content is loaded.
 */
package ru.dratalix.fines;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import ru.dratalix.R;
import ru.dratalix.a.FinePagerAdapter;
import ru.dratalix.helpers.Helper;
import ru.dratalix.helpers.AssetsTextFileHelper;
import ru.dratalix.b.DataLoader;
import ru.dratalix.c.Initializable;
import ru.dratalix.c.Refreshable;
import ru.dratalix.d.FineCatalog;

public class ViewPagerActivity extends Activity implements Refreshable, Initializable {

	private static final int PAGE_COUNT = 2;

	private static final int PAGE_0 = 0;
	private static final int PAGE_1 = 1;
	@SuppressWarnings("unused") 
	private static final int PAGE_2 = 2;
	
    /**
     * Hides the ads through Helper when they are disabled. onCreate also calls it
     * once.
     */
    @Override
    public void refreshContent() {
    	if (Helper.IsAdsDisabled(this))
    		Helper.RemoveAds(this);
	}

	/**
	 * Header buttons set up and the search button hidden through Helper, called from onCreate before
	 * refreshContent.
	 */
	@Override
	public void initialize() {
		Helper.InitializeHeaderButtons(this);
		Helper.HideSearchButton(this);
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);

		Helper.SetTitle(this, R.string.caption_police);
		initialize();
	    refreshContent();

        Bundle bundle = getIntent().getExtras();
        // Without extras the pager starts at page 0, and getInt also gives 0 when the key is
        // absent.
        int sel = 0;
        if (bundle != null)
            sel = bundle.getInt("index");
        
        String fines = AssetsTextFileHelper.GetText(this, "fines/fines.html");
        FineCatalog catalog = DataLoader.load(FineCatalog.class, "fines/fines.dat", true, this);

        FinePagerAdapter adapter = new FinePagerAdapter(this, fines, catalog);
        ViewPager pager = (ViewPager)findViewById(R.id.pager);
        pager.setAdapter(adapter);
        
        // This is called after setAdapter, so the adapter is in place when the pager moves to sel.
        pager.setCurrentItem(sel);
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
