/*
 * fastjson codec for String values, shared through the static instance because it holds no state.
 */
package app.json.serializer;

import java.io.IOException;
import java.lang.reflect.Type;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

public class StringCodec implements ObjectSerializer, ObjectDeserializer {
    public static StringCodec instance = new StringCodec();

    public StringCodec() {}

    @Override
    @SuppressWarnings("unchecked")
    public <T> T deserialze(DefaultJSONParser parser, Type clazz, Object fieldName) {
        // Returns whatever the parser reads next, cast unchecked to the requested type; a JSON
        // value that is not a string is not rejected here.
        return (T)parser.parse();
    }

    @Override
    public int getFastMatchToken() {
        return JSONToken.LITERAL_STRING;
    }

    @Override
    public void write(JSONSerializer out, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        // The cast throws ClassCastException for objects that are not Strings. Null is written as
        // JSON null, and other strings are written quoted and escaped by SerializeWriter.
        String string = (String)object;
        SerializeWriter writer = out.out;
        if (string == null) {
            writer.writeNull();
        } else {
            writer.writeString(string);
        }
    }
}
