import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

final class Decryptor {

    /**
     * The owner's loader field must hold an initialised Cipher. doFinal handles the whole array
     * and leaves the cipher ready for the next call.
     */
    final static byte[] decrypt(int unused, ContextBase owner, byte[] data) throws GeneralSecurityException {
        return ((Cipher) ((Base64Context) owner).loader).doFinal(data);
    }
}
