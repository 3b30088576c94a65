// Stand-in for androidx.renderscript (not served by any registry): only what app.blur calls.
package androidx.renderscript;

public class Element {

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
