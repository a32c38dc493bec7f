/*
 * Robolectric tests that drive the editor's text panel by clicking its widgets, then check the
 * text field, the font labels and the sticker the panel places. setUp opens the panel on a fresh
 * editor, so every test starts with it visible. Three helpers read state back: stickers counts
 * clip-art children of the static EditingActivity.mainLayout, placedTextColour samples the
 * rendered sticker bitmap, and style reads the field's typeface style. The tests cover colour
 * swatches, the size bar, the style checkboxes, all fifteen font labels, done and cancel, and done
 * with empty text.
 */
package com.dorrotix.jacketmen.photosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The editor's text panel. */
@RunWith(RobolectricTestRunner.class)
public class EditorTextTest {
    private EditingActivity activity;

    @Before
    public void setUp() {
        // The 200 by 300 photo only gives the editor a bitmap to start from; no test here reads
        // its pixels.
        activity = EditorTest.startEditor(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888));
        activity.textButton.performClick();
        // Asserted here so each test can assume the panel is already open before its first click.
        assertEquals(View.VISIBLE, activity.textDialogLayout.getVisibility());
    }

    private int stickers() {
        int n = 0;
        // mainLayout is reached through the class, not the activity instance; only
        // AnimalFaceClipArt children are counted, so other views in the layout never change the
        // result.
        for (int i = 0; i < EditingActivity.mainLayout.getChildCount(); i++) {
            if (EditingActivity.mainLayout.getChildAt(i) instanceof AnimalFaceClipArt) n++;
        }
        return n;
    }

    /** The colour of the placed text: its first fully opaque pixel. */
    private int placedTextColour() {
        ImageView image = (ImageView) activity.textClipArt.findViewById(R.id.clipart_image);
        Bitmap text = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Scans column by column (x outer, y inner). Only a pixel with alpha exactly 255 is
        // accepted, so anti-aliased edge pixels with blended colour are skipped; if none is
        // opaque, TRANSPARENT comes back and the colour assertion fails.
        for (int x = 0; x < text.getWidth(); x++) {
            for (int y = 0; y < text.getHeight(); y++) {
                if (Color.alpha(text.getPixel(x, y)) == 255) return text.getPixel(x, y);
            }
        }
        return Color.TRANSPARENT;
    }

    private int style() {
        // getStyle gives the typeface's style bits, which the test compares with BOLD, ITALIC and
        // BOLD_ITALIC.
        return activity.nameEditText.getTypeface().getStyle();
    }

    @Test
    public void textPanelColoursSizesStylesAndPlacesTheText() {
        // The field is filled first because done on empty text only shows a toast and places
        // nothing, as the last test shows.
        activity.nameEditText.setText("Hello");
        activity.greenImage.performClick();
        assertEquals(Color.parseColor("#3CB879"), activity.nameEditText.getCurrentTextColor());
        activity.colorImage.performClick();
        // Whatever colour the picker returns must reach the text field unchanged.
        int picked = EditorTest.pickColour();
        assertEquals(picked, activity.nameEditText.getCurrentTextColor());
        activity.almondImage.performClick();
        assertEquals(Color.parseColor("#998675"), activity.nameEditText.getCurrentTextColor());
        // Progress counts in sp, while getTextSize returns pixels; with a scaledDensity of 2, 35
        // becomes 70 px.
        activity.textSizeSeekBar.setProgress(35);
        assertEquals(35 * activity.getResources().getDisplayMetrics().scaledDensity,
                activity.nameEditText.getTextSize(), 0.01f);

        // Yedra is chosen first, so each style below is derived from it, and Regular must bring
        // back that exact Typeface object.
        activity.yedraText.performClick();
        activity.boldCheck.performClick();
        assertEquals(Typeface.BOLD, style());
        assertFalse(activity.regularCheck.isChecked());
        activity.italicCheck.performClick();
        assertEquals(Typeface.ITALIC, style());
        activity.italicBoldCheck.performClick();
        assertEquals(Typeface.BOLD_ITALIC, style());
        assertFalse(activity.italicCheck.isChecked());
        activity.regularCheck.performClick();
        assertSame(activity.yedraFont, activity.nameEditText.getTypeface());
        assertFalse(activity.boldCheck.isChecked());

        // Done hides the panel and adds exactly one clip-art child to mainLayout.
        activity.doneText.performClick();
        assertEquals(View.GONE, activity.textDialogLayout.getVisibility());
        assertEquals(1, stickers());
        assertSame(EditingActivity.mainLayout, activity.textClipArt.getParent());
        assertEquals(Color.parseColor("#998675"), placedTextColour());

        // Reopening and then cancelling must hide the panel again; this test checks only the
        // visibility.
        activity.textButton.performClick();
        activity.cancelText.performClick();
        assertEquals(View.GONE, activity.textDialogLayout.getVisibility());
    }

    @Test
    public void eachFontAppliesItsOwnFontAndHighlightsOnlyItsLabel() {
        EditingActivity a = activity;
        // Both arrays use the same order, so label i must apply font i; there are fifteen pairs.
        TextView[] labels = {a.headCaseText, a.influenceText, a.pinstripeText, a.harryPielText, a.tramlibText,
                a.withTheWavesText, a.oldBookshopText, a.palModText, a.racingNumbersText, a.yedraText,
                a.breakableText, a.feathergraphyText, a.remponkText, a.zombieTreatsText, a.kingthingsText};
        Typeface[] fonts = {a.headCaseFont, a.influenceFont, a.pinstripeFont, a.harryPielFont, a.tramlibFont,
                a.withTheWavesFont, a.oldBookshopFont, a.palModFont, a.racingNumbersFont, a.yedraFont,
                a.breakableFont, a.feathergraphyFont, a.remponkFont, a.zombieTreatsFont, a.kingthingsFont};
        for (int i = 0; i < labels.length; i++) {
            labels[i].performClick();
            assertSame("font " + i, fonts[i], a.nameEditText.getTypeface());
            // After each click every label is checked, not only the clicked one: the clicked label
            // is "#47AAC9" and all others are white, so the previous highlight must be cleared.
            for (int j = 0; j < labels.length; j++) {
                assertEquals("font " + i + ", label " + j, i == j ? Color.parseColor("#47AAC9") : Color.WHITE,
                        labels[j].getCurrentTextColor());
            }
        }
    }

    @Test
    public void doneOnEmptyTextOnlyToastsAndLeavesThePanelOpen() {
        activity.nameEditText.setText("");
        activity.doneText.performClick();
        assertEquals("please enter text", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.textDialogLayout.getVisibility());
        // No sticker is added when the text is empty.
        assertEquals(0, stickers());
    }
}
