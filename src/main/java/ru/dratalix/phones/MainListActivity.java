package ru.dratalix.phones;

import android.app.ListActivity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.dratalix.R;
import ru.dratalix.adapters.ListViewAdapterWithNumbers;
import ru.dratalix.helpers.Helper;
import ru.dratalix.context.ItemWithNumber;

/**
 * Phone list screen. A title row, four clickable section headers and a second title row are added
 * as list header views, and then the phone entries are added through the adapter.
 */
public class MainListActivity extends ListActivity
{
    /** Заполняет список телефонами  */
    private void setupList()
    {
        List<ItemWithNumber> phones = new ArrayList<ItemWithNumber>();

        String[] titles = getResources().getStringArray(R.array.police_titles);

        // Each entry is split on ':'. Part 0 and part 1 go to ItemWithNumber, and any further parts
        // are ignored. An entry without ':' throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++)
            phones.add(new ItemWithNumber(titles[i].split(":")[0], titles[i].split(":")[1]));

        // Добавление списка в adapter
        ListViewAdapterWithNumbers adapter = new ListViewAdapterWithNumbers(this, phones);

        // Добавление списка в ListActivity
        setListAdapter(adapter);
        
        Helper.setAdapterForFiltering(adapter);

        // Добавление слушателей
        getListView().setOnItemClickListener(new PhoneItemClickListener(this, adapter));
    }

    /** Добавление заголовка в список. Состоит из Layout'а в котором Textview **/
    private void addSectionHeader(int title, int tag)
    {
        LinearLayout header = new LinearLayout(this);

        header.setPadding(25, 10, 10, 10); // left,top,right,bottom

        header.setGravity(Gravity.CENTER_VERTICAL); // Выравнивание по центру

        TextView header_text = new TextView(this); // Создание элемента TextView в памяти
        header_text.setText(getResources().getString(title));
        header_text.setTextColor(Color.WHITE); // Цвет текста
        header.addView(header_text); // Добавление текстовой надписи внутрь лайаута
        // The int tag is stored autoboxed as an Integer for HeaderClickListener.
        header.setTag(tag); // Установка тега
        header.setOnClickListener(new HeaderClickListener(this)); // Установка
                                                                  // событий
                                                                  // отработки
                                                                  // кликов
        getListView().addHeaderView(header); // Добавление layout'а в список
    }

    /** Добавление неактивного заголовка в список. Состоит из TextView **/
    public void addTitleHeader(int title)
    {
        // Конвертация dp в пиксели
        final float scale = getResources().getDisplayMetrics().density;
        // Converts dp to pixels, with +0.5 rounding to nearest instead of truncating. For example,
        // at density 1.5: 30 * 1.5 + 0.5 = 45.5, which gives 45 px.
        int pixels = (int) (30 * scale + 0.5f);
        
        TextView textview = new TextView(this);
        textview.setHeight(pixels);
        // ARGB colour: alpha 0x4C (76 of 255) is about 30% opaque black.
        textview.setBackgroundColor(0x4C000000);
        textview.setPadding(10, 0, 0, 0);
        textview.setText(getResources().getString(title));
        textview.setTextSize(15);
        textview.setTextColor(Color.WHITE); //цвет шрифта
        textview.setGravity(Gravity.CENTER_VERTICAL); //выравнивание по центру
        // isSelectable = false makes the title row non-clickable.
        getListView().addHeaderView(textview, null, false);
    }

    @Override
    public void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        setContentView(R.layout.list);
        
        Helper.SetTitle(this, R.string.caption_phones);        
        Helper.InitializeHeaderButtons(this);
        
        // On older Android versions addHeaderView throws IllegalStateException once an adapter is
        // set, so all headers are added before setupList. There are six header views, so the first
        // phone entry sits at list position 6 in click callbacks.
        addTitleHeader(R.string.caption_emergency_phones);
        // Tags 0 to 3 match the cases in EmergencyPhonesActivity's switch.
        addSectionHeader(R.string.emergency_phone0, 0);
        addSectionHeader(R.string.police_address, 1);
        addSectionHeader(R.string.police_headName, 2);
        addSectionHeader(R.string.police_site, 3);
        addTitleHeader(R.string.caption_police);
        
        setupList(); //формирование элементов списка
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
    	Helper.showSearchField(this);
    	return false;
	}
}
