/*
 * Stand-in for DroidCrypt's Data: the text that an encryption or a decryption gives.
 */
package id.pahlevikun.droidcrypt.model;

public class Data {
    private final String text;

    public Data(String text) {
        this.text = text;
    }

    public String getTextInString() {
        return text;
    }
}
