import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class CipherLoader {
    static int useCount;
    private static final String[] strings = { xorString(xorChars("")),
            xorString(xorChars("")), xorString(xorChars("")),
            xorString(xorChars("")), xorString(xorChars("")) };

    final static ContextBase initCipher(byte[] key, boolean unused, byte[] iv,
                                        ContextBase ctx) throws NoSuchPaddingException,
            NoSuchAlgorithmException, InvalidKeyException,
            InvalidAlgorithmParameterException {
        int flag = ContextBase.controlFlag;
        try {
            useCount++;
            final SecretKeySpec k = new SecretKeySpec(key, strings[4]);
            ((Base64Context) ctx).loader = Cipher.getInstance(strings[0]);
            ((Cipher) ((Base64Context) ctx).loader).init(Cipher.DECRYPT_MODE, k,
                    new IvParameterSpec(iv));
            if (!unused)
                return null;
        } catch (RuntimeException tt) {
            throw ContextBase.wrapError(tt, strings[2]
                    + ((key != null) ? strings[1] : strings[3]) + ','
                    + unused + ','
                    + ((iv != null) ? strings[1] : strings[3]) + ','
                    + ((ctx != null) ? strings[1] : strings[3]) + ')');
        }
        if (Rs2Applet.active) {
            flag++;
            ContextBase.controlFlag = flag;
        }
        return ctx;
    }

    private static char[] xorChars(String value) {
        char[] chars = value.toCharArray();
        if (1 == chars.length)
            chars[0] ^= 0x68;
        return chars;
    }

    // Decodes an entry of the string table with a five-byte repeating key.
    private static String xorString(char[] arr) {
        for (int i = 0, len = arr.length; len > i; ++i)
            arr[i] ^= (i % 5 == 0) ? 'V'
                    : (i % 5 == 1) ? 'x' : (i % 5 == 2) ? 'J'
                            : (i % 5 == 3) ? 25 : 'h';
        return new String(arr).intern();
    }
}
