package com.dorrotix.jacketmen.photosuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * A movable sticker showing a bitmap, added to the editor's layout. The body drags it, the corner
 * handles resize, rotate and delete it. visiball shows the handles, disableAll hides them.
 */
public class AnimalFaceClipArt extends RelativeLayout {
	Context context;
	boolean locked;
	RelativeLayout parentLayout;
	RelativeLayout.LayoutParams layoutParams;
	View clipImage, baseView;
	int touchOffsetX, touchOffsetY;
	int startX, startY, startWidth, startHeight, startLeftMargin, startTopMargin;
	float startRotation;
	int centerX, centerY;
	private final View border, deleteHandle, rotateHandle, resizeHandle;

	public AnimalFaceClipArt(EditingActivity activity, Bitmap bitmap) {
		super(activity);
		context = activity;
		// The sticker itself is what the listeners move, size, turn and remove.
		clipImage = this;
		baseView = this;
		inflate(activity, R.layout.animal_face_clip_art, this);
		ImageView image = (ImageView) findViewById(R.id.clipart_image);
		image.setImageBitmap(bitmap);
		border = findViewById(R.id.clipart_border);
		deleteHandle = findViewById(R.id.clipart_delete);
		rotateHandle = findViewById(R.id.clipart_rotate);
		resizeHandle = findViewById(R.id.clipart_resize);

		// The image sits inside a 12 dp frame that leaves room for the handles.
		int frame = (int) (24 * getResources().getDisplayMetrics().density);
		layoutParams = new RelativeLayout.LayoutParams(bitmap.getWidth() + frame, bitmap.getHeight() + frame);
		setLayoutParams(layoutParams);

		image.setOnTouchListener(new DragTouchListener(this));
		resizeHandle.setOnTouchListener(new ResizeTouchListener(this));
		rotateHandle.setOnTouchListener(new RotateTouchListener(this));
		deleteHandle.setOnClickListener(new DeleteClickListener(this));
	}

	public void visiball() {
		setHandles(View.VISIBLE);
	}

	public void disableAll() {
		setHandles(View.INVISIBLE);
	}

	private void setHandles(int visibility) {
		border.setVisibility(visibility);
		deleteHandle.setVisibility(visibility);
		rotateHandle.setVisibility(visibility);
		resizeHandle.setVisibility(visibility);
	}
}
