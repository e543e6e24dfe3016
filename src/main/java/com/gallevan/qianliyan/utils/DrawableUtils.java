/*
 * Builds drawables and color lists in code. It makes plain shapes with fill, corners and stroke,
 * and backgrounds with a pressed and a default drawable. It also makes pressed-aware text colors,
 * and loads drawable resources through the getDrawable overload that fits the API level.
 */
package com.gallevan.qianliyan.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;

public class DrawableUtils {

    /**
     * 不需要设置选择器的时候用
     */
    public static GradientDrawable getShape(int shape,int radius,int stroke,int strokeColor,int corlor){
        GradientDrawable drawable=new GradientDrawable();
        drawable.setShape(shape);//设置矩形/圆形
        drawable.setCornerRadius(radius);//设置圆角弧度
        drawable.setColor(corlor);//设置填充色
        drawable.setStroke(stroke,strokeColor);//设置边框粗熙和颜色 
        return drawable;
    }

    /**
     * 需要设置选择器的时候用
     */
    public static StateListDrawable getSelector(Drawable drawable,Drawable drawable1){
        StateListDrawable  bg = new  StateListDrawable ();
        bg.addState(new int[]{android.R.attr.state_pressed}, drawable1); // 按下状态 
        // An empty state set matches every state, and StateListDrawable uses the first entry that
        // matches, so the default must be added after the pressed one or the pressed drawable
        // would never show.
        bg.addState(new int[] {}, drawable); // 默认状态 
        return  bg;
    }

    // 生成一个ColorStateList,状态选择器模式，一般用于txt的字体变换
    public static ColorStateList getColorSelector(int normal,int pressed){
        // ColorStateList uses the first row that matches. Every state set is either pressed or not
        // pressed, so the first two rows decide the color in every case.
        int[][] states = new int[][]
                        {
                                new int[] { android.R.attr.state_pressed}, // pressed
                                new int[] {-android.R.attr.state_pressed}, // not pressed
                                new int[] {android.R.attr.state_focused}, // focused
                                new int[] {-android.R.attr.state_focused} // not focused
                        };
                    int[] colors = new int[]
                          {
                               pressed,
                                 normal,
                                pressed,
                              normal
                            };
                  ColorStateList  colorStateList = new ColorStateList(states, colors);
    return colorStateList;
    }

    /**
     * 按系统版本获取图片，失败时返回null
     */
    @SuppressLint("NewApi")
    public static Drawable getCompatDrawable(Context context, int id) {
        Drawable drawable = null;
        try {
            // The getDrawable overload that takes a theme exists from API 21; older versions use
            // the one-argument form.
            if (Build.VERSION.SDK_INT < 21) {
                drawable = context.getResources().getDrawable(id);

            } else {
                drawable = context.getResources().getDrawable(id, context.getTheme());
            }
        } catch (Exception e) {
        }
        // Null when the resource lookup throws, for example for an unknown id, so callers must
        // check before use.
        return drawable;
    }
}
