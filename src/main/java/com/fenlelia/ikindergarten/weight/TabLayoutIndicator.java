/*
 * Adjusts a support-library TabLayout's tabs through reflection on its private mTabStrip field
 * and, in the second method, on each tab view's mTextView. The first method gives every tab an
 * equal share of the strip with side margins given in dp. The second sizes each tab to its text
 * width with 57-pixel margins. Both clear the tab padding and change only the tabs present when
 * they are called.
 */
package com.fenlelia.ikindergarten.weight;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

public class TabLayoutIndicator {
    public static void setIndicator(TabLayout tabLayout, int leftDip, int rightDip) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels with the system display metrics: 16 dp at density 3.0 gives 48 px,
        // and the cast drops any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip evenly among the tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
    public static void setIndicator(TabLayout tabslayout) {
        try {

            Field mTabStrip = tabslayout.getClass().getDeclaredField("mTabStrip");

            mTabStrip.setAccessible(true);


            LinearLayout mTabStrip0 = (LinearLayout) mTabStrip.get(tabslayout);

            for (int i = 0; i < mTabStrip0.getChildCount(); i++) {

                View tabview = mTabStrip0.getChildAt(i);

                Field textView = tabview.getClass().getDeclaredField("mTextView");

                textView.setAccessible(true);

                TextView tabTextView = (TextView) textView.get(tabview);

                tabview.setPadding(0, 0, 0, 0);

                // getWidth is 0 before the first layout pass, so the text is measured with a zero
                // spec, which is MeasureSpec.UNSPECIFIED, to get its natural width.
                int width = tabTextView.getWidth();


                if (width == 0) {

                    tabTextView.measure(0, 0);

                    width = tabTextView.getMeasuredWidth();

                }

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabview

                        .getLayoutParams();
                // The tab becomes exactly as wide as its text.
                params.width = width;

                // The margins are in pixels, so their on-screen size varies with screen density.
                params.leftMargin = 57;
                params.rightMargin = 57;

                tabview.setLayoutParams(params);

                tabview.invalidate();
            }


        } catch (NoSuchFieldException e) {
            // A missing field or blocked access only prints the trace; tabs handled before the
            // failure keep their new sizes.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }
}
