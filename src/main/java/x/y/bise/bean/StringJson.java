/*
 * Holds a flat set of named text values as public String fields, plus three public lists of
 * strings, and pairs each field with a getter and a setter. No method computes anything. Each
 * getter returns its field as stored, and each setter overwrites it, so the object keeps no
 * invariants beyond the raw field values, and null goes in and comes out unchanged. Because the
 * fields are public, callers can read or write them directly or through the accessors with the
 * same effect, and no order of calls is needed. The list accessors pass the list reference
 * straight through, so the caller and this object share the same list.
 */
package x.y.bise.bean;

import java.util.List;

/**
 * Declares no constructor, so the default no-argument one is the only way to create an instance. A
 * new instance starts with every String and List field null until something assigns it, and
 * callers must allow for null on any field that was never set.
 */
public class StringJson {

    /**
     * A field and its accessors are linked only by name, as in vip_requst with getVip_requst and
     * setVip_requst. Renaming a field means renaming both accessors and changing their bodies to
     * keep that pairing; the odd spelling is kept exactly as written.
     */
    public String vip_error;
    public String vip_requst;
    public String text_cache;
    public String text_empty;
    public String text_error;
    /**
     * text_net_error1 through text_net_error7 are seven unrelated fields, separate from the
     * unnumbered text_net_error further down. Nothing here indexes them, so picking one by number,
     * say the fourth for a given case, has to be done by name in calling code.
     */
    public String text_net_error1;
    public String text_net_error2;
    public String text_net_error3;
    public String text_net_error4;
    public String text_net_error5;
    public String text_net_error6;
    public String text_net_error7;
    /**
     * Host values are stored as plain strings with no format or reachability check; whatever is
     * assigned comes back unchanged from the getter.
     */
    public String host_hy;
    public String host_hl;
    /**
     * The js_ fields are only held here; this class neither parses nor runs their content, so any
     * rules about what they contain are enforced, if at all, where they are used.
     */
    public String js_method;
    public String js_continue;
    public String js_video;
    public String movie_loading;
    public String movie_locker_tips;
    public String movie_vip;
    public String movie_try;
    public String movie_inavil;
    public String movie_bubble_progress;
    public String movie_error;
    public String movie_load_error;
    public String movie_progress_tips;
    public String movie_load_tips;
    public String movie_load_ing;
    /**
     * These key fields get no special handling: public, mutable and unvalidated like every other
     * field. Any code holding a reference to the instance can read or replace them directly,
     * without going through setKeyTopKey, setKeyTopId or setKeyUm.
     */
    public String keyTopKey;
    public String keyTopId;
    public String keyUm;
    public String video_mobile_tips;
    public String video_loading;
    public String movie_vip_loading;
    public String movie_start_unlocker;
    public String movie_unlocker_continue;
    public String movie_unlocker_free;
    public String movie_vip_play;
    public String movie_vip_play2;
    public String movie_resource_remove;

    /**
     * Kept apart from the ad_ group further down; it has its own accessor pair near the end of the
     * class.
     */
    public String ad_video_forbidden;

    public String video_guide;
    public String video_reday;
    public String video_tips;

    public String vipSuccess;

    public String text_id_error;

    /**
     * The player fields are independent strings; nothing ties try_start to try_end or enforces
     * that one is set when the other is.
     */
    public String movie_player_path_invalid;
    public String movie_player_try_end;
    public String movie_player_try_start;
    public String movie_locker_success;

    public String text_tips;


    /**
     * Three pairs of path fields, each numbered 1 and 2. The class does not relate the two members
     * of a pair, so whether the second replaces or follows the first is decided by callers.
     */
    public String path_ks1;
    public String path_ks2;
    public String path_tx1;
    public String path_tx2;
    public String path_tt1;
    public String path_tt2;

    public String movie_vip_success;

    /**
     * From here to text_proxy the names mix several prefixes, but each is still a separate field
     * with its own getter and setter, so order in this list has no effect.
     */
    public String video_player_back;
    public String text_loading;
    public String text_net_error;
    public String text_loading2;
    public String text_loading3;
    public String text_send_comment;
    public String text_version;
    public String text_copy;
    public String text_proxy;

    /**
     * dian_appid and dian_key are held like the rest, with no check that both are set together; a
     * caller needing both must test each for null.
     */
    public String text_deblock;
    public String dian_appid;
    public String dian_key;
    public String text_think;
    public String text_jin;
    public String text_dec_success;

    /**
     * Fifteen ad-related fields run from here to ad_close, and each is independent of the others.
     * Adding another follows the same pattern: a public field plus a matching getter and setter,
     * with nothing else to register.
     */
    public String ad_unknown_success;
    public String ad_play_error;
    public String ad_unknown_appid;
    public String ad_unknown_postid;
    public String ad_unknown_ad;
    public String ad_unknown_source;
    public String ad_unknown_type;
    public String ad_init_error;
    public String ad_unknown_error;
    public String ad_unknown_loading;
    public String ad_unknown_try;
    public String ad_unknown_config;
    public String ad_unknown_context;
    public String ad_unknown_container;
    public String ad_close;

