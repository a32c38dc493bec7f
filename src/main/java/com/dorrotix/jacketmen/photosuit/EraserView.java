/*
 * Shows the image from SharedData.bitmap scaled to cover the view, and lets the user erase or
 * restore its pixels with a finger, or pan, pinch-scale and rotate it. Edits go into drawBitmap, a
 * copy of the source that is drawn through imageMatrix; touch paths are in view coordinates and
 * are drawn into the copy through inverseMatrix. In erase mode a cursor is drawn cursorOffset
 * pixels above the finger, and strokes follow that point. Each finished stroke is stored in the
 * owning activity's undoList; undo and redo move strokes between the two lists and rebuild the
 * copy by replaying them over the source.
 */
package com.dorrotix.jacketmen.photosuit;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.Iterator;

public class EraserView extends View {

    private float lastX,lastY;
    private int viewWidth, viewHeight;
    Bitmap imageBitmap;
    Canvas drawCanvas;
    Paint strokePaint;
    Bitmap drawBitmap;
    /**
     * Maps drawBitmap pixels to view pixels. onSizeChanged sets it to a cover-fit scale, and
     * gestures in zoom mode change it.
     */
    public Matrix imageMatrix = new Matrix();
    /**
     * The matrix at the start of a drag or pinch; each move rebuilds imageMatrix from it, so
     * changes do not pile up across events.
     */
    public Matrix savedMatrix = new Matrix();
    /**
     * True while touches draw (erase or repair); false in zoom mode, where touches move the image.
     */
    boolean eraseMode = true;
    Path path;
    /**
     * Inverse of imageMatrix, mapping view coordinates into drawBitmap. It is refreshed only in
     * onSizeChanged and by the activity's click handler.
     */
    Matrix inverseMatrix;
    final EarserActivity activity;
    /**
     * 0 means no gesture, 1 a one-finger drag, and 2 a pinch that began with the fingers more than
     * 10 px apart.
     */
    int touchMode = 0;
    PointF lastPoint =new PointF();
    PointF midPoint = new PointF();
    float lastDistance = 1f;
    /**
     * Set when a second finger goes down and cleared on lift; ACTION_MOVE rotates only while it is
     * non-null.
     */
    float[] touchCoords = null;
    float startAngle = 0f;
    float currentAngle = 0f;
    private Bitmap cursorBitmap;
    private Matrix cursorMatrix;
    /**
     * Vertical gap in pixels between the finger and the drawing point, so the finger does not hide
     * the area being edited.
     */
    int cursorOffset = 140;
    /**
     * Half the stroke width; the brush circle in onDraw uses it as its radius.
     */
    float strokeRadius = 10f;
    float cursorScale = 0.0f;
    float circleX,circleY;
    float cursorX = 50f;
    float cursorY = 100f;
    Paint circlePaint;
    private Shader repairShader;
    /**
     * Angle in degrees of the line from the second pointer to the first, within atan2's range of
     * -180 to 180. E.g. pointer 0 at (0,100) and pointer 1 at (0,0) give 90. The event needs at
     * least two pointers.
     */
    private static float getAngle(MotionEvent event) {
        double deltaX = (event.getX(0) - event.getX(1));
        double deltaY = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(deltaY, deltaX);
        return (float) Math.toDegrees(radians);
    }



    /**
     * Straight-line distance between the first two pointers; e.g. an offset of 30 px by 40 px
     * gives 50.
     */
    private static float getSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
    public EraserView(EarserActivity context,Context c) {
        super(c);
        this.activity = context;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);

