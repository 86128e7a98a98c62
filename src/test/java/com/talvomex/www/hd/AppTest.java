package com.talvomex.www.hd;

import com.talvomex.www.hd.Help.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

/** Each test runs the app against a fresh back-end replacement. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        AppUtils.serviceUrl = backend.serviceUrl();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }
}
