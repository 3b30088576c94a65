// Stand-in for androidx.renderscript (not served by any registry): only what app.blur calls. It is never reached, since RenderScript.create() fails.
package androidx.renderscript;

public class ScriptIntrinsicBlur {

    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
        return new ScriptIntrinsicBlur();
    }

    public void setRadius(float radius) {
    }

    public void setInput(Allocation ain) {
    }

    public void forEach(Allocation aout) {
    }

    public void destroy() {
    }
}
