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
}
