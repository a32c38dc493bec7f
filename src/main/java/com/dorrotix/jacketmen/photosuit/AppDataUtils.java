/*
 * Holds process-wide static lists that screens share, plus a helper that copies one stream into
 * another. All lists start empty and nothing here fills or clears them, so their contents depend
 * entirely on callers.
 */
package com.dorrotix.jacketmen.photosuit;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class AppDataUtils
{
	public static int count;
	public static List frames;
	public static List stickers;

	public static List backgrounds;
	public static ArrayList clipArts;

	public static ArrayList cutouts;

	public static ArrayList savedPhotos;
	public static ArrayList shareItems;

	/**
	 * Runs once at class load. It also assigns the seven fields declared further down; those
	 * declarations have no initializer, so these lists are not overwritten.
	 */
	static
	{
		frames = new ArrayList();
		stickers = new ArrayList();
		backgrounds = new ArrayList();
		clipArts = new ArrayList();
		textures = new ArrayList();
		shapes = new ArrayList();
		borders = new ArrayList();
		fonts = new ArrayList();
		colors = new ArrayList();
		effects = new ArrayList();
		overlays = new ArrayList();
		cutouts = new ArrayList();
		savedPhotos = new ArrayList();
		shareItems = new ArrayList();

	}

	public static ArrayList textures;
	public static ArrayList shapes;
	public static ArrayList borders;
	public static ArrayList fonts;
	public static ArrayList colors;
	public static ArrayList effects;
	public static ArrayList overlays;

	public AppDataUtils()
	{
	}

	/**
	 * Copies in 1024-byte chunks until read returns -1. Any exception ends the copy silently and
	 * can leave partial output, and neither stream is closed, so callers must close both.
	 */
	public static void CopyStream(InputStream inputstream, OutputStream outputstream)
	{
		try
		{
			byte buffer[] = new byte[1024];
			do
			{
				int i;
				i = inputstream.read(buffer, 0, 1024);
				if (i == -1)
				{
					break;
				}
				outputstream.write(buffer, 0, i);
			} while (true);
		} catch(Exception e) {
			return;
		}
	}

}
