// Example host, not part of the program: the part of a browser's applet plug-in that this
// machine lacks, and no more. It shows Rs2Applet in a Frame, gives it an AppletStub whose
// parameters come from name=value arguments, then calls init() and start().
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class AppletHost {
    public static void main(String[] args) throws Exception {
        final Map<String, String> parameters = new HashMap<>();
        // Each argument is split at its first '=', so a value may itself hold '='. An argument
        // with no '=' makes substring(0, -1) throw.
        for (String arg : args)
            parameters.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
        // Document base and code base both point at the working directory, so relative lookups
        // resolve there.
        final URL base = new File(".").toURI().toURL();
        final Rs2Applet applet = new Rs2Applet();
        final Frame frame = new Frame("Rs2Applet");
        applet.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return base; }
            public URL getCodeBase() { return base; }
            public String getParameter(String name) { return parameters.get(name); }
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int width, int height) { frame.setSize(width, height); }
        });
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // Closing runs the applet lifecycle in order (stop, then destroy) before the
                // process exits.
                applet.stop();
                applet.destroy();
                System.exit(0);
            }
        });
        frame.add(applet);
        frame.setSize(765, 503);
        frame.setVisible(true);
        System.out.println("window open, calling Rs2Applet.init()");
        try {
            applet.init();
            applet.start();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            System.exit(1);
        }
    }
}
