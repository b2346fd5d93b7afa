// Stand-in for the JZSDK host SDK's role record: the game role that the game uploads.
package com.ixnofen.sdk;

public class RoleInfo {
    private final String serverID;
    private final String serverName;
    private final String gameRoleID;
    private final String gameRoleName;

    public RoleInfo(String serverID, String serverName, String gameRoleID, String gameRoleName) {
        this.serverID = serverID;
        this.serverName = serverName;
        this.gameRoleID = gameRoleID;
        this.gameRoleName = gameRoleName;
    }

    public String getServerID() {
        return serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public String getGameRoleID() {
        return gameRoleID;
    }

    public String getGameRoleName() {
        return gameRoleName;
    }

    @Override
    public String toString() {
        return "RoleInfo{serverID=" + serverID + ", serverName=" + serverName
                + ", gameRoleID=" + gameRoleID + ", gameRoleName=" + gameRoleName + "}";
    }
}
