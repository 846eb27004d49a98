/*
 * Collects static helpers for views: unit conversion, orientation queries, system UI flag control,
 * margin and padding redistribution, bitmap capture with retry when memory runs out, 2D point
 * geometry, font lookup, text extraction from view trees, and toasts. The orientation overloads
 * chain into one another: Context goes to Resources, and Configuration goes through getOrientation
 * to the int form. Null is handled at the outermost step that checks for it. setSystemUi reads the
 * decor view's flags, changes some and writes them back, with showSystemUi and hideSystemUi as
 * fixed presets over it.
 */
package com.melsatra.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melsatra.client.utils.LanguageUtils;
import com.melsatra.client.utils.MathUtils;
import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ViewUtils {
    
    private static final Logger LOG = LoggerFactory.getLogger(ViewUtils.class.getSimpleName());
    private  static final boolean DISABLE_TOUCH_EVENT_TRACE_LOG      = true;
    private  static final boolean ENABLE_SYSTEM_UI_VISIBILITY_DEBUG = false;

    public static void setEditTextVisibility(EditText editText, boolean setVisible){
    	// Changing the input type can reset the cursor and typeface, so the cursor is saved first
    	// and both are reapplied after the switch.
    	int position = editText.getSelectionStart();
    	
    	Typeface typeface= Typeface.createFromAsset(editText.getResources().getAssets(),editText.getResources().getString(R.string.NV_Fonts_Light)); 
    	if(setVisible){
    		// The visible-password variation shows the text plainly while keeping suggestions off;
    		// the password variation masks it.
    		editText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);    	
    	}else{
    		editText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
    	}  
    	editText.setTypeface(typeface);
    	editText.setSelection(position);
    
    }
    public static boolean isTextEmpty(final TextView view) {
        // A missing view counts as empty, so callers need no separate null check.
        if(null == view) {
            return true;
        }
        return TextUtils.isEmpty(view.getText().toString());
    }

    public static int dip2px(Context context, float dpValue) {
        // The cast truncates rather than rounds: 10 dp at density 1.5 gives 15, and 10.5 dp gives
        // 15 too.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = getScreenDensity(context);
        // Adding 0.5 before truncation rounds to nearest: 50 px at density 3 gives 16.67 + 0.5, so
        // 17.
        return (int) (pxValue / scale + 0.5f);
    }

    public static float getScreenDensity(Context context) {
        try {
            return getDisplayMetrics(context).density;
        } catch (Exception e) {
            // Falls back to 160 when the metrics cannot be read, such as with a null context.
            return 160;
        }
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
    
    
    public static int getHalfScreenHeight(final Context context) {
        final DisplayMetrics   metrics  = getDisplayMetrics(context);
        // Uses the longer side whatever the orientation, so a 1080x1920 screen gives 960 in
        // portrait and landscape alike.
        final int         max      = MathUtils.max(metrics.widthPixels, metrics.heightPixels);
        return max / 2;
    }
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, and the height then
        // stays 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    
    public static float getDimension(Context context, float dp) {
        // Without a context the value is returned unscaled, as if density were 1.
        if (null == context)
            return dp;
        return getDimension(context.getResources(), dp);
    }

    public static float getDimension(Resources res, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    }

    public static float getSp(Context context, float sp) {
        // Same null fallback as getDimension: the sp value passes through unscaled.
        if (null == context)
            return sp;
        return getSp(context.getResources(), sp);
    }

    public static float getSp(Resources res, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, res.getDisplayMetrics());
    }
    
    public static boolean isOrientationLandscape(final Context context) {
        if (null == context) {
            LOG.warn("invalid context!");
            return false;
        }
        return isOrientationLandscape(context.getResources());
    }
    public static boolean isOrientationLandscape(final Resources res) {
        // A null Resources or Configuration is logged and reported as portrait rather than thrown.
        if (null == res || null == res.getConfiguration()) {
            LOG.warn("invalid res or configuration!");
            return false;
        }
        return res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isOrientationLandscape(int orientation) {
        return Configuration.ORIENTATION_LANDSCAPE == orientation;
    }

    public static int getOrientation(final Context context) {
        return getOrientation(context.getResources().getConfiguration());
    }

    public static int getOrientation(final Configuration configuration) {
        // A null configuration counts as portrait, matching the false result of the other
        // null-handling overloads.
        return null != configuration ? configuration.orientation : Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isOrientationLandscape(final Configuration configuration) {
        return isOrientationLandscape(getOrientation(configuration));
    }
    public static boolean isRequestedOrientationLandscape(final Activity activity) {
        if (null == activity) {
            LOG.warn("invalid activity!");
            return false;
        }
        return isRequestedOrientationLandscape(activity.getRequestedOrientation());
    }
    public static boolean isRequestedOrientationLandscape(final int requestedOrientation) {
        // Only the two fixed landscape values count; sensor-driven or unspecified requests return
        // false even if the screen is currently landscape.
        return requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE == requestedOrientation;
    }

    /**
     * Each missing or finishing step is logged and yields 0, the value with no flags set.
     */
    public static int getSystemUiVisibility(final Activity activity) {
        if (null == activity) {
            LOG.warn("failed with null activity!");
            return 0;
        }
        if (activity.isFinishing()) {
            LOG.warn("failed while activity isFinishing!");
            return 0;
        }
        final Window window = activity.getWindow();
        if (null == window) {
            LOG.warn("failed with null window!");
            return 0;
        }
        final View decorView = window.getDecorView();
        if (null == decorView) {
            LOG.warn("failed with null decorView!");
            return 0;
        }
        return decorView.getSystemUiVisibility();
    }
    /**
     * Mirrors getSystemUiVisibility's guards, so an unusable activity makes this a logged no-op.
     */
    public static void setSystemUiVisibility(final Activity activity, final int systemUiVisibility) {
        if (null == activity) {
            LOG.warn("failed with null activity!");
            return;
        }
        if (activity.isFinishing()) {
            LOG.warn("failed while activity isFinishing!");
            return;
        }
        final Window window = activity.getWindow();
        if (null == window) {
            LOG.warn("failed with null window!");
            return;
        }
        final View decorView = window.getDecorView();
        if (null == decorView) {
            LOG.warn("failed with null decorView!");
            return;
        }
        decorView.setSystemUiVisibility(systemUiVisibility);
    }
    public static void showSystemUi(final Activity activity) {
        final String TAG = "showSystemUi";
        // Clears low profile, fullscreen and hide-navigation, but leaves both immersive flags set.
        setSystemUi(activity, TAG, false, false, true, true, true);
    }
    
    public static void hideSystemUi(final Activity activity) {
        final String TAG = "hideSystemUi";    /* SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_FULLSCREEN | SYSTEM_UI_FLAG_IMMERSIVE | SYSTEM_UI_FLAG_IMMERSIVE_STICKY */
        setSystemUi(activity
                , TAG
                , false         /* SYSTEM_UI_FLAG_LOW_PROFILE      */
                , true          /* SYSTEM_UI_FLAG_FULLSCREEN       */
                , true          /* SYSTEM_UI_FLAG_HIDE_NAVIGATION  */
                , true          /* SYSTEM_UI_FLAG_IMMERSIVE        */
                , true          /* SYSTEM_UI_FLAG_IMMERSIVE_STICKY */
                );
    }
    /**
     * Unlike the guarded getter and setter above, the activity and its window must be non-null
     * here, since they are used without checks.
     */
    public static void setSystemUi(final Activity activity, 
            final String tag,
            final boolean enableLowProfile,
            final boolean enableFullScreen, 
            final boolean enableHideNavigation,
            final boolean enableImmersive,
            final boolean enableImmersiveSticky
            ) {
        View decorView = activity.getWindow().getDecorView();
        int lastUiFlags = decorView.getSystemUiVisibility();
        // Starts from the current flags so bits outside the five handled below are kept; each of
        // the five is then set or cleared explicitly.
        int lastUiFlags2 = lastUiFlags;
        if (enableLowProfile) {
            lastUiFlags2 |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        } else {
            lastUiFlags2 &= ~View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        if (enableFullScreen) {
            lastUiFlags2 |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        } else {
            lastUiFlags2 &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (enableHideNavigation) {
            lastUiFlags2 |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        } else {
            lastUiFlags2 &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (enableImmersive) {
            lastUiFlags2 |= 0x800/*View.SYSTEM_UI_FLAG_IMMERSIVE*/;
        } else {
            lastUiFlags2 &= ~0x800/*View.SYSTEM_UI_FLAG_IMMERSIVE*/;
        }
        if (enableImmersiveSticky) {
            lastUiFlags2 |= 0x1000/*View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY*/;
        } else {
            lastUiFlags2 &= ~0x1000/*View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY*/;
        }
        decorView.setSystemUiVisibility(lastUiFlags2);
        dumpFlagStateToLog(tag, lastUiFlags, lastUiFlags2);
    }
    private static boolean hasFlag(final int flags, final int flag) {
        return (flags & flag) == flag;
    }
    public static void dumpFlagStateToLog(String tag, int lastUiFlags, int uiFlags) {
    }


    public static int getDecorViewMaxLengthOfSide(final Context context) {
        // The context must be an Activity or the cast throws; before the decor view is laid out
        // both sides read 0.
        final View decorView = ((Activity)context).getWindow().getDecorView();
        return Math.max(decorView.getWidth(), decorView.getHeight());
    }
    
    public static int getDecorViewMinLengthOfSide(final Context context) {
        // Without an Activity the display metrics stand in for the decor view, so this overload
        // accepts any Context.
        if ( context instanceof Activity) {
            final View decorView = ((Activity)context).getWindow().getDecorView();
            return MathUtils.min(decorView.getWidth(), decorView.getHeight());
        }
        final DisplayMetrics   metrics  = getDisplayMetrics(context);
        return MathUtils.min(metrics.widthPixels, metrics.heightPixels);
    }
    
    
    public static void setViewLayout(final View item, final boolean preferMargin, final boolean maximumGap) {
        if (preferMargin) {
            // Requires LinearLayout.LayoutParams; a view in another parent type makes this cast
            // throw.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)item.getLayoutParams();
            if (null == lp) {
                return;
            }
            // The sum of left and top is kept; left takes the larger or smaller one and top the
            // rest, so left 10 and top 30 with maximumGap give left 30 and top 10.
            final int margin = lp.leftMargin + lp.topMargin;
            if (maximumGap) {
                lp.leftMargin = Math.max(lp.leftMargin, lp.topMargin);
            } else {
                lp.leftMargin = Math.min(lp.leftMargin, lp.topMargin);
            }
            lp.topMargin = margin - lp.leftMargin;
            // Right copies left and bottom copies top, making the gaps symmetric on both axes.
            lp.rightMargin = lp.leftMargin;
            lp.bottomMargin = lp.topMargin;
        } else {
            final int padding = item.getPaddingLeft() + item.getPaddingTop();
            final int pad = maximumGap ? Math.max(item.getPaddingLeft(), item.getPaddingTop()) : Math.min(item.getPaddingLeft(),
                    item.getPaddingTop());
            // Same redistribution on padding: left 8 and top 4 without maximumGap give left and
            // right 4, top and bottom 8.
            item.setPadding(pad, padding - pad, pad, padding - pad);
        }
    }

    public static Bitmap createBitmapSafely(View view, Rect r, int retryCount) {
        try {
            view.setDrawingCacheEnabled(true);
            return Bitmap
                    .createBitmap(view.getDrawingCache(), r.left < 0 ? 0 : r.left, r.top < 0 ? 0 : r.top, r.width(), r.height());

        } catch (OutOfMemoryError e) {
            // Each retry asks for garbage collection and recurses with one fewer attempt; after
            // retryCount retries it returns null.
            if (retryCount > 0) {
                System.gc();
                return createBitmapSafely(view, r, retryCount - 1);
            }
            return null;
        }
    }

    public static float getDistanceBetween2Points(PointF a, PointF b) {
        // Plain Euclidean distance: points (0,0) and (3,4) give 5.
        return (float) Math.sqrt((Math.pow(a.y - b.y, 2) + Math.pow(a.x - b.x, 2)));
    }

    public static PointF getMiddlePoint(PointF a, PointF b) {
        return new PointF((a.x + b.x) / 2, (a.y + b.y) / 2);
    }

    public static PointF getPointByPercent(PointF start, PointF end, float fraction) {
        return new PointF(evaluate(fraction, start.x, end.x), evaluate(fraction, start.y, end.y));
    }

    public static Float evaluate(float fraction, Number startValue, Number endValue) {
        float startFloat = startValue.floatValue();
        // Linear interpolation, not clamped: fraction 0.25 from 10 to 20 gives 12.5, and fraction
        // 2 gives 30.
        return startFloat + fraction * (endValue.floatValue() - startFloat);
    }

    /**
     * @return PointF[2]
     */
    public static PointF[] getIntersectionPoints(PointF pMiddle, float radius, Double k) {

        PointF pointF[] = new PointF[2];
        float radian, xOffset = 0, yOffset = 0;
        if (k != null) {
            // The offset vector has length radius along a line of slope k; a null k stands for a
            // vertical line.
            radian = (float) Math.atan(k);
            xOffset = (float) (radius * Math.cos(radian));
            yOffset = (float) (radius * Math.sin(radian));
        } else {
            xOffset = 0;
            yOffset = radius;
        }

        // Swapping the offsets places both points at distance radius on the perpendicular through
        // pMiddle; with k 0 they are (x, y - radius) and (x, y + radius).
        pointF[0] = new PointF(pMiddle.x + yOffset, pMiddle.y - xOffset);
        pointF[1] = new PointF(pMiddle.x - yOffset, pMiddle.y + xOffset);
        return pointF;
    }
    /**
     * @return null if the font path from {@link #getFontPath(Context, boolean)} is empty or loading fails
     */
    public static Typeface getTypeface(final TextView view, final boolean bold) {
        final Context context = view.getContext();
        try {
            final String fontPath = getFontPath(context, bold);
            if (TextUtils.isEmpty(fontPath)) {
                LOG.warn("invalid font path from asset: {}", fontPath);
                return null;
            }
            return Typeface.createFromAsset(context.getAssets(), fontPath);
            
        } catch (Exception e) {
            // Loading errors are logged, not thrown, and fall through to the null return.
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        return null;
    }
    /**
     * The path comes from string resources chosen by weight and by LanguageUtils.supportChinese();
     * getTypeface treats an empty result as no font.
     */
    public static String getFontPath(final Context context, final boolean bold) {
        return bold ? 
                LanguageUtils.supportChinese() ? context.getString(R.string.NV_Fonts_Bold_cn) : context.getString(R.string.NV_Fonts_Bold_cn)
            :
               LanguageUtils.supportChinese() ? context.getString(R.string.NV_Fonts_Regular_cn ) : context.getString(R.string.NV_Fonts_Regular_en );
        
    }
   

    public static void resetSize(View v, int width, int height) {
        if (null == v) {
            return;
        }
        // A view whose layout params are not yet set will fail here; a null view itself is ignored
        // above.
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // Perform pixel-based adjustment of view size
        lp.width = width;
        lp.height = height;
        // Setting the params again is what makes the view request a new layout with the new size.
        v.setLayoutParams(lp);
    }
    
    public static String getViewText(final View view, final String defaultText) {
        if (view instanceof ViewGroup) {
            // ViewGroups are searched depth-first for their first TextView; any other view yields
            // defaultText unchanged.
            return getViewGroupText((ViewGroup)view, defaultText);
        }
        if (view instanceof TextView) {
            return getTextViewText((TextView)view, defaultText);
        }
        return defaultText;
    }
    private static String getViewGroupText(final ViewGroup viewGroup, final String defaultText) {
        final int count = viewGroup.getChildCount();
        for (int i = 0 ; i < count; i++) {
            final View view = viewGroup.getChildAt(i);
            if (null == view) {
                continue;
            }
            if (view instanceof ViewGroup) {
                String subText = getViewGroupText((ViewGroup)view, defaultText);
                // A found TextView always returns defaultText plus a colon and its text, which
                // never equals defaultText, so only subtrees without a TextView let the search go
                // on.
                if (!subText.equals(defaultText)) {
                    return subText;
                }
            } else if (view instanceof TextView) {
                return getTextViewText((TextView)view, defaultText);
            }
        }
        return defaultText;
    }
    private static String getTextViewText(final TextView textView, final String defaultText) {
        // Prefixes the caller's label: defaultText "btn" and text "OK" give "btn:OK".
        return String.format("%s:%s", defaultText, textView.getText());
    }
    public static void shortToast(Context context, int resId) {
        // Toast.makeText needs a thread with a Looper, so these helpers are meant for the main
        // thread.
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
    
    public static void shortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
    
    public static void longToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }
    
    public static void longToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
    
    public static void traceTouchEvent(final Context context, final MotionEvent event, final View view, final Object... extra) {
    }
}
