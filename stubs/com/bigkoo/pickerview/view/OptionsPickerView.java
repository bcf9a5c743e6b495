// Stand-in for Android-PickerView (not served): up to three linked columns of items; submit reports the chosen row of each.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * There are no column labels or cyclic scrolling here; the library's builder offers both through
 * setLabels and setCyclic.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillColumn2());
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> fillColumn3());
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** options2Items.get(i) are the rows under row i of the first column; options3Items likewise. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        setWheelItems(wheel1, options1Items);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fillColumn2();
    }

    public void setSelectOptions(int option1) {
        wheel1.setValue(option1);
        fillColumn2();
    }

    private void fillColumn2() {
        if (options2Items == null) return;
        int o1 = wheel1.getValue();
        setWheelItems(wheel2, o1 < options2Items.size() ? options2Items.get(o1) : null);
        fillColumn3();
    }

    private void fillColumn3() {
        if (options3Items == null) return;
        int o1 = wheel1.getValue();
        List<List<T>> under1 = o1 < options3Items.size() ? options3Items.get(o1) : null;
        int o2 = wheel2.getValue();
        setWheelItems(wheel3, under1 != null && o2 < under1.size() ? under1.get(o2) : null);
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.optionsSelectListener == null || options1Items == null || options1Items.isEmpty()) return;
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                options2Items == null ? 0 : wheel2.getValue(), options3Items == null ? 0 : wheel3.getValue(), v);
    }
}
