/*
 * Keeps one process-wide image Uri in a static field, null until some code assigns it.
 */
package com.dorrotix.jacketmen.photosuit;

import android.net.Uri;

public final class SharedImageUri
{
	public static Uri imageUri = null;

	public SharedImageUri()
	{
	}
}
