/*
 * Builds a column of call buttons for one emergency-phone group, picked by the integer "number"
 * extra. Each group gives an optional header text and an array of "tag:label" strings. The label
 * becomes the button text, and the tag is stored on the button for EmergencyCallListener to read
 * when it is clicked.
 */
package ru.dratalix.phones;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import ru.dratalix.R;
import ru.dratalix.helpers.Helper;

/** Активити которая создаёт нужные кнопки в зависимоти от полученых данных */
public class EmergencyPhonesActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_layout);

        Helper.SetTitle(this, R.string.caption_phones);
        Helper.InitializeHeaderButtons(this);
        Helper.HideSearchButton(this);

        Bundle extras = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, so a missing extra shows the group for
        // case 0.
        int item = extras.getInt("number");

        String header = null;
        String[] buttons = null;

        LinearLayout lLayout = (LinearLayout) findViewById(R.id.container);

        // Only the values 0 to 3 are handled, and each case sets both header and buttons.
        switch (item)
        {
            case 0:
            {
                header = null;
                buttons = new String[1];
                // This string must also have the "tag:label" form, because the loop below reads
                // both parts of it.
                buttons[0] = getResources().getString(R.string.evacuator);
            }
                break;
            case 1:
            {
                header = getResources().getString(R.string.police_address);
                buttons = getResources().getStringArray(R.array.e_phones_doctors);
            }
                break;
            case 2:
            {
                header = getResources().getString(R.string.police_headName);
                buttons = getResources().getStringArray(R.array.e_phones_gas);
            }
                break;
            case 3:
            {
                header = getResources().getString(R.string.police_site);
                buttons = getResources().getStringArray(R.array.e_phones_autorepair);
            }
                break;
        }
        
        // Case 0 leaves header null, so that group shows buttons with no title above them.
        if (header != null)
        {
            TextView title = new TextView(this);
            title.setText(header);
            title.setTextColor(Color.WHITE);
            title.setTextSize(16);
            title.setPadding(0, 10, 10, 20);
            lLayout.addView(title);
        }
        
        // One LayoutParams object is shared by every button, and its 10 px bottom margin spaces
        // them apart.
        LayoutParams lParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        lParams.setMargins(0, 0, 0, 10);
        
        Button newButton;
        
        for (int i = 0; i < buttons.length; i++)
        {
            newButton = new Button(this);
            // For an entry "x:y", the button shows "y" and gets the tag "x". Any part after a
            // second ':' is dropped.
            newButton.setText(buttons[i].split(":")[1]);
            newButton.setLayoutParams(lParams);
            newButton.setTextColor(Color.WHITE);
            newButton.setBackgroundResource(R.drawable.button_image);
            newButton.setCompoundDrawablePadding(10);
            newButton.setGravity(Gravity.CENTER_VERTICAL);
            newButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.search_tap),
                    null, null, null);
            newButton.setTag(buttons[i].split(":")[0]); //установка тега для кнопки
            newButton.setOnClickListener(new EmergencyCallListener(this)); //установка событий отработки нажатий
            lLayout.addView(newButton);
        }
    }
}
