/*
 * A mutable model of one gift, built from the server's MobileGift. The single-item parse copies
 * each field and converts the sender with User.parse. The list parse maps every element in order
 * into a new ArrayList.
 */
package com.qualeto.android.goddess.model;

import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.venus.model.domain.mobile.MobileGift;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Gift implements IProguardKeeper {
	private String id;
	private User sender;
	/**
	 * Kept as the BigDecimal given, with no rounding or scale change.
	 */
	private BigDecimal paymentAmount;
	private int charmScore;
	private Date creationTime;
	private String giftItemId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public User getSender() {
		return sender;
	}

	public void setSender(User sender) {
		this.sender = sender;
	}

	public BigDecimal getPaymentAmount() {
		return paymentAmount;
	}

	public void setPaymentAmount(BigDecimal paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public int getCharmScore() {
		return charmScore;
	}

	public void setCharmScore(int charmScore) {
		this.charmScore = charmScore;
	}

	public Date getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(Date creationTime) {
		this.creationTime = creationTime;
	}

	public String getGiftItemId() {
		return giftItemId;
	}

	public void setGiftItemId(String giftItemId) {
		this.giftItemId = giftItemId;
	}

	/**
	 * it must not be null, since its getters are called directly. Fields are copied as returned,
	 * including nulls.
	 */
	public static Gift parse(MobileGift it) {
		Gift gift = new Gift();
		gift.setSender(User.parse(it.getSender()));
		gift.setCharmScore(it.getCharmScore());
		gift.setCreationTime(it.getCreationTime());
		gift.setGiftItemId(it.getGiftItemId());
		gift.setPaymentAmount(it.getPaymentAmount());
		gift.setId(it.getId());
		return gift;
	}

	/**
	 * An empty list gives an empty list. A null list throws NullPointerException in the for-each
	 * loop.
	 */
	public static List<Gift> parse(List<MobileGift> giftList) {
		List<Gift> gifts = new ArrayList<>();
		for (MobileGift gift : giftList) {
			gifts.add(parse(gift));
		}
		return gifts;
	}

}
