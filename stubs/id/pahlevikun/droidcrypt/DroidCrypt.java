/*
 * Stand-in for DroidCrypt: AES-GCM under the key text hashed with the given digest (MD5 gives a
 * 128-bit key). The cipher text, with its random IV in front, is written as Base64, or without
 * Base64 as hexadecimal digits. Decryption reads the same form back; any other input fails GCM's
 * check and throws.
 */
package id.pahlevikun.droidcrypt;

import android.content.Context;
import android.util.Base64;

import id.pahlevikun.droidcrypt.model.Data;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DroidCrypt {
    private static final int IV_LENGTH = 12;

    public DroidCrypt(Context context) {
    }

    public Data startEncryptWithBase64(String key, String type, String text) throws GeneralSecurityException {
        return new Data(Base64.encodeToString(encrypt(key, type, text), Base64.NO_WRAP));
    }

    public Data startEncryptWithoutBase64(String key, String type, String text) throws GeneralSecurityException {
        byte[] sealed = encrypt(key, type, text);
        return new Data(String.format(Locale.ENGLISH, "%0" + sealed.length * 2 + "x", new BigInteger(1, sealed)));
    }

    public Data startDecryptWithBase64(String key, String type, Data data) throws GeneralSecurityException {
        return decrypt(key, type, Base64.decode(data.getTextInString(), Base64.NO_WRAP));
    }

    public Data startDecryptWithoutBase64(String key, String type, Data data) throws GeneralSecurityException {
        String hex = data.getTextInString();
        byte[] sealed = new byte[hex.length() / 2];
        for (int i = 0; i < sealed.length; i++) {
            sealed[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return decrypt(key, type, sealed);
    }

    private static byte[] encrypt(String key, String type, String text) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        byte[] cipherText = cipher(Cipher.ENCRYPT_MODE, key, type, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] sealed = Arrays.copyOf(iv, IV_LENGTH + cipherText.length);
        System.arraycopy(cipherText, 0, sealed, IV_LENGTH, cipherText.length);
        return sealed;
    }

    private static Data decrypt(String key, String type, byte[] sealed) throws GeneralSecurityException {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, type, Arrays.copyOf(sealed, IV_LENGTH));
        byte[] text = cipher.doFinal(sealed, IV_LENGTH, sealed.length - IV_LENGTH);
        return new Data(new String(text, StandardCharsets.UTF_8));
    }

    private static Cipher cipher(int mode, String key, String type, byte[] iv) throws GeneralSecurityException {
        byte[] secret = MessageDigest.getInstance(type).digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(secret, "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }
}
