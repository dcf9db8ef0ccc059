import java.applet.Applet;
import java.applet.AppletStub;
import java.awt.BorderLayout;

/**
 * This applet also serves as the stub of the applet it loads, so that applet's parameter and
 * resize calls reach this one.
 */
public class Rs2Applet extends Applet implements AppletStub {
    static boolean active;
    private Applet mainApplet;

    // Decodes text as URL-safe base64 into the context's loader.
    final static ContextBase createContext(String text, ContextBase ctx, int unused) {
        ((Base64Context) ctx).loader = Base64Context.decode(text);
        return ctx;
    }

    public void init() {
        try {
            final byte[] key = (byte[]) ((Base64Context) createContext(getParameter("key"), new Base64Context(0), 0)).loader;
            final byte[] iv = (byte[]) ((Base64Context) createContext(getParameter("iv"), new Base64Context(0), 0)).loader;
            final ContextBase cipher = CipherLoader.initCipher(key, true, iv, new Base64Context(0));
            final ContextBase ctx = ClassLoaderContext.initContext(cipher, 16, new ClassLoaderContext(0));
            // The "main" parameter names the class, which is loaded through the decrypting loader
            // rather than this applet's own.
            final Class main = ((ClassLoader) ((Base64Context) ctx).loader).loadClass(getParameter("main"));
            // The loaded class needs an accessible no-argument constructor.
            mainApplet = (Applet) main.getDeclaredConstructor().newInstance();
            mainApplet.setStub(this);
            setLayout(new BorderLayout());
            add(mainApplet);
            mainApplet.init();
        } catch (Exception ex) {
            // Any failure, checked or not, leaves as a RuntimeException whose message is
            // "Rs2Applet.init()".
            throw ContextBase.wrapError(ex, "Rs2Applet.init()");
        }
    }

    public void start() {
        // If init failed, mainApplet is still null and this call throws NullPointerException.
        mainApplet.start();
    }

    public void stop() {
        mainApplet.stop();
    }

    public void destroy() {
        mainApplet.destroy();
    }

    public void appletResize(int width, int height) {
        resize(width, height);
    }
}
