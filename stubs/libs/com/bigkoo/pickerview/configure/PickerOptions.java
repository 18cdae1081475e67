// Stand-in for Android-PickerView's PickerOptions (com.bigkoo.pickerview), which the registry does
// not serve: what a builder was given, read by the picker views.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public ViewGroup decorView;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public int layoutRes;
    public CustomListener customListener;
    /** year, month, day, hour, minute, second */
    public boolean[] type = {true, true, true, true, true, true};
    public String[] labels = {"", "", "", "", "", ""};
    public String cancelText = "取消";
    public String submitText = "确定";
    public int cancelColor = Color.GRAY;
    public int submitColor = Color.BLUE;
    public int textSizeContent = 18;
    public int textColorCenter = Color.BLACK;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean outSideCancelable = true;
}
