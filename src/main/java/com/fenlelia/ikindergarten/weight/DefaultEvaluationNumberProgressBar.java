/*
 * A RelativeLayout that inflates a row into itself and fills it from XML attributes. The row holds
 * a key label, a bar view, a star icon and a value label. The two-argument constructor looks up
 * the children and applies the attributes. Setters later change the value text, the bar background
 * and the icon visibility, and set the value label's end margin as a fraction of the row's free
 * width.
 */
package com.fenlelia.ikindergarten.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;

/**
 * 评估指标进度条
 */

public class DefaultEvaluationNumberProgressBar extends RelativeLayout {

    private TextView tv_key;

    private View progressView;

    private ImageView icon;

    private TextView tv_value;

    private RelativeLayout rl_container;

    public DefaultEvaluationNumberProgressBar(Context context) {
        super(context);
    }

    public DefaultEvaluationNumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this as root, the layout is attached here and the view that comes back is this
        // container, so the lookups below search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_evaluation_index_progress, this);
        tv_key = (TextView)view.findViewById(R.id.tv_key);
        progressView = view.findViewById(R.id.view_progress);
        icon = (ImageView)view.findViewById(R.id.icon_star);
        tv_value = (TextView)view.findViewById(R.id.tv_value);
        rl_container = (RelativeLayout)view.findViewById(R.id.rl_container);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.evaluation_index_progress);
        // initWidget recycles the TypedArray, so it must not be used after this call.
        initWidget(ta);
    }

    private void initWidget(TypedArray ta) {
        String key = ta.getString(R.styleable.evaluation_index_progress_key);
        String value = ta.getString(R.styleable.evaluation_index_progress_value);
        // Without a background attribute the bar falls back to
        // shape_evaluation_index_progress_bg1.
        int background = ta.getResourceId(R.styleable.evaluation_index_progress_background, R.drawable.shape_evaluation_index_progress_bg1);
        boolean iconVisibility = ta.getBoolean(R.styleable.evaluation_index_progress_icon_visibility, false);
        tv_key.setText(key);
        tv_value.setText(value);
        progressView.setBackgroundResource(background);
        // INVISIBLE, unlike GONE, keeps the icon's space, so hiding it does not move the rest of
        // the row.
        if (iconVisibility) {
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.INVISIBLE);
        }
        ta.recycle();
    }

    public void setTv_value(int value) {
        // Example: 12 is shown as 12道.
        tv_value.setText(value + "道");
    }

    public void setPregressBackground(int background) {
        progressView.setBackgroundResource(background);
    }

    public void setProgressViewMarginEnd(double marginEndRatio) {
        LayoutParams layoutParams = (LayoutParams) tv_value.getLayoutParams();
        LayoutParams layoutParams1 = (LayoutParams) progressView.getLayoutParams();
        // Free width is the container width minus both labels and the bar's start and end margins.
        // Widths read as zero before the first layout pass, so the result means something only
        // after layout. Example: a container of 600, a key of 100, a value of 80 and margins of 20
        // and 20 leave 380, and a ratio of 0.5 gives the value label a 190 px end margin.
        int marginRight = rl_container.getWidth() - tv_key.getWidth() - tv_value.getWidth() - layoutParams1.getMarginStart() - layoutParams1.getMarginEnd();
        layoutParams.setMargins(0,0,(int)(marginRight * marginEndRatio),0);
        tv_value.setLayoutParams(layoutParams);
    }

    public void setIconVisibility(int iconVisibility) {
        icon.setVisibility(iconVisibility);
    }


}
