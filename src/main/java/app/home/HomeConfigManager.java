/*
 * Keeps one shared app configuration and an init flag behind a lazily created instance, and
 * derives settings from that config. The config-based getters go through getConfig, which
 * substitutes a fresh empty AppConfigBean while no config has been set. buildTabs turns each
 * configured tab's target id into a home page fragment and passes the kept fragments and tabs to a
 * callback together. An EventNotifier is created on the first addObserver call and relays
 * notifyObservers data to registered observers; the other observer methods do nothing before that
 * call.
 */
package app.home;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.means.paperwork.subscribe.R;

import app.util.NumberUtils;
import app.constants.EventNotifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import x.y.bise.bean.AppConfigBean;
import x.y.bise.bean.CoustomConfig;
import x.y.bise.bean.Tabs;
import x.y.box.fragment.GirlFriendFragment;
import x.y.movie.fragment.MovieFragment;
import x.y.photo.fragment.PhotoFragment;
import x.y.user.fragment.UserCenterFragment;
import x.y.video.fragment.VideoFragment;

/**
 * 全局单例：统一管理App配置信息与初始化状态（线程安全）
 */
public class HomeConfigManager {

    /**
     * Public and null until the first getInstance call creates it.
     */
    public static HomeConfigManager instance;


    // 配置数据
    public AppConfigBean config;

    // 初始化完成标记
    public boolean initialized = false;

    // 观察者管理
    public EventNotifier observers;

    /**
     * Creates the instance on first call while holding the class lock, then returns the same
     * object on later calls.
     */
    public static HomeConfigManager getInstance() {
        synchronized (HomeConfigManager.class) {
            if (instance == null) {
                synchronized (HomeConfigManager.class) {
                    if (instance == null) {
                        instance = new HomeConfigManager();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * The notifier is created here even when the observer is null, and a null observer is then
     * ignored.
     */
    public void addObserver(Observer observer) {
        if (observers == null) {
            observers = new EventNotifier();
        }
        if (observer != null) {
            observers.addObserver(observer);
        }
    }

    /**
     * 默认头像
     */
    public Object getDefaultAvatar() {
        return R.mipmap.ic_anchor_default;
    }

    /**
     * 获取图片播放时长，未配置时为 "20"
     */
    public String getPicTimeLength() {
        AppConfigBean config = getConfig();
        if (config != null && config.getPic_time_config() != null) {
            return config.getPic_time_config().getTime_length();
        }
        // Fallback in seconds, used when no picture time config exists.
        return "20";
    }

    /**
     * 获取配置，未设置时返回空配置
     */
    public AppConfigBean getConfig() {
        if (config != null) {
            return config;
        }
        // A new empty bean is built on every call and not stored, so values set on it are lost and
        // setConfig is the only way to fill this field.
        return new AppConfigBean();
    }

    public AppConfigBean getAppConfig() {
        return getConfig();
    }

    public boolean isYouxun() {
        return isCustomEdition();
    }

    /**
     * Receives two lists of equal length in which fragment k belongs to tab k.
     */
    public interface TabsCallback {
        void onTabsReady(List<Fragment> fragments, List<Tabs> tabs);
    }

    /**
     * 根据 tabs 配置创建主页页面，并回调
     */
    public void buildTabs(TabsCallback callback) {
        List<Tabs> originalTabs = getTabs();
        List<Fragment> fragmentList = new ArrayList<>();
        List<Tabs> filteredTabs = new ArrayList<>();
        // A null or empty tab list leads to the callback receiving two empty lists.
        if (originalTabs != null && originalTabs.size() > 0) {
            for (int i = 0; i < originalTabs.size(); i++) {
                String targetId = originalTabs.get(i).getTarget_id();
                int pos = -1;//标记页面
                // Each tab's target id must be non-null, because a switch on a null String throws
                // NullPointerException; ids other than "1" to "5" leave pos at -1.
                switch (targetId) {
                    case "1":
                        pos = 0;
                        break;
                    case "2":
                        pos = 1;
                        break;
                    case "3":
                        pos = 2;
                        break;
                    case "4":
                        pos = 3;
                        break;
                    case "5":
                        pos = 4;
                        break;
                }
                // Unknown ids are skipped, and kept tabs record their original index i. For
                // example, ids "3", "9", "5" give MovieFragment(0) and UserCenterFragment, with
                // tabs holding indexes 0 and 2.
                switch (pos) {
                    case 0:
                        fragmentList.add(new VideoFragment());
                        filteredTabs.add(new Tabs(originalTabs.get(i), i));
                        break;
                    case 1:
                        fragmentList.add(new GirlFriendFragment(i));
                        filteredTabs.add(new Tabs(originalTabs.get(i), i));
                        break;
                    case 2:
                        fragmentList.add(new MovieFragment(i));
                        filteredTabs.add(new Tabs(originalTabs.get(i), i));
                        break;
                    case 3:
                        fragmentList.add(new PhotoFragment(i));
                        filteredTabs.add(new Tabs(originalTabs.get(i), i));
                        break;
                    case 4:
                        fragmentList.add(new UserCenterFragment());
                        filteredTabs.add(new Tabs(originalTabs.get(i), i));
                        break;
                    default:
                        break;
                }
            }
        }

        // The callback runs synchronously on the calling thread.
        if (callback != null) {
            callback.onTabsReady(fragmentList, filteredTabs);
        }
    }

    /**
     * 获取图片切换间隔，未配置时为 "10"
     */
    public String getPicTimeSpace() {
        AppConfigBean config = getConfig();
        if (config != null && config.getPic_time_config() != null) {
            return config.getPic_time_config().getTime_space();
        }
        return "10";
    }

    /**
     * 配置中的原始 tabs
     */
    public List<Tabs> getTabs() {
        AppConfigBean config = getConfig();
        return config.getTabs();
    }

    /**
     * 当前时间处于定制配置的起止时间内时返回 false，其余情况返回 true
     */
    public boolean isOutsidePromoWindow() {
        // Both times must be non-empty; otherwise the method returns true.
        CoustomConfig conf = getConfig().getYouxun_dingzhi_config();
        if (conf != null && !TextUtils.isEmpty(conf.getStartime()) && !TextUtils.isEmpty(conf.getEndtime())) {
            long startTime = NumberUtils.parseTodayTime(conf.getStartime());
            long endTime = NumberUtils.parseTodayTime(conf.getEndtime());
            long currentTime = System.currentTimeMillis();
            // Both bounds are inclusive, with times converted by NumberUtils.parseTodayTime.
            if (currentTime >= startTime && currentTime <= endTime) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否初始化了配置
     */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * 是否为定制版
     */
    public boolean isCustomEdition() {
        AppConfigBean config = getConfig();
        // Calling equals on the constant makes a null flag give false.
        return config != null && "1".equals(config.getIs_youxun());
    }

    /**
     * Does nothing if addObserver was never called.
     */
    public void notifyObservers(Object data) {
        if (observers != null) {
            observers.notifyChanged(data);
        }
    }

    public void clearObservers() {
        if (observers != null) {
            observers.deleteObservers();
        }
    }

    public void removeObserver(Observer observer) {
        if (observers != null) {
            observers.deleteObserver(observer);
        }
    }

    /**
     * 设置配置是否初始化完成
     */
    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * 设置配置
     */
    public void setConfig(AppConfigBean config) {
        this.config = config;
    }
}
