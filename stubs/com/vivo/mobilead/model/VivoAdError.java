// Stand-in for the vivo ad SDK's error of its banner and interstitial.
package com.vivo.mobilead.model;

public class VivoAdError extends com.vivo.mobilead.unified.base.VivoAdError {
    public VivoAdError(int code, String msg) {
        super(code, msg);
    }

    public String getErrorMsg() {
        return getMsg();
    }
}
