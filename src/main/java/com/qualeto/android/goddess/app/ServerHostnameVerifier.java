/*
 * Singleton hostname check that accepts a session when its first peer certificate is valid, per
 * OkHostnameVerifier, for any domain in ServerRegistry. PinnedTrustManager reuses the same match
 * on each certificate in a chain.
 */
package com.qualeto.android.goddess.app;

import com.squareup.okhttp.internal.tls.OkHostnameVerifier;
import com.qualeto.android.goddess.network.server.Server;
import com.qualeto.android.goddess.network.server.ServerRegistry;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServerHostnameVerifier implements HostnameVerifier {

    private static final Logger log = LoggerFactory.getLogger(ServerHostnameVerifier.class);

    public static final ServerHostnameVerifier INSTANCE = new ServerHostnameVerifier();

    private ServerHostnameVerifier() {
        // singleton
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        boolean isGoodHost = false;
        try {
            X509Certificate cert = (X509Certificate) session.getPeerCertificates()[0];
            isGoodHost = matchesServerCertificate(cert);
        } catch (SSLException e) {
            log.error(hostname + " not match!", e);
        }
        return isGoodHost;
    }

    public boolean matchesServerCertificate(X509Certificate cert) {
        boolean isGoodHost = false;
        // Stops at the first matching domain; an empty registry rejects every certificate.
        for (Server server : ServerRegistry.getInstance().getServers()) {
            if (OkHostnameVerifier.INSTANCE.verify(server.getDomain(), cert)) {
                isGoodHost = true;
                break;
            }
        }
        return isGoodHost;
    }

}
