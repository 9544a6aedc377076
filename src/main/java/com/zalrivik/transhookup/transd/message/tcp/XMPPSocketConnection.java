/*
 * Builds Smack's TCP connection from the app's own configuration object. It also adds two thin
 * wrappers over inherited behaviour: a socket-connected check, and a bundle-and-defer hook that
 * hands the app its own BundleAndDefer type.
 */
package com.zalrivik.transhookup.transd.message.tcp;

import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

/**
 * Smack's TCP connection, set up from the app's XMPPSocketConnectionConfiguration.
 */
public class XMPPSocketConnection extends XMPPTCPConnection {

    public XMPPSocketConnection(XMPPSocketConnectionConfiguration config) {
        // The Smack configuration must exist before the superclass constructor runs, so it is
        // built in a static method.
        super(toTcpConfiguration(config));
    }

    /**
     * Copies every value the app's configuration holds into Smack's TCP configuration. Values
     * left unset (null) keep Smack's defaults.
     */
    private static XMPPTCPConnectionConfiguration toTcpConfiguration(XMPPSocketConnectionConfiguration config) {
        // These seven values are passed on exactly as the configuration returns them, with no null
        // check, unlike the optional values below.
        XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(config.getXMPPServiceDomain())
                .setPort(config.getPort())
                .setSecurityMode(config.getSecurityMode())
                .setDnssecMode(config.getDnssecMode())
                .setCompressionEnabled(config.isCompressionEnabled())
                .setSendPresence(config.isSendPresence())
                .setConnectTimeout(config.getConnectTimeout());
        if (config.getHostAddress() != null) {
            builder.setHostAddress(config.getHostAddress());
        }
        if (config.getHost() != null) {
            builder.setHost(config.getHost());
        }
        if (config.getResource() != null) {
            builder.setResource(config.getResource());
        }
        // The password is set only together with a non-null username; with no username, both are
        // left unset.
        if (config.getUsername() != null) {
            builder.setUsernameAndPassword(config.getUsername(), config.getPassword());
        }
        if (config.getAuthzid() != null) {
            builder.setAuthzid(config.getAuthzid());
        }
        if (config.getLanguage() != null) {
            builder.setLanguage(config.getLanguage());
        }
        if (config.getSocketFactory() != null) {
            builder.setSocketFactory(config.getSocketFactory());
        }
        if (config.getProxyInfo() != null) {
            builder.setProxyInfo(config.getProxyInfo());
        }
        if (config.getCallbackHandler() != null) {
            builder.setCallbackHandler(config.getCallbackHandler());
        }
        if (config.getHostnameVerifier() != null) {
            builder.setHostnameVerifier(config.getHostnameVerifier());
        }
        if (config.getEnabledSSLProtocols() != null) {
            builder.setEnabledSSLProtocols(config.getEnabledSSLProtocols());
        }
        if (config.getEnabledSSLCiphers() != null) {
            builder.setEnabledSSLCiphers(config.getEnabledSSLCiphers());
        }
        if (config.getEnabledSaslMechanisms() != null) {
            builder.addEnabledSaslMechanism(config.getEnabledSaslMechanisms());
        }
        if (config.getDebuggerFactory() != null) {
            builder.setDebuggerFactory(config.getDebuggerFactory());
        }
        return builder.build();
    }

    /**
     * True from the moment the socket's stream is up until the connection is shut down or lost.
     */
    public boolean isSocketConnected() {
        return isConnected();
    }

    /**
     * Lets the app's callback decide how long outgoing stanzas are held back to be sent together.
     */
    public void setBundleAndDeferCallback(BundleAndDeferCallback callback) {
        // Each time Smack asks, its task is wrapped in a new BundleAndDefer, and the callback's
        // return value is used as the number of milliseconds to hold stanzas back.
        setBundleandDeferCallback(task -> callback.getBundleAndDeferMillis(new BundleAndDefer(task)));
    }
}
