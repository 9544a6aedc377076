/*
 * Extends Smack's ConnectionConfiguration with a compression flag and a socket connect timeout in
 * milliseconds. Values are collected on the nested Builder, which can only be obtained through
 * builder() because both constructors are private. build() copies them into final fields, while
 * the base class reads its own settings from the same builder through super(builder).
 */
package com.zalrivik.transhookup.transd.message.tcp;

import org.jivesoftware.smack.ConnectionConfiguration;

public class XMPPSocketConnectionConfiguration extends ConnectionConfiguration {

    public static final class Builder extends ConnectionConfiguration.Builder<Builder, XMPPSocketConnectionConfiguration> {

        private boolean compressionEnabled = false;

        // socket connection time out, by default, we will use 30 seconds
        private int connectTimeout = DEFAULT_CONNECT_TIMEOUT;

        /**
         * connectTimeout takes DEFAULT_CONNECT_TIMEOUT when a builder is created, so changing that
         * non-final static affects only builders made afterwards.
         */
        private Builder() {
        }

        /**
         * Overrides the base setter so the flag lands in this builder's own field, which
         * isCompressionEnabled later returns.
         */
        @Override
        public Builder setCompressionEnabled(boolean compressionEnabled) {
            this.compressionEnabled = compressionEnabled;
            return this;
        }

        /**
         * No range check; the int is stored as given.
         */
        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        @Override
        public XMPPSocketConnectionConfiguration build() {
            return new XMPPSocketConnectionConfiguration(this);
        }

        @Override
        protected Builder getThis() {
            return this;
        }

    }



    // by default, we will use 30 seconds.
    public static int DEFAULT_CONNECT_TIMEOUT = 30 * 1000;


    private final boolean compressionEnabled;

    private final int connectTimeout;

    private XMPPSocketConnectionConfiguration(Builder builder) {
        super(builder);
        this.compressionEnabled = builder.compressionEnabled;
        this.connectTimeout = builder.connectTimeout;
    }


    @Override
    public boolean isCompressionEnabled() {
        return compressionEnabled;
    }


    public int getConnectTimeout() {
        return connectTimeout;
    }


    public static Builder builder() {
        return new Builder();
    }

}
