// Stand-in for the Pgyer SDK's CheckSoftModel (com.pgyer.pgyersdk), which the registry does not
// serve: the new version an update check reports.
package com.pgyer.pgyersdk.model;

public class CheckSoftModel {
    public String buildVersion;
    public String downloadURL;
    public boolean isNeedForceUpdate;
}
