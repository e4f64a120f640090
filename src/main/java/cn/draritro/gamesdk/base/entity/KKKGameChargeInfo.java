/*
 * Holds one purchase as the game describes it: the game fills it through the setters and the
 * channel adapter's charge reads it back through the getters. Nothing here checks, converts or
 * copies a value, so the int fields read 0 and the text fields null until they are set.
 */
package cn.draritro.gamesdk.base.entity;

/**
 * What the game charges: filled by the game and handed to the channel adapter's charge. Amounts are in fen.
 */
public class KKKGameChargeInfo {
    /**
     * CaohuaSdkImplTest leaves this unset and still expects the pay params to carry product id
     * "1".
     */
    private String productId;
    private String productIdCp;
    private String productName;
    private String des;
    /**
     * In CaohuaSdkImplTest, 650 fen becomes a pay price of 6: whole units only, with the 50 fen
     * left over dropped.
     */
    private int amount;
    /**
     * CaohuaSdkImplTest finds this as the pay's buyNum, with 60 staying 60.
     */
    private int chargeMount;
    /**
     * It becomes the pay's ratio unchanged in that test, with 10 staying 10.
     */
    private int rate;
    /**
     * It reaches the pay as its extension unchanged, with "cb" staying "cb".
     */
    private String callBackInfo;
    private String channelNotifyUrl;
    private String orderId;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    /**
     * This is text here although the pay wants a number: the test's "12" arrives as the int 12.
     */
    private String roleLevel;
    /**
     * This is also text; the test's "30" becomes the pay's balance of 30.
     */
    private String lastMoney;
    private String vipLevel;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductIdCp() {
        return productIdCp;
    }

    public void setProductIdCp(String productIdCp) {
        this.productIdCp = productIdCp;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getChargeMount() {
        return chargeMount;
    }

    public void setChargeMount(int chargeMount) {
        this.chargeMount = chargeMount;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getCallBackInfo() {
        return callBackInfo;
    }

    public void setCallBackInfo(String callBackInfo) {
        this.callBackInfo = callBackInfo;
    }

    public String getChannelNotifyUrl() {
        return channelNotifyUrl;
    }

    public void setChannelNotifyUrl(String channelNotifyUrl) {
        this.channelNotifyUrl = channelNotifyUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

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

    public String getLastMoney() {
        return lastMoney;
    }

    public void setLastMoney(String lastMoney) {
        this.lastMoney = lastMoney;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }
}