        strokePaint.setColor(Color.TRANSPARENT);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);

        strokePaint.setStrokeWidth(strokeRadius * 2f);
        // CLEAR makes each stroke wipe drawBitmap pixels to transparent instead of painting a
        // colour.
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.RED);
        circlePaint.setStrokeWidth(5f);
        path = new Path();
        cursorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.erase);
        cursorMatrix = new Matrix();
    }

    /**
     * Returns to erasing: drops any repair shader and restores CLEAR.
     */
    public void eraser() {
        setToggle(true);
        strokePaint.setColor(Color.TRANSPARENT);
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        strokePaint.setShader(null);
    }

    public boolean isToggle() {
        return eraseMode;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (drawBitmap != null) {
            canvas.drawBitmap(drawBitmap, imageMatrix, null);
            if(eraseMode)
            {
                // The brush circle sits cursorOffset above the touch point, which matches where
                // onTouchEvent places the path.
                circleX = cursorX;
                circleY = cursorY-cursorOffset;
                // The scale fits the icon's width to the circle's diameter. E.g. a radius of 10
                // and a 100 px wide icon give 0.2, so the icon is 20 px wide. The translate then
                // puts its top-left corner at the circle's top-left corner.
                cursorScale = ((2f*strokeRadius)/(cursorBitmap.getWidth()*1f));
                cursorMatrix.setScale(cursorScale,cursorScale);
                cursorMatrix.postTranslate(circleX-strokeRadius,circleY-strokeRadius);
                canvas.drawCircle(circleX, circleY, strokeRadius, circlePaint);
                canvas.drawBitmap(cursorBitmap, cursorMatrix, null);
                // Small marker at the finger itself, with a radius of one fortieth of the view
                // width (integer division: 27 px on a 1080 px view).
                canvas.drawCircle(cursorX,cursorY,viewWidth/40,circlePaint);
                // The current path is drawn into drawBitmap on every frame, so the stroke lands
                // while the finger moves, and the inverse matrix turns its view coordinates into
                // bitmap coordinates. The bitmap was already drawn above, so the change shows on
                // the next frame.
                drawCanvas.setMatrix(inverseMatrix);
                drawCanvas.drawPath(path,strokePaint);
            }
        } else {
            strokePaint.setTextSize(50);
            canvas.drawText("No image", viewWidth / 4, viewHeight / 2, strokePaint);
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);


        viewWidth = width;
        viewHeight = height;
        // SharedData.bitmap must be set before layout, because its size is read straight away.
        Bitmap imageBitmap=SharedData.bitmap;
        this.imageBitmap = imageBitmap;
        // ARGB_8888 keeps an alpha channel, so erased pixels can become transparent.
        drawBitmap = Bitmap.createBitmap(imageBitmap.getWidth(),
                imageBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        float widthScale = (viewWidth * 1.0f) / (imageBitmap.getWidth() * 1.0f);
        float heightScale = (viewHeight * 1.0f) / (imageBitmap.getHeight() * 1.0f);
        // The larger ratio wins, so the image covers the whole view and overflows along the other
        // axis. A 540x1000 image in a 1080x1500 view gives ratios of 2.0 and 1.5, so the scale is
        // 2.0 and the image becomes 1080x2000.
        imageMatrix.setScale(widthScale > heightScale ? widthScale
                : heightScale, widthScale > heightScale ? widthScale
                : heightScale);
        drawCanvas = new Canvas(drawBitmap);
        inverseMatrix = new Matrix();
        imageMatrix.invert(inverseMatrix);
        drawCanvas.drawBitmap(imageBitmap, 0f, 0f, null);
        // The shader draws source pixels through a copy of imageMatrix. Together with the inverse
        // matrix on drawCanvas, this puts each repaired pixel back at its own bitmap position.
        repairShader = new BitmapShader(imageBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        repairShader.setLocalMatrix(new Matrix(imageMatrix));
        // Strokes recorded for an earlier image or size no longer fit the new drawBitmap.
        activity.undoList.clear();
        activity.redoList.clear();

        invalidate();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        cursorX = event.getX();
        cursorY = event.getY();
        float x = cursorX;
        // Drawing happens at the cursor point above the finger.
        float y = cursorY - cursorOffset;
        switch (event.getAction() & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_DOWN:

                if(eraseMode)
                {
                    // A new stroke ends the redo history.
                    if (!activity.redoList.isEmpty())
                    {
                        activity.redoList.clear();
                    }

                    path.reset();
                    path.moveTo(x, y);
                    lastX = x;
                    lastY = y;
                }
                else
                {
                    savedMatrix.set(imageMatrix);
                    lastPoint.set(event.getX(), event.getY());
                    touchMode = 1;
                }
                break;

            case MotionEvent.ACTION_MOVE:

                if (eraseMode)
                    {
                        // Moves under 4 px on both axes are skipped. Longer ones add a curve that
                        // ends halfway to the new point, with the last point as its control. E.g.
                        // last (100,100) and new (110,102) add a curve ending at (105,101).
                        float dx = Math.abs(x - lastX);
                        float dy = Math.abs(y - lastY);
                        if ((dx >= 4) || (dy >= 4)) {
                        path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                        lastX = x;
                        lastY = y;
                        }
                    }
                else
                {
                    if (touchMode == 1)
                    {
                        // Drag: the total offset since ACTION_DOWN is applied to the saved matrix.
                        imageMatrix.set(savedMatrix);
                        imageMatrix.postTranslate(event.getX() - lastPoint.x, event.getY() - lastPoint.y);
                    } else if

                    (touchMode == 2)
                    {
                    float newDistance = getSpacing(event);
                    // The scale is the ratio of the current distance to the distance when the
                    // second finger went down, applied around the midpoint taken then; e.g. 200 px
                    // growing to 300 px gives 1.5. Distances of 10 px or less are ignored.
                    if (newDistance > 10f) {
                            imageMatrix.set(savedMatrix);
                            float scale = (newDistance / lastDistance);
                            imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                    if (touchCoords != null)
                        {
                            currentAngle = getAngle(event);
                            float deltaAngle = (currentAngle - startAngle);
                            // Rotates by the change in angle since the second finger went down,
                            // around the view's centre, after the scale.
                            imageMatrix.postRotate(deltaAngle, activity.eraserView.getMeasuredWidth() / 2, activity.eraserView.getMeasuredHeight() / 2);
                        }
                    }
                }

                break;

            case MotionEvent.ACTION_UP:
            if (eraseMode)
            {
                        // Ends the path at the last accepted point and records it with the current
                        // inverse matrix and paint, so reErase can replay it.
                        path.lineTo(lastX, lastY);
                        activity.undoList.add(new PathMatrixPaint(path, inverseMatrix, strokePaint));
                        path.reset();
            }


            // ACTION_UP has no break and continues here; in zoom mode both cases end the gesture.
            case MotionEvent.ACTION_POINTER_UP:
                if(!eraseMode) {
                touchCoords = null;
                touchMode = 0;
                }
                break;

            // A second finger starts pinching and rotating.
            case MotionEvent.ACTION_POINTER_DOWN:
                if(!eraseMode) {
                    lastDistance = getSpacing(event);
                    if (lastDistance > 10f) {
                        savedMatrix.set(imageMatrix);
                        midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                        touchMode = 2;
                    }
                    touchCoords = new float[4];
                    touchCoords[0] = event.getX(0);
                    touchCoords[1] = event.getX(1);
                    touchCoords[2] = event.getY(0);
                    touchCoords[3] = event.getY(1);
                    startAngle = getAngle(event);
                }
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Rebuilds drawBitmap from scratch. The identity matrix makes the clear and the source land in
     * bitmap coordinates; then each stroke in undoList is replayed, oldest first, with its own
     * matrix and paint. Strokes on redoList are left out.
     */
    public void reErase() {
        Matrix m = new Matrix();
        drawCanvas.setMatrix(m);
        drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        drawCanvas.drawBitmap(imageBitmap, 0f, 0f, null);
        for (Iterator iterator = activity.undoList.iterator(); iterator.hasNext(); ) {
            PathMatrixPaint element = (PathMatrixPaint) iterator.next();
            drawCanvas.setMatrix(element.getMatrix());
            drawCanvas.drawPath(element.getPath(), element.getPaint());
        }

    }

    /**
     * Moves the newest undone stroke back onto undoList and rebuilds; with nothing to redo, only a
     * toast is shown.
     */
    public void redo()
    {
        if (!activity.redoList.isEmpty()) {
            int size = activity.redoList.size()-1;
            activity.undoList.add(activity.redoList.remove(size));
            reErase();
            this.invalidate();
        }else{
            Toast.makeText(activity.getApplicationContext(), "U can not redo", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns strokes into restoring strokes: the shader supplies colour from the source image, and
     * with no xfermode those pixels are drawn over the erased area. Opaque white keeps the paint's
     * alpha full. The shader is rebuilt so that it uses the current imageMatrix.
     */
    public void repair()
    {
        setToggle(true);
        repairShader = new BitmapShader(imageBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        repairShader.setLocalMatrix(new Matrix(imageMatrix));
        strokePaint.setShader(repairShader);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setXfermode(null);
    }

    /**
     * Only asks for confirmation; the listeners given this view handle the answers.
     */
    public void reset()
    {
        AlertDialog.Builder alertDialog;
        // Uses the Material alert theme from API 21 onward and the default theme below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
             alertDialog = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Dialog_Alert);
        } else {
             alertDialog = new AlertDialog.Builder(activity);
        }
        alertDialog.setTitle("Reset");
        alertDialog.setMessage("Do you want to Reset?");
        alertDialog.setPositiveButton("Yes", new ClearConfirmListener(this));
        alertDialog.setNegativeButton("No", new DismissListener(this));
        alertDialog.create().show();
    }

    /**
     * Redraws so the cursor appears or disappears with the mode.
     */
    public void setToggle(boolean toggle) {
        eraseMode = toggle;
        invalidate();
    }

    /**
     * Moves the newest stroke to redoList and rebuilds without it; an empty list shows a toast.
     */
    public void undo()
    {
        if (!activity.undoList.isEmpty()) {
            int size = activity.undoList.size()-1;
            activity.redoList.add(activity.undoList.remove(size));
            reErase();
            this.invalidate();
        }else{
            Toast.makeText(activity.getApplicationContext(), "U can not undo", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Switches touches to moving, scaling and rotating the image; onDraw then draws no cursor.
     */
    public void zoom()
    {
        setToggle(false);
    }
}
