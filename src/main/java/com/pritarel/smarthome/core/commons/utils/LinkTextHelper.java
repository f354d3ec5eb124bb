package com.pritarel.smarthome.core.commons.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 设置长文本的可点击超链效果 TextView 的帮助类
 */
public class LinkTextHelper {

    private static final int LINK_COLOR = Color.parseColor("#007aff");
    /**
     * Alpha 00 makes this colour fully transparent.
     */
    private static final int TRANSPARENT_COLOR = Color.parseColor("#00000000");

    /**
     * 设置 TextView 上部分文本为可点击超链
     *
     * @param textView    被设置的 TextView
     * @param text        文本
     * @param highlight   需要高亮的部分
     * @param color       高亮部分的颜色
     * @param linkerClick 若不为空则为监听器，否则无点击事件
     */
    public static void setClickableSpan(TextView textView, String text, String highlight, int color,
                                        @NonNull View.OnClickListener linkerClick) {
        //空值处理
        if (textView == null || text == null || highlight == null) {
            return;
        }
        //确定highlight的索引位置
        int startIndex = text.indexOf(highlight);
        // The text is still set when highlight is absent, so the view always ends up showing the
        // text.
        if (startIndex < 0) {
            //如果索引位置小于0，则表明highlight不是text文本的一部分，无需做任何处理，直接为textView赋值
            textView.setText(text);
            return;
        }
        // The end index is exclusive. For "Read the terms" with highlight "terms", start is 9 and
        // end is 14.
        int endIndex = startIndex + highlight.length();
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // A null listener is tolerated despite @NonNull; the link is then drawn but does
                // nothing.
                if (linkerClick != null) {
                    linkerClick.onClick(widget);
                }
            }
        }, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the ClickableSpan receives no clicks.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(TRANSPARENT_COLOR);//点击 TextView 时设置背景为透明色，防止出现高亮效果
        textView.setText(spannableString);
    }


    /**
     * 设置 TextView 上部分文本为可点击超链
     *
     * @param textView    被设置的 TextView
     * @param text        文本
     * @param highlight   需要高亮的部分
     * @param linkerClick 若不为空则为监听器，否则无点击事件
     */
    public static void setClickableSpanDefaultColor(TextView textView, String text, String highlight,
                                                    @NonNull View.OnClickListener linkerClick) {
        setClickableSpan(textView, text, highlight, LINK_COLOR, linkerClick);
    }

    /**
     * 从资源中读取文本设置
     *
     * @param context         应用的上下文
     * @param textView        被设置的 TextView
     * @param strId           文本资源 ID
     * @param highlightStrId  需要高亮的部分的资源 ID
     * @param color           高亮部分的颜色
     * @param linkerClickable 若不为空则为监听器，否则无点击事件
     */
    public static void setClickableSpanFromResources(Context context, TextView textView, int strId, int highlightStrId,
                                                     int color, @NonNull View.OnClickListener linkerClickable) {
        // A null context or view returns without touching the view; the text-level null checks
        // happen in setClickableSpan.
        if (context == null || textView == null) {
            return;
        }
        setClickableSpan(textView, context.getString(strId), context.getString(highlightStrId), color,
                linkerClickable);
    }


    /**
     * 从资源中读取文本设置
     *
     * @param context         应用的上下文
     * @param textView        被设置的 TextView
     * @param strId           文本资源 ID
     * @param highlightStrId  需要高亮的部分的资源 ID
     * @param linkerClickable 若不为空则为监听器，否则无点击事件
     */
    public static void setClickableSpanFromResourcesDefaultColor(Context context, TextView textView, int strId,
                                                                 int highlightStrId, @NonNull View.OnClickListener linkerClickable) {
        if (context == null || textView == null) {
            return;
        }
        setClickableSpanDefaultColor(textView, context.getString(strId), context.getString(highlightStrId), linkerClickable);
    }
}
