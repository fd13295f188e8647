/*
 * Shows one sign category, picked by the 0-based "index" intent extra. Its caption comes from
 * signes_list and its description from signes_descriptions_list, so both arrays must be indexed in
 * step. The description sits in a header row above the category's signs from Sign.getSignesList.
 * Filtering and SignItemClickListener use the same adapter. Tapping a sign leads to
 * onCreateDialog, which receives the sign's index within the category as the dialog id and
 * rebuilds the category index from the intent.
 */
package ru.dratalix.signes;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import ru.dratalix.R;
import ru.dratalix.adapters.SignesListViewAdapter;
import ru.dratalix.helpers.Helper;
import ru.dratalix.context.Sign;

public class SelectedSignesActivity extends ListActivity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selected_signes_list);
        Helper.SetTitle(this, R.string.caption_signes);
        Helper.InitializeHeaderButtons(this);

		if (Helper.IsAdsDisabled(this)){
			Helper.RemoveAds(this);	
		}
		
		Bundle extras = getIntent().getExtras();
		int pos = extras.getInt("index");
		
        Resources res = getResources();
        TextView tv = (TextView) findViewById(R.id.selected_signes_caption);
        tv.setText(Integer.toString(pos + 1) + ". "	+ res.getStringArray(ru.dratalix.R.array.signes_list)[pos]);
        TextView cat_dsc = new TextView(this);
        cat_dsc.setPadding(15, 0, 5, 10);
        cat_dsc.setText("\t"+ res.getStringArray(ru.dratalix.R.array.signes_descriptions_list)[pos]);
        cat_dsc.setTextSize(12);
        cat_dsc.setTextColor(Color.WHITE);
        // The header is added before setListAdapter. It takes list position 0, so item-click
        // positions are shifted by one compared with adapter indexes that ignore the header.
        getListView().addHeaderView(cat_dsc);
	        
		List<Sign> signItems = Sign.getSignesList(this, pos);
                        
        SignesListViewAdapter signCategoryAdapter = new SignesListViewAdapter(this,signItems);
        setListAdapter(signCategoryAdapter);
        Helper.setAdapterForFiltering(signCategoryAdapter);
		ListView list = getListView();
        list.setOnItemClickListener(new SignItemClickListener(this,signCategoryAdapter));
    }
    
    /**
     * Номер выбранной категории.
     */
    int selectedIndex = 0;
    
    /**
     * Отображение диалогового окна с описанием знака.
     */
    @Override
    protected Dialog onCreateDialog(int signItemIndex) {
   		// The Activity caches a dialog per id after the first onCreateDialog call. Each sign's
   		// dialog is therefore built once, from the category index still stored in the intent.
   		selectedIndex = getIntent().getExtras().getInt("index");
   		Sign item = Sign.getSign(this, selectedIndex,
   				signItemIndex);
    	
    	// инициализация диалога (тема диалога из ресурсов приложения)
    	Dialog signItemDialog = new Dialog(this,
    			R.style.SignesDialog);
    	signItemDialog.setContentView(R.layout.selected_sign_dialog);
    	signItemDialog.setTitle("Информация о знаке "
    			+ item.number);
    	Resources res = getResources();
    	// The icon is drawn to the left of the description at its intrinsic size, with 10 pixels
    	// of padding.
    	Drawable drawable = res.getDrawable(item.imageId);
    	TextView tv = (TextView) signItemDialog.findViewById(R.id.ProgressMessage);
        tv.setText(item.description);
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv.setCompoundDrawablePadding(10);
    	
    	tv = (TextView) signItemDialog.findViewById(R.id.ProgressMessage2);
    	// The extra text is trimmed and given a leading tab, the same indent as the category
    	// description in the header.
    	tv.setText("\t"+ item.getAdvancedInfo(this, selectedIndex, signItemIndex).trim());
    	return signItemDialog;
    }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return Helper.onCreateOptionsMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return Helper.onOptionsItemSelected(this, item);
	}
	
    @SuppressWarnings("deprecation")
	@Override
    public boolean onSearchRequested(){
        Helper.showSearchField(this);
        // Search goes through Helper.showSearchField, and false reports that no default search
        // dialog was launched.
        return false;
    }
}
