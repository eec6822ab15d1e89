package host;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.File;

import stubserver.StubServer;

/**
 * The host's part, not the app's: before any test of the JVM, the server stand-in's certificate becomes the
 * trust store (as a phone trusts its server's certificate from the start), so an https client the app builds
 * before the first StubServer.start still trusts it. Registered as surefire's listener in pom.xml.
 */
public class StubTrust extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        String hosts = System.getProperty("jdk.net.hosts.file");
        if (hosts != null) {
            StubServer.trustStore(new File(hosts).getAbsoluteFile().getParentFile());
        }
    }
}
