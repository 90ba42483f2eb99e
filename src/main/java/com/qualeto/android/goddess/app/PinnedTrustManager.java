/*
 * Server trust manager that adds pinning on top of the platform's default checks.
 * checkServerTrusted rejects a null or empty chain with IllegalArgumentException and an auth type
 * without RSA with CertificateException. It then runs the chain through every default trust
 * manager. Finally it requires one certificate that matches a registered server domain and one
 * whose RSA modulus equals a pinned hex value. The first failing step throws and skips the rest.
 */
package com.qualeto.android.goddess.app;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class PinnedTrustManager implements X509TrustManager {

    /**
     * Built once from the platform factory, and each one must accept a chain before the domain and
     * key checks run.
     */
    private TrustManager[] defaultTrustManagers;

    public PinnedTrustManager() {
        TrustManager[] trustManagers = null;
        try {
            final TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
            // A null KeyStore makes the factory use the platform's default CA store; algorithm or
            // store errors become RuntimeException.
            tmf.init((KeyStore) null);
            trustManagers = tmf.getTrustManagers();
        } catch (final NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (final KeyStoreException e) {
            throw new RuntimeException(e);
        }
        defaultTrustManagers = trustManagers;
    }

    @Override
    public void checkClientTrusted(
            java.security.cert.X509Certificate[] x509Certificates,
            String s) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain,
                                   String authType)
            throws CertificateException {
        if (chain == null) {
            throw new IllegalArgumentException("X509Certificate array is null");
        }
        if (chain.length == 0) {
            throw new IllegalArgumentException("X509Certificate array is empty");
        }
        // The match is case-insensitive and can fall anywhere in the string, so ECDHE_RSA passes,
        // ECDHE_ECDSA fails, and a null authType fails.
        if (!org.apache.commons.lang.StringUtils.containsIgnoreCase(authType, "RSA")) {
            throw new CertificateException("AuthType is not RSA:" + authType);
        }
        for (TrustManager x509TrustManager : defaultTrustManagers) {
            ((X509TrustManager) x509TrustManager).checkServerTrusted(chain, authType);
        }

        if (!checkDomain(chain)) {
            throw new CertificateException("Domain not match!");
        }

        if (!checkPublicKey(chain)) {
            throw new CertificateException("PublicKey not match!");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }


    private boolean checkDomain(X509Certificate[] chain) {
        // Any certificate in the chain may carry the domain, not only the first one.
        boolean isGoodHost = false;
        for (X509Certificate x509Certificate : chain) {
            if (ServerHostnameVerifier.INSTANCE.matchesServerCertificate(x509Certificate)) {
                isGoodHost = true;
                break;
            }
        }
        return isGoodHost;
    }

    private boolean checkPublicKey(X509Certificate[] chain) {
        boolean isGoodHost = false;

        for (X509Certificate x509Certificate : chain) {
            // Each key up to the first match is cast to RSAPublicKey, so an earlier non-RSA key
            // throws ClassCastException. The modulus is written as hex without leading zeros and
            // compared ignoring case.
            RSAPublicKey rsaPublicKey = (RSAPublicKey) x509Certificate.getPublicKey();
            String rsaMdl = rsaPublicKey.getModulus().toString(16);
            if (
                    "dde077b245f285b0d51c1adeca0ad6c6dce29073962d7f4007bb0f055b29f40bf829b5feb81ec3fde141ba142f3b9bffaf57b538c8a67b46f0355677c3d742695710944790913fbe2acde8e84e700af6c5b95ad48bd09452602587ff31ca6caa1aca14619bdbdab082dec1a4521cea7e275890802248d6c7e6c97c97f0e83456026bd86d38d7e81f7fe74d8c249fac77ec54089ad9dd21bdf265ab04ac7894e31e9bdc860765aeeaff54edadc4ca3d6531bc59ab8e5c1dfa77d3926fa9315d06d604cfd174fe825045bc7df6cf68cd678cc47b26a1ec5bfc2ce7f16c4a17a6ff7b2fa0faeafc230e33430638385de710c2600e04c76d0928b07c3fa8103f8f29".equalsIgnoreCase(rsaMdl)
            || "".equalsIgnoreCase(rsaMdl)
            || "".equalsIgnoreCase(rsaMdl)
                    ) {
                isGoodHost = true;
                break;
            }
        }
        return isGoodHost;
    }
}
