/*
 * Plain holder for an app entry's name, link and image link, each read and written through its own
 * accessor. All three are null until set.
 */
package com.dorrotix.jacketmen.photosuit;

public final class FeedApp
{
	private String appName;

	private String appUrl;

	private String imgUrl;

	public final String getAppName()
	{
		return appName;
	}

	public final String getAppUrl()
	{
		return appUrl;
	}

	public final String getImgUrl()
	{
		return imgUrl;
	}

	public final void setAppName(String s)
	{
		appName = s;
	}

	public final void setAppUrl(String s)
	{
		appUrl = s;
	}

	public final void setImgUrl(String s)
	{
		imgUrl = s;
	}
}
