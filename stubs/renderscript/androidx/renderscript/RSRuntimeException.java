// Stand-in for androidx.renderscript (not served by any registry): only what app.blur calls.
package androidx.renderscript;

public class RSRuntimeException extends RuntimeException {

    public RSRuntimeException(String message) {
        super(message);
    }
}
