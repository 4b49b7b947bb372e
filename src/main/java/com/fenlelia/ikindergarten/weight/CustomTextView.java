/*
 * A TextView that reads the integer custom_type attribute from its XML. For values 1 through 6 it
 * sets the PingFangMedium typeface, loaded through FontCache; any other value, including the
 * default 0, keeps the inherited typeface.
 */
package com.fenlelia.ikindergarten.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.global.FontCache;

/**
 * 自定义字体
 */
public class CustomTextView extends TextView {
    private Context context;
    private int customType;

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // attrs is null when the one-argument constructor is used, and obtainStyledAttributes then
        // returns defaults, so customType becomes 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.customTextView);
        customType = typedArray.getInt(R.styleable.customTextView_custom_type, 0);
        typedArray.recycle();
        applyCustomFont(context, this.customType);
    }

    Typeface customFont;
    private boolean adjustTopForAscent = true;
    Paint.FontMetricsInt fontMetricsInt;

    private void applyCustomFont(Context context, int type) {
        switch (type){
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                customFont = FontCache.getTypeface("fonts/PingFangMedium.ttf", context);
                break;
        }

        // customFont stays null when no case matched, so setTypeface is skipped and the inherited
        // font remains.
        if (customFont != null){
            setTypeface(customFont);
        }


    }

}
