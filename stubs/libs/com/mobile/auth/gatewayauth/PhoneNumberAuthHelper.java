// Stand-in for the carrier one-click login SDK (com.mobile.auth.gatewayauth), a sign-in service
// that the registry does not serve and that is not rebuilt here. One-click login is not
// available unless a test (or the host) hands in the token the carrier would give for the SIM
// with setCarrierToken: without one, the environment check and every token request answer the
// token listener with a failure (code 600013, "feature unavailable"), so the app falls back to
// account and password; with one, the check answers 600024 (available) and a token request
// answers 600000 with that token.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {

    static final String UNAVAILABLE = "600013";

    private static String carrierToken;

    /** The token the carrier gives for this SIM; null (the default) makes one-click unavailable. */
    public static void setCarrierToken(String token) {
        carrierToken = token;
    }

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

    /**
     * The key is ignored here, while the real SDK needs it set before an environment check or a
     * token request can work.
     */
    public void setAuthSDKInfo(String info) {
    }

    public void checkEnvAvailable(int type) {
        if (carrierToken == null) fail();
        else succeed("600024", null);
    }

    /**
     * Answers at once, on the caller's thread, before this call returns, whereas the real SDK
     * first opens the carrier's sign-in page and sends the token only after the user taps to log
     * in.
     */
    public void getLoginToken(Context context, int timeout) {
        if (carrierToken == null) fail();
        else succeed("600000", carrierToken);
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    private void succeed(String code, String token) {
        if (listener == null) {
            return;
        }
        try {
            listener.onTokenSuccess(new JSONObject().put("code", code).put("token", token).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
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
