/*
 * Stand-in for DroidCrypt's Algorithm: the digest that turns the key text into the cipher key.
 */
package id.pahlevikun.droidcrypt.type;

public enum Algorithm {
    MD5("MD5");

    private final String type;

    Algorithm(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
