/*
 * Result object that the ad controllers pass to RewardAdCallback.onRewardCompleted. Only code,
 * ecpm and rewarded hold data; the message constructor, setDismissed and setErrorMessage keep
 * nothing. The interstitial close path sets rewarded to true and puts the network firm id in code.
 */
package ad.reward;

/**
 * 广告结果返回
 */
public class PermissionResult {

    public int code;
    public double ecpm;
    public boolean rewarded;

    public PermissionResult() {
    }

    public PermissionResult(String msg) {
    }

    public PermissionResult(double ecpm, boolean rewarded) {
        this.ecpm = ecpm;
        this.rewarded = rewarded;
    }

    public int getCode() {
        return this.code;
    }

    public boolean isRewarded() {
        return this.rewarded;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setRewarded(boolean rewarded) {
        this.rewarded = rewarded;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDismissed(boolean clicked) {
    }

    public void setErrorMessage(String errorMessage) {
    }
}
