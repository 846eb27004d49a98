/*
 * Builds a compound button from the nv_scalable_text_button layout: an image above a text label,
 * with attributes that set the image, label, click handler and a scale for the image. Each
 * constructor inflates the layout first and caches the two child views, then the attribute-taking
 * constructors apply XML attributes to those cached views.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsatra.android.view.ClickMethodDelegate;
import com.melsatra.mynetvue4.R;

public class NVScalableTextButton extends LinearLayout {

    /**
     * View.inflate with a non-null root returns that root, so this holds the button itself and the
     * lookups below search its inflated children.
     */
    private View mView;

    private ImageView mImage;

    private TextView mText;

    /**
     * This constructor never calls setAttrs, so image, label, handler and scale keep the layout's
     * defaults.
     */
    public NVScalableTextButton(Context context) {
        super(context);
        init();
    }

    public NVScalableTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        setAttrs(context, attrs);
    }

    public NVScalableTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        setAttrs(context, attrs);
    }

    private void init() {
        mView = inflate(getContext(), R.layout.nv_scalable_text_button, this);

        mImage = mView.findViewById(R.id.scalable_btn_image);
        mText = mView.findViewById(R.id.scalable_btn_text);
    }

    private void setAttrs(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NVScalableTextButton, 0, 0);
        final int count = typedArray.getIndexCount();
        for (int i = 0; i < count; ++i) {
            final int index = typedArray.getIndex(i);
            switch(index) {
                case R.styleable.NVScalableTextButton_stbImage:
                    setImageSrc(index, typedArray, mImage);
                    break;
                case R.styleable.NVScalableTextButton_stbLabel:
                    String contextText = typedArray.getString(index);
                    mText.setText(contextText);
                    break;
                case R.styleable.NVScalableTextButton_stbOnClick:
                    // The handler is attached to the image view only, not to the whole layout or
                    // the label.
                    setOnClickListener(context, index, typedArray, mImage);
                    break;
                case R.styleable.NVScalableTextButton_stbScale:
                    // Width is scalable_button_size times the factor, truncated to int; height
                    // copies it so the image stays square, e.g. a 48 px dimension with factor 1.5
                    // gives 72 by 72.
                    float scaleFactor = typedArray.getFloat(index, 1);
                    ViewGroup.LayoutParams params = mImage.getLayoutParams();
                    params.width = (int) (getResources().getDimension(R.dimen.scalable_button_size) * scaleFactor);
                    params.height = params.width;
                    mImage.setLayoutParams(params);
                    break;
            }
        }
        // Recycling hands the array back to the system, so it must not be read after this line.
        typedArray.recycle();
    }

    private void setImageSrc(int index, TypedArray ta, ImageView iv) {
        Drawable d = ta.getDrawable(index);
        if (null != d) {
            iv.setImageDrawable(d);
        }
    }

    private void setOnClickListener(final Context context, int index, final TypedArray typedArray, final View view) {
        // A restricted context throws before the attribute is read.
        if (context.isRestricted()) {
            throw new IllegalStateException();
        }
        String handlerName = typedArray.getString(index);
        // A null or empty handler name installs no listener.
        if (!TextUtils.isEmpty(handlerName)) {
            view.setOnClickListener(new ClickMethodDelegate(handlerName));
        }
    }
}
