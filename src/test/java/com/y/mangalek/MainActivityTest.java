/*
 * Runs mToast.mShowCustomToast end to end under Robolectric, once through MainActivity startup and
 * once through a context whose getAssets returns the system AssetManager. Both tests read the
 * toast back from ShadowToast and walk its view: a card with an ImageView at index 0 and a
 * TextView at index 1. The first test checks styling, the scale-in and the avatar, and the second
 * checks that both children are still built without the avatar.
 */
package com.y.mangalek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.a.a.mToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsLongToastOnGrowingCardWithRoundedAvatarAndBoldText() {
        // Calling create() alone runs onCreate, which shows the toast.
        Robolectric.buildActivity(MainActivity.class).create();

        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        LinearLayout card = (LinearLayout) toast.getView();
        assertEquals(LinearLayout.HORIZONTAL, card.getOrientation());
        GradientDrawable background = (GradientDrawable) card.getBackground();
        assertEquals(81f, background.getCornerRadius(), 0f);
        assertEquals(5f, card.getElevation(), 0f);
        assertEquals(12, card.getPaddingLeft());
        // Scale X starts at 0 and reaches 1 only after the main looper is idled for 1500 ms, so
        // the card grows in over time.
        assertEquals(0f, card.getScaleX(), 0f);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(1f, card.getScaleX(), 0f);

        ImageView icon = (ImageView) card.getChildAt(0);
        Bitmap avatar = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        // The avatar must be a 64-pixel-wide ARGB_8888 bitmap, while the ImageView caps its width
        // at 85 with 8 pixels of padding.
        assertEquals(64, avatar.getWidth());
        assertEquals(Bitmap.Config.ARGB_8888, avatar.getConfig());
        assertEquals(85, icon.getMaxWidth());
        assertEquals(8, icon.getPaddingLeft());

        TextView text = (TextView) card.getChildAt(1);
        assertFalse(text.getText().toString().isEmpty());
        assertEquals(Typeface.BOLD, text.getTypeface().getStyle());
        assertEquals(15f, text.getTextSize(), 0f);
        // The text colour only has to differ from the card's fill colour.
        assertNotEquals(background.getColor().getDefaultColor(), text.getCurrentTextColor());
    }

    @Test
    public void missingAvatarStillShowsToastWithEmptyIcon() {
        ContextWrapper noAvatar = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                // Handing back the system AssetManager hides the app's own assets, so the avatar
                // asset is absent.
                return Resources.getSystem().getAssets();
            }
        };

        mToast.mShowCustomToast(noAvatar);

        LinearLayout card = (LinearLayout) ShadowToast.getLatestToast().getView();
        assertEquals(2, card.getChildCount());
        // The card keeps both children, but the icon has no drawable.
        assertNull(((ImageView) card.getChildAt(0)).getDrawable());
        assertFalse(((TextView) card.getChildAt(1)).getText().toString().isEmpty());
    }
}
