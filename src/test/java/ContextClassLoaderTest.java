import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Hashtable;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;

public class ContextClassLoaderTest {
    static class Encrypted {
    }

    static class Pending {
    }

    /**
     * Both strings are 16 bytes, giving an AES-128 key and the one-block IV that CBC needs.
     */
    private final SecretKeySpec key = new SecretKeySpec("test key 16 byte".getBytes(), "AES");
    private final IvParameterSpec iv = new IvParameterSpec("test iv 16 bytes".getBytes());
    private ContextBase ctx;
    private ClassLoader loader;

    @Before
    public void setUp() throws Exception {
        final ContextBase owner = new Base64Context(0);
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The loader under test gets a cipher already in decrypt mode, with the same key and iv
        // the test encrypts with.
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        ((Base64Context) owner).loader = cipher;
        ctx = ClassLoaderContext.initContext(owner, 16, new ClassLoaderContext(0));
        loader = (ClassLoader) ((Base64Context) ctx).loader;
    }

    private static byte[] classBytes(Class cls) throws Exception {
        try (InputStream in = cls.getResourceAsStream(cls.getName() + ".class")) {
            return in.readAllBytes();
        }
    }

    @Test
    public void decryptsAndDefinesAnEncryptedResourceOnce() throws Exception {
        final Cipher encrypt = Cipher.getInstance("AES/CBC/PKCS5Padding");
        encrypt.init(Cipher.ENCRYPT_MODE, key, iv);
        final String name = Encrypted.class.getName();
        // The encrypted copy sits at the code-source root under the bare class name, with no
        // ".class" suffix.
        final Path resource = Paths.get(getClass().getProtectionDomain().getCodeSource().getLocation().toURI())
                .resolve(name);
        Files.write(resource, encrypt.doFinal(classBytes(Encrypted.class)));
        try {
            final Class cls = loader.loadClass(name);
            // The parent could also find this class on the class path, so the defining loader
            // shows the test loader decrypted it itself.
            assertSame(loader, cls.getClassLoader());
            assertEquals(name, cls.getName());
            // A second lookup returns the same Class, so the result is cached rather than defined
            // again.
            assertSame(cls, loader.loadClass(name));
        } finally {
            // Deleting in finally keeps a failed assertion from leaving the encrypted file behind
            // for later runs.
            Files.delete(resource);
        }
    }

    @Test
    public void definesPendingBytesWithoutDecryptingAndDropsThem() throws Exception {
        final String name = Pending.class.getName();
        // Bytes in pendingBytes are plain class files keyed by class name and are defined without
        // decryption.
        final Hashtable pending = (Hashtable) ((ClassCacheBase) ctx).pendingBytes;
        pending.put(name, classBytes(Pending.class));
        assertSame(loader, loader.loadClass(name).getClassLoader());
        assertFalse(pending.containsKey(name));
    }

    @Test(expected = ClassNotFoundException.class)
    public void handsOtherNamesToTheParent() throws Exception {
        assertSame(String.class, loader.loadClass("java.lang.String"));
        // A name that is neither pending nor known to the parent must end in
        // ClassNotFoundException.
        loader.loadClass("NoSuchClassAnywhere");
    }
}
