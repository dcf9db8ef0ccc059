class Base64Context extends ContextBase {

    Base64Context(int n) {
        super(n);
    }

    private static char[] alphabet;
    Object loader;

    static {
        alphabet = new char[64];
        for (int i = 0; -27 < ~i; ++i) {
            alphabet[i] = (char) ('A' + i);
        }
        for (int i = 26; -53 < ~i; ++i) {
            alphabet[i] = (char) ('a' + (i - 26));
        }
        for (int i = 52; 62 > i; ++i) {
            alphabet[i] = (char) ('0' + (i - 52));
        }
        alphabet[63] = '_';
        alphabet[62] = '-';
    }

    // Decodes URL-safe base64 with the alphabet above; trailing '=' padding is allowed.
    final static byte[] decode(String text) {
        int len = text.length();
        while (len > 0 && text.charAt(len - 1) == '=')
            --len;
        final byte[] out = new byte[len * 3 / 4];
        final String digits = new String(alphabet);
        int bits = 0, count = 0, pos = 0;
        for (int i = 0; i < len; ++i) {
            final int value = digits.indexOf(text.charAt(i));
            if (value < 0)
                throw new IllegalArgumentException("not URL-safe base64: " + text.charAt(i));
            bits = bits << 6 | value;
            count += 6;
            if (count >= 8) {
                count -= 8;
                out[pos++] = (byte) (bits >> count);
            }
        }
        return out;
    }
}
