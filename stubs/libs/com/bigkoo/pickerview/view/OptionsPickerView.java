// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), which the registry
// does not serve: up to three independent columns of Android's NumberPicker showing the given
// lists. Each turn goes to the OnOptionsSelectChangeListener; with the default layout, submit
// hands the chosen positions to the OnOptionsSelectListener; a custom layout (setLayoutRes) wires
// its own buttons and gets the columns in its "optionspicker" view group.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker[] columns = new NumberPicker[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
        ViewGroup row = null;
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            int id = options.context.getResources().getIdentifier("optionspicker", "id", options.context.getPackageName());
            if (id != 0 && custom.findViewById(id) instanceof ViewGroup) {
                row = custom.findViewById(id);
            }
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            contentContainer.addView(titleBar(this::submit));
        }
        if (row == null) {
            LinearLayout line = new LinearLayout(options.context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            contentContainer.addView(line);
            row = line;
        }
        for (int i = 0; i < 3; i++) {
            NumberPicker column = newColumn(row);
            column.setVisibility(View.GONE);
            column.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (options.optionsSelectChangeListener != null) {
                    options.optionsSelectChangeListener.onOptionsSelectChanged(value(0), value(1), value(2));
                }
            });
            columns[i] = column;
        }
    }

    /** Independent columns; a null list has no column. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        List<?>[] lists = {options1Items, options2Items, options3Items};
        for (int i = 0; i < 3; i++) {
            NumberPicker column = columns[i];
            List<?> items = lists[i];
            column.setDisplayedValues(null);
            if (items == null || items.isEmpty()) {
                column.setVisibility(View.GONE);
                continue;
            }
            String[] texts = new String[items.size()];
            for (int k = 0; k < texts.length; k++) {
                // Items are shown through String.valueOf here. The library's wheel shows
                // getPickerViewText for items that implement its IPickerViewData, and toString for
                // others.
                texts[k] = String.valueOf(items.get(k));
            }
            column.setMinValue(0);
            column.setMaxValue(texts.length - 1);
            column.setDisplayedValues(texts);
            column.setValue(0);
            column.setVisibility(View.VISIBLE);
        }
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        int[] values = {option1, option2, option3};
        for (int i = 0; i < 3; i++) {
            if (columns[i].getVisibility() == View.VISIBLE) {
                columns[i].setValue(values[i]);
            }
        }
    }

    private int value(int i) {
        return columns[i].getVisibility() == View.VISIBLE ? columns[i].getValue() : 0;
    }

    private void submit() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(value(0), value(1), value(2), getClickView());
        }
        dismiss();
    }
}
