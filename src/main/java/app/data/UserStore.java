/*
 * Singleton holding the local user's profile and counters, all persisted in KvStore. The
 * constructor loads id, name, avatar and two counters, and fills any empty profile field with an
 * entry picked by AppUtils.randomInt(0, 9) from AppUtils.getUserData, saving it so later runs keep
 * the same profile. Per-item state such as progress, movie counts, likes and saved videos lives
 * under keys made of a prefix plus the item id and is read and written straight from storage on
 * each call. Unlock counts are compared with an in-memory limit of 5.
 */
package app.data;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.means.paperwork.subscribe.R;

import x.base.bean.UserData;

public class UserStore {
    public static volatile UserStore instance = null;
    public int unlockLimit = 5;
    public String userId;
    public String nickname;
    public String avatar;
    public int currentUnlock;
    public int totalCount;

    public static UserStore getInstance() {
        synchronized (UserStore.class) {
            synchronized (UserStore.class) {
                if (instance == null) {
                    instance = new UserStore();
                }
            }
        }
        return instance;
    }

    /**
     * Reads KvStore, which AppContext.init sets up, so that should run before the first
     * getInstance.
     */
    public UserStore() {
        userId = KvStore.getInstance().getString2("uid");
        nickname = KvStore.getInstance().getString2("name");
        avatar = KvStore.getInstance().getString2("avatar");

        currentUnlock = KvStore.getInstance().getInt2("current");
        totalCount = KvStore.getInstance().getInt2("totalCount");

        UserData userData = AppUtils.getUserData();
        if (TextUtils.isEmpty(userId)) {
            // The user data lists need an entry at every index randomInt(0, 9) can return.
            userId = userData.getUserid().get(AppUtils.randomInt(0, 9));
            setUserId(userId);
        }

        if (TextUtils.isEmpty(nickname)) {
            nickname = userData.getNickname().get(AppUtils.randomInt(0, 9));
            setNickname(nickname);
        }

        if (TextUtils.isEmpty(avatar)) {
            avatar = userData.getAvatar().get(AppUtils.randomInt(0, 9));
            setAvatar(avatar);
        }
    }

    /**
     * Adds one to the in-memory count and persists it under "current"; starting from 0, five calls
     * make isLimitReached true because 5 >= 5.
     */
    public void addUnLock() {
        currentUnlock = getCurrentUnlock();
        currentUnlock++;
        String message = "addUnLock-->" + currentUnlock;
        KvStore.getInstance().putInt2("current", currentUnlock);
    }

    public boolean isLimitReached() {
        return getCurrentUnlock() >= getUnlockLimit();
    }

    public boolean hasUnlocked() {
        return getCurrentUnlock() > 0;
    }

    /**
     * Adds to the stored total and returns it: a stored 0.5 plus 0.25 saves and returns 0.75.
     */
    public float addProgress(String id, float progress) {
        float total = KvStore.getInstance().getFloat2("progress_" + id, 0) + progress;
        KvStore.getInstance().putFloat2("progress_" + id, total);
        return total;
    }

    public float getProgress(String id) {
        return KvStore.getInstance().getFloat2("progress_" + id, 0);
    }

    /**
     * Unlike addUnLock, this counter is increased straight from the field and saved under
     * "totalCount".
     */
    public void addRewardPlay() {
        totalCount++;
        String message = "addRewardPlay-->" + totalCount;
        KvStore.getInstance().putInt2("totalCount", totalCount);
    }

    public void addMovieCount(String id) {
        String message = "addMovieCount-->id):" + id;
        // An unset count reads as 0, so the first call stores 1.
        int count = KvStore.getInstance().getIntOrDefault("movie_count_" + id, 0);
        KvStore.getInstance().putInt2("movie_count_" + id, count + 1);
    }

    public int getMovieCount(String id) {
        String message = "getMovieCount-->movie_count:" + KvStore.getInstance().getIntOrDefault("movie_count_" + id, 0);
        return KvStore.getInstance().getIntOrDefault("movie_count_" + id, 0);
    }

    /**
     * Returns the state before the flip: an unliked id returns false and is then stored as liked.
     */
    public boolean toggleLike(String id) {
        boolean current = isLiked(id);
        KvStore.getInstance().putBoolean2("like_" + id, !current);
        return current;
    }

    public boolean isLiked(String id) {
        return KvStore.getInstance().getBoolean2("like_" + id, false);
    }

    /**
     * The first value is true when a non-empty uri is stored under "video_" + id; the second is
     * always getPosterUri's resource uri, whether or not anything was saved.
     */
    public Pair<Boolean, String> getVideoState(String id) {
        String uri = KvStore.getInstance().getStringOrDefault("video_" + id, null);
        boolean exists = TextUtils.isEmpty(uri);
        String poster = getPosterUri(id);
        return new Pair<>(!exists, poster);
    }

    /**
     * Stores the local resource uri, which getVideoState then sees as a non-empty entry.
     */
    public void saveVideo(String id) {
        String url = getPosterUri(id);
        KvStore.getInstance().putString2("video_" + id, url);
    }

    // local resource uri picked by the parsed id
    public final String getPosterUri(String id) {
        Context context = AppContext.getInstance().getContext();
        // Ids 180, 181 and 176 map to their own raw resources; any other parsed value gets
        // video_default.
        switch (AppUtils.parseInt(id)) {
            case 180:
                return "android.resource://" + context.getPackageName() + "/" + R.raw.video_180;
            case 181:
                return "android.resource://" + context.getPackageName() + "/" + R.raw.video_181;
            case 176:
                return "android.resource://" + context.getPackageName() + "/" + R.raw.video_176;
            default:
                return "android.resource://" + context.getPackageName() + "/" + R.raw.video_default;
        }
    }

    /**
     * Each setter updates the field and storage together so the next launch's constructor loads
     * the same value.
     */
    public void setUserId(String id) {
        this.userId = id;
        KvStore.getInstance().putString2("uid", id);
    }

    public void setNickname(String name) {
        this.nickname = name;
        KvStore.getInstance().putString2("name", name);
    }

    public void setAvatar(String url) {
        this.avatar = url;
        KvStore.getInstance().putString2("avatar", url);
    }

    /**
     * The limit is not persisted; every new instance starts at 5.
     */
    public int getUnlockLimit() {
        return unlockLimit;
    }

    public int getCurrentUnlock() {
        return currentUnlock;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
