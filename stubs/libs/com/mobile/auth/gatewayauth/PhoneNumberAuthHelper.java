// Stand-in for the carrier one-click login SDK (com.mobile.auth.gatewayauth), a sign-in service
// that the registry does not serve and that is not rebuilt here. One-click login is not
// available: the environment check and every token request answer the token listener with a
// failure (code 600013, "feature unavailable"), so the app falls back to account and password.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {

    static final String UNAVAILABLE = "600013";

    private final TokenResultListener listener;
    private final PnsReporter reporter = new PnsReporter();

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void checkEnvAvailable(int type) {
        fail();
    }

    public void getLoginToken(Context context, int timeout) {
        fail();
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    private void fail() {
        if (listener == null) {
            return;
        }
        try {
            listener.onTokenFailed(new JSONObject()
                    .put("code", UNAVAILABLE)
                    .put("msg", "one-click login is not available here")
                    .toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
