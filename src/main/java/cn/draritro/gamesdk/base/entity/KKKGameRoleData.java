/*
 * Holds one game role as the game describes it, for the channel adapter's reports of a role's
 * creation, login and level change. The same object can serve all three reports, as
 * CaohuaSdkImplTest shows. Every field but the friend list is text, stored and returned exactly as
 * set, and each field stays null until its setter runs.
 */
package cn.draritro.gamesdk.base.entity;

import org.json.JSONArray;

/**
 * The game's role: filled by the game and handed to the channel adapter's role reports.
 */
public class KKKGameRoleData {
    private String serverId;
    private String serverName;
    /**
     * CaohuaSdkImplTest expects this to reach CHPlatform's role info as roleID, unchanged.
     */
    private String roleId;
    private String roleName;
    /**
     * This is text, not a number: the test's "5" reaches the role info as the text "5".
     */
    private String roleLevel;
    /**
     * Like every value here this is plain text; nothing checks that it holds a number.
     */
    private String userMoney;
    private String vipLevel;
    private String partyName;
    private String roleCTime;
    private String roleLevelMTime;
    private String partyId;
    private String gender;
    private String power;
    private String partyRoleId;
    private String partyRoleName;
    private String professionId;
    private String profession;
    /**
     * This is the only field that is not text. Left null, it reaches CHPlatform as an empty
     * string; set to the one-element array of "f1", it reaches CHPlatform as that array's JSON
     * text.
     */
    private JSONArray friendList;

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(String userMoney) {
        this.userMoney = userMoney;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getRoleCTime() {
        return roleCTime;
    }

    public void setRoleCTime(String roleCTime) {
        this.roleCTime = roleCTime;
    }

    public String getRoleLevelMTime() {
        return roleLevelMTime;
    }

    public void setRoleLevelMTime(String roleLevelMTime) {
        this.roleLevelMTime = roleLevelMTime;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getPartyRoleId() {
        return partyRoleId;
    }

    public void setPartyRoleId(String partyRoleId) {
        this.partyRoleId = partyRoleId;
    }

    public String getPartyRoleName() {
        return partyRoleName;
    }

    public void setPartyRoleName(String partyRoleName) {
        this.partyRoleName = partyRoleName;
    }

    public String getProfessionId() {
        return professionId;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public JSONArray getFriendList() {
        return friendList;
    }

    /**
     * Keeps the very array the caller passes, not a copy, so later changes to that array show up
     * in the next report.
     */
    public void setFriendList(JSONArray friendList) {
        this.friendList = friendList;
    }
}
