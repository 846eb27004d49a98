/*
 * Describes one keyword to highlight: its text, colour resource, underline flag and optional click
 * action.
 */
package com.melsatra.android.utils

import android.view.View

import androidx.annotation.ColorRes

import com.melsatra.android.view.R

class ClickableText(
    val text: String,
    @ColorRes
    val colorId: Int = R.color.NV_01_Company,         //文本颜色
    val isUnderlineText: Boolean = false,
    val onClicked: ((View) -> Unit)? = null //点击事件
)
