// Stand-in for Android-PickerView (com.bigkoo.pickerview): receives the positions picked in an
// OptionsPickerView, one per column (0 for a column the picker does not have).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
