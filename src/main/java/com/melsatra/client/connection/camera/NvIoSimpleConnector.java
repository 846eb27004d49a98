/*
 * Builds the NIO socket connector for the connection template, with one I/O processor and the
 * supplied codec installed as the "codec" filter.
 */
package com.melsatra.client.connection.camera;

import com.melsatra.client.connection.camera.codec.NvMINACodecFactory;

import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

class NvIoSimpleConnector extends NvIoConnectorTpl {
    @Override
    protected NioSocketConnector createConnector(NvMINACodecFactory codec) {
        NioSocketConnector connector = new NioSocketConnector(1);
        connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(codec));
        return connector;
    }
}
