package com.cytetec.muska;

/** What the job tests share: a signed-in session through the sign-in screen, and the back-end's test hooks. */
public final class Sessions {
    private Sessions() {
    }

    /** Signs in through SingInActivity as a person would; the host then shows the next screen. */
    public static Host signIn(String email, String password) {
        Host host = new Host();
        host.open("SingInActivity");
        host.type("email", email);
        host.click("lnNext", 0);
        host.waitFor(1.5);
        host.type("password", password);
        host.click("lnNext", 0);
        host.waitFor(2);
        return host;
    }

    /**
     * Calls a test hook of the replacement back-end (StubServer.setPaid, setTester, setSystemEditor). The server runs
     * outside Robolectric's sandbox, so the call goes to the system class loader's copy of the class.
     */
    public static void serverHook(String hook, String userId, boolean on) {
        try {
            ClassLoader.getSystemClassLoader().loadClass("com.cytetec.muska.stubserver.StubServer")
                    .getMethod(hook, String.class, boolean.class).invoke(null, userId, on);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last code that the back-end "sent" by e-mail or SMS to this e-mail or phone number (StubServer.sentCode). */
    public static String sentCode(String login) {
        try {
            return (String) ClassLoader.getSystemClassLoader().loadClass("com.cytetec.muska.stubserver.StubServer")
                    .getMethod("sentCode", String.class).invoke(null, login);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
