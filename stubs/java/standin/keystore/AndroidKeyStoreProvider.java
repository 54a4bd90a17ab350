// Stand-in for the device's key store, the JCA provider "AndroidKeyStore" that the platform
// installs on a device and Robolectric does not have. It holds just what the app's CipherUtils
// asks of it: a KeyStore that loads without a stream and looks its keys up by alias, and an AES
// KeyGenerator that takes a KeyGenParameterSpec and keeps the 128-bit key it makes under the spec's
// keystore alias. The keys are kept in memory for as long as the JVM runs; the spec's other settings
// (purposes, block modes, user authentication) are not enforced, and the members the app does not
// call are not supported. The host installs it before the app is created (the tests'
// DeviceKeyStore); the app does not.
package standin.keystore;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";

    /** The keys by alias. */
    static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "Stand-in for the device's key store: AES keys kept in memory");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesKeyGenerator.class.getName());
    }

    private static UnsupportedOperationException unused() {
        return new UnsupportedOperationException("not used by the app");
    }

    /** The key store: its entries are the keys that AesKeyGenerator made. */
    public static final class Store extends KeyStoreSpi {
        /**
         * Any stream or password is ignored here; the platform's key store rejects a non-null one
         * with IllegalArgumentException.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        /**
         * Returns the generated SecretKeySpec itself, whose getEncoded() gives the key bytes; keys
         * from the device's key store give null there.
         */
        @Override
        public Key engineGetKey(String alias, char[] password) {
            return KEYS.get(alias);
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            throw unused();
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            throw unused();
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            throw unused();
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw unused();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw unused();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw unused();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            throw unused();
        }

        @Override
        public Enumeration<String> engineAliases() {
            throw unused();
        }

        @Override
        public int engineSize() {
            throw unused();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            throw unused();
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            throw unused();
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            throw unused();
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw unused();
        }
    }

    /**
     * The AES key generator: init with a KeyGenParameterSpec, whose alias is read by reflection
     * (the provider is installed once for the JVM, and each Robolectric sandbox has its own copy of
     * that class); generateKey keeps the key under that alias.
     */
    public static final class AesKeyGenerator extends KeyGeneratorSpi {
        private String alias;

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            try {
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
            } catch (ReflectiveOperationException e) {
                // A spec without getKeystoreAlias fails with this unchecked exception, where the
                // platform's generator throws InvalidAlgorithmParameterException.
                throw new IllegalArgumentException("not a KeyGenParameterSpec: " + params, e);
            }
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw unused();
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw unused();
        }

        @Override
        protected SecretKey engineGenerateKey() {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            KEYS.put(alias, key);
            return key;
        }
    }
}
