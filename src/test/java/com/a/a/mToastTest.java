/*
 * Tests mToast's helpers one at a time under Robolectric, each on a fresh view or bitmap: card
 * styling, bitmap rounding, rounding applied to an ImageView, and Base64 text decoding.
 */
package com.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class mToastTest {

    @Test
    public void styleViewGivesRoundedBackgroundAndElevation() {
        View view = new View(RuntimeEnvironment.getApplication());
        mToast.styleView(view);
        // The cast fails unless the background is a GradientDrawable, and radius and elevation
        // must match exactly.
        assertEquals(81f, ((GradientDrawable) view.getBackground()).getCornerRadius(), 0f);
        assertEquals(5f, view.getElevation(), 0f);
    }

    @Test
    public void roundBitmapReturnsNewBitmapOfSameSize() {
        Bitmap in = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        Bitmap out = mToast.roundBitmap(in, 5);
        // A distinct object shows that roundBitmap returns a new bitmap rather than its input, and
        // the 30 by 20 size must be kept.
        assertNotSame(in, out);
        assertEquals(30, out.getWidth());
        assertEquals(20, out.getHeight());
    }

    @Test
    public void setRoundedImageReplacesTheImageWithARoundedCopy() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        Bitmap in = Bitmap.createBitmap(40, 24, Bitmap.Config.ARGB_8888);
        view.setImageBitmap(in);
        // After the call, the view must hold a BitmapDrawable with a new 40 by 24 bitmap.
        mToast.setRoundedImage(view, 135.0);
        Bitmap out = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertNotSame(in, out);
        assertEquals(40, out.getWidth());
        assertEquals(24, out.getHeight());
    }

    @Test
    public void decodeBase64GivesBackTheEncodedText() {
        // Mixed scripts and a surrogate-pair character make the round trip fail unless the decoded
        // bytes are read as UTF-8.
        String text = "Grüße, мир \uD83D\uDD25";
        String encoded = Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
        assertEquals(text, mToast.decodeBase64(encoded));
    }
}
