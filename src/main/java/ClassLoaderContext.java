import java.security.AllPermission;
import java.security.CodeSource;
import java.security.Permissions;
import java.security.ProtectionDomain;
import java.security.cert.Certificate;
import java.util.Hashtable;

class ClassLoaderContext extends ClassResolver {
    Object owner;

    ClassLoaderContext(int n) {
        super(n);
    }

    static int initCount;
    private static final String[] strings = { xorString(xorChars("")),
            xorString(xorChars("")), xorString(xorChars("")) };

    final static ContextBase initContext(ContextBase owner, int unused, ContextBase ctx) {
        int flag = ContextBase.controlFlag;
        try {
            initCount++;
            ((Base64Context) ctx).loader = LoaderFactory.create((byte) 0x81, ctx);
            ((ClassLoaderContext) ctx).owner = owner;
            ((ClassResolver) ctx).loadedClasses = new Hashtable();
            ((ClassCacheBase) ctx).pendingBytes = new Hashtable();
            final Permissions permissions = new Permissions();
            try {
                permissions.add(new AllPermission());
                ctx.protectionDomain = new ProtectionDomain(new CodeSource(
                        null, (Certificate[]) null), permissions);
                if (unused <= 15)
                    initContext(null, -0x61, null);
            } catch (RuntimeException t) {
                throw t;
            }
        } catch (RuntimeException ex) {
            throw wrapError(
                    ex,
                    strings[0]
                            + ((owner != null) ? strings[2] : strings[1])
                            + ','
                            + unused
                            + ','
                            + ((ctx != null) ? strings[2] : strings[1]) + ')');
        }
        if (flag != 0) {
            Rs2Applet.active = !Rs2Applet.active;
        }
        return ctx;
    }

    private static char[] xorChars(String value) {
        char[] chars = value.toCharArray();
        if (1 == chars.length)
            chars[0] ^= 0x5F;
        return chars;
    }

    // Decodes an entry of the string table with a five-byte repeating key.
    private static String xorString(char[] arr) {
        for (int i = 0, len = arr.length; len > i; ++i)
            arr[i] ^= (i % 5 == 0) ? ')'
                    : (i % 5 == 1) ? '\\' : (i % 5 == 2) ? 'y'
                            : (i % 5 == 3) ? ('\t' ^ '@' ^ 'I' ^ 'a' ^ 'h')
                                    : '_';
        return new String(arr).intern();
    }
}
