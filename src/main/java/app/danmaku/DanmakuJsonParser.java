package app.danmaku;

import e.a.a.b.a.r.c_2;
import e.a.a.b.d.b_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DanmakuJsonParser extends e.a.a.b.b.a_2 {
    public DanmakuJsonParser() {
    }

    /**
     * Appends to the given list, or to a new one when it is null; a null or empty object returns
     * that list unchanged.
     */
    public final c_2 parseDanmakuObject(JSONObject danmu, c_2 danmakuList) {
        JSONObject jsonObject = danmu;
        c_2 danmakuList2 = danmakuList == null ? new c_2() : danmakuList;
        if (jsonObject == null) {
            return danmakuList2;
        }
        if (jsonObject.length() == 0) {
            return danmakuList2;
        }
        for (int i = 0; i < jsonObject.length(); i++) {
            try {
                // "c" holds comma-separated values: time in seconds, color, type, text size
                String danmakuStr = jsonObject.getString("c");
                String[] values = danmakuStr.split(",");
                if (values.length > 0) {
                    int type = Integer.parseInt(values[2]);
                    if (type != 7) {
                        // Seconds to milliseconds: "12.5" becomes 12500.
                        long time = (long) (Float.parseFloat(values[0]) * 1000.0f);
                        // ORing in 0xFF000000 forces full ARGB opacity: 16777215 becomes -1, which
                        // is opaque white.
                        int color = Integer.parseInt(values[1]) | -16777216;
                        float textSize = Float.parseFloat(values[3]);
                        e.a.a.b.a.c_2 danmaku = g.mDanmakuFactory.createDanmaku(type, g);
                        if (danmaku != null) {
                            danmaku.setTime(time);
                            danmaku.i = textSize * (e_4 - 0.6f);
                            danmaku.d = color;
                            // After the OR above, color lies between -16777216 and -1, so this
                            // test holds only for pure black (RGB 0). It then yields -1; every
                            // other color yields -16777216.
                            danmaku.g = color <= -16777216 ? -1 : -16777216;
                            // Falls back to "...." when the object has no "m" key.
                            b_2.fillText(danmaku, danmu.optString("m", "...."));
                            danmaku.p = i;
                            danmaku.w(b);
                            danmakuList2.f(danmaku);
                        }
                    }
                }
            } catch (JSONException | NumberFormatException e) {
            }
        }
        return danmakuList2;
    }

    /**
     * Returns an empty list for a null or empty array; elements that are not objects are logged
     * and skipped.
     */
    public final c_2 parseDanmakuArray(JSONArray danmu) {
        c_2 danmakuList = new c_2();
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



    /**
     * Returns an empty list when there is no data source or it is not of the JSON array type.
     */
    public c_2 c() {
        e.a.a.b.b.c_2 danmakuDataSource = this.a;
        if (danmakuDataSource == null || !(danmakuDataSource instanceof e.a.a.b.b.d.a_2)) {
            return new c_2();
        }
        return parseDanmakuArray(((e.a.a.b.b.d.a_2)
                danmakuDataSource).a());
    }
}
