/*
 * Builds and shows a custom toast: a horizontal layout with a rounded background that holds an
 * asset image with rounded corners and a bold line of text. The text and colors are stored as
 * Base64 and decoded each time the toast is shown. mShowCustomToast drives the flow. It calls
 * styleView for the background and decodeBase64 for strings and colors, and it passes the image to
 * setRoundedImage, which clips it through roundBitmap. All settings are shared static fields, so
 * every call produces the same toast.
 */
package com.a.a;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class mToast {
    /**
     * Base64 text that is decoded and passed to Color.parseColor, which throws if the decoded
     * value is not a valid color string.
     */
    private static final String mColor = "I0ZGRkZGRkZG";
    private static final String mColorText = "I0ZGNDRBNEZG";
    /**
     * Kept as a string and parsed on each call by getCornerRadius.
     */
    private static final String mCornerRadius = "81";
    /**
     * Upper bound in pixels for both the width and the height of the image view.
     */
    private static final int mSize = 85;
    private static final int mDuration = Toast.LENGTH_LONG;
    /**
     * Corner radius for the image, truncated to the int 135 before it reaches roundBitmap.
     */
    private static final float mImageCircle = 135f;
    private static final float mTextSize = 15f;
    private static final int mPadding = 12;
    private static final int mPaddingImage = 8;
    private static final Boolean mAdjustViewBounds = true;
    private static String text = "8J+UpU1vZCBCeSBCcmFtZ3kuTmV08J+UpQ==";

    public static void mShowCustomToast(Context context) {
            LinearLayout toastLayout = new LinearLayout(context);
            toastLayout.setGravity(Gravity.CENTER);
            toastLayout.setOrientation(LinearLayout.HORIZONTAL);
            styleView(toastLayout);
            toastLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            toastLayout.setPadding(mPadding, mPadding, mPadding, mPadding);
            // Property "ScaleX" resolves to setScaleX, so the layout grows horizontally from 0 to
            // full width over 1500 ms. The animation starts before the toast shows the view.
            ObjectAnimator scaleAnimation = ObjectAnimator.ofFloat(toastLayout, "ScaleX", 0f, 1f);
            scaleAnimation.setDuration(1500);
            scaleAnimation.start();
            TextView toastTextView = new TextView(context);
            toastTextView.setText(decodeBase64(text));
            toastTextView.setTextSize(mTextSize);
            toastTextView.setTypeface(Typeface.DEFAULT_BOLD);
            toastTextView.setTextColor(Color.parseColor(decodeBase64(mColorText)));
            ImageView app_icon = new ImageView(context);
            app_icon.setAdjustViewBounds(mAdjustViewBounds);
            app_icon.setMaxHeight(mSize);
            app_icon.setPadding(mPaddingImage, mPaddingImage, mPaddingImage, mPaddingImage);
            app_icon.setMaxWidth(mSize);
            // try-with-resources closes the asset stream. If the asset cannot be opened, the trace
            // is printed and the toast still shows, with an empty image view.
            try (InputStream avatar = context.getAssets().open("avatar.png")) {
                Drawable drawable = Drawable.createFromStream(avatar, null);
                app_icon.setImageDrawable(drawable);
                // Must follow setImageDrawable, because setRoundedImage reads the drawable back
                // from the view.
                setRoundedImage(app_icon, mImageCircle);
            } catch (IOException e) {e.printStackTrace();}
            toastLayout.addView(app_icon);
            toastLayout.addView(toastTextView);
            Toast customToast = new Toast(context);
            customToast.setDuration(mDuration);
            customToast.setView(toastLayout);
            customToast.show();
    }
    public static void styleView(View v) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor(decodeBase64(mColor)));
        gd.setCornerRadius(getCornerRadius());
        // Elevation is given in pixels.
        v.setElevation(5);
        v.setBackground(gd);
    }
    /**
     * Parses mCornerRadius on each call and falls back to 35 if it is not an integer; "81" gives 81.
     */
    private static int getCornerRadius() {
        int i;
        try {
            i = Integer.valueOf(mCornerRadius);
        } catch (Exception e) {
            i = 35;
        }
        return i;
    }
    public static String decodeBase64(String base64) {
        // Base64.DEFAULT accepts line breaks in the input, and new String uses the platform
        // default charset for the decoded bytes.
        return new String(Base64.decode(base64, Base64.DEFAULT));
    }
    public static void setRoundedImage(ImageView imgprofile, double radius) {
        // The drawable must be a BitmapDrawable, otherwise the cast throws.
        Bitmap bm = ((BitmapDrawable) imgprofile.getDrawable()).getBitmap();
        Bitmap output = roundBitmap(bm, (int) radius);
        imgprofile.setImageBitmap(output);
    }
    public static Bitmap roundBitmap(Bitmap bitmap, int pixels) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // Clears the whole output to transparent, so pixels outside the rounded mask end up with
        // zero alpha.
        canvas.drawARGB(0, 0, 0, 0);
        // Only the alpha of this mask color matters, because SRC_IN keeps the source colors
        // wherever the destination is opaque.
        paint.setColor(0xFF424242);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Source and destination rects are both the full bitmap, so the image is copied unscaled
        // into the rounded mask.
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

}
