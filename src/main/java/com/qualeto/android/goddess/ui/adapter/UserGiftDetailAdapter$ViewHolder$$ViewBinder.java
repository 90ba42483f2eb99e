/*
 * Sets each of the eight view fields of a UserGiftDetailAdapter.ViewHolder by looking up its id in
 * the row and casting the view to the field's type, and sets them all back to null on unbind. The
 * ids come from the shared gift row layout, including the accept button and unread marker that
 * this adapter hides. If an id is absent, findRequiredView fails with the quoted description
 * naming the field.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;

public class UserGiftDetailAdapter$ViewHolder$$ViewBinder<T extends UserGiftDetailAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    target.avatar = finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'");
    target.sender = finder.castView((View) finder.findRequiredView(source, R.id.sender, "field 'sender'"), R.id.sender, "field 'sender'");
    target.shortDesc = finder.castView((View) finder.findRequiredView(source, R.id.short_desc, "field 'shortDesc'"), R.id.short_desc, "field 'shortDesc'");
    target.giftImage = finder.castView((View) finder.findRequiredView(source, R.id.gift_image, "field 'giftImage'"), R.id.gift_image, "field 'giftImage'");
    target.giftName = finder.castView((View) finder.findRequiredView(source, R.id.gift_name, "field 'giftName'"), R.id.gift_name, "field 'giftName'");
    target.giftDesc = finder.castView((View) finder.findRequiredView(source, R.id.gift_desc, "field 'giftDesc'"), R.id.gift_desc, "field 'giftDesc'");
    target.accept = finder.castView((View) finder.findRequiredView(source, R.id.accept, "field 'accept'"), R.id.accept, "field 'accept'");
    target.readFlag = finder.castView((View) finder.findRequiredView(source, R.id.read_flag, "field 'readFlag'"), R.id.read_flag, "field 'readFlag'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views once it is unbound.
    target.avatar = null;
    target.sender = null;
    target.shortDesc = null;
    target.giftImage = null;
    target.giftName = null;
    target.giftDesc = null;
    target.accept = null;
    target.readFlag = null;
  }
}
