// Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog with one, two or three linked
// wheels of options; the second column lists options2.get(first), the third
// options3.get(first).get(second). Items show their IPickerViewData text, else toString().
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        wheelRow.removeAllViews();
        wheel1 = addWheel(null);
        wheel2 = options2 != null ? addWheel(null) : null;
        wheel3 = options3 != null ? addWheel(null) : null;
        fill(wheel1, options1);
        wheel1.setOnValueChangedListener((p, o, n) -> {
            fillSecond();
            fillThird();
        });
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener((p, o, n) -> fillThird());
        }
        fillSecond();
        fillThird();
    }

    private void fillSecond() {
        if (wheel2 != null) {
            fill(wheel2, options1.isEmpty() ? null : options2.get(wheel1.getValue()));
        }
    }

    private void fillThird() {
        if (wheel3 != null) {
            fill(wheel3, options1.isEmpty() ? null : options3.get(wheel1.getValue()).get(wheel2.getValue()));
        }
    }

    /** Puts the items on the wheel from the first one; no items leaves one empty row. */
    private static void fill(NumberPicker wheel, List<?> items) {
        int n = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(n, 1)];
        labels[0] = "";
        for (int i = 0; i < n; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
    }

    @Override
    public void returnData() {
        // With no options there is nothing to pick.
        if (options1 == null || options1.isEmpty()) {
            return;
        }
        options.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                wheel2 != null ? wheel2.getValue() : 0,
                wheel3 != null ? wheel3.getValue() : 0, root);
    }
}
