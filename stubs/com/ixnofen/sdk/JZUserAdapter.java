// Stand-in for the JZSDK host SDK's user plugin type: the user calls that the host makes on a channel.
package com.ixnofen.sdk;

public abstract class JZUserAdapter {
    public abstract void login();

    public abstract void logout();

    public abstract void exit();

    public abstract void isVerified();

    public abstract void switchLogin();

    public abstract void uploadRoleInfo(RoleInfo roleInfo);

    public abstract boolean isSupportMethod(String methodName);
}
