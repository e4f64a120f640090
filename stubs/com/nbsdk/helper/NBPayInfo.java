/*
 * Stand-in for the NB channel SDK (com.nbsdk), a sign-in and billing service that no registry
 * serves: only the members the adapter calls, answering as the real flow would.
 */
package com.nbsdk.helper;

/**
 * What the adapter asks the SDK to charge; the fields are public for reading.
 */
public class NBPayInfo {
    public String cpOrderId;
    public String goodsId;
    public String goodsName;
    public String goodsDesc;
    public int orderAmount;
    public String unitName;
    public int goodsNum;
    public String cpExtra;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setCpExtra(String cpExtra) {
        this.cpExtra = cpExtra;
    }
}
