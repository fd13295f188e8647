package ru.dratalix.fines;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the fragment of the selected tab in the container, detaching the one shown before.
 */
public class FragmentTabHelper implements TabHost.OnTabChangeListener {

	private final FragmentActivity activity;
	private final TabHost tabHost;
	private final int containerId;
	private final Map<String, TabInfo> tabs = new HashMap<String, TabInfo>();
	private TabInfo lastTab;

	static final class TabInfo {
		final String tag;
		final Class<?> clss;
		final Bundle args;
		Fragment fragment;

		TabInfo(String tag, Class<?> clss, Bundle args) {
			this.tag = tag;
			this.clss = clss;
			this.args = args;
		}
	}

	public FragmentTabHelper(FragmentActivity activity, TabHost tabHost, int containerId) {
		this.activity = activity;
		this.tabHost = tabHost;
		this.containerId = containerId;
		tabHost.setOnTabChangedListener(this);
	}

	public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
		// The tab's own content is an empty view: the fragment is shown in the container.
		tabSpec.setContent(new TabHost.TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				return new View(activity);
			}
		});
		TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);

		// A fragment restored with the activity's state starts detached, until its tab is selected.
		FragmentManager fm = activity.getSupportFragmentManager();
		info.fragment = fm.findFragmentByTag(info.tag);
		if (info.fragment != null && !info.fragment.isDetached())
			fm.beginTransaction().detach(info.fragment).commit();

		tabs.put(info.tag, info);
		tabHost.addTab(tabSpec);
		// The host's TabHost selects its first tab without telling the listener.
		if (lastTab == null)
			onTabChanged(tabHost.getCurrentTabTag());
	}

	@Override
	public void onTabChanged(String tabId) {
		TabInfo newTab = tabs.get(tabId);
		if (lastTab == newTab)
			return;
		FragmentManager fm = activity.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		if (lastTab != null && lastTab.fragment != null)
			ft.detach(lastTab.fragment);
		if (newTab.fragment == null) {
			newTab.fragment = Fragment.instantiate(activity, newTab.clss.getName(), newTab.args);
			ft.add(containerId, newTab.fragment, newTab.tag);
		} else {
			ft.attach(newTab.fragment);
		}
		lastTab = newTab;
		ft.commit();
		fm.executePendingTransactions();
	}
}
