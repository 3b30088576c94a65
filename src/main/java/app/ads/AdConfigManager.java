/*
 * Caches the ad configuration and gives the first ad code for each ad type. getConfigs loads the
 * JSON stored under "advConfig" once, falling back to an empty AdConfigs. setConfigs replaces the
 * cache and writes non-null configs back as JSON. The four code getters share getFirstAdCode,
 * which returns "" when a list is missing or empty.
 */
package app.ads;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.List;

import app.data.KvStore;
import x.base.bean.AdConfig;
import x.base.bean.AdConfigs;

public class AdConfigManager {

    public static volatile AdConfigManager INSTANCE;
    public AdConfigs configs;

    public static AdConfigManager getInstance() {
        // Takes the lock on every call, not only on first creation.
        synchronized (AdConfigManager.class) {
            if (INSTANCE == null) {
                INSTANCE = new AdConfigManager();
            }
            return INSTANCE;
        }
    }

    public AdConfigs getConfigs() {
        // Parsed only while the cache is null. A missing or empty stored value gives an empty
        // AdConfigs, so this never returns null.
        if (configs == null) {
            String data = KvStore.getInstance().getString2("advConfig");
            if (!TextUtils.isEmpty(data)) {
                configs = JSON.parseObject(data, AdConfigs.class);
            }
            if (configs == null) {
                configs = new AdConfigs();
            }
        }
        return configs;
    }

    public String getInsertAdCode() {
        AdConfigs configs = this.getConfigs();
        if (configs != null) {
            return getFirstAdCode(configs.getAd_insert());
        }
        return "";
    }

    public String getSplashAdCode() {
        AdConfigs configs = this.getConfigs();
        if (configs != null) {
            return getFirstAdCode(configs.getAd_splash());
        }
        return "";
    }

    public String getStreamAdCode() {
        AdConfigs configs = this.getConfigs();
        if (configs != null) {
            return getFirstAdCode(configs.getAd_stream());
        }
        return "";
    }

    public String getRewardAdCode() {
        AdConfigs configs = this.getConfigs();
        if (configs != null) {
            return getFirstAdCode(configs.getAd_reward());
        }
        return "";
    }

    public final String getFirstAdCode(List<AdConfig> list) {
        // Only the first entry counts: for a list of two configs, the second one's code is never
        // returned.
        if (list != null && list.size() > 0) {
            return list.get(0).getAd_code();
        }
        return "";
    }

    public void setConfigs(AdConfigs configs) {
        this.configs = configs;
        // Null clears only the memory cache; the stored JSON stays, so the next getConfigs parses
        // it again.
        if (configs != null) {
            KvStore.getInstance().putString2("advConfig", JSON.toJSONString(configs));
        }
    }
}
