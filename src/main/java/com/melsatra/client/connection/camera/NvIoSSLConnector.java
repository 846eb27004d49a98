/*
 * TLS variant of the template connector. It builds a MINA connector with one I/O processor, whose
 * filter chain runs an SSL filter in client mode ahead of the protocol codec.
 */
package com.melsatra.client.connection.camera;

import com.melsatra.client.connection.camera.codec.NvMINACodecFactory;
import com.melsatra.client.ssl.socket.SSLUtils;

import javax.net.ssl.SSLContext;

import org.apache.mina.core.filterchain.DefaultIoFilterChainBuilder;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.ssl.SslFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

class NvIoSSLConnector extends NvIoConnectorTpl {

    private final SSLContext sslContext;

    public NvIoSSLConnector(SSLContext sslContext) {
        this.sslContext = sslContext;
    }

    @Override
    protected NioSocketConnector createConnector(NvMINACodecFactory codecFactory) {
        final NioSocketConnector connector = new NioSocketConnector(1);

        final DefaultIoFilterChainBuilder ioFilterChainBuilder = connector.getFilterChain();
        SslFilter sslFilter = new SslFilter(sslContext);
        sslFilter.setUseClientMode(true);

        // Cipher suites are restricted only when SSLUtils returns a list; null keeps the SSL
        // engine's defaults.
        String[] suites = SSLUtils.getSupportedSSLCipherSuites();
        if (suites != null) {
            sslFilter.setEnabledCipherSuites(suites);
        }

        // Added first, ssl sits nearest the socket: incoming bytes are decrypted before decoding,
        // and outgoing packets are encoded before encryption.
        ioFilterChainBuilder.addLast("ssl", sslFilter);
        ioFilterChainBuilder.addLast("codec", new ProtocolCodecFilter(codecFactory));

        return connector;
    }
}
