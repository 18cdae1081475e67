// Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview), which the registry
// does not serve: hands the inflated custom layout to the app, which wires its own buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
