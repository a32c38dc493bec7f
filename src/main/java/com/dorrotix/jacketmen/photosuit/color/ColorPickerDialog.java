/*
 * Shows a touch colour picker in a dialog. Its content is a vertical layout holding, in order, a
 * spectrum view, a swatch and an OK button; tests reach the children by those indexes. Touches on
 * the spectrum only update the private colour and the swatch through setColor. Only OK passes the
 * colour to the listener and then closes the dialog.
 */
package com.dorrotix.jacketmen.photosuit.color;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Colour picker: a spectrum (hue across; white at the top, the pure hue in the middle, black at
 * the bottom) picked by touch, a swatch of the current colour, and an OK button that hands the
 * colour to onColorSelected(colour, true).
 */
public class ColorPickerDialog extends Dialog implements View.OnClickListener {
    private final ColorSelectListener listener;
    private final View swatch;
    private int color;

    public ColorPickerDialog(Context context, int initialColor, ColorSelectListener listener) {
        super(context);
        this.listener = listener;
        setTitle("Pick a colour");
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The spectrum is 280 by 200 density-independent pixels, scaled by the screen density; on
        // a density of 2 it is 560 by 400 px.
        root.addView(new SpectrumView(context), new LinearLayout.LayoutParams(
                (int) (280 * density), (int) (200 * density)));
        swatch = new View(context);
        root.addView(swatch, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(this);
        root.addView(ok);
        setContentView(root);
        // This must run after the swatch is created, since setColor paints the swatch.
        setColor(initialColor);
    }

    private void setColor(int color) {
        this.color = color;
        swatch.setBackgroundColor(color);
    }

    @Override
    public void onClick(View v) {
        // The listener sees no colour until OK is pressed; closing the dialog any other way
        // reports nothing.
        listener.onColorSelected(color, true);
        dismiss();
    }

    private final class SpectrumView extends View {
        private final Paint paint = new Paint();

        SpectrumView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth(), h = getHeight();
            // There are seven evenly spaced stops at 0, 60, up to 360 degrees, so the band starts
            // and ends on the same hue.
            int[] hues = new int[7];
            for (int i = 0; i < 7; i++) {
                hues[i] = Color.HSVToColor(new float[] {i * 60f, 1f, 1f});
            }
            paint.setShader(new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
            // A second pass over the same rectangle fades from white at the top to clear in the
            // middle to black at the bottom, which matches the saturation and value mapping in
            // onTouchEvent.
            paint.setShader(new LinearGradient(0, 0, 0, h,
                    new int[] {Color.WHITE, Color.TRANSPARENT, Color.BLACK}, null, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Touch coordinates are clamped to 0..1, so a drag outside the view picks an edge
            // colour.
            float x = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
            float y = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
            // Upper half: saturation rises from white to the hue; lower half: value falls to black.
            float[] hsv = {x * 359.99f, Math.min(1f, y * 2f), Math.min(1f, 2f - y * 2f)};
            setColor(Color.HSVToColor(hsv));
            return true;
        }
    }
}
