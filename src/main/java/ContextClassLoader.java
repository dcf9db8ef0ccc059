import java.security.ProtectionDomain;

final class ContextClassLoader extends ClassLoader {
    private final ContextBase ctx;

    ContextClassLoader(ContextBase ctx) {
        // The parent is the loader of this class, and loadFallback delegates only to it.
        super(ContextClassLoader.class.getClassLoader());
        this.ctx = ctx;
    }

    /**
     * Every lookup goes to ClassResolver without calling super. The lock on this loader makes
     * lookups through it run one at a time.
     */
    protected synchronized Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
        return ClassResolver.loadClassByName((byte) 0x62, ctx, name);
    }

    final Class loadFallback(byte unused, String name) throws ClassNotFoundException {
        return getParent().loadClass(name);
    }

    /**
     * Reorders arguments for ClassLoader.defineClass: len bytes from off are defined under name
     * and domain.
     */
    final Class defineClass(int off, int len, ProtectionDomain domain, String name, byte[] bytes, int unused) {
        return defineClass(name, bytes, off, len, domain);
    }
}
