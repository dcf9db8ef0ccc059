import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class Rs2AppletTest {

    @Test
    public void createContextDecodesUrlSafeBase64() {
        // '-' and '_' are 62 and 63 in the URL-safe alphabet, so "-_-_" gives FB FF BF and the
        // unpadded "AQ" gives 01.
        final ContextBase ctx = Rs2Applet.createContext("-_-_AQ", new Base64Context(0), 0);
        assertArrayEquals(new byte[] { (byte) 0xFB, (byte) 0xFF, (byte) 0xBF, 0x01 },
                (byte[]) ((Base64Context) ctx).loader);
    }
}
