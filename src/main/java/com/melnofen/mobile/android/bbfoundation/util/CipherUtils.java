/*
 * Encrypts and decrypts strings with an AES-GCM key kept in the Android keystore under the
 * credentials alias. Construction creates that key if it is absent and stores a shared 12-byte IV
 * in app preferences if none exists; getInstance keeps one lazily built instance. encrypt prefixes
 * a fresh random IV to the ciphertext and Base64-encodes the result. decrypt first reads that
 * prefixed layout and, if it fails, treats the input as ciphertext under the shared IV.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import com.melnofen.mobile.android.bbfoundation.BbBaseApplication;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;

@RequiresApi(api = Build.VERSION_CODES.M)
public class CipherUtils {
    private static final String BLACKBOARD_USER_CREDENTIALS = "BLACKBOARD_USER_CREDENTIALS";
    private static final String PUBLIC_IV = "PUBLIC_IV";
    /**
     * The GCM tag is 16 bytes, matching the 128 bits passed to GCMParameterSpec; 12 + 16 = 28 is
     * the smallest IV-prefixed payload, the one for empty plaintext.
     */
    private static final int GCM_IV_LENGTH = 12;
    private static final int GCM_TAG_LENGTH = 16;

    public static CipherUtils instance;
    public KeyStore keyStore;

    /**
     * If the constructor throws, the stack trace is printed and null is returned; the next call
     * tries again.
     */
    public static CipherUtils getInstance() {
        if(instance == null) {
            try {
                instance = new CipherUtils();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        return instance;
    }

    /**
     * The key must exist before any cipher is built, and the shared IV must be stored before
     * getCipher reads it.
     */
    public CipherUtils() throws Exception {
        generateCredentialKeyStore(BLACKBOARD_USER_CREDENTIALS);
        initPublicIv();
    }

    public final byte[] decodeBase64(String value) {
        return Base64.decode(value, Base64.DEFAULT);
    }

    public String decrypt(final String key) throws Exception {
        final byte[] decode = Base64.decode(key.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);

        // Anything shorter than 28 bytes cannot hold both an IV and a tag, so it goes straight to
        // the shared-IV path.
        if (decode.length >= GCM_IV_LENGTH + GCM_TAG_LENGTH) {
            try {
                final Key aesKey = getAesKeyFromKeyStore(BLACKBOARD_USER_CREDENTIALS);
                final Cipher ivCipher = initCipher(Cipher.DECRYPT_MODE, aesKey,
                        Arrays.copyOfRange(decode, 0, GCM_IV_LENGTH));
                // GCM checks the trailing tag and throws AEADBadTagException, a
                // GeneralSecurityException, when the bytes were not written with this leading IV.
                final byte[] bytes = ivCipher.doFinal(decode, GCM_IV_LENGTH, decode.length - GCM_IV_LENGTH);

                return new String( bytes );
            } catch (GeneralSecurityException e) {
                // Values stored before the IV was prefixed use the shared IV
            }
        }

        final Cipher cipher = getCipher(Cipher.DECRYPT_MODE);
        final byte[] bytes = cipher.doFinal(decode);

        return new String( bytes );
    }

    public String encrypt(String input) throws Exception {
        Key aesKey = getAesKeyFromKeyStore(BLACKBOARD_USER_CREDENTIALS);
        byte[] iv = new byte[GCM_IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = initCipher(Cipher.ENCRYPT_MODE, aesKey, iv);
        byte[] bytes = cipher.doFinal(input.getBytes(StandardCharsets.UTF_8));

        // The layout is IV followed by ciphertext and tag; encrypting the 5-byte string hello
        // gives 12 + 5 + 16 = 33 bytes before Base64.
        byte[] output = new byte[iv.length + bytes.length];
        System.arraycopy(iv, 0, output, 0, iv.length);
        System.arraycopy(bytes, 0, output, iv.length, bytes.length);

        return Base64.encodeToString(output, Base64.DEFAULT);
    }

    public final void initPublicIv() {
        if (getPublicIv() == null) {
            byte[] rand = new SecureRandom().generateSeed(GCM_IV_LENGTH);
            savePublicIv(rand);
        }
    }

    public final void savePublicIv(byte[] iv) {
        getPrefs().saveString(PUBLIC_IV, Base64.encodeToString(iv, Base64.DEFAULT));
    }

    public final AndroidPrefs getPrefs() {
        return BbBaseApplication.getInstance().getAndroidPrefs();
    }

    public final String getPublicIv() {
        return getPrefs().getString(PUBLIC_IV, null);
    }

    public final Cipher getCipher(int mode) throws Exception {
        Key aesKeyFromKeyStore = getAesKeyFromKeyStore(BLACKBOARD_USER_CREDENTIALS);

        return initCipher(mode, aesKeyFromKeyStore);
    }

    public void generateCredentialKeyStore(String keyName) throws Exception {
        keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);

        if (!keyStore.containsAlias(keyName)) {
            KeyGenerator keyGenerator;

            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore");

            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyName,
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT);

            builder.setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(false);

            // Only the credentials alias skips user authentication; keys generated under any other
            // name require it.
            if (!keyName.equalsIgnoreCase(BLACKBOARD_USER_CREDENTIALS)) {
                builder.setUserAuthenticationRequired(true);
            }

            keyGenerator.init(builder.build());
            keyGenerator.generateKey();
        }
    }

    public Key getAesKeyFromKeyStore(String keyName) throws Exception {
        // The keystore is reloaded on every lookup, and getKey returns null for an alias that does
        // not exist.
        keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);

        return keyStore.getKey(keyName, null);
    }

    public Cipher initCipher(int mode, Key key) throws Exception {
        Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                + KeyProperties.BLOCK_MODE_GCM + "/"
                + KeyProperties.ENCRYPTION_PADDING_NONE);

        // This overload always uses the shared IV from preferences; in this class, decrypt's
        // fallback reaches it through getCipher.
        cipher.init(mode, key, new GCMParameterSpec(128, decodeBase64(getPublicIv())));

        return cipher;
    }

    private Cipher initCipher(int mode, Key key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                + KeyProperties.BLOCK_MODE_GCM + "/"
                + KeyProperties.ENCRYPTION_PADDING_NONE);

        cipher.init(mode, key, new GCMParameterSpec(128, iv));

        return cipher;
    }
}
