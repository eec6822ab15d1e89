/*
 * Calls the static diagnose on the loopback interface, once with a listening socket and once with
 * a port just released. It checks the report's name-resolution line and its connection result
 * line. It needs no Android runtime and so uses the plain JUnit runner.
 */
package com.callelia.fitness.business.setting;

import org.junit.Test;

import java.net.InetAddress;
import java.net.ServerSocket;

import static org.junit.Assert.assertTrue;

/** The network diagnosis: it resolves the host and connects, and says which step failed. */
public class NetDiagnosisActivityTest {

    @Test
    public void reportsTheResolvedAddressAndAConnectionToAListeningServer() throws Exception {
        // Port 0 lets the system choose a free port; binding to loopback makes "localhost" reach
        // it, and the backlog of 1 is enough for one connection.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            String result = NetDiagnosisActivity.diagnose("localhost", server.getLocalPort());
            assertTrue(result, result.contains("域名解析：127.0.0.1"));
            assertTrue(result, result.contains("连接服务器：成功"));
        }
    }

    @Test
    public void reportsAFailedConnectionWhenNothingListens() throws Exception {
        int port;
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The socket closes when the try block ends, so the chosen port has nothing listening
            // when diagnose runs.
            port = server.getLocalPort();
        }
        String result = NetDiagnosisActivity.diagnose("localhost", port);
        assertTrue(result, result.contains("连接服务器：失败"));
    }
}
