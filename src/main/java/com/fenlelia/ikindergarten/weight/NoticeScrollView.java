/*
 * Shows the titles in the static list NoticeTitleList.tittleList as a one-line flipper of text
 * views that fade from one to the next every three seconds. bindNotices rebuilds the children from
 * whatever the list holds when it is called, so it has to be called again after the list changes.
 * Taps go to whichever ItemTextClick is set when the tap happens.
 */
package com.fenlelia.ikindergarten.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.NoticeTitleList;

/**
 * One-line notice board: shows the titles of NoticeTitleList one after another; a tap on a title
 * reports it to the ItemTextClick.
 */
public class NoticeScrollView extends ViewFlipper {

    /**
     * Milliseconds each title stays on screen before the next one fades in.
     */
    private static final int FLIP_INTERVAL = 3000;

    private ItemTextClick itemTextClick;

    public NoticeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(context, R.anim.fade_in);
        setOutAnimation(context, R.anim.fade_out);
    }

    /**
     * Shows the current NoticeTitleList titles and starts turning them when there are several.
     */
    public void bindNotices() {
        // Stopping and clearing first means a repeated call replaces the titles rather than
        // appending duplicates. An empty list leaves the view blank and not flipping.
        stopFlipping();
        removeAllViews();
        for (final String title : NoticeTitleList.tittleList) {
            TextView textView = new TextView(getContext());
            textView.setText(title);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(getResources().getColor(R.color.public_text3));
            // The listener field is read at tap time, so a listener set after binding still gets
            // clicks. With none set, a tap does nothing.
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemTextClick != null) {
                        itemTextClick.click(title);
                    }
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single title is shown without flipping.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void setItemTextClick(ItemTextClick itemTextClick) {
        this.itemTextClick = itemTextClick;
    }

    public interface ItemTextClick {
        void click(String title);
    }
}
