// Stand-in for the wheel-item interface of Android-PickerView (com.contrarywind.interfaces): an
// option item that implements it is shown in an OptionsPickerView by this text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
