/*
 * Static helpers that every screen calls for its shared chrome. The header buttons go home or open
 * the search field. The search field's tag holds the adapter it filters: setAdapterForFiltering
 * sets it and each keystroke reads it. The ads flag in the default shared preferences decides
 * whether the ad view is hidden and which menu is inflated. The options menu items map to
 * settings, exit, share and purchase screens.
 */
package ru.dratalix.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ru.dratalix.MainActivity;
import ru.dratalix.PreferencesActivity;
import ru.dratalix.R;
import ru.dratalix.adapters.AbstractListViewAdapter;
import ru.dratalix.billing.DisableAdsActivity;

/**
 * The header, list search, options menu and ads of every screen.
 */
public class Helper {

	/** Set by DisableAdsActivity once the purchase is paid. */
	public static final String ADS_DISABLED = "ads_disabled";

	public static void SetTitle(Activity activity, int titleId) {
		((TextView) activity.findViewById(R.id.caption)).setText(titleId);
	}

	/**
	 * The home button clears every screen above MainActivity in the task before showing it,
	 * instead of stacking another copy on top.
	 */
	public static void InitializeHeaderButtons(final Activity activity) {
		activity.findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(activity, MainActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(i);
			}
		});
		activity.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSearchField(activity);
			}
		});
	}

	public static void HideSearchButton(Activity activity) {
		activity.findViewById(R.id.btn_search).setVisibility(View.GONE);
	}

	/** The list that the search field of the adapter's screen filters, kept as the field's tag; a screen without the field keeps none. */
	public static void setAdapterForFiltering(AbstractListViewAdapter<?> adapter) {
		// The field is looked up through the adapter's context, which must be an Activity for the
		// cast to hold.
		View search = ((Activity) adapter.getContext()).findViewById(R.id.txt_search);
		if (search != null)
			search.setTag(adapter);
	}

	/**
	 * Shows the search field. Its text filters the list that this screen last handed to setAdapterForFiltering.
	 */
	public static void showSearchField(Activity activity) {
		final EditText search = (EditText) activity.findViewById(R.id.txt_search);
		// The watcher is attached only while the field is not yet visible, so opening search again
		// does not add a second listener.
		if (search.getVisibility() != View.VISIBLE) {
			search.setVisibility(View.VISIBLE);
			search.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					((AbstractListViewAdapter<?>) search.getTag()).getFilter().filter(s);
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});
		}
		search.requestFocus();
	}

	public static boolean IsAdsDisabled(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(ADS_DISABLED, false);
	}

	public static void RemoveAds(Activity activity) {
		activity.findViewById(R.id.adView).setVisibility(View.GONE);
	}

	public static boolean onCreateOptionsMenu(Activity activity, Menu menu) {
		// Once ads are removed, the second menu is inflated instead.
		activity.getMenuInflater().inflate(IsAdsDisabled(activity) ? R.xml.menu2 : R.xml.menu, menu);
		return true;
	}

	/**
	 * The items as MainActivity handles them, but exit goes back to MainActivity, which closes.
	 */
	public static boolean onOptionsItemSelected(Activity activity, MenuItem item) {
		Intent i = new Intent();
		switch (item.getItemId()) {
		case R.id.IDM_PREF:
			i.setClass(activity, PreferencesActivity.class);
			activity.startActivity(i);
			break;
		case R.id.IDM_EXIT:
			i.setClass(activity, MainActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("EXIT", true);
			activity.startActivity(i);
			break;
		case R.id.IDM_SHARE:
			i.setAction(Intent.ACTION_SEND);
			i.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.share_for_friends_text));
			i.setType("text/plain");
			// The chooser lets the user pick any app that accepts plain text.
			activity.startActivity(Intent.createChooser(i, activity.getResources().getText(R.string.share_for_friends)));
			break;
		case R.id.IDM_DISABLE_ADS:
			i.setClass(activity, DisableAdsActivity.class);
			activity.startActivity(i);
			break;
		default:
			// Unknown items return false so the activity's default handling can run.
			return false;
		}
		return true;
	}

	/**
	 * "1.14.1" gives R.drawable.marking_1_14_1; a marking with no image gives no_image.
	 */
	public static int getMarkingImageId(String marking) {
		try {
			// Reflection finds the drawable field by its built name; surrounding spaces are
			// trimmed first, so " 1.1 " matches marking_1_1. A null marking or a missing field
			// throws inside the try and falls to no_image.
			return R.drawable.class.getField("marking_" + marking.trim().replace('.', '_')).getInt(null);
		} catch (Exception e) {
			return R.drawable.no_image;
		}
	}
}
