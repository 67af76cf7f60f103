package com.cytetec.muska;

import com.cytetec.muska.stubserver.StubServer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the replacement back-end (stubs/server) once for the test run, outside Robolectric's sandbox, so that the
 * app under test reaches it on 127.0.0.1 as it would its server (surefire's listener, see pom.xml).
 */
public class ServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        StubServer.start();
    }
}
