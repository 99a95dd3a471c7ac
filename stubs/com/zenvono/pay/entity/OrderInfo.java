/*
 * Stand-in for the ZenvoNo login and pay SDK's order: it holds what the game sets and shows it.
 */
package com.zenvono.pay.entity;

public class OrderInfo
{
	private String orderId;
	private String productId;
	private String goodsName;
	private String goodsDesc;
	private String payAmount;

	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
	}

	public void setProductId(String productId)
	{
		this.productId = productId;
	}

	public void setGoodsName(String goodsName)
	{
		this.goodsName = goodsName;
	}

	public void setGoodsDesc(String goodsDesc)
	{
		this.goodsDesc = goodsDesc;
	}

	public void setPayAmount(String payAmount)
	{
		this.payAmount = payAmount;
	}

	@Override
	public String toString()
	{
		return "OrderInfo{orderId=" + orderId + ", productId=" + productId + ", goodsName=" + goodsName
				+ ", goodsDesc=" + goodsDesc + ", payAmount=" + payAmount + "}";
	}
}
