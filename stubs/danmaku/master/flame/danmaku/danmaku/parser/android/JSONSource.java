// Stand-in for DanmakuFlameMaster (master.flame.danmaku): only what this app uses.
package master.flame.danmaku.danmaku.parser.android;

import org.json.JSONArray;
import org.json.JSONException;

import master.flame.danmaku.danmaku.parser.IDataSource;

public class JSONSource implements IDataSource<JSONArray> {
    private JSONArray mJSONArray;

    public JSONSource(String json) throws JSONException {
        mJSONArray = new JSONArray(json);
    }

    @Override
    public JSONArray data() {
        return mJSONArray;
    }

    @Override
    public void release() {
        mJSONArray = null;
    }
}
