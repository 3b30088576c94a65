// Stand-in for the TopOn (anythink) ad SDK: only what this app calls.
package com.anythink.core.api;

public class AdError {
    public String code;
    public String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getFullErrorInfo() {
        return "code:[ " + code + " ]desc:[ " + desc + " ]";
    }
}
