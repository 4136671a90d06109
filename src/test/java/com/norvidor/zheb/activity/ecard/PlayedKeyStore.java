/*
 * Registers a JCA provider named "AndroidKeyStore" that offers a KeyStore of that name and an AES
 * KeyGenerator, both backed by the one keys map of the provider instance. A Generator takes its
 * alias from the KeyGenParameterSpec passed to engineInit, makes a 128-bit AES key through SunJCE
 * and saves it under that alias, where the Store then looks it up. install must run before the app
 * asks for either service, and remove takes the provider out again.
 */
package com.norvidor.zheb.activity.ecard;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * The phone's key store for the fingerprint tests: Robolectric has no "AndroidKeyStore", so this provider keeps the
 * AES keys that the app makes for a fingerprint in memory (a plain key; the finger itself is played through
 * Robolectric's FingerprintManager shadow).
 */
public final class PlayedKeyStore extends Provider {

    /**
     * Every Store and Generator made from this provider shares this map; ConcurrentHashMap rejects
     * a null key, so a put under a null alias throws.
     */
    private final Map<String, SecretKey> keys = new ConcurrentHashMap<>();

    private PlayedKeyStore() {
        // The platform's name, so any lookup by "AndroidKeyStore" reaches this provider.
        super("AndroidKeyStore", "1.0", "the phone's key store, played");
        // newInstance builds the inner class directly, bound to this provider's map; the class
        // name passed is only the service's recorded name.
        putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Store();
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Generator();
            }
        });
    }

    public static void install() {
        // Any provider of this name goes first, since addProvider does nothing while a provider
        // with the same name is installed.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new PlayedKeyStore());
    }

    public static void remove() {
        Security.removeProvider("AndroidKeyStore");
    }

    private final class Generator extends KeyGeneratorSpi {
        private String alias;

        @Override
        protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
            // Only a KeyGenParameterSpec is accepted; any other spec type throws
            // ClassCastException. The other two init forms leave the alias as it was.
            alias = ((KeyGenParameterSpec) spec).getKeystoreAlias();
        }

        @Override
        protected void engineInit(SecureRandom random) {
        }

        @Override
        protected void engineInit(int size, SecureRandom random) {
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                // SunJCE is named, so the AES key is made by the JDK's own generator.
                KeyGenerator aes = KeyGenerator.getInstance("AES", "SunJCE");
                aes.init(128);
                SecretKey key = aes.generateKey();
                // If engineInit was not given a spec the alias is null, the put throws
                // NullPointerException and the catch wraps it in IllegalStateException.
                keys.put(alias, key);
                return key;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored; an unknown alias gives null.
            return keys.get(alias);
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return keys.containsKey(alias);
        }

        @Override
        public void engineDeleteEntry(String alias) {
            keys.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // The enumeration reads the live key set of the shared map.
            return Collections.enumeration(keys.keySet());
        }

        @Override
        public int engineSize() {
            return keys.size();
        }

        /**
         * Loading and storing do nothing: keys live only as long as this provider instance.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // No certificates are kept, so every certificate lookup gives null.
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Only secret keys are kept; any other key type throws ClassCastException.
            keys.put(alias, (SecretKey) key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return keys.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }
    }
}
