final class StringUtil {
    static ContextBase defaultContext = Rs2Applet.createContext(
            xorString(xorChars("")), new Base64Context(0x23), -0x7D);

    static int replaceCount;

    final static String replaceAll(String replacement, String target,
                                   String text, int bias) {
        int flag = ContextBase.controlFlag;
        try {
            replaceCount++;
            int pos = text.indexOf(target);
            while (~pos != 0) {
                text = text.substring(0x0, pos) + replacement
                        + text.substring(pos + target.length());
                pos = text.indexOf(target, pos + replacement.length());
                if (flag != 0) {
                    return text;
                }
            }
            if (bias != 0x23) {
                return (null);
            } else {
                return text;
            }
        } catch (RuntimeException tt) {
            throw tt;
        }
    }

    private static char[] xorChars(String value) {
        char[] chars = value.toCharArray();
        if (1 == chars.length)
            chars[0] ^= 0x5B;
        return chars;
    }

    // Decodes an entry of the string table with a five-byte repeating key.
    private static String xorString(char[] arr) {
        for (int i = 0, len = arr.length; len > i; ++i)
            arr[i] ^= (i % 5 == 0) ? 'y'
                    : (i % 5 == 1) ? 'X' : (i % 5 == 2) ? 5
                            : (i % 5 == 3) ? '!' : '[';
        return new String(arr).intern();
    }

}
