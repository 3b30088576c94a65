package app.json.serializer;

import java.io.IOException;
import java.lang.reflect.Type;

import b.a.a.e.b_2;
import b.a.a.e.p.f_2;
import app.json.serializer.l;
import app.json.serializer.s;
import app.json.serializer.y;

/**
 * Stateless, so the shared instance below can serve every caller; the same object handles both
 * reading and writing strings.
 */
public class StringCodec implements s, f_2 {
    public static StringCodec instance = new StringCodec();

    public StringCodec() {}

    @Override
    @SuppressWarnings("unchecked")
    public <T> T a(b_2 parser, Type clazz, Object fieldName) {
        return (T)parser.x();
    }

    @Override
    public void b(l out, Object object, Object fieldName, Type fieldType) throws IOException {
        String string = (String)object;
        y writer = out.b_4;
        // A null string goes through its own writer call instead of reaching the text path.
        if (string == null) {
            writer.p();
        } else {
            writer.q(string);
        }
    }
}
