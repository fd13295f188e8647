/*
 * Shows fines one per page in a horizontal pager, starting at the fine whose index arrives in the
 * "index" extra. onCreate parses both fine arrays, builds pages 0 through index+1 and jumps to the
 * requested page. After that, the screen-switch listener moves FineIndex one step per swipe,
 * appends the next page when the user reaches the last built one, and refreshes the "N из M"
 * counter. PrevScreen, FineIndex and the pager's child count are shared between onCreate, the
 * listener and AddFineIntoView.
 */
package ru.dratalix;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.ysamlan.horizontalpager.HorizontalPager;

import ru.dratalix.context.Fine;
import ru.dratalix.helpers.Helper;

public class AllFinesActivity extends Activity
{
    /**
     * Params1 fills both dimensions, Params2 is full width with wrapped height, and Params3 wraps
     * both. They are created in onCreate before any page is built, because AddFineIntoView reads
     * them.
     */
    LinearLayout.LayoutParams Params1;
    LinearLayout.LayoutParams Params2;
    LinearLayout.LayoutParams Params3;
    HorizontalPager Slider;
    
    /**
     * Screen shown before the last switch; the listener compares the new screen with it to tell
     * swipe direction.
     */
    int PrevScreen = 0;
    /**
     * Zero-based index of the fine now on screen; it is moved by one per switch rather than copied
     * from the screen number.
     */
    int FineIndex = 0;
    /**
     * Severity level per fine, indexed like FinesList; AddFineIntoView uses it to pick the
     * sanctions background.
     */
    int[] FinesLevels;
    String[] FinesList;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.all_fines);
        
    	Helper.SetTitle(this, R.string.caption_fines);
    	Helper.InitializeHeaderButtons(this);
    	Helper.HideSearchButton(this);
        
    	if( Helper.IsAdsDisabled(this) )
    		Helper.RemoveAds(this);
    	
        Bundle b = getIntent().getExtras();
        // The caller must supply an int "index"; Bundle.getInt yields 0 when the key is absent.
        FineIndex = b.getInt("index");
        
        String[] finesArray = getResources().getStringArray(R.array.short_fines_list);
        FinesLevels = new int[finesArray.length];
        for(int i = 0; i < finesArray.length; i++)
        {
        	String fine = finesArray[i];
        	String[] parts = fine.split(";");
        	
        	// The level is the second ';' field, e.g. "X; 2" gives 2; an entry with no second
        	// field or a non-numeric one throws.
        	FinesLevels[i] = Integer.parseInt(parts[1].trim());
        }
        FinesList = getResources().getStringArray(R.array.fines_list);
        
        Slider = (HorizontalPager)findViewById(R.id.slider);
        
        TextView txtFineNumber = (TextView)findViewById(R.id.FineNumber);
        // The counter is one-based: FineIndex 4 of 20 fines shows "5 из 20".
        txtFineNumber.setText(Integer.toString(FineIndex + 1) + " из " + Integer.toString(FinesList.length));
        
        Params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        Params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        Params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        
        // Builds the requested page plus one to its right so a forward swipe has a page ready,
        // e.g. index 3 builds pages 0–4; the bound check drops index+1 when index is the last
        // fine.
        for(int i = 0; i <= FineIndex + 1; i++)
        {
        	if( i < FinesList.length )
        		AddFineIntoView(Slider, i);	
        }	
        
    	// Pages must already exist before jumping; PrevScreen is synced so the first swipe is
    	// compared against this page.
    	Slider.setCurrentScreen(FineIndex, false);
    	PrevScreen = FineIndex;
    	Slider.setOnScreenSwitchListener(onScreenSwitchListener);
    }
	
	private final HorizontalPager.OnScreenSwitchListener onScreenSwitchListener = new HorizontalPager.OnScreenSwitchListener() {
		@Override
		public void onScreenSwitched(int screen){
			
			// Forward swipe: if FineIndex has reached the last built page and more fines remain,
			// the next page is appended, e.g. pages 0–4 built and FineIndex becoming 4 adds page
			// 5.
			if( screen > PrevScreen && FineIndex < FinesList.length - 1 )
			{
				FineIndex++;
				if( FineIndex >= Slider.getChildCount() - 1 && FineIndex < FinesList.length - 1)
					AddFineIntoView(Slider, FineIndex + 1);
			}
			else if( (screen < PrevScreen && FineIndex > 0) || (FineIndex == FinesList.length - 1 && PrevScreen == 0) )
				FineIndex--;
			
	        TextView txtFineNumber = (TextView)findViewById(R.id.FineNumber);
	        txtFineNumber.setText(Integer.toString(FineIndex + 1) + " из " + Integer.toString(FinesList.length));
			
	        // Updated after both branches so the next switch compares against the screen just
	        // shown.
	        PrevScreen = screen;	
		}
	};
	
	/**
	 * Pages are appended at the end of the pager, so calls must come in increasing index order for
	 * page positions to match fine indexes; the parameter shadows the FineIndex field.
	 */
	public void AddFineIntoView(HorizontalPager slider, int FineIndex)
	{
    	// Each entry needs four ';' fields: article code, offence, sanctions and an integer; fewer
    	// fields or a non-integer fourth field throws.
    	String[] FineStr = FinesList[FineIndex].split(";");
    	Fine fine = new Fine(FineStr[0], FineStr[1], FineStr[2], Integer.parseInt(FineStr[3]));
    	
    	ScrollView scroll = new ScrollView(this);
    	scroll.setLayoutParams(this.Params1);
    	
    	LinearLayout v = new LinearLayout(this);
    	v.setLayoutParams(this.Params1);
    	v.setOrientation(LinearLayout.VERTICAL);
    	
    	TextView articleCode = new TextView(this);
    	articleCode.setLayoutParams(this.Params3);
    	articleCode.setText(Html.fromHtml("<b>" + getResources().getString(R.string.article_code) + "</b>: " + fine.articleCode));
    	articleCode.setPadding(0, 5, 0, 0);
    	
    	TextView txtOffence = new TextView(this);
    	txtOffence.setLayoutParams(this.Params2);
    	txtOffence.setText(fine.offence);
    	
    	TextView txtSanctionsTitle = new TextView(this);
    	txtSanctionsTitle.setLayoutParams(this.Params3);
    	txtSanctionsTitle.setText(Html.fromHtml("<b>" + getResources().getString(R.string.sanctions) + "</b>"));
    	txtSanctionsTitle.setPadding(0, 5, 0, 0);
    	
    	TextView txtSanctions = new TextView(this);
    	txtSanctions.setLayoutParams(this.Params2);
    	// Capitalises the first letter of the trimmed sanctions, e.g. "штраф 500" becomes "Штраф
    	// 500"; an empty string after trimming makes substring(0, 1) throw.
    	txtSanctions.setText(fine.sanctions.trim().substring(0, 1).toUpperCase() + fine.sanctions.trim().substring(1));
    	txtSanctions.setPadding(5, 5, 5, 10);
    	
    	// Levels 0–3 pick a gradient background; any other level keeps the default background.
    	switch(this.FinesLevels[FineIndex])
    	{
    		case 0:
    			txtSanctions.setBackgroundDrawable(getResources().getDrawable(R.drawable.fine_gradient_0r));
    			break;
    		case 1:
    			txtSanctions.setBackgroundDrawable(getResources().getDrawable(R.drawable.fine_gradient_1r));
    			break;
    		case 2:
    			txtSanctions.setBackgroundDrawable(getResources().getDrawable(R.drawable.fine_gradient_2r));
    			break;
    		case 3:
    			txtSanctions.setBackgroundDrawable(getResources().getDrawable(R.drawable.fine_gradient_3r));
    			break;
    		default:
    			break;
    	}
    	
    	v.addView(articleCode);
    	v.addView(txtOffence);
    	v.addView(txtSanctionsTitle);
    	v.addView(txtSanctions);
    	
    	v.setPadding(5, 5, 5, 0);
    	
    	scroll.addView(v);
    	
    	Slider.addView(scroll);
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
