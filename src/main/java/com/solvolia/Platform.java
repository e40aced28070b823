/*
 * A process-wide registry, created once on the first getInstance call, whose five notifier slots
 * the game fills before it drives the adapters. Each getter returns null until its setter runs. A
 * later set replaces the earlier notifier, and passing null empties the slot again. The class
 * itself never calls the notifiers.
 */
package com.solvolia;

import com.solvolia.notifier.ExitNotifier;
import com.solvolia.notifier.InitNotifier;
import com.solvolia.notifier.LoginNotifier;
import com.solvolia.notifier.LogoutNotifier;
import com.solvolia.notifier.PayNotifier;

/**
 * Holds the notifiers that the game sets; the adapters report each outcome to them, and skip a
 * notifier that is not set.
 */
public class Platform {
    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private PayNotifier payNotifier;
    private ExitNotifier exitNotifier;

    /**
     * The JVM initialises this nested class once, on the first getInstance call, even when several
     * threads call at the same time, so all callers share one Platform without any locking.
     */
    private static class PlatformHolder {
        static Platform instance = new Platform();
    }

    public static Platform getInstance() {
        return PlatformHolder.instance;
    }

    public InitNotifier getInitNotifier() {
        return initNotifier;
    }

    public void setInitNotifier(InitNotifier initNotifier) {
        this.initNotifier = initNotifier;
    }

    public LoginNotifier getLoginNotifier() {
        return loginNotifier;
    }

    public void setLoginNotifier(LoginNotifier loginNotifier) {
        this.loginNotifier = loginNotifier;
    }

    public LogoutNotifier getLogoutNotifier() {
        return logoutNotifier;
    }

    public void setLogoutNotifier(LogoutNotifier logoutNotifier) {
        this.logoutNotifier = logoutNotifier;
    }

    public PayNotifier getPayNotifier() {
        return payNotifier;
    }

    public void setPayNotifier(PayNotifier payNotifier) {
        this.payNotifier = payNotifier;
    }

    public ExitNotifier getExitNotifier() {
        return exitNotifier;
    }

    public void setExitNotifier(ExitNotifier exitNotifier) {
        this.exitNotifier = exitNotifier;
    }
}
