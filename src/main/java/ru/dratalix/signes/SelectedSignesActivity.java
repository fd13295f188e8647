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
import ru.dratalix.a.SignCategoryAdapter;
import ru.dratalix.b.ActivityHelper;
import ru.dratalix.d.SignData;

public class SelectedSignesActivity extends ListActivity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_signes);
        ActivityHelper.setHeader(this, R.string.signes_title);
        ActivityHelper.setupActionBar(this);

		if (ActivityHelper.needsUpdate(this)){
			ActivityHelper.runUpdate(this);	
		}
		
		Bundle extras = getIntent().getExtras();
		// Unlike the rule screen, this has no fallback. The intent must carry extras with "index".
		int pos = extras.getInt("index");
		
        Resources res = getResources();
        TextView tv = (TextView) findViewById(R.id.SignesCategoryText);
        // The category index is 0-based and the label shows pos + 1.
        tv.setText(Integer.toString(pos + 1) + ". "	+ res.getStringArray(ru.dratalix.R.array.sign_categories)[pos]);
        TextView cat_dsc = new TextView(this);
        cat_dsc.setPadding(15, 0, 5, 10);
        cat_dsc.setText("\t"+ res.getStringArray(ru.dratalix.R.array.sign_categories_desc)[pos]);
        cat_dsc.setTextSize(12);
        cat_dsc.setTextColor(Color.WHITE);
        // On older Android, header views must be added before setListAdapter. The header takes
        // list position 0, so sign rows start at position 1.
        getListView().addHeaderView(cat_dsc);
	        
		List<SignData> signItems = SignData.loadSigns(this, pos);
                        
        SignCategoryAdapter signCategoryAdapter = new SignCategoryAdapter(this,signItems);
        setListAdapter(signCategoryAdapter);
        ActivityHelper.applyAdapterStyle(signCategoryAdapter);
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
   		// The category is read again from the intent rather than relying on the initial 0.
   		selectedIndex = getIntent().getExtras().getInt("index");
   		SignData item = SignData.findSign(this, selectedIndex,
   				signItemIndex);
    	
    	// инициализация диалога (тема диалога из ресурсов приложения)
    	Dialog signItemDialog = new Dialog(this,
    			2131361795);
    	signItemDialog.setContentView(R.layout.sign_item);
    	signItemDialog.setTitle("Информация о знаке "
    			+ item.title);
    	Resources res = getResources();
    	Drawable drawable = res.getDrawable(item.icon);
    	TextView tv = (TextView) signItemDialog.findViewById(R.id.ProgressMessage);
        tv.setText(item.text);
        // The sign icon sits to the left of its text, 10 px away.
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv.setCompoundDrawablePadding(10);
    	
    	tv = (TextView) signItemDialog.findViewById(R.id.ProgressMessage2);
    	// The tab indent matches the category description header.
    	tv.setText("\t"+ item.describe(this, selectedIndex, signItemIndex).trim());
    	return signItemDialog;
    }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return ActivityHelper.createOptionsMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return ActivityHelper.handleOptionsItem(this, item);
	}
	
    @SuppressWarnings("deprecation")
	@Override
    public boolean onSearchRequested(){
        ActivityHelper.showSearch(this);
        return false;
    }
}
