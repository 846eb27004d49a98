/*
 * Shows an image file full screen in a focusable popup over a colored background, and tapping the
 * image dismisses it. If no layout inflater is returned, the popup is left without content or
 * size.
 */
package com.melsatra.mynetvue4.view.drawer.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.melsatra.android.utils.ContextUtils;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.android.view.ViewUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.view.picselect.CameraUtils;

class BigPhotoPopupWindow extends PopupWindow {

    BigPhotoPopupWindow(final BaseActivity context, final String imagePath) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) ContextUtils.getSystemService(context, Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            final View view = inflater.inflate(R.layout.view_big_photo_popup_window, null);
            ImageView bigPhoto = (ImageView) view.findViewById(R.id.big_photo);
            bigPhoto.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    BigPhotoPopupWindow.this.dismiss();
                }
            });
            // The image is loaded into a square whose side is the shorter side of the activity's
            // decor view, so it fits in either orientation.
            int side = ViewUtils.getDecorViewMinLengthOfSide(context);
            CameraUtils.setImageView(imagePath, bigPhoto, side, side);
            this.setContentView(view);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Focusable lets the popup receive the back key and other key input instead of the
            // window beneath it.
            this.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.NV_15_Black));
            this.setBackgroundDrawable(dw);
        }
    }
}
