// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview), which the
// registry does not serve: the chosen position of each column, and the view the picker was shown
// for (or null).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
