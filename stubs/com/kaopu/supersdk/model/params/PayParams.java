/*
 * Stand-in for the Kaopu channel SDK (com.kaopu.supersdk), a sign-in and billing service that no
 * registry serves: only the members the adapter calls, answering as the real flow would.
 */
package com.kaopu.supersdk.model.params;

/**
 * What the adapter asks the SDK to charge; the fields are public for reading.
 */
public class PayParams {
    public int amount;
    public String gamename;
    public String gameserver;
    public String rolename;
    public String orderid;
    public String roleId;
    public String gameServerid;
    public String goodsId;
    public int goodsCount;
    public boolean customPrice;
    public String customText;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public void setGameserver(String gameserver) {
        this.gameserver = gameserver;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setGameServerid(String gameServerid) {
        this.gameServerid = gameServerid;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setCustomPrice(boolean customPrice) {
        this.customPrice = customPrice;
    }

    public void setCustomText(String customText) {
        this.customText = customText;
    }
}
