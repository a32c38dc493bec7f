package com.dorrotix.jacketmen.photosuit.navigation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import com.dorrotix.jacketmen.photosuit.AppDataUtils;
import com.dorrotix.jacketmen.photosuit.FeedApp;
import com.dorrotix.jacketmen.photosuit.ImageLoader;
import com.dorrotix.jacketmen.photosuit.R;

/**
 * More apps screen: the two app lists of the category in AppDataUtils.count, read from the apps
 * feed by AppsLoadTask. A tap on an app opens its page.
 */
public class Load_apps extends AppCompatActivity implements AdapterView.OnItemClickListener {
	/**
	 * Filled by the parsers; they start empty.
	 */
	public static ArrayList<FeedApp> primaryApps = new ArrayList<>();
	public static ArrayList<FeedApp> secondaryApps = new ArrayList<>();
	String primaryXmlUrl;
	String secondaryXmlUrl;
	ListView primaryListView;
	ListView secondaryListView;
	BaseAdapter primaryAdapter;
	AppCardAdapter secondaryAdapter;
	ImageLoader imageLoader;
	int screenWidth;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.load_apps);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		this.screenWidth = displayMetrics.widthPixels;
		// e.g. count 2 gives http://127.0.0.1:8089/2/primary.xml and .../2/secondary.xml
		this.primaryXmlUrl = getString(R.string.feed_base_url) + AppDataUtils.count + "/primary.xml";
		this.secondaryXmlUrl = getString(R.string.feed_base_url) + AppDataUtils.count + "/secondary.xml";
		this.imageLoader = new ImageLoader(this);
		this.primaryListView = (ListView) findViewById(R.id.primarylist);
		this.secondaryListView = (ListView) findViewById(R.id.secondarylist);
		this.primaryAdapter = new PrimaryAppAdapter();
		this.secondaryAdapter = new AppCardAdapter(this);
		this.primaryListView.setOnItemClickListener(this);
		this.secondaryListView.setOnItemClickListener(this);
		new AppsLoadTask(this).execute();
	}

	/**
	 * Sets the list's height to the sum of its items' heights, so it shows all of them inside the
	 * screen's scroll view.
	 */
	public static void getListViewSize(final ListView listView) {
		final ListAdapter adapter = listView.getAdapter();
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			final View item = adapter.getView(i, null, listView);
			item.measure(0, 0);
			totalHeight += item.getMeasuredHeight();
		}
		final ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + listView.getDividerHeight() * adapter.getCount();
		listView.setLayoutParams(params);
	}

	/**
	 * One row per primary app: its image and name.
	 */
	final class PrimaryAppAdapter extends BaseAdapter {
		@Override
		public final int getCount() {
			return primaryApps.size();
		}

		@Override
		public final Object getItem(final int i) {
			return primaryApps.get(i);
		}

		@Override
		public final long getItemId(final int i) {
			return i;
		}

		@Override
		public final View getView(final int position, View convertView, final ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.appincardview, parent, false);
			}
			final ImageView appImage = (ImageView) convertView.findViewById(R.id.appimage);
			appImage.getLayoutParams().width = Load_apps.this.screenWidth / 3;
			appImage.getLayoutParams().height = Load_apps.this.screenWidth / 3;
			Load_apps.this.imageLoader.DisplayImage(primaryApps.get(position).getImgUrl(), appImage);
			((TextView) convertView.findViewById(R.id.appname)).setText(primaryApps.get(position).getAppName());
			return convertView;
		}
	}

	/**
	 * Opens the tapped app's page, as the app's other app tiles do; a card past the list's end
	 * does nothing.
	 */
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		final ArrayList<FeedApp> apps = parent == this.primaryListView ? primaryApps : secondaryApps;
		if (apps.size() > position) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).getAppUrl())));
		}
	}
}
