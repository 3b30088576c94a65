/*
 * Holds the user-facing texts and settings that the task screens read, plus three string lists and
 * a nested TaskConfig. All fields are public and every accessor reads or writes them directly, so
 * a value that was never set stays null. TaskApkActivity uses some of these strings as
 * String.format patterns and supplies the arguments itself, so their placeholders must match what
 * it passes.
 */
package x.base.bean;

import java.util.List;

/**
 * 用户数据实体
 */
public class UserData {

    public String imagePath;

    public String channelPath;

    /**
     * Six path strings in numbered pairs. Nothing here checks their content or that both members
     * of a pair are set.
     */
    public String pathKS1;
    public String pathKS2;
    public String pathCSJ1;
    public String pathCSJ2;
    public String pathGDT1;
    public String pathGDT2;

    /**
     * Key strings kept as plain text; this class adds no checks on them.
     */
    public String keyTopId;
    public String keyTopKey;
    public String keyUm;

    /**
     * Three separate lists. Nothing keeps their sizes equal, so code that pairs entries by index
     * across them must check each list's bounds.
     */
    public List<String> userid;
    public List<String> avatar;
    public List<String> nickname;

    /**
     * TaskApkActivity passes this as the second format argument to taskDetailDesc, after the
     * target step count.
     */
    public String taskType;
    /**
     * Shown as the page title of TaskApkActivity.
     */
    public String taskTitle;
    public String taskContent;
    public String taskBtnLeft;
    public String taskBtnRight;

    public String netTitle;
    public String netTips;

    public String taskDetailTitle;
    /**
     * Set on the title view of TaskApkActivity; taskTitle goes to a separate view.
     */
    public String taskDetailSubTitle;
    /**
     * Format pattern filled with targetStatus, an int (2), and then taskType, a String. The first
     * placeholder must accept an integer, because a %d in the second slot would make String.format
     * throw.
     */
    public String taskDetailDesc;
    public String taskDetailStep1;
    public String taskDetailStep2;
    public String taskDetailStep3;
    /**
     * TaskApkActivity shows this and taskDetailStep5 as its two step labels.
     */
    public String taskDetailStep4;
    public String taskDetailStep5;
    /**
     * Format pattern filled with the number of steps still left, which is targetStatus minus the
     * current status, and then rendered as HTML. With nothing installed that number is 2, after
     * installing it is 1, and at completion it is 0.
     */
    public String taskDetailBtn;
    /**
     * Toast text shown when TaskApkActivity closes after the task has been finished.
     */
    public String taskSuccess;

    /**
     * Nested config that stays null unless set. The getter returns this same instance, not a copy.
     */
    public TaskConfig taskConfig;

    public TaskConfig getTaskConfig() {
        return taskConfig;
    }

    public void setTaskConfig(TaskConfig taskConfig) {
        this.taskConfig = taskConfig;
    }

    public List<String> getAvatar() {
        return avatar;
    }

    public String getChannelPath() {
        return channelPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getKeyTopId() {
        return keyTopId;
    }

    public String getKeyTopKey() {
        return keyTopKey;
    }

    public String getKeyUm() {
        return keyUm;
    }

    public String getNetTips() {
        return netTips;
    }

    public String getNetTitle() {
        return netTitle;
    }

    public List<String> getNickname() {
        return nickname;
    }

    public String getPathCSJ1() {
        return pathCSJ1;
    }

    public String getPathCSJ2() {
        return pathCSJ2;
    }

    public String getPathGDT1() {
        return pathGDT1;
    }

    public String getPathGDT2() {
        return pathGDT2;
    }

    public String getPathKS1() {
        return pathKS1;
    }

    public String getPathKS2() {
        return pathKS2;
    }

    public String getTaskBtnLeft() {
        return taskBtnLeft;
    }

    public String getTaskBtnRight() {
        return taskBtnRight;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public String getTaskDetailBtn() {
        return taskDetailBtn;
    }

    public String getTaskDetailDesc() {
        return taskDetailDesc;
    }

    public String getTaskDetailStep1() {
        return taskDetailStep1;
    }

    public String getTaskDetailStep2() {
        return taskDetailStep2;
    }

    public String getTaskDetailStep3() {
        return taskDetailStep3;
    }

    public String getTaskDetailStep4() {
        return taskDetailStep4;
    }

    public String getTaskDetailStep5() {
        return taskDetailStep5;
    }

    public String getTaskDetailSubTitle() {
        return taskDetailSubTitle;
    }

    public String getTaskDetailTitle() {
        return taskDetailTitle;
    }

    public String getTaskSuccess() {
        return taskSuccess;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public String getTaskType() {
        return taskType;
    }

    public List<String> getUserid() {
        return userid;
    }

    public void setAvatar(List<String> avatar) {
        this.avatar = avatar;
    }

    public void setChannelPath(String channelPath) {
        this.channelPath = channelPath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setKeyTopId(String keyTopId) {
        this.keyTopId = keyTopId;
    }

    public void setKeyTopKey(String keyTopKey) {
        this.keyTopKey = keyTopKey;
    }

    public void setKeyUm(String keyUm) {
        this.keyUm = keyUm;
    }

    public void setNetTips(String netTips) {
        this.netTips = netTips;
    }

    public void setNetTitle(String netTitle) {
        this.netTitle = netTitle;
    }

    public void setNickname(List<String> nickname) {
        this.nickname = nickname;
    }

    public void setPathCSJ1(String pathCSJ1) {
        this.pathCSJ1 = pathCSJ1;
    }

    public void setPathCSJ2(String pathCSJ2) {
        this.pathCSJ2 = pathCSJ2;
    }

    public void setPathGDT1(String pathGDT1) {
        this.pathGDT1 = pathGDT1;
    }

    public void setPathGDT2(String pathGDT2) {
        this.pathGDT2 = pathGDT2;
    }

    public void setPathKS1(String pathKS1) {
        this.pathKS1 = pathKS1;
    }

    public void setPathKS2(String pathKS2) {
        this.pathKS2 = pathKS2;
    }

    public void setTaskBtnLeft(String taskBtnLeft) {
        this.taskBtnLeft = taskBtnLeft;
    }

    public void setTaskBtnRight(String taskBtnRight) {
        this.taskBtnRight = taskBtnRight;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public void setTaskDetailBtn(String taskDetailBtn) {
        this.taskDetailBtn = taskDetailBtn;
    }

    public void setTaskDetailDesc(String taskDetailDesc) {
        this.taskDetailDesc = taskDetailDesc;
    }

    public void setTaskDetailStep1(String taskDetailStep1) {
        this.taskDetailStep1 = taskDetailStep1;
    }

    public void setTaskDetailStep2(String taskDetailStep2) {
        this.taskDetailStep2 = taskDetailStep2;
    }

    public void setTaskDetailStep3(String taskDetailStep3) {
        this.taskDetailStep3 = taskDetailStep3;
    }

    public void setTaskDetailStep4(String taskDetailStep4) {
        this.taskDetailStep4 = taskDetailStep4;
    }

    public void setTaskDetailStep5(String taskDetailStep5) {
        this.taskDetailStep5 = taskDetailStep5;
    }

    public void setTaskDetailSubTitle(String taskDetailSubTitle) {
        this.taskDetailSubTitle = taskDetailSubTitle;
    }

    public void setTaskDetailTitle(String taskDetailTitle) {
        this.taskDetailTitle = taskDetailTitle;
    }

    public void setTaskSuccess(String taskSuccess) {
        this.taskSuccess = taskSuccess;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setUserid(List<String> userid) {
        this.userid = userid;
    }
}
