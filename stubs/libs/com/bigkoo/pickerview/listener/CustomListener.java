// Stand-in for Android-PickerView (com.bigkoo.pickerview): called with the view inflated from the
// caller's own header layout (setLayoutRes), so the caller can wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
