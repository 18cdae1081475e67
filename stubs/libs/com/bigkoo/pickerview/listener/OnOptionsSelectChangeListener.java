// Stand-in for Android-PickerView's OnOptionsSelectChangeListener (com.bigkoo.pickerview), which
// the registry does not serve: called whenever the user turns a column.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