    public String video_collect;
    public String movie_today_remove;

    /**
     * Six init fields: a plain title, sub and desc trio, then the same trio with an account
     * prefix. The two trios do not fall back to each other when one is null.
     */
    public String init_title;
    public String init_sub;
    public String init_desc;
    public String init_account_title;
    public String init_account_sub;
    public String init_account_desc;


    /**
     * The box fields form loose groups by prefix (plain, pan, girl, dialog), but the class
     * enforces no grouping. Setting box_title leaves box_title2 and the other group titles as they
     * were.
     */
    public String box_title;
    public String box_title2;
    public String box_tips;
    public String box_sub_age;
    public String box_sub_city;
    public String box_sub_wechat;
    public String box_desc;
    public String box_open;

    public String box_pan_title;
    public String box_pan_save;
    public String box_girl_title;
    public String box_girl_title2;
    public String box_girl_subtitle;
    public String box_girl_tips;
    public String box_girl_btn;
    public String box_girl_step1;
    public String box_girl_step2;
    public String box_dialog_title;
    public String box_dialog_subtitle;
    public String box_dialog_btn;

    /**
     * These snake_case task fields are separate storage from the camel-case taskTitle, taskSuccess
     * and taskDetail fields below. For example, task_title and taskTitle, or task_step1 and
     * taskDetailStep1, can hold different values, and setting one never changes the other.
     */
    public String task_title;
    public String task_title2;
    public String task_success;
    public String task_goto;
    public String task_tips;
    public String task_permission;
    public String task_step_title;
    public String task_step1;
    public String task_step2;
    public String task_step3;
    public String task_step4;
    public String task_step5;
    public String task_finish;
    public String task_finish2;

    /**
     * moreTitle and moreSubTitle use camel case, so their accessors are getMoreTitle and
     * setMoreTitle with no underscore.
     */
    public String moreTitle;
    public String moreSubTitle;

    /**
     * The camel-case task group; see the snake_case task fields above for the distinct values with
     * similar names.
     */
    public String taskTitle;
    public String taskSuccess;
    public String taskBtnLeft;
    public String taskBtnRight;
    public String taskContent;

    /**
     * Five detail step fields, numbered 1 to 5, alongside task_step1 to task_step5. Neither set is
     * derived from the other, so both must be filled separately if both are read.
     */
    public String taskDetailTitle;
    public String taskDetailSubTitle;
    public String taskDetailDesc;
    public String taskDetailStep1;
    public String taskDetailStep2;
    public String taskDetailStep3;
    public String taskDetailStep4;
    public String taskDetailStep5;
    public String taskDetailBtn;



    /**
     * netTitle and netTips are independent of the text_net_error fields; none is computed from
     * another.
     */
    public String netTitle;
    public String netTips;

    /**
     * Three separate lists that nothing here keeps the same length or aligned by index. Code that
     * reads nickname.get(i) together with avatar.get(i) must check each size itself; with sizes 3
     * and 2, index 2 would throw IndexOutOfBoundsException on avatar.
     */
    public List<String> nickname;
    public List<String> avatar;
    public List<String> userid;


    /**
     * Returns the stored value as is: null if never assigned, and no default text is substituted.
     */
    public String getVip_error() {
        return vip_error;
    }

    /**
     * Overwrites the field unconditionally, null included. There is no change notification, so
     * code that already read the old value keeps it.
     */
    public void setVip_error(String vip_error) {
        this.vip_error = vip_error;
    }

    public String getVip_requst() {
        return vip_requst;
    }

    public void setVip_requst(String vip_requst) {
        this.vip_requst = vip_requst;
    }

    /**
     * Reads taskTitle, the camel-case field, not task_title, which has its own getter
     * getTask_title near the end of the class.
     */
    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public String getTaskSuccess() {
        return taskSuccess;
    }

    /**
     * Writes taskSuccess only; task_success stays as it was.
     */
    public void setTaskSuccess(String taskSuccess) {
        this.taskSuccess = taskSuccess;
    }

    public String getTaskBtnLeft() {
        return taskBtnLeft;
    }

    public void setTaskBtnLeft(String taskBtnLeft) {
        this.taskBtnLeft = taskBtnLeft;
    }

    public String getTaskBtnRight() {
        return taskBtnRight;
    }

