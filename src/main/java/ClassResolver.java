import java.io.IOException;
import java.io.InputStream;
import java.security.ProtectionDomain;
import java.util.Hashtable;

class ClassResolver extends ClassCacheBase {
    static int loadCount;
    Object loadedClasses;
    private static final String[] strings = { xorString(xorChars("")),
            xorString(xorChars("")), xorString(xorChars("")),
            xorString(xorChars("")) };

    ClassResolver(int n) {
        super(n);
    }

    final static Class loadClassByName(byte unused, ContextBase ctx, String name) throws ClassNotFoundException {
        int flag = ContextBase.controlFlag;
        try {
            loadCount++;
            final Class cls = (Class) ((Hashtable) ((ClassResolver) ctx).loadedClasses)
                    .get(name);
            // Throws ArithmeticException for some values of the first argument.
            int guard = -93 / ((-9 - unused) / 32);
            if (cls == null) {
                byte[] pend = (byte[]) ((Hashtable) ((ClassCacheBase) ctx).pendingBytes)
                        .get(name);
                if (pend != null)
                    ((Hashtable) ((ClassCacheBase) ctx).pendingBytes).remove(name);
                if (null == pend || flag != 0) {
                    final String resource = name.replace('.', '/')
                            + strings[2];
                    ClassLoader l = (ClassLoader) ((Base64Context) ctx).loader;

                    final InputStream resourceStream = l.getResourceAsStream(resource);
                    if (resourceStream == null)
                        return ((ContextClassLoader) ((Base64Context) ctx).loader).loadFallback((byte) 0x62, name);
                    final byte[] buf = new byte[5 << 20];
                    int bytesRead = 0x0;
                    try {
                        int n = resourceStream.read(buf, bytesRead,
                                buf.length - bytesRead);
                        while (~n != 0) {
                            bytesRead += n;
                            n = resourceStream.read(buf, bytesRead,
                                    buf.length - bytesRead);
                            if (flag != 0)
                                break;
                        }
                    } catch (IOException ioEx) {
                    } finally {
                        try {
                            resourceStream.close();
                        } catch (IOException closeEx) {
                        }
                    }
                    final byte[] tmp = new byte[bytesRead];
                    System.arraycopy(buf, 0x0, tmp, 0x0, bytesRead);
                    try {
                        pend = Decryptor.decrypt(-11, (ContextBase) ((ClassLoaderContext) ctx).owner, tmp);
                    } catch (Exception ex) {
                        throw new RuntimeException(ex);
                    }
                }
                if (null == pend)
                    return (((ContextClassLoader) ((Base64Context) ctx).loader).loadFallback((byte) -94, name));
                final Class clazz = ((ContextClassLoader) ((Base64Context) ctx).loader).defineClass(0x0, pend.length,
                        (ProtectionDomain) ctx.protectionDomain, name, pend,
                        -9181);
                ((Hashtable) ((ClassResolver) ctx).loadedClasses).put(name, clazz);
                return clazz;
            } else {
                return (cls);
            }
        } catch (RuntimeException ex) {
            throw wrapError(ex,
                    strings[3]
                            + unused
                            + ','
                            + ((ctx != null) ? strings[1] : strings[0])
                            + ',' + ((name != null) ? strings[1] : strings[0])
                            + ')');

        }
    }

    private static char[] xorChars(String value) {
        char[] chars = value.toCharArray();
        if (1 == chars.length)
            chars[0] ^= 0x2E;
        return chars;
    }

    // Decodes an entry of the string table with a five-byte repeating key.
    private static String xorString(char[] arr) {
        for (int i = 0, len = arr.length; len > i; ++i)
            arr[i] ^= (i % 5 == 0) ? '>'
                    : (i % 5 == 1) ? '~' : (i % 5 == 2) ? 'A'
                            : (i % 5 == 3) ? '$' : '.';
        return new String(arr).intern();
    }
}
