package merchant.server;

/** A refused request: its errno and errmsg go into the reply. */
public class ApiException extends Exception {
    /** The session token is missing or unknown; the app logs out on it. */
    public static final int BAD_TOKEN = 990003;
    /** A parameter is missing or names nothing the merchant has. */
    public static final int BAD_PARAM = 10001;
    /** The shop is forbidden by the platform; the app marks it so. */
    public static final int SHOP_FORBIDDEN = 12000;

    final int errno;

    public ApiException(int errno, String errmsg) {
        super(errmsg);
        this.errno = errno;
    }
}
