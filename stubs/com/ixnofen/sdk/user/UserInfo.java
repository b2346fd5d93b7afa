// Stand-in for the JZSDK host SDK's signed-in user, as the JZ server answers it.
package com.ixnofen.sdk.user;

public class UserInfo {
    private final String uid;
    private final String token;

    public UserInfo(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    @Override
    public String toString() {
        return "UserInfo{uid=" + uid + ", token=" + token + "}";
    }
}
