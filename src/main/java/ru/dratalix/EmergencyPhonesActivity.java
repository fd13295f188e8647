/*
 * Shows a column of call buttons for one emergency phone group chosen by the "number" extra. Group
 * 0 is a single phone with no header; groups 1–3 add a header line and load a phone array. Each
 * button shows the label part of a "number:label" entry and keeps the number in its tag, which the
 * click listener turns into a tel: URI for a direct call.
 */
package ru.dratalix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.dratalix.helpers.Helper;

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
        
        Bundle b = getIntent().getExtras();
        // Expected values are 0–3; a missing key reads as 0.
        int number = b.getInt("number");
        String header = null;
        String[] emergencyPhones = null;
        
        LinearLayout container = (LinearLayout)findViewById(R.id.container);
        
        switch(number)
        {
        	case 0:
        		emergencyPhones = new String[] {getResources().getString(R.string.emergency_phone1)};
        		break;
        	case 1:
        		header = getResources().getString(R.string.emergency_phones_mts_megafon_tele2);
        		emergencyPhones = getResources().getStringArray(R.array.mts_megafon_tele2_phones_list);
        		break;
        	case 2:
        		header = getResources().getString(R.string.emergency_phones_beeline);
        		emergencyPhones = getResources().getStringArray(R.array.beeline_phones_list);
        		break;
        	case 3:
        		header = getResources().getString(R.string.emergency_phones_skylink);
        		emergencyPhones = getResources().getStringArray(R.array.skylink_phones_list);
        		break;
        	default:
        		break;
        }
        
        // Only groups 1–3 set a header, so group 0 shows buttons alone.
        if( header != null )
        {
            TextView txtHeader = new TextView(this);
            txtHeader.setText(header);
            txtHeader.setTextColor(Color.WHITE);
            txtHeader.setTextSize(16);
            txtHeader.setPadding(0, 10, 10, 20);
            
            container.addView(txtHeader);
        }
        
        // One params object is shared by every button; the bottom margin spaces them 10 apart.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 10);
        
        for(int i = 0; i < emergencyPhones.length; i++)
        {
            Button btn = new Button(this);
            // For an entry "112:Служба спасения", the button shows "Служба спасения" and its tag
            // stores "112".
            btn.setText(emergencyPhones[i].split(":")[1]);
            btn.setLayoutParams(params);
            btn.setTextColor(Color.WHITE);
            btn.setBackgroundResource(R.drawable.button_image);
            btn.setCompoundDrawablePadding(10);
            btn.setGravity(Gravity.CENTER_VERTICAL);
            btn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.phone),null,null,null);
            btn.setTag(emergencyPhones[i].split(":")[0]);
            btn.setOnClickListener
            (
            	new View.OnClickListener()
            	{
					@Override
					public void onClick(View v) 
					{
						String tel = "tel:" + v.getTag();
						// ACTION_CALL dials immediately without a confirm screen and needs the
						// CALL_PHONE permission.
						Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(tel)); 
						startActivity(intent);
					}
            	}
            );
            
            container.addView(btn);
        }
    }
}
