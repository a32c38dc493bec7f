package com.dorrotix.jacketmen.photosuit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose height is its measured width times the ratio given to setHeightRatio. With no
 * ratio set (0.0) it measures like a plain ImageView.
 */
public class DynamicHeightImageView extends ImageView
{
	private double heightRatio;

	public DynamicHeightImageView(Context context, AttributeSet attributeset)
	{
		super(context, attributeset);
	}

	public void setHeightRatio(double ratio)
	{
		if (ratio != heightRatio)
		{
			heightRatio = ratio;
			requestLayout();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		if (heightRatio > 0.0D)
		{
			int width = MeasureSpec.getSize(widthMeasureSpec);
			setMeasuredDimension(width, (int) (width * heightRatio));
		}
		else
		{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
