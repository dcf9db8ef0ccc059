
final class LoaderFactory {

    /**
     * Each call makes a new loader bound to ctx, so classes defined through different calls are
     * distinct.
     */
    final static ClassLoader create(byte unused, ContextBase ctx) {
        return new ContextClassLoader(ctx);
    }
}
