package ru.dratalix.phones;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.dratalix.R;
import ru.dratalix.helpers.Helper;
import ru.dratalix.model.PoliceDepartment;

/**
 * Shows one department from gibdd_descriptions, chosen by the "index" extra.
 */
public class SelectedPoliceActivity extends Activity
{
    /**
     * %1$s is replaced by the first argument passed to String.format.
     */
    String searchUrlFormat = "http://www.google.ru/m/places#ipd:mode=search&q=%1$s";

    /**
     * Создает по кнопке на каждую часть текста, разделенного запятыми,
     * настраивает их параметры, делает кнопки интерактивными.
     * 
     * @param text
     *            - Текст, разбиваемый на надписи кнопок
     * @param layout
     *            - Контейнер для кнопок
     */
    private void addButtons(String text, LinearLayout layout)
    {
        // Задаем размеры кнопок
        LayoutParams lParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // Задаем отступ между кнопками
        lParams.setMargins(0, 0, 0, 10);

        // Разбираем текст по запятым
        String[] items = text.split(",");

        // Создаем столько кнопок, сколько получилось элементов, после
        // разделения текста запятыми.
        for (int i = 0; i < items.length; i++)
        {
            // split(",") keeps the spaces around each part and drops trailing empty parts. An
            // empty text still yields one button with an empty label.
            Button newButton = new Button(this);
            newButton.setText(items[i]);
            newButton.setTextColor(Color.WHITE);
            newButton.setLayoutParams(lParams);
            newButton.setGravity(Gravity.CENTER_VERTICAL);
            // Задаем фон для кнопки
            newButton.setBackgroundResource(R.drawable.button_image);
            newButton.setCompoundDrawablePadding(10);
            // Задаем изображение в левой части кнопки
            newButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.search_tap), null, null,
                    null);
            // Задаем слушатель для кнопки
            newButton.setOnClickListener(new MapButtonListener(this));
            layout.addView(newButton);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selected_police);

        Helper.SetTitle(this, R.string.caption_phones);
        Helper.InitializeHeaderButtons(this);
        Helper.HideSearchButton(this);

        if (Helper.IsAdsDisabled(this))
            Helper.RemoveAds(this);

        // Получаем указатель для ресурсов(strings.xml)
        Resources res = getResources();
        // Полученный данные из Intent'а
        Bundle extras = getIntent().getExtras();
        // getExtras() is null without extras, and a missing "index" reads as 0.
        int index = extras.getInt("index");
        
        // Пробуем разобрать полученную строку на части и передать все значения в PoliceDepartment
        String[] descriptions = res.getStringArray(R.array.gibdd_descriptions);
        List<PoliceDepartment> items = new ArrayList<PoliceDepartment>();
        for (int i = 0; i < descriptions.length; i++)
        {
        	String[] elements = descriptions[index].split(";", -1);        	
        	// Fields are in the order name;code;addresses;extraAddresses;phones;addressesTitle. The
        	// limit -1 keeps a trailing empty part, so "a;b;c;d;e;" still yields six parts.
        	String name=elements[0];
            String code=elements[1];
            String addresses=elements[2];
            String extraAddresses=elements[3];
            String phones=elements[4];
            String addressesTitle=elements[5];
            items.add(new PoliceDepartment(name, code,addresses, extraAddresses, phones,addressesTitle));
        }
        // Отбражаем заголовок
        ((TextView) findViewById(R.id.PoliceDistrict)).setText(items.get(index).code+". "+items.get(index).name);
        
        // Получаем указатель на layout
        LinearLayout addressesLayout = (LinearLayout) findViewById(R.id.DutyTelButtonsContainer);
        addButtons(items.get(index).addresses, addressesLayout);
        // Получаем указатель на layout
        LinearLayout extraAddressesLayout = (LinearLayout) findViewById(R.id.HelplineTelButtonsContainer);
        addButtons(items.get(index).extraAddresses, extraAddressesLayout);


        TextView phonesText = (TextView) findViewById(R.id.PoliceAddress);
        phonesText.setText(items.get(index).phones);
        Button phone = (Button) findViewById(R.id.btnShowOnMap);
        phone.setText(getResources().getString(R.string.call));
        // The tag is the text after the first comma, skipping the comma and one more character.
        // For example, "Duty, 123-45-67" gives "123-45-67". With no comma, indexOf returns -1 and
        // only the first character is dropped.
        phone.setTag(items.get(index).phones.substring(items.get(index).phones.indexOf(",")+2));
        phone.setOnClickListener(new CallButtonListener(this));


        TextView addressesTitleText = (TextView) findViewById(R.id.PoliceHeadName);
        addressesTitleText.setText(items.get(index).addressesTitle);

        Button site = (Button) findViewById(R.id.PoliceSiteButton);
        site.setText("http://"+items.get(index).code.trim()+".gibdd.ru");
        site.setOnClickListener(new SiteButtonListener(this));

    }

    /** Вызывается, когда меню вызывается в первый раз крнопкой MENU **/
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return Helper.onCreateOptionsMenu(this, menu); // создание меню
    }

    /** Вызывается при выборе пункта меню **/
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return Helper.onOptionsItemSelected(this, item);
    }
}
