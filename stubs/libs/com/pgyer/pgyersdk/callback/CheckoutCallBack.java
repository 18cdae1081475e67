// Stand-in for the Pgyer SDK's CheckoutCallBack (com.pgyer.pgyersdk), which the registry does not
// serve: the answer to an update check.
package com.pgyer.pgyersdk.callback;

import com.pgyer.pgyersdk.model.CheckSoftModel;

public interface CheckoutCallBack {
    void onNewVersionExist(CheckSoftModel model);

    void onNonentityVersionExist(String message);

    void onFail(String error);
}
