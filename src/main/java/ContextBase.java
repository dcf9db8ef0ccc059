
class ContextBase {
    static int controlFlag;
    Object protectionDomain;

    ContextBase(int n) {
    }

    // Carries the failure on, with the call text that the caller builds.
    final static RuntimeException wrapError(Throwable cause, String call) {
        return new RuntimeException(call, cause);
    }
}
