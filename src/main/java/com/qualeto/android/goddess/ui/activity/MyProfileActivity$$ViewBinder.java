/*
 * Wires MyProfileActivity's layout into its fields and click handlers. bind looks up each id in
 * the given source, casts the view to the field's declared type and stores it on the target; for
 * clickable ids it also attaches a listener built from this binder and the target. Three ids
 * (add_photo, avatar_layout, certificate) get only a listener and no field. unbind clears the
 * nineteen view fields that bind set, so the activity drops its view references; the listeners
 * stay on the views.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.qualeto.android.goddess.R;

/**
 * The type parameter lets one binder serve MyProfileActivity or any subclass, since every access
 * goes through the target's fields.
 */
public class MyProfileActivity$$ViewBinder<T extends com.qualeto.android.goddess.ui.activity.MyProfileActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails at once when the id is absent from source, and castView
     * fails when the view is not of the field's type. The description string is what those
     * failures report, so it names the field and, where there is one, the click method.
     */
    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.addPhotoHintView = finder.castView(finder.findRequiredView(source, R.id.add_photo_hint_text_view, "field 'addPhotoHintView'"), R.id.add_photo_hint_text_view, "field 'addPhotoHintView'");
        target.photoGridView = finder.castView(finder.findRequiredView(source, R.id.photo_gird_view, "field 'photoGridView'"), R.id.photo_gird_view, "field 'photoGridView'");
        target.avatarView = finder.castView(finder.findRequiredView(source, R.id.avatar, "field 'avatarView'"), R.id.avatar, "field 'avatarView'");

        // One local is reused for every id that needs both a field and a listener. Each such view
        // is looked up only once, so the instance that is stored is the same one that is made
        // clickable.
        View view;
        view = finder.findRequiredView(source, R.id.nick, "field 'sectionItemNickView' and method 'clickOnNick'");
        target.sectionItemNickView = finder.castView(view, R.id.nick, "field 'sectionItemNickView'");
        // The listener is built with this binder and the target; the description above pairs it
        // with clickOnNick, which the activity marks with @OnClick(R.id.nick).
        view.setOnClickListener(new MyProfileNickClickListener(this,target));
        view = finder.findRequiredView(source, R.id.age, "field 'sectionItemAgeView' and method 'clickOnAge'");
        target.sectionItemAgeView = finder.castView(view, R.id.age, "field 'sectionItemAgeView'");
        view.setOnClickListener(new AgeClickListener(this,target));
        view = finder.findRequiredView(source, R.id.zodiac, "field 'sectionItemZodiacView' and method 'clickOnZodiac'");
        target.sectionItemZodiacView = finder.castView(view, R.id.zodiac, "field 'sectionItemZodiacView'");
        view.setOnClickListener(new ZodiacClickListener(this,target));
        view = finder.findRequiredView(source, R.id.height, "field 'sectionItemHeightView' and method 'clickOnHeight'");
        target.sectionItemHeightView = finder.castView(view, R.id.height, "field 'sectionItemHeightView'");
        view.setOnClickListener(new HeightClickListener(this,target));
        view = finder.findRequiredView(source, R.id.weight, "field 'sectionItemWeightView' and method 'clickOnWeight'");
        target.sectionItemWeightView = finder.castView(view, R.id.weight, "field 'sectionItemWeightView'");
        view.setOnClickListener(new WeightClickListener(this,target));

        // The status text view is bound without a listener. Taps on the status row go to its
        // container, section_item_status, which is bound further down.
        target.sectionItemStatusView = finder.castView(finder.findRequiredView(source, R.id.status, "field 'sectionItemStatusView'"), R.id.status, "field 'sectionItemStatusView'");
        view = finder.findRequiredView(source, R.id.city, "field 'sectionItemCityView' and method 'clickOnCity'");
        target.sectionItemCityView = finder.castView(view, R.id.city, "field 'sectionItemCityView'");
        view.setOnClickListener(new CityClickListener(this,target));
        view = finder.findRequiredView(source, R.id.profession, "field 'sectionItemProfessionView' and method 'clickOnProfession'");
        target.sectionItemProfessionView = finder.castView(view, R.id.profession, "field 'sectionItemProfessionView'");
        view.setOnClickListener(new ProfessionClickListener(this,target));
        view = finder.findRequiredView(source, R.id.salary, "field 'sectionItemSalaryView' and method 'clickOnSalary'");
        target.sectionItemSalaryView = finder.castView(view, R.id.salary, "field 'sectionItemSalaryView'");
        view.setOnClickListener(new SalaryClickListener(this,target));
        target.certificateNotCertify = finder.castView(finder.findRequiredView(source, R.id.certificate_not_certify, "field 'certificateNotCertify'"), R.id.certificate_not_certify, "field 'certificateNotCertify'");
        target.certificateNotice = finder.castView(finder.findRequiredView(source, R.id.certificate_notice, "field 'certificateNotice'"), R.id.certificate_notice, "field 'certificateNotice'");
        target.certificateCertified = finder.castView(finder.findRequiredView(source, R.id.certificate_certified, "field 'certificateCertified'"), R.id.certificate_certified, "field 'certificateCertified'");
        target.certificatePhoto = finder.castView(finder.findRequiredView(source, R.id.certificate_photo, "field 'certificatePhoto'"), R.id.certificate_photo, "field 'certificatePhoto'");
        // The container's description pairs its click with clickOnStatus, matching
        // @OnClick(R.id.section_item_status) in the activity.
        view = finder.findRequiredView(source, R.id.section_item_status, "field 'sectionItemStatus' and method 'clickOnStatus'");
        target.sectionItemStatus = finder.castView(view, R.id.section_item_status, "field 'sectionItemStatus'");
        view.setOnClickListener(new MyProfileStatusClickListener(this,target));
        target.certificateTitle = finder.castView(finder.findRequiredView(source, R.id.certificate_title, "field 'certificateTitle'"), R.id.certificate_title, "field 'certificateTitle'");
        target.scrollContent = finder.castView(finder.findRequiredView(source, R.id.scroll_content, "field 'scrollContent'"), R.id.scroll_content, "field 'scrollContent'");

        // These last three ids are looked up only to attach listeners. A missing one still makes
        // bind fail, because findRequiredView is used here as well.
        view = finder.findRequiredView(source, R.id.add_photo, "method 'clickOnAddPhoto'");
        view.setOnClickListener(new AddPhotoClickListener(this,target));
        view = finder.findRequiredView(source, R.id.avatar_layout, "method 'clickOnAvatar'");
        view.setOnClickListener(new AvatarClickListener(this,target));
        view = finder.findRequiredView(source, R.id.certificate, "method 'clickOnCertificate'");
        view.setOnClickListener(new CertificateClickListener(this,target));
    }

    /**
     * Only the fields are nulled. Listeners attached in bind stay on their views, and the three
     * click-only ids have no field to clear.
     */
    @Override public void unbind(T target) {
        target.addPhotoHintView = null;
        target.photoGridView = null;
        target.avatarView = null;
        target.sectionItemNickView = null;
        target.sectionItemAgeView = null;
        target.sectionItemZodiacView = null;
        target.sectionItemHeightView = null;
        target.sectionItemWeightView = null;
        target.sectionItemStatusView = null;
        target.sectionItemCityView = null;
        target.sectionItemProfessionView = null;
        target.sectionItemSalaryView = null;
        target.certificateNotCertify = null;
        target.certificateNotice = null;
        target.certificateCertified = null;
        target.certificatePhoto = null;
        target.sectionItemStatus = null;
        target.certificateTitle = null;
        target.scrollContent = null;
    }
}
