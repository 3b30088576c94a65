/*
 * Pairs a status with a list of TaskData. isValid counts only a status above zero, so the default
 * 0 and any negative value are invalid.
 */
package x.base.bean;

import java.util.List;

public class TaskConfigStep {

    public int status;

    public List<TaskData> value;

    public int getStatus() {
        return status;
    }

    public List<TaskData> getValue() {
        return value;
    }

    public boolean isValid(){
        return getStatus()>0;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setValue(List<TaskData> value) {
        this.value = value;
    }

}
