/*
 * Supplies a ViewPager with one freshly built WebView per catalog fine. instantiateItem fills the
 * shared template with the fine's fields and attaches the page, and destroyItem detaches it.
 * Because the page itself is the returned key, isViewFromObject is an identity check.
 */
package ru.dratalix.a;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import ru.dratalix.context.Fine;
import ru.dratalix.d.FineCatalog;

/**
 * A page per fine of the catalog: the html template with %1$s the article code, %2$s the offence,
 * %3$s the sanctions and %4$s the level.
 */
public class FinePagerAdapter extends PagerAdapter {

	private final Activity activity;
	private final String html;
	private final FineCatalog catalog;

	public FinePagerAdapter(Activity activity, String html, FineCatalog catalog) {
		this.activity = activity;
		this.html = html;
		this.catalog = catalog;
	}

	@Override
	public int getCount() {
		return catalog.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		Fine fine = catalog.get(position);
		WebView page = new WebView(activity);
		// The template's placeholders take these four values in this order. A fifth placeholder
		// would throw MissingFormatArgumentException.
		String text = String.format(html, fine.articleCode, fine.offence, fine.sanctions, fine.sanctionsKind);
		// The fines/ base lets relative links in the template, such as styles or images, load from
		// that asset folder.
		page.loadDataWithBaseURL("file:///android_asset/fines/", text, "text/html", "utf-8", null);
		((ViewPager) container).addView(page);
		return page;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
