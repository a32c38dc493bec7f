/*
 * Loads the two app feeds off the main thread while a non-cancelable progress dialog is shown.
 * doInBackground runs the primary parser and, unless AppDataUtils.count is 4, the secondary
 * parser. Both parsers write into static lists on Load_apps. onPostExecute then copies those lists
 * into the AppDataUtils category lists chosen by count. Only after that does it attach the host's
 * two adapters and size both list views, so the lists are read only once parsing has ended.
 */
package com.dorrotix.jacketmen.photosuit.navigation;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorrotix.jacketmen.photosuit.AppDataUtils;

public final class AppsLoadTask extends AsyncTask<String, Void, Boolean> {
	@Override
	protected final Boolean doInBackground(final String... args) {
		try {
			final PrimaryAppXmlParser xmlDataParserObj1 = new PrimaryAppXmlParser();
			xmlDataParserObj1.parseXmlData(this.loadApps.primaryXmlUrl);
			// With count 4 the secondary feed is not fetched. Case 4 below appends entries to
			// secondaryApps from the primary list instead.
			if (AppDataUtils.count != 4) {
				final SecondaryAppXmlParser xmlDataParserObj2 = new SecondaryAppXmlParser();
				xmlDataParserObj2.parseXmlData(this.loadApps.secondaryXmlUrl);
			}
		} catch (final Exception exceptionObj) {
			// onPostExecute does not read this result; it runs the same copying whether parsing
			// succeeded or not.
			return false;
		}
		return true;
	}

	@Override
	protected final void onPostExecute(final Boolean result) {
		super.onPostExecute(result);
		// Count picks which pair of category lists receives the parsed apps; a value outside 0 to
		// 5 copies nothing but still sets the adapters.
		switch (AppDataUtils.count) {
		case 0:
			AppDataUtils.clipArts.addAll(Load_apps.primaryApps);
			AppDataUtils.textures.addAll(Load_apps.secondaryApps);
			break;
		case 1:
			AppDataUtils.fonts.addAll(Load_apps.primaryApps);
			AppDataUtils.colors.addAll(Load_apps.secondaryApps);
			break;
		case 2:
			AppDataUtils.cutouts.addAll(Load_apps.primaryApps);
			AppDataUtils.savedPhotos.addAll(Load_apps.secondaryApps);
			break;
		case 3:
			AppDataUtils.shapes.addAll(Load_apps.primaryApps);
			AppDataUtils.borders.addAll(Load_apps.secondaryApps);
			break;
		case 4:
			AppDataUtils.shareItems.addAll(Load_apps.primaryApps);
			// Primary entries from index 4 on are appended, e.g. seven primary apps add items 4, 5
			// and 6 to secondaryApps. All seven still went to shareItems above.
			for (int i = 4; i < Load_apps.primaryApps.size(); i++) {
				Load_apps.secondaryApps.add(Load_apps.primaryApps.get(i));
			}
			break;
		case 5:
			AppDataUtils.effects.addAll(Load_apps.primaryApps);
			AppDataUtils.effects.addAll(Load_apps.secondaryApps);
			break;
		}
		this.progressDialog.dismiss();
		this.loadApps.primaryListView.setAdapter(this.loadApps.primaryAdapter);
		this.loadApps.secondaryListView.setAdapter(this.loadApps.secondaryAdapter);
		// set height of listview according to its data size
		Load_apps.getListViewSize(this.loadApps.primaryListView);
		Load_apps.getListViewSize(this.loadApps.secondaryListView);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// The host activity is the dialog's Context. onPreExecute runs on the UI thread before
		// doInBackground, so the dialog is showing before any network work starts.
		this.progressDialog = new ProgressDialog(this.loadApps);
		this.progressDialog.setTitle("Loading..!");
		this.progressDialog.setMessage("Please wait...");
		this.progressDialog.setCancelable(false);
		this.progressDialog.show();
	}

	final Load_apps loadApps;
	ProgressDialog progressDialog;

	public AppsLoadTask(final Load_apps loadApps) {
		this.loadApps = loadApps;
	}
}
