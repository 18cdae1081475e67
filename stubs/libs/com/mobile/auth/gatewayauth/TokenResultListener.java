// Stand-in for the one-click login SDK's TokenResultListener (com.mobile.auth.gatewayauth), which
// the registry does not serve: receives the JSON of a token result.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
