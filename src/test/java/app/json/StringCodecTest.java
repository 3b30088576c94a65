/*
 * Round-trips strings through StringCodec, calling fastjson's serializer and parser directly. In
 * the sample, quotes and the newline come out backslash-escaped, while non-ASCII characters are
 * written as they are. Null is written as the literal null and read back as null.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.serializer.JSONSerializer;

import org.junit.Test;

import app.json.serializer.StringCodec;

public class StringCodecTest {

    private static String write(String value) throws Exception {
        JSONSerializer serializer = new JSONSerializer();
        StringCodec.instance.write(serializer, value, null, String.class, 0);
        return serializer.toString();
    }

    private static String read(String json) {
        return StringCodec.instance.deserialze(new DefaultJSONParser(json), String.class, null);
    }

    @Test
    public void roundTripsAStringAndNull() throws Exception {
        String text = "say \"hi\"\n\u4f60\u597d";
        String json = write(text);
        assertEquals("\"say \\\"hi\\\"\\n\u4f60\u597d\"", json);
        assertEquals(text, read(json));

        assertEquals("null", write(null));
        assertNull(read(write(null)));
    }
}
