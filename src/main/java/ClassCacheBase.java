class ClassCacheBase extends Base64Context {
    Object pendingBytes;

    ClassCacheBase(int n) {
        super(n);
    }

}
