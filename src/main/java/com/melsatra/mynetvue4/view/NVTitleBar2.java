/*
 * Builds a title bar from view_nv_title_bar through data binding, grouped into left, middle and
 * right view groups that each hold an image and a text. Construction inflates the layout, attaches
 * a Model whose styleBlack flag setBlackStyle sets, then applies XML attributes through the same
 * public setters code can call later. Content setters reveal a group and its child when given
 * content, and showLeftImage can also hide the left group again. Click handlers, whether named in
 * attributes or passed as listeners, go on the group views rather than on the individual image or
 * text.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.melsatra.android.view.ClickMethodDelegate;
import com.melsatra.android.view.ClickWrapper;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.AppFeatures;
import com.melsatra.mynetvue4.databinding.ViewNvTitleBarBinding;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVTitleBar2 extends RelativeLayout {

    private static final Logger LOG = LoggerFactory.getLogger(NVTitleBar2.class.getSimpleName());

    /**
     * The binding and model are created once in init, before setAttrs reads any view.
     */
    private ViewNvTitleBarBinding binding;

    private Model model;

    public NVTitleBar2(Context context) {
        this(context, null);
    }

    public NVTitleBar2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NVTitleBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        setAttrs(context, attrs);
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.view_nv_title_bar, this, true);
        model = new Model();
        binding.setModel(model);
    }

    private void setAttrs(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NVTitleBar2, 0, 0);
        final int count = typedArray.getIndexCount();
        for (int i = 0; i < count; ++i) {
            final int index = typedArray.getIndex(i);
            // These setters show a group only for non-empty content.
            switch(index) {
                case R.styleable.NVTitleBar2_tb2Black:
                    boolean black = typedArray.getBoolean(index, false);
                    setBlackStyle(black);
                    break;
                case R.styleable.NVTitleBar2_tb2LeftText:
                    String leftText = typedArray.getString(index);
                    setLeftText(leftText);
                    break;
                case R.styleable.NVTitleBar2_tb2MiddleImage:
                    Drawable middleImage = typedArray.getDrawable(index);
                    setMiddleImage(middleImage);
                    break;
                case R.styleable.NVTitleBar2_tb2MiddleText:
                    String middleText = typedArray.getString(index);
                    setMiddleText(middleText);
                    break;
                case R.styleable.NVTitleBar2_tb2OnLeftClick:
                    // The handler goes on the whole leftViews group; tb2OnRightClick does the same
                    // for rightViews.
                    setOnClickListener(context, index, typedArray, binding.leftViews);
                    break;
                case R.styleable.NVTitleBar2_tb2OnRightClick:
                    setOnClickListener(context, index, typedArray, binding.rightViews);
                    break;
                case R.styleable.NVTitleBar2_tb2RightImage:
                    Drawable rightImage = typedArray.getDrawable(index);
                    setRightImage(rightImage);
                    break;
                case R.styleable.NVTitleBar2_tb2RightText:
                    String rightText = typedArray.getString(index);
                    setRightText(rightText);
                    break;
                case R.styleable.NVTitleBar2_tb2RightTextColor:
                    int color = typedArray.getColor(index, ContextCompat.getColor(context, R.color.NV_01_Company));
                    setRightTextColor(color);
                    break;
                case R.styleable.NVTitleBar2_tb2ShowLeftImage:
                    boolean leftImage = typedArray.getBoolean(index, false);
                    showLeftImage(leftImage);
                    break;
            }
        }
        typedArray.recycle();
    }

    public void setBlackStyle(boolean black) {
        model.styleBlack.set(black);
    }

    public void setLeftText(String leftText) {
        // With the flag off, only the text is hidden with GONE. leftViews keeps its visibility, so
        // a shown left image still shows.
        if (!AppFeatures.INSTANCE.getUSE_LEFT_TITLE()) {
            binding.leftText.setVisibility(GONE);
            return;
        }
        // Null or empty text changes nothing, so any earlier text stays.
        if (!StringUtils.isNullOrEmpty(leftText)) {
            binding.leftViews.setVisibility(VISIBLE);
            binding.leftText.setText(leftText);
            binding.leftText.setVisibility(VISIBLE);
        }
    }

    public void setMiddleText(String middleText) {
        if (!StringUtils.isNullOrEmpty(middleText)) {
            binding.middleViews.setVisibility(VISIBLE);
            binding.centerText.setText(middleText);
            binding.centerText.setVisibility(VISIBLE);
        }
    }

    public void setRightText(String rightText) {
        if (!StringUtils.isNullOrEmpty(rightText)) {
            binding.rightViews.setVisibility(VISIBLE);
            binding.rightText.setText(rightText);
            binding.rightText.setVisibility(VISIBLE);
        }
    }

    /**
     * Takes a color value; the attribute path resolves one with NV_01_Company as fallback.
     */
    public void setRightTextColor(int color) {
        binding.rightText.setTextColor(color);
    }

    public void showLeftImage(boolean show) {
        binding.leftImage.setVisibility(show ? VISIBLE : GONE);
        // The group hides only when the image is turned off and the text is not VISIBLE. For
        // example, show false with text GONE gives viewGone true and hides leftViews, while show
        // false with text VISIBLE keeps the group visible.
        boolean viewGone = !show && (binding.leftText.getVisibility() != VISIBLE);
        binding.leftViews.setVisibility(viewGone ? GONE : VISIBLE);
    }

    public void setMiddleImage(Drawable drawable) {
        // A null drawable leaves the middle group and its image as they were.
        if (null != drawable) {
            binding.middleViews.setVisibility(VISIBLE);
            binding.centerImage.setImageDrawable(drawable);
            binding.centerImage.setVisibility(VISIBLE);
        }
    }

    public void setRightImage(Drawable drawable) {
        if (null != drawable) {
            binding.rightViews.setVisibility(VISIBLE);
            binding.rightImage.setImageDrawable(drawable);
            binding.rightImage.setVisibility(VISIBLE);
        }
    }

    public void setOnLeftClick(OnClickListener clickListener) {
        // The argument is always wrapped in ClickWrapper without a null check, so a null argument
        // still installs a wrapper on leftViews.
        binding.leftViews.setOnClickListener(new ClickWrapper(clickListener));
    }

    public void setOnRightClick(OnClickListener clickListener) {
        binding.rightViews.setOnClickListener(new ClickWrapper(clickListener));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns quietly for a null view and throws for a restricted context. Only a non-null handler
     * name installs a ClickMethodDelegate.
     */
    private void setOnClickListener(final Context context, int index, final TypedArray typedArray, final View view) {
        if (null == view) {
            return;
        }
        if (context.isRestricted()) {
            throw new IllegalStateException();
        }
        String handlerName = typedArray.getString(index);
        if (null != handlerName) {
            view.setOnClickListener(new ClickMethodDelegate(handlerName));
        }
    }

    /**
     * Observable state shared with the binding.
     */
    public static class Model {

        /**
         * Written only by setBlackStyle in this class; it starts false and stays false unless the
         * tb2Black attribute or a caller sets it.
         */
        public ObservableBoolean styleBlack = new ObservableBoolean(false);

    }

}
