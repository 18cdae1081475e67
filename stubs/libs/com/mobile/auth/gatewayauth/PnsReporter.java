// Stand-in for the one-click login SDK's PnsReporter (com.mobile.auth.gatewayauth), which the
// registry does not serve: the SDK's log switch; nothing is reported here.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    public void setLoggerEnable(boolean enable) {
    }
}
