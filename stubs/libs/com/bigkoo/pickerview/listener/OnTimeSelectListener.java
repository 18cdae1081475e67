// Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview), which the
// registry does not serve: the chosen date, and the view the picker was shown for (or null).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
