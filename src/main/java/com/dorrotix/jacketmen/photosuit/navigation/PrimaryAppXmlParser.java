/*
 * Downloads an XML feed and fills the static Load_apps.primaryApps list with one FeedApp per app
 * element, set from its image, name and url children. A pull parser walks the events. An apps
 * start tag creates a new list, and an app start tag creates the current FeedApp. Child tags copy
 * their text into it, and an app end tag adds it to the list. An apps end tag stops the loop. Tag
 * names match ignoring case. All parser state lives in fields, and finished is never reset to
 * false, so an instance reads only one feed.
 */
package com.dorrotix.jacketmen.photosuit.navigation;

import android.util.Log;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import com.dorrotix.jacketmen.photosuit.FeedApp;

/**
 * Parser for parsing the xml data and storing it into an array list
 */
public final class PrimaryAppXmlParser {
	private XmlPullParserFactory factory;
	private XmlPullParser parser;
	private URL url;
	private URLConnection connection;
	private InputStreamReader reader;
	private String appsTag;
	private String appTag;
	private String nameTag;
	private String imageTag;
	private String urlTag;
	private boolean finished = false;
	private int eventType;
	private String currentTag;
	private FeedApp currentApp;

	public final void parseXmlData(final String xmlAppUrl) {
		try {
			this.appsTag = "apps";
			this.appTag = "app";
			this.imageTag = "image";
			this.nameTag = "name";
			this.urlTag = "url";

			Log.i("Parsing:", "Connecting to website");

			this.factory = XmlPullParserFactory.newInstance();
			this.factory.setNamespaceAware(true);
			this.parser = this.factory.newPullParser();

			this.url = new URL(xmlAppUrl);
			this.connection = this.url.openConnection();
			// Responses are not taken from a cache, and connecting fails after 30 seconds (30 *
			// 1000 ms).
			this.connection.setUseCaches(false);
			this.connection.setConnectTimeout(30 * 1000);
			// The reader decodes the stream with the platform's default charset.
			this.reader = new InputStreamReader(this.connection.getInputStream());
			this.parser.setInput(this.reader);

			Log.i("Parsing:", "start parsing");
			this.eventType = this.parser.getEventType();
			while (this.eventType != XmlPullParser.END_DOCUMENT && !this.finished) {
				switch (this.eventType) {
				case XmlPullParser.START_TAG:
					try {
						this.currentTag = this.parser.getName();
						if (this.currentTag.equalsIgnoreCase(this.appsTag)) {
							// A new list replaces any previous one, so the list holds only this
							// feed's apps. If the feed has no apps tag, primaryApps keeps its
							// earlier value.
							Load_apps.primaryApps = new ArrayList<>(); // initializing the array list
							break;
						} else if (this.currentTag.equalsIgnoreCase(this.appTag)) {
							this.currentApp = new FeedApp();
							break;
						} else if (this.currentTag.equalsIgnoreCase(this.imageTag)) {
							// nextText reads the element's text and leaves the parser on that
							// element's end tag. The loop's next() then moves past it, so the
							// END_TAG case never sees image, name or url.
							this.currentApp.setImgUrl(this.parser.nextText());
							break;
						} else if (this.currentTag.equalsIgnoreCase(this.nameTag)) {
							this.currentApp.setAppName(this.parser.nextText());
							break;
						} else if (this.currentTag.equalsIgnoreCase(this.urlTag)) {
							this.currentApp.setAppUrl(this.parser.nextText());
							break;
						}
						break;
					} catch (final Exception e) {
						// The handler repeats the same tag dispatch and then logs the message. For
						// the apps tag the break leaves the switch before logging.
						if (this.currentTag.equalsIgnoreCase(this.appsTag)) {
							Load_apps.primaryApps = new ArrayList<>(); // initializing the array list
							break;
						} else if (this.currentTag.equalsIgnoreCase(this.appTag)) {
							this.currentApp = new FeedApp();
						} else if (this.currentTag.equalsIgnoreCase(this.imageTag)) {
							this.currentApp.setImgUrl(this.parser.nextText());
						} else if (this.currentTag.equalsIgnoreCase(this.nameTag)) {
							this.currentApp.setAppName(this.parser.nextText());
						} else if (this.currentTag.equalsIgnoreCase(this.urlTag)) {
							this.currentApp.setAppUrl(this.parser.nextText());
						}
						Log.e("Exception in parsing data", e.getMessage());
					}
					break;
				case XmlPullParser.END_TAG:
					// set name of last element
					if (this.parser.getName() != null) {
						this.currentTag = this.parser.getName();
					}
					// check whether its end tag or not
					if (this.currentTag.equalsIgnoreCase(this.appTag)) {
						// Adding on the end tag means an app is listed only once all of its
						// children have been read.
						Load_apps.primaryApps.add(this.currentApp);
						this.currentApp = null;// reset it as new memory
						Log.i("Parsing:", Load_apps.primaryApps.size() + "");
					} else if (this.currentTag.equalsIgnoreCase(this.appsTag)) {
						// Stopping here means anything after the closing apps tag is never read.
						this.finished = true; // parsing complete
					}
					break;
				default:
					break;
				}
				this.eventType = this.parser.next();
			}
			this.reader.close();
			Log.i("Parsing:", "end parsing");
			Log.i("List size:", Load_apps.primaryApps.size() + "");
		} catch (final Exception e) {
			Log.i("Parsing:", "exception in parsing");
			Log.e("in XMLDataParse", e.getMessage());
		}

	}
}
