/*
 * Converts danmaku JSON into a Danmakus collection for the DanmakuFlameMaster renderer. parse
 * accepts only a JSONSource and hands its array to parseDanmakuArray. That method feeds each
 * object to parseDanmakuObject, passing one shared collection through every call. Each object
 * yields at most one danmaku, built from its "c" attribute string and "m" text. Entries that fail
 * JSON or number parsing are skipped without stopping the rest.
 */
package app.danmaku;

import android.graphics.Color;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.IDataSource;
import master.flame.danmaku.danmaku.parser.android.JSONSource;
import master.flame.danmaku.danmaku.util.DanmakuUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DanmakuJsonParser extends BaseDanmakuParser {
    public DanmakuJsonParser() {
    }

    public final Danmakus parseDanmakuObject(JSONObject danmu, Danmakus danmakuList) {
        // A null list starts a fresh collection; otherwise items are appended to the caller's
        // list, and that same list is returned.
        Danmakus result = danmakuList == null ? new Danmakus() : danmakuList;
        if (danmu == null) {
            return result;
        }
        if (danmu.length() == 0) {
            return result;
        }
        // Each pass reads the same "c" and "m" keys. The pass count is the object's key count, and
        // the break below ends the loop once a danmaku is added.
        for (int i = 0; i < danmu.length(); i++) {
            // JSON and number errors in a pass are swallowed, so a bad object leaves the list
            // unchanged and the caller moves on to the next one.
            try {
                // "c" holds comma-separated values: time in seconds, color, type, text size
                String danmakuStr = danmu.getString("c");
                String[] values = danmakuStr.split(",");
                if (values.length > 0) {
                    int type = Integer.parseInt(values[2]);
                    // Type 7 is skipped; all other types go to the factory.
                    if (type != 7) {
                        // Seconds become milliseconds, truncated: "12.5" gives 12500.
                        long time = (long) (Float.parseFloat(values[0]) * 1000.0f);
                        // OR-ing in 0xFF000000 forces full alpha: 0xFF0000 becomes 0xFFFF0000, an
                        // opaque color.
                        int color = Integer.parseInt(values[1]) | -16777216;
                        float textSize = Float.parseFloat(values[3]);
                        BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(type, mContext);
                        if (danmaku != null) {
                            danmaku.setTime(time);
                            // Scales by display density less 0.6: size 25 at density 2.0 gives 25
                            // × 1.4 = 35.
                            danmaku.textSize = textSize * (mDispDensity - 0.6f);
                            danmaku.textColor = color;
                            // After the alpha OR every color is at least Color.BLACK as a signed
                            // int, so only pure black text gets a white shadow and all others get
                            // black.
                            danmaku.textShadowColor = color <= Color.BLACK ? Color.WHITE : Color.BLACK;
                            // A missing "m" falls back to a placeholder text.
                            DanmakuUtils.fillText(danmaku, danmu.optString("m", "...."));
                            danmaku.index = i;
                            danmaku.setTimer(mTimer);
                            result.addItem(danmaku);
                            // One danmaku per object, not one per key.
                            break;
                        }
                    }
                }
            } catch (JSONException | NumberFormatException e) {
            }
        }
        return result;
    }

    /**
     * Returns a new collection on every call, empty for null or empty input. Elements that are not
     * objects throw JSONException, which is printed, and the element is skipped.
     */
    public final Danmakus parseDanmakuArray(JSONArray danmu) {
        Danmakus danmakuList = new Danmakus();
        if (danmu != null) {
            if (danmu.length() == 0) {
                return danmakuList;
            }
            for (int i = 0; i < danmu.length(); i++) {
                try {
                    JSONObject jsonObject = danmu.getJSONObject(i);
                    if (jsonObject != null) {
                        danmakuList = parseDanmakuObject(jsonObject, danmakuList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return danmakuList;
    }



    @Override
    public Danmakus parse() {
        IDataSource<?> danmakuDataSource = this.mDataSource;
        // Any other source type, or no source, yields an empty list instead of an error.
        if (danmakuDataSource == null || !(danmakuDataSource instanceof JSONSource)) {
            return new Danmakus();
        }
        return parseDanmakuArray(((JSONSource)
                danmakuDataSource).data());
    }
}
