/*
 * Connects each view field of InformationPreviewActivity to its view in the inflated layout by
 * resource id, and routes taps on the back, modify and pay controls to the activity's setClick
 * method. inject fills every field and attaches the listeners, and reset later clears the same
 * fields. Every lookup goes through the Finder passed in, so the same code can work against
 * whatever source object holds the view tree.
 */
package com.eldedor.medical.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldedor.medical.R;

public class InformationPreviewActivity$$ViewInjector<T extends InformationPreviewActivity> implements ButterKnife.Injector<T> {
  /**
   * Each field follows the same two steps: find the view by id, then cast it to the field's
   * declared type. The quoted description is only used to build the error message when a step
   * fails.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from the layout. So
    // every field listed here must exist in activity_information_preview, or injection stops with
    // an error naming this field.
    view = finder.findRequiredView(source, R.id.information_preview_job_title, "field 'information_preview_job_title'");
    // castView checks the found view against the field's type, for example TextView here. If the
    // layout declares an incompatible widget under this id, injection fails at this point rather
    // than later at first use.
    target.information_preview_job_title = finder.castView(view, R.id.information_preview_job_title, "field 'information_preview_job_title'");
    view = finder.findRequiredView(source, R.id.information_preview_sex, "field 'information_preview_sex'");
    target.information_preview_sex = finder.castView(view, R.id.information_preview_sex, "field 'information_preview_sex'");
    // The description names both the field and setClick because this one view is also bound to the
    // click handler below.
    view = finder.findRequiredView(source, R.id.information_preview_back_modification, "field 'information_preview_back_modification' and method 'setClick'");
    target.information_preview_back_modification = finder.castView(view, R.id.information_preview_back_modification, "field 'information_preview_back_modification'");
    // The listener is attached to the same local view just assigned to the field, before the
    // variable is reused for the next lookup. DebouncingOnClickListener drops repeated taps that
    // arrive before the previous click has been handled, so a double tap cannot run setClick twice
    // in a row.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // All three listeners call the same target method, which tells the buttons apart by the
          // id of the view it receives.
          target.setClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.information_preview_address, "field 'information_preview_address'");
    target.information_preview_address = finder.castView(view, R.id.information_preview_address, "field 'information_preview_address'");
    view = finder.findRequiredView(source, R.id.information_preview_phone, "field 'information_preview_phone'");
    target.information_preview_phone = finder.castView(view, R.id.information_preview_phone, "field 'information_preview_phone'");
    view = finder.findRequiredView(source, R.id.information_preview_isneed_invoice, "field 'information_preview_isneed_invoice'");
    target.information_preview_isneed_invoice = finder.castView(view, R.id.information_preview_isneed_invoice, "field 'information_preview_isneed_invoice'");
    view = finder.findRequiredView(source, R.id.information_preview_invoice_head_layout, "field 'information_preview_invoice_head_layout'");
    target.information_preview_invoice_head_layout = finder.castView(view, R.id.information_preview_invoice_head_layout, "field 'information_preview_invoice_head_layout'");
    view = finder.findRequiredView(source, R.id.information_preview_departments, "field 'information_preview_departments'");
    target.information_preview_departments = finder.castView(view, R.id.information_preview_departments, "field 'information_preview_departments'");
    view = finder.findRequiredView(source, R.id.information_preview_unit, "field 'information_preview_unit'");
    target.information_preview_unit = finder.castView(view, R.id.information_preview_unit, "field 'information_preview_unit'");
    // Same field-plus-listener binding as the modify button, here for the back layout.
    view = finder.findRequiredView(source, R.id.information_preview_back, "field 'information_preview_back' and method 'setClick'");
    target.information_preview_back = finder.castView(view, R.id.information_preview_back, "field 'information_preview_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.information_preview_isneed_stay, "field 'information_preview_isneed_stay'");
    target.information_preview_isneed_stay = finder.castView(view, R.id.information_preview_isneed_stay, "field 'information_preview_isneed_stay'");
    view = finder.findRequiredView(source, R.id.information_preview_educational_background, "field 'information_preview_educational_background'");
    target.information_preview_educational_background = finder.castView(view, R.id.information_preview_educational_background, "field 'information_preview_educational_background'");
    view = finder.findRequiredView(source, R.id.information_preview_invoice_head, "field 'information_preview_invoice_head'");
    target.information_preview_invoice_head = finder.castView(view, R.id.information_preview_invoice_head, "field 'information_preview_invoice_head'");
    view = finder.findRequiredView(source, R.id.information_preview_name, "field 'information_preview_name'");
    target.information_preview_name = finder.castView(view, R.id.information_preview_name, "field 'information_preview_name'");
    view = finder.findRequiredView(source, R.id.information_preview_email, "field 'information_preview_email'");
    target.information_preview_email = finder.castView(view, R.id.information_preview_email, "field 'information_preview_email'");
    view = finder.findRequiredView(source, R.id.information_preview_payment_types, "field 'information_preview_payment_types'");
    target.information_preview_payment_types = finder.castView(view, R.id.information_preview_payment_types, "field 'information_preview_payment_types'");
    // The pay button uses the same pattern; its click leads to the confirmation dialog and then
    // the registration request.
    view = finder.findRequiredView(source, R.id.information_preview_now_payment, "field 'information_preview_now_payment' and method 'setClick'");
    target.information_preview_now_payment = finder.castView(view, R.id.information_preview_now_payment, "field 'information_preview_now_payment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setClick(p0);
        }
      });
  }

  /**
   * reset sets all 17 view fields to null so the activity no longer holds references to the views.
   * It does not detach the click listeners set by inject.
   */
  @Override public void reset(T target) {
    target.information_preview_job_title = null;
    target.information_preview_sex = null;
    target.information_preview_back_modification = null;
    target.information_preview_address = null;
    target.information_preview_phone = null;
    target.information_preview_isneed_invoice = null;
    target.information_preview_invoice_head_layout = null;
    target.information_preview_departments = null;
    target.information_preview_unit = null;
    target.information_preview_back = null;
    target.information_preview_isneed_stay = null;
    target.information_preview_educational_background = null;
    target.information_preview_invoice_head = null;
    target.information_preview_name = null;
    target.information_preview_email = null;
    target.information_preview_payment_types = null;
    target.information_preview_now_payment = null;
  }
}
