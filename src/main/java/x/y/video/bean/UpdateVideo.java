/*
 * Carries a list-update message: a list as JSON text, its data type, a page, a position and a
 * scene. VideoListFragment.update reloads its list only when scene is 0 and data_type equals that
 * fragment's own category type.
 */
package x.y.video.bean;

public class UpdateVideo {

    public String listJson;

    public String data_type;

    public int page;

    public int position;

    public int scene;

    public String getData_type() {
        return data_type;
    }

    public String getListJson() {
        return listJson;
    }

    public int getPage() {
        return page;
    }

    public int getPosition() {
        return position;
    }

    public int getScene() {
        return scene;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public void setListJson(String listJson) {
        this.listJson = listJson;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }
}