    public void setTaskBtnRight(String taskBtnRight) {
        this.taskBtnRight = taskBtnRight;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public String getTaskDetailTitle() {
        return taskDetailTitle;
    }

    public void setTaskDetailTitle(String taskDetailTitle) {
        this.taskDetailTitle = taskDetailTitle;
    }

    public String getTaskDetailSubTitle() {
        return taskDetailSubTitle;
    }

    public void setTaskDetailSubTitle(String taskDetailSubTitle) {
        this.taskDetailSubTitle = taskDetailSubTitle;
    }

    public String getTaskDetailDesc() {
        return taskDetailDesc;
    }

    public void setTaskDetailDesc(String taskDetailDesc) {
        this.taskDetailDesc = taskDetailDesc;
    }

    /**
     * Step getters return their own numbered field only; a missing step is null, not skipped or
     * shifted, so a caller listing steps 1 to 5 must handle gaps itself.
     */
    public String getTaskDetailStep1() {
        return taskDetailStep1;
    }

    public void setTaskDetailStep1(String taskDetailStep1) {
        this.taskDetailStep1 = taskDetailStep1;
    }

    public String getTaskDetailStep2() {
        return taskDetailStep2;
    }

    public void setTaskDetailStep2(String taskDetailStep2) {
        this.taskDetailStep2 = taskDetailStep2;
    }

    public String getTaskDetailStep3() {
        return taskDetailStep3;
    }

    public void setTaskDetailStep3(String taskDetailStep3) {
        this.taskDetailStep3 = taskDetailStep3;
    }

    public String getTaskDetailStep4() {
        return taskDetailStep4;
    }

    public void setTaskDetailStep4(String taskDetailStep4) {
        this.taskDetailStep4 = taskDetailStep4;
    }

    public String getTaskDetailStep5() {
        return taskDetailStep5;
    }

    public void setTaskDetailStep5(String taskDetailStep5) {
        this.taskDetailStep5 = taskDetailStep5;
    }

    public String getTaskDetailBtn() {
        return taskDetailBtn;
    }

    /**
     * The parameter is spelled with a lowercase b, but it is a local name only; the value lands in
     * taskDetailBtn, which getTaskDetailBtn returns.
     */
    public void setTaskDetailBtn(String taskDetailbtn) {
        this.taskDetailBtn = taskDetailbtn;
    }

    public String getMoreTitle() {
        return moreTitle;
    }

    public void setMoreTitle(String moreTitle) {
        this.moreTitle = moreTitle;
    }

    public String getMoreSubTitle() {
        return moreSubTitle;
    }

    public void setMoreSubTitle(String moreSubTitle) {
        this.moreSubTitle = moreSubTitle;
    }

    /**
     * Returns box_title; box_title2 and box_girl_title2 are read through their own getters and
     * never stand in for this one.
     */
    public String getBox_title() {
        return box_title;
    }

    public void setBox_title(String box_title) {
        this.box_title = box_title;
    }

    public String getBox_title2() {
        return box_title2;
    }

    public void setBox_title2(String box_title2) {
        this.box_title2 = box_title2;
    }

    public String getBox_sub_age() {
        return box_sub_age;
    }

    public void setBox_sub_age(String box_sub_age) {
        this.box_sub_age = box_sub_age;
    }

    public String getBox_sub_city() {
        return box_sub_city;
    }

    public void setBox_sub_city(String box_sub_city) {
        this.box_sub_city = box_sub_city;
    }

    public String getBox_sub_wechat() {
        return box_sub_wechat;
    }

    public void setBox_sub_wechat(String box_sub_wechat) {
        this.box_sub_wechat = box_sub_wechat;
    }

    public String getBox_desc() {
        return box_desc;
    }

    public void setBox_desc(String box_desc) {
        this.box_desc = box_desc;
    }

    public String getBox_open() {
        return box_open;
    }

    public void setBox_open(String box_open) {
        this.box_open = box_open;
    }

    public String getBox_pan_title() {
        return box_pan_title;
    }

    public void setBox_pan_title(String box_pan_title) {
        this.box_pan_title = box_pan_title;
    }

    public String getBox_pan_save() {
        return box_pan_save;
    }

    public void setBox_pan_save(String box_pan_save) {
        this.box_pan_save = box_pan_save;
    }

    /**
     * The girl-prefixed getters mirror the plain box ones in shape but read different fields.
     */
    public String getBox_girl_title() {
        return box_girl_title;
    }

    public void setBox_girl_title(String box_girl_title) {
        this.box_girl_title = box_girl_title;
    }

    public String getBox_girl_title2() {
        return box_girl_title2;
    }

    public void setBox_girl_title2(String box_girl_title2) {
        this.box_girl_title2 = box_girl_title2;
    }

    public String getBox_girl_btn() {
        return box_girl_btn;
    }

    public void setBox_girl_btn(String box_girl_btn) {
        this.box_girl_btn = box_girl_btn;
    }

    public String getBox_girl_tips() {
        return box_girl_tips;
    }

    public void setBox_girl_tips(String box_girl_tips) {
        this.box_girl_tips = box_girl_tips;
    }

    public String getBox_girl_subtitle() {
        return box_girl_subtitle;
    }

    public void setBox_girl_subtitle(String box_girl_subtitle) {
        this.box_girl_subtitle = box_girl_subtitle;
    }

    public String getBox_girl_step1() {
        return box_girl_step1;
    }

    public void setBox_girl_step1(String box_girl_step1) {
        this.box_girl_step1 = box_girl_step1;
    }

    public String getBox_girl_step2() {
        return box_girl_step2;
    }

    public void setBox_girl_step2(String box_girl_step2) {
        this.box_girl_step2 = box_girl_step2;
    }

    public String getBox_dialog_title() {
        return box_dialog_title;
    }

    public void setBox_dialog_title(String box_dialog_title) {
        this.box_dialog_title = box_dialog_title;
    }

    public String getBox_dialog_subtitle() {
        return box_dialog_subtitle;
    }

    public void setBox_dialog_subtitle(String box_dialog_subtitle) {
        this.box_dialog_subtitle = box_dialog_subtitle;
    }

    public String getBox_dialog_btn() {
        return box_dialog_btn;
    }

    public void setBox_dialog_btn(String box_dialog_btn) {
        this.box_dialog_btn = box_dialog_btn;
    }

    /**
     * The unlocker fields, continue and free, are stored separately from movie_start_unlocker,
     * which has its accessors further down.
     */
    public String getMovie_unlocker_continue() {
        return movie_unlocker_continue;
    }

    public void setMovie_unlocker_continue(String movie_unlocker_continue) {
        this.movie_unlocker_continue = movie_unlocker_continue;
    }

    public String getMovie_unlocker_free() {
        return movie_unlocker_free;
    }

    public void setMovie_unlocker_free(String movie_unlocker_free) {
        this.movie_unlocker_free = movie_unlocker_free;
    }

    public String getMovie_vip_play2() {
        return movie_vip_play2;
    }

    public void setMovie_vip_play2(String movie_vip_play2) {
        this.movie_vip_play2 = movie_vip_play2;
    }

    public String getMovie_vip_play() {
        return movie_vip_play;
    }

    public void setMovie_vip_play(String movie_vip_play) {
        this.movie_vip_play = movie_vip_play;
    }

    public String getMovie_vip_loading() {
        return movie_vip_loading;
    }

    public void setMovie_vip_loading(String movie_vip_loading) {
        this.movie_vip_loading = movie_vip_loading;
    }

    /**
     * The init getters return raw values; when a screen shows the account variant or the plain
     * one, the choice is made by the caller, not here.
     */
    public String getInit_title() {
        return init_title;
    }

    public void setInit_title(String init_title) {
        this.init_title = init_title;
    }

    public String getInit_sub() {
        return init_sub;
    }

    public void setInit_sub(String init_sub) {
        this.init_sub = init_sub;
    }

    public String getInit_desc() {
        return init_desc;
    }

    public void setInit_desc(String init_desc) {
        this.init_desc = init_desc;
    }

    /**
     * Each ad accessor reads or writes only its own field, so several of them can hold values at
     * once; nothing here marks which one is current.
     */
    public String getAd_unknown_appid() {
        return ad_unknown_appid;
    }

    public void setAd_unknown_appid(String ad_unknown_appid) {
        this.ad_unknown_appid = ad_unknown_appid;
    }

    public String getAd_unknown_postid() {
        return ad_unknown_postid;
    }

    public void setAd_unknown_postid(String ad_unknown_postid) {
        this.ad_unknown_postid = ad_unknown_postid;
    }

    public String getAd_unknown_ad() {
        return ad_unknown_ad;
    }

    public void setAd_unknown_ad(String ad_unknown_ad) {
        this.ad_unknown_ad = ad_unknown_ad;
    }

    public String getAd_unknown_source() {
        return ad_unknown_source;
    }

    public void setAd_unknown_source(String ad_unknown_source) {
        this.ad_unknown_source = ad_unknown_source;
    }

    public String getAd_unknown_type() {
        return ad_unknown_type;
    }

    public void setAd_unknown_type(String ad_unknown_type) {
        this.ad_unknown_type = ad_unknown_type;
    }

    public String getAd_unknown_loading() {
        return ad_unknown_loading;
    }

    public void setAd_unknown_loading(String ad_unknown_loading) {
        this.ad_unknown_loading = ad_unknown_loading;
    }

    public String getAd_unknown_try() {
        return ad_unknown_try;
    }

    public void setAd_unknown_try(String ad_unknown_try) {
        this.ad_unknown_try = ad_unknown_try;
    }

    public String getAd_init_error() {
        return ad_init_error;
    }

    public void setAd_init_error(String ad_init_error) {
        this.ad_init_error = ad_init_error;
    }

    public String getAd_unknown_error() {
        return ad_unknown_error;
    }

    public void setAd_unknown_error(String ad_unknown_error) {
        this.ad_unknown_error = ad_unknown_error;
    }

    public String getAd_unknown_config() {
        return ad_unknown_config;
    }

    public void setAd_unknown_config(String ad_unknown_config) {
        this.ad_unknown_config = ad_unknown_config;
    }

    public String getAd_unknown_context() {
        return ad_unknown_context;
    }

    public void setAd_unknown_context(String ad_unknown_context) {
        this.ad_unknown_context = ad_unknown_context;
    }

    public String getAd_unknown_container() {
        return ad_unknown_container;
    }

    public void setAd_unknown_container(String ad_unknown_container) {
        this.ad_unknown_container = ad_unknown_container;
    }

    public String getAd_unknown_success() {
        return ad_unknown_success;
    }

    public void setAd_unknown_success(String ad_unknown_success) {
        this.ad_unknown_success = ad_unknown_success;
    }

    public String getInit_account_title() {
        return init_account_title;
    }

    public void setInit_account_title(String init_account_title) {
        this.init_account_title = init_account_title;
    }

    public String getInit_account_sub() {
        return init_account_sub;
    }

    public void setInit_account_sub(String init_account_sub) {
        this.init_account_sub = init_account_sub;
    }

    public String getInit_account_desc() {
        return init_account_desc;
    }

    public void setInit_account_desc(String init_account_desc) {
        this.init_account_desc = init_account_desc;
    }

    /**
     * Returns dian_appid as last set, without pairing it with dian_key; reading both is two
     * separate calls.
     */
    public String getDian_appid() {
        return dian_appid;
    }

    public void setDian_appid(String dian_appid) {
        this.dian_appid = dian_appid;
    }

    public String getDian_key() {
        return dian_key;
    }

    public void setDian_key(String dian_key) {
        this.dian_key = dian_key;
    }

    public String getAd_close() {
        return ad_close;
    }

    public void setAd_close(String ad_close) {
        this.ad_close = ad_close;
    }

    public String getMovie_bubble_progress() {
        return movie_bubble_progress;
    }

    public void setMovie_bubble_progress(String movie_bubble_progress) {
        this.movie_bubble_progress = movie_bubble_progress;
    }

    public String getAd_play_error() {
        return ad_play_error;
    }

    public void setAd_play_error(String ad_play_error) {
        this.ad_play_error = ad_play_error;
    }

    /**
     * The path getters have no lookup by prefix or number. A caller that wants the second of a
     * pair calls the matching "2" getter directly, for example getPath_tx2.
     */
    public String getPath_ks1() {
        return path_ks1;
    }

    public void setPath_ks1(String path_ks1) {
        this.path_ks1 = path_ks1;
    }

    public String getPath_ks2() {
        return path_ks2;
    }

    public void setPath_ks2(String path_ks2) {
        this.path_ks2 = path_ks2;
    }

    public String getPath_tx1() {
        return path_tx1;
    }

    public void setPath_tx1(String path_tx1) {
        this.path_tx1 = path_tx1;
    }

    public String getPath_tx2() {
        return path_tx2;
    }

    public void setPath_tx2(String path_tx2) {
        this.path_tx2 = path_tx2;
    }

    public String getPath_tt1() {
        return path_tt1;
    }

    public void setPath_tt1(String path_tt1) {
        this.path_tt1 = path_tt1;
    }

    public String getPath_tt2() {
        return path_tt2;
    }

    public void setPath_tt2(String path_tt2) {
        this.path_tt2 = path_tt2;
    }

    /**
     * The text_ getters in this stretch each return one field; none formats, trims or combines
     * values.
     */
    public String getText_dec_success() {
        return text_dec_success;
    }

    public void setText_dec_success(String text_dec_success) {
        this.text_dec_success = text_dec_success;
    }

    public String getText_jin() {
        return text_jin;
    }

    public void setText_jin(String text_jin) {
        this.text_jin = text_jin;
    }

    public String getText_think() {
        return text_think;
    }

    public void setText_think(String text_think) {
        this.text_think = text_think;
    }

    public String getText_proxy() {
        return text_proxy;
    }

    public void setText_proxy(String text_proxy) {
        this.text_proxy = text_proxy;
    }

    public String getText_version() {
        return text_version;
    }

    public void setText_version(String text_version) {
        this.text_version = text_version;
    }

    public String getText_copy() {
        return text_copy;
    }

    public void setText_copy(String text_copy) {
        this.text_copy = text_copy;
    }

    public String getText_send_comment() {
        return text_send_comment;
    }

    public void setText_send_comment(String text_send_comment) {
        this.text_send_comment = text_send_comment;
    }

    public String getVideo_player_back() {
        return video_player_back;
    }

    public void setVideo_player_back(String video_player_back) {
        this.video_player_back = video_player_back;
    }

    public String getText_loading() {
        return text_loading;
    }

    public void setText_loading(String text_loading) {
        this.text_loading = text_loading;
    }

    /**
     * Reads text_net_error, the unnumbered field, which is distinct from text_net_error1 through
     * text_net_error7.
     */
    public String getText_net_error() {
        return text_net_error;
    }

    public void setText_net_error(String text_net_error) {
        this.text_net_error = text_net_error;
    }

    /**
     * text_loading, text_loading2 and text_loading3 are three separate fields, so a null
     * text_loading2 does not fall back to text_loading.
     */
    public String getText_loading2() {
        return text_loading2;
    }

    public void setText_loading2(String text_loading2) {
        this.text_loading2 = text_loading2;
    }

    public String getText_loading3() {
        return text_loading3;
    }

    public void setText_loading3(String text_loading3) {
        this.text_loading3 = text_loading3;
    }

    public String getMovie_vip_success() {
        return movie_vip_success;
    }

    public void setMovie_vip_success(String movie_vip_success) {
        this.movie_vip_success = movie_vip_success;
    }

    public String getText_tips() {
        return text_tips;
    }

    public void setText_tips(String text_tips) {
        this.text_tips = text_tips;
    }

    public String getMovie_locker_success() {
        return movie_locker_success;
    }

    public void setMovie_locker_success(String movie_locker_success) {
        this.movie_locker_success = movie_locker_success;
    }

    public String getMovie_player_try_end() {
        return movie_player_try_end;
    }

    public void setMovie_player_try_end(String movie_player_try_end) {
        this.movie_player_try_end = movie_player_try_end;
    }

    public String getMovie_player_try_start() {
        return movie_player_try_start;
    }

    public void setMovie_player_try_start(String movie_player_try_start) {
        this.movie_player_try_start = movie_player_try_start;
    }

    public String getMovie_player_path_invalid() {
        return movie_player_path_invalid;
    }

    public void setMovie_player_path_invalid(String movie_player_path_invalid) {
        this.movie_player_path_invalid = movie_player_path_invalid;
    }

    public String getText_id_error() {
        return text_id_error;
    }

    public void setText_id_error(String text_id_error) {
        this.text_id_error = text_id_error;
    }

    /**
     * vipSuccess and movie_vip_success are distinct fields with different accessor names; setting
     * one leaves the other untouched.
     */
    public String getVipSuccess() {
        return vipSuccess;
    }

    public void setVipSuccess(String vipSuccess) {
        this.vipSuccess = vipSuccess;
    }

    /**
     * Returns video_reday with the spelling used by the field itself.
     */
    public String getVideo_reday() {
        return video_reday;
    }

    public void setVideo_reday(String video_reday) {
        this.video_reday = video_reday;
    }

    public String getVideo_tips() {
        return video_tips;
    }

    public void setVideo_tips(String video_tips) {
        this.video_tips = video_tips;
    }

    public String getVideo_guide() {
        return video_guide;
    }

    public void setVideo_guide(String video_guide) {
        this.video_guide = video_guide;
    }

    public String getMovie_today_remove() {
        return movie_today_remove;
    }

    public void setMovie_today_remove(String movie_today_remove) {
        this.movie_today_remove = movie_today_remove;
    }

    public String getVideo_collect() {
        return video_collect;
    }

    public void setVideo_collect(String video_collect) {
        this.video_collect = video_collect;
    }

    public String getAd_video_forbidden() {
        return ad_video_forbidden;
    }

    public void setAd_video_forbidden(String ad_video_forbidden) {
        this.ad_video_forbidden = ad_video_forbidden;
    }

    public String getMovie_resource_remove() {
        return movie_resource_remove;
    }

    public void setMovie_resource_remove(String movie_resource_remove) {
        this.movie_resource_remove = movie_resource_remove;
    }

    public String getMovie_start_unlocker() {
        return movie_start_unlocker;
    }

    public void setMovie_start_unlocker(String movie_start_unlocker) {
        this.movie_start_unlocker = movie_start_unlocker;
    }

    public String getVideo_loading() {
        return video_loading;
    }

    public void setVideo_loading(String video_loading) {
        this.video_loading = video_loading;
    }

    public String getVideo_mobile_tips() {
        return video_mobile_tips;
    }

    public void setVideo_mobile_tips(String video_mobile_tips) {
        this.video_mobile_tips = video_mobile_tips;
    }

    /**
     * The key getters return the stored strings directly. Because the fields are also public, a
     * value read here may have been set without calling the matching setter.
     */
    public String getKeyUm() {
        return keyUm;
    }

    public void setKeyUm(String keyUm) {
        this.keyUm = keyUm;
    }

    public String getKeyTopId() {
        return keyTopId;
    }

    public void setKeyTopId(String keyTopId) {
        this.keyTopId = keyTopId;
    }

    public String getKeyTopKey() {
        return keyTopKey;
    }

    public void setKeyTopKey(String keyTopKey) {
        this.keyTopKey = keyTopKey;
    }

    public String getMovie_progress_tips() {
        return movie_progress_tips;
    }

    public void setMovie_progress_tips(String movie_progress_tips) {
        this.movie_progress_tips = movie_progress_tips;
    }

    public String getMovie_load_tips() {
        return movie_load_tips;
    }

    public void setMovie_load_tips(String movie_load_tips) {
        this.movie_load_tips = movie_load_tips;
    }

    /**
     * movie_load_ing, movie_load_tips and movie_load_error are three separate values; this getter
     * returns only the first.
     */
    public String getMovie_load_ing() {
        return movie_load_ing;
    }

    public void setMovie_load_ing(String movie_load_ing) {
        this.movie_load_ing = movie_load_ing;
    }

    public String getMovie_load_error() {
        return movie_load_error;
    }

    public void setMovie_load_error(String movie_load_error) {
        this.movie_load_error = movie_load_error;
    }

    public String getMovie_error() {
        return movie_error;
    }

    public void setMovie_error(String movie_error) {
        this.movie_error = movie_error;
    }

    /**
     * Returns movie_inavil with the field's spelling as is.
     */
    public String getMovie_inavil() {
        return movie_inavil;
    }

    public void setMovie_inavil(String movie_inavil) {
        this.movie_inavil = movie_inavil;
    }

    public String getJs_video() {
        return js_video;
    }

    public void setJs_video(String js_video) {
        this.js_video = js_video;
    }

    public String getMovie_try() {
        return movie_try;
    }

    public void setMovie_try(String movie_try) {
        this.movie_try = movie_try;
    }

    public String getMovie_vip() {
        return movie_vip;
    }

    public void setMovie_vip(String movie_vip) {
        this.movie_vip = movie_vip;
    }

    public String getMovie_locker_tips() {
        return movie_locker_tips;
    }

    public void setMovie_locker_tips(String movie_locker_tips) {
        this.movie_locker_tips = movie_locker_tips;
    }

    public String getMovie_loading() {
        return movie_loading;
    }

    public void setMovie_loading(String movie_loading) {
        this.movie_loading = movie_loading;
    }

    public String getJs_continue() {
        return js_continue;
    }

    public void setJs_continue(String js_continue) {
        this.js_continue = js_continue;
    }

    /**
     * Returns the js_method text exactly as stored; any substitution into it happens in the
     * calling code.
     */
    public String getJs_method() {
        return js_method;
    }

    public void setJs_method(String js_method) {
        this.js_method = js_method;
    }

    public String getHost_hl() {
        return host_hl;
    }

    public void setHost_hl(String host_hl) {
        this.host_hl = host_hl;
    }

    /**
     * Reads host_hy; host_hl is a separate field with its own getter just above.
     */
    public String getHost_hy() {
        return host_hy;
    }

    public void setHost_hy(String host_hy) {
        this.host_hy = host_hy;
    }

    public String getText_error() {
        return text_error;
    }

    public void setText_error(String text_error) {
        this.text_error = text_error;
    }

    public String getText_empty() {
        return text_empty;
    }

    public void setText_empty(String text_empty) {
        this.text_empty = text_empty;
    }

    public String getText_cache() {
        return text_cache;
    }

    public void setText_cache(String text_cache) {
        this.text_cache = text_cache;
    }

    /**
     * Each numbered net error has its own getter, so there is no method that takes the number as
     * an argument.
     */
    public String getText_net_error1() {
        return text_net_error1;
    }

    public void setText_net_error1(String text_net_error1) {
        this.text_net_error1 = text_net_error1;
    }

    public String getText_net_error2() {
        return text_net_error2;
    }

    public void setText_net_error2(String text_net_error2) {
        this.text_net_error2 = text_net_error2;
    }

    public String getText_net_error3() {
        return text_net_error3;
    }

    public void setText_net_error3(String text_net_error3) {
        this.text_net_error3 = text_net_error3;
    }

    public String getText_net_error4() {
        return text_net_error4;
    }

    public void setText_net_error4(String text_net_error4) {
        this.text_net_error4 = text_net_error4;
    }

    public String getText_net_error5() {
        return text_net_error5;
    }

    public void setText_net_error5(String text_net_error5) {
        this.text_net_error5 = text_net_error5;
    }

    public String getText_net_error6() {
        return text_net_error6;
    }

    public void setText_net_error6(String text_net_error6) {
        this.text_net_error6 = text_net_error6;
    }

    public String getText_net_error7() {
        return text_net_error7;
    }

    public void setText_net_error7(String text_net_error7) {
        this.text_net_error7 = text_net_error7;
    }

    /**
     * Returns text_deblock as stored, null if never set.
     */
    public String getText_deblock() {
        return text_deblock;
    }

    public void setText_deblock(String text_deblock) {
        this.text_deblock = text_deblock;
    }



    /**
     * Reads netTitle only; netTips comes from its own getter below.
     */
    public String getNetTitle() {
        return netTitle;
    }

    public void setNetTitle(String netTitle) {
        this.netTitle = netTitle;
    }

    public String getNetTips() {
        return netTips;
    }

    public void setNetTips(String netTips) {
        this.netTips = netTips;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the returned list
     * changes what this object holds. If no list was ever set, the result is null, not an empty
     * list.
     */
    public List<String> getNickname() {
        return nickname;
    }

    /**
     * Stores the caller's list reference as is. Later changes the caller makes to that list show
     * through getNickname, and passing null clears the field.
     */
    public void setNickname(List<String> nickname) {
        this.nickname = nickname;
    }

    /**
     * Same sharing as the nickname list: the returned avatar list is the stored object.
     */
    public List<String> getAvatar() {
        return avatar;
    }

    /**
     * Does not check the new list's size against nickname or userid, so the three can drift apart
     * after any one is replaced.
     */
    public void setAvatar(List<String> avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the userid list reference, or null when unset; callers iterating it must guard for
     * null first.
     */
    public List<String> getUserid() {
        return userid;
    }

    public void setUserid(List<String> userid) {
        this.userid = userid;
    }

    public String getTask_title2() {
        return task_title2;
    }

    /**
     * Assigns task_title2, not the camel-case taskTitle field; only the parameter name uses camel
     * case.
     */
    public void setTask_title2(String taskTitle2) {
        this.task_title2 = taskTitle2;
    }

    public String getTask_step_title() {
        return task_step_title;
    }

    /**
     * The parameter name mixes styles, but the target is task_step_title, which getTask_step_title
     * returns.
     */
    public void setTask_step_title(String taskStep_title) {
        this.task_step_title = taskStep_title;
    }

    public String getTask_step1() {
        return task_step1;
    }

    /**
     * The task_step setters each fill one numbered field. Setting step 3 without steps 1 and 2
     * leaves those null, and nothing renumbers them.
     */
    public void setTask_step1(String taskStep1) {
        this.task_step1 = taskStep1;
    }

    public String getTask_step2() {
        return task_step2;
    }

    public void setTask_step2(String taskStep2) {
        this.task_step2 = taskStep2;
    }

    public String getTask_step3() {
        return task_step3;
    }

    public void setTask_step3(String taskStep3) {
        this.task_step3 = taskStep3;
    }

    public String getTask_step4() {
        return task_step4;
    }

    public void setTask_step4(String taskStep4) {
        this.task_step4 = taskStep4;
    }

    public String getTask_step5() {
        return task_step5;
    }

    public void setTask_step5(String taskStep5) {
        this.task_step5 = taskStep5;
    }

    public String getTask_permission() {
        return task_permission;
    }

    /**
     * Writes task_permission as plain text with no check of its content.
     */
    public void setTask_permission(String taskPermission) {
        this.task_permission = taskPermission;
    }

    public String getTask_tips() {
        return task_tips;
    }

    public void setTask_tips(String taskTips) {
        this.task_tips = taskTips;
    }

    public String getTask_goto() {
        return task_goto;
    }

    public void setTask_goto(String taskGoto) {
        this.task_goto = taskGoto;
    }

    public String getTask_finish() {
        return task_finish;
    }

    /**
     * task_finish and task_finish2 are set separately, so filling one does not fill the other.
     */
    public void setTask_finish(String taskFinish) {
        this.task_finish = taskFinish;
    }

    public String getTask_finish2() {
        return task_finish2;
    }

    public void setTask_finish2(String taskFinish2) {
        this.task_finish2 = taskFinish2;
    }

    public String getTask_success() {
        return task_success;
    }

    /**
     * Writes task_success only; taskSuccess, set through setTaskSuccess, keeps its own value.
     */
    public void setTask_success(String task_success) {
        this.task_success = task_success;
    }

    public String getTask_title() {
        return task_title;
    }

    /**
     * Sets task_title, the snake_case field; getTaskTitle still returns the separate taskTitle
     * field.
     */
    public void setTask_title(String task_title) {
        this.task_title = task_title;
    }

    public String getBox_tips() {
        return box_tips;
    }

    /**
     * Sets box_tips, which is separate from box_girl_tips and task_tips despite the shared suffix.
     */
    public void setBox_tips(String box_tips) {
        this.box_tips = box_tips;
    }
}
